/*
 * Frame list callbacks: create a frame from a path, edit a frame, and toggle the loading display.
 */
package g3s.photoeditting.interfaces;

public interface OnListFrame {
    //khi click vao 1 frame
    void OnItemFrameClick(String path, int mode);

    void OnItemCreateFrameClick(String path);

    void onEditFrame();

    void showLoading(boolean isShow);
}
