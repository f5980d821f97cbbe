package lib.background;

/** Callbacks of the colour and picture background lists (ListColorBackground, ListColorBackgroundReskin). */
public interface OnListBackgroundListener {
    /** A colour was chosen (a swatch or the colour picker). */
    void onColorListener(int color);

    /** The "no colour" button: back to the original background. */
    void onNoneColor();

    /** The picture background button: pick a photo as the background. */
    void onPicPhoto();

    /** The "no picture" button: back to the original background. */
    void onNoneImage();

    /** A picture (its address) was chosen as the background. */
    void onImageListener(String urlImage);
}
