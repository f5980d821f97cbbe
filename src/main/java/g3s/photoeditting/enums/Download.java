package g3s.photoeditting.enums;

/**
 * Enum of download types
 */
public enum Download {
    /** Download a filter **/
    FILTER,
    /** Download a frame **/
    FRAME,
    /** Download a background **/
    BACKGROUND
}
