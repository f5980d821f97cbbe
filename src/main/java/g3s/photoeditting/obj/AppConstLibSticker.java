/*
 * Holds bundle and shared-preference key names, grid column counts and sticker storage paths.
 */
package g3s.photoeditting.obj;

public class AppConstLibSticker {
    public static final String DOT = ".";
    public static final String BUNDLE_KEY_COLOR_ITEMS = "BUNDLE_KEY_COLOR_ITEMS";
    public static final String BUNDLE_KEY_STICKER_PATH = "BUNDLE_KEY_STICKER_PATH";
    public static final String BUNDLE_KEY_STICKER_FOLDER_API = "BUNDLE_KEY_STICKER_FOLDER_API";
    public static final String BUNDLE_KEY_STICKER_INDEX_PAGE = "BUNDLE_KEY_STICKER_INDEX_PAGE";
    public static final String BUNDLE_KEY_IS_SORT_TAB = "IS_SORT_TAB";
    public static final String BUNDLE_KEY_FIRST_TAB_NAME = "BUNDLE_KEY_FIRST_TAB_NAME";
    public static final String SHARE_STICKER_INDEX_PAGE = "STICKER_INDEX_PAGE";
    public static final  String SHARE_CACHED_RELOAD_LIST_STICKER = "RELOAD_LIST_STICKER";
    public static final String SHARE_CACHE_STICKER = "CACHE_STICKER";
    public static final int LIMIT_STICKER_PAGE_LOAD = 3;
    public static final int COLUMNS_STATUS = 3;
    public static final int COLUMNS_GRID_STICKER = 3;

    /**
     * This field is not final, but the three derived paths below are computed once at class
     * initialization, so reassigning it later leaves them unchanged.
     */
    public static String PATH_FILE_SAVE_PHOTO="mnt/sdcard/Sticker/";
    public static final String TEMP_PHOTO=PATH_FILE_SAVE_PHOTO+".IMG/";
    public static final String ROOT_SAVE_STICKER=TEMP_PHOTO+ "Stickers";
    /**
     * Format string that takes a folder name and an integer: String.format(SAVE_STICKER_PATH,
     * "cat", 2) gives mnt/sdcard/Sticker/.IMG/Stickers/cat/.image_2.png, a dot-prefixed file name.
     */
    public static final String SAVE_STICKER_PATH = ROOT_SAVE_STICKER + "/%s/"+ DOT +"image_%d.png";


}
