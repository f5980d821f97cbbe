package g3s.photoeditting.enums;

/**
 * Define which editor will use
 */
public enum TypePhotoEditor {
    /**
     * The constants carry no data, so only name and ordinal identify them.
     */
    PHOTO_EDITOR,
    PHOTO_COLLAGE,
    PHOTO_FRAME,
    PHOTO_CREATIVE_FRAME
}
