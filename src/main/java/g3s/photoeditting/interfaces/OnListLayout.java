/*
 * Reports a clicked layout item, identified by an int value.
 */
package g3s.photoeditting.interfaces;

public interface OnListLayout {
    void OnItemLayoutClick(int path);
}
