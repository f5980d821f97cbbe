package g3s.photoeditting.enums;

/**
 * Enum of type redirect
 */
public enum Redirect {
    /** No redirect action - default action **/
    NONE,
    /** Frame category was clicked **/
    FRAME_CATEGORY_CLICK,
    /** Photo frame item was clicked **/
    PHOTO_FRAME_ITEM_CLICK
}
