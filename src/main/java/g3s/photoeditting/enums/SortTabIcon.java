/*
 * Pairs each icon tab constant with a fixed string set in the constructor and read back through
 * getValue.
 */
package g3s.photoeditting.enums;

/**
 * Define sort order for icon tab
 */
public enum  SortTabIcon {
    NONE(""),
    TATTOO("Tattoo"),
    ANIME("EyesEmotion"),
    GHOSTY("Halloween"),
    CROWN("Crown"),
    SIX_PACK("SixPack"),
    FLOWER_CROWN("FlowerCrown");

    private String value;
    SortTabIcon(String s) {
        value = s;
    }

    public String getValue() {
        return value;
    }
}
