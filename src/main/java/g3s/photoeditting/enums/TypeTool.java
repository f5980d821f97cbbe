package g3s.photoeditting.enums;

/**
 * Define type tool code
 * for the photo picker
 */
public enum  TypeTool {
    /**
     * Tells the photo picker which editor it serves; only these two exist.
     */
    FOR_PHOTO_EDITOR,
    FOR_PHOTO_COLLAGE
}
