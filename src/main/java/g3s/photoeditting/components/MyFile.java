/*
 * Sets up the folders for saved and shared photos and writes bitmaps to them as PNG files. init
 * should run before saving.
 */
package g3s.photoeditting.components;

import android.app.Activity;
import android.graphics.Bitmap;

import g3s.photoeditting.AppConst;

import java.io.File;

import mylibsutil.util.ExtraUtils;
import mylibsutil.util.FileUtils;

public class MyFile {

    public static void init(Activity activity) {
        ExtraUtils.createFolder(AppConst.PATH_FILE_SAVE_PHOTO);
        File mFile = new File(AppConst.PATH_FILE_SAVE_PHOTO);
        // When the photo folder still doesn't exist after createFolder, both save paths fall back
        // to the app's external storage directory.
        if (mFile.exists()) {
            ExtraUtils.createFolder(AppConst.PATH_FILE_SAVE_SHARE_PHOTO);
        } else {
            AppConst.PATH_FILE_SAVE_PHOTO = FileUtils.getAbsolutePathOnExternalStorage(activity, "");
            AppConst.PATH_FILE_SAVE_SHARE_PHOTO = AppConst.PATH_FILE_SAVE_PHOTO;
        }
    }

    public static void saveFile(Bitmap bitmap, String path) {
        ExtraUtils.saveBitmapToPNG(bitmap, path);
    }
}
