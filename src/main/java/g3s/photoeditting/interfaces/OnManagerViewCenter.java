/*
 * Single callback that asks the implementer to hide the center view.
 */
package g3s.photoeditting.interfaces;

public interface OnManagerViewCenter {
    void onHideViewCenter();
}
