/*
 * Layout tool callbacks: show or hide a bottom panel by index, rotate, flip, zoom by int amounts,
 * and change the photo.
 */
package g3s.photoeditting.interfaces;

public interface OnLayoutTools {
    void OnShowHideLayoutToolsBottom(int index);

    void OnRotateL(int value);

    void OnRotateR(int value);

    void OnRotate360(int value);

    void OnFlipV();

    void OnFlipH();

    void OnChangePhoto();

    void OnZoomIn(int value);

    void OnZoomOut(int value);
}
