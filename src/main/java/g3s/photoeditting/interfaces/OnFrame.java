/*
 * Reports a clicked frame item, identified by an int value.
 */
package g3s.photoeditting.interfaces;

public interface OnFrame {
    void onItemFrameClick(int path);
}
