package g3s.photoeditting;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;

public class AppConst {
    /** The folder of this app's files in the content storage (see ManagerStorage). */
    public static final String FOLDER_API = "PhotoEditor";
    /** The ads control JSON, read into AdsManager at start. */
    public static final String API_CONTROL_ADS = "/API/" + FOLDER_API + "/ads_control.json";

    /** The saved pictures' folder under Pictures (MediaStore's relative path from API 29). */
    public static final String FOLDER_SAVE_PHOTO = "PhotoEditor";
    public static final String ROOT = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
    /** Saved pictures (MyFile points it at the app's own folder where the shared one can't be written). */
    public static String PATH_FILE_SAVE_PHOTO = ROOT + Environment.DIRECTORY_PICTURES + File.separator + FOLDER_SAVE_PHOTO + File.separator;
    public static String PATH_FILE_SAVE_SHARE_PHOTO = ROOT + "." + FOLDER_SAVE_PHOTO + "Share" + File.separator;
    public static final String TEMP_PHOTO = ROOT + "." + FOLDER_SAVE_PHOTO + "Temp" + File.separator;
    public static final String HIDE_FOLDER_TEMP_PHOTO = TEMP_PHOTO + ".nomedia";
    public static final String HIDE_FOLDER_SHARE = PATH_FILE_SAVE_SHARE_PHOTO + ".nomedia";
    public static final String ROOT_SAVE_FRAMES = TEMP_PHOTO + "frames" + File.separator;
    public static final String[] IMAGE_ACCEPT_EXTENSIONS = {"jpg", "jpeg", "png"};
    public static final String[] COLLAGE_COLOR_BKG = {"FFFFFF", "000000", "F44336", "E91E63", "9C27B0",
            "3F51B5", "2196F3", "00BCD4", "4CAF50", "CDDC39", "FFEB3B", "FF9800", "795548", "9E9E9E"};
    public static final int SORT_TYPE_DECREASING = 1;
    public static ArrayList<String> pathListFolder = new ArrayList<>();
    public static String CAPTURE_IMAGE_FILE_PROVIDER = "g3s.photoeditting.fileprovider";
}
