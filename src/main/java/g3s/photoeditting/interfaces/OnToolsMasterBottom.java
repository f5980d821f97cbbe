/*
 * Click callbacks for the bottom toolbar's tools. Several of them carry an isNeedDelay flag, and
 * the implementer decides how to handle it. The others take no arguments, and no method returns a
 * value.
 */
package g3s.photoeditting.interfaces;

public interface OnToolsMasterBottom {
    void OnFilterNewClick();

    void OnOverlayClick(boolean isNeedDelay);

    void OnFrameClick(boolean isNeedDelay);

    void OnStickerClick(boolean isNeedDelay);

    void OnColorClick(boolean isNeedDelay);

    void OnBorderClick(boolean isNeedDelay);

    void OnCropClick();

    void OnBlurClick();

    void OnEffectClick();

    void OnLayoutClick(boolean isNeedDelay);

    void OnTextClick();

    void OnAddPhotoClick();

    void OnBorderLayoutClick();

    void OnShareClick();
}
