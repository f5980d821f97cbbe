package g3s.photoeditting.enums;

/**
 * Enum use when add some transformation
 * to original photo
 */
public enum BitmapTransform {
    /** Rotate photo **/
    ROTATE,
    /** Flip vertical **/
    FLIP_V,
    /** Flip horizontal **/
    FLIP_H
}
