/*
 * Reports a sticker tap, with the item object and its index.
 */
package g3s.photoeditting.interfaces;

public interface OnStickerClickListener {
    void onStickerClick(Object item, int index);
}
