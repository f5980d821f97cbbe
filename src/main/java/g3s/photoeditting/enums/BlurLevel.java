package g3s.photoeditting.enums;

/**
 * Level of blur show
 */
public enum BlurLevel {
    /**
     * Only the constant order is defined here; no blur strength is attached.
     */
    LEVEL_1,
    LEVEL_2,
    LEVEL_3,
    LEVEL_4,
    LEVEL_5
}
