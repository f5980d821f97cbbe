/*
 * Sticker tool lifecycle callbacks: apply, show, hide and cancel.
 */
package g3s.photoeditting.interfaces;

public interface OnToolsSticker {
    void OnApplyToolsSticker();

    void OnShowToolsSticker();

    void OnHideToolsSticker();

    void OnCancelToolsSticker();
}
