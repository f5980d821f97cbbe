/*
 * Callbacks that report new int sizes for spacing, corners and overall size.
 */
package g3s.photoeditting.interfaces;

public interface OnBorder {
    void OnSpaceChange(int size);

    void OnCornerChange(int size);

    void OnSizeChange(int size);
}
