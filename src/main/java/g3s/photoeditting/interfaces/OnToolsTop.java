/*
 * Top bar callbacks for the back and save buttons.
 */
package g3s.photoeditting.interfaces;

public interface OnToolsTop {
    void OnBackClick();

    void OnSaveClick();
}
