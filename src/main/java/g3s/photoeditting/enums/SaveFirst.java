package g3s.photoeditting.enums;

/**
 * Save the photo first
 */
public enum SaveFirst {
    /** Use when apply blur **/
    BLUR,
    /** Use when apply effect **/
    EFFECT
}
