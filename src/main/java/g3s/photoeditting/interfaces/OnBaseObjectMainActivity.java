/*
 * Two no-argument hooks, onLoadResource and onAttach, left for implementers to fill in.
 */
package g3s.photoeditting.interfaces;

public interface OnBaseObjectMainActivity {
    void onLoadResource();

    void onAttach();
}
