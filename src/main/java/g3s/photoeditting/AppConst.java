package g3s.photoeditting;

public class AppConst {
    /** The folder of this app's files in the content storage (see ManagerStorage). */
    public static final String FOLDER_API = "PhotoEditor";
    /** The ads control JSON, read into AdsManager at start. */
    public static final String API_CONTROL_ADS = "/API/" + FOLDER_API + "/ads_control.json";
}
