package g3s.photoeditting.components;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.StrictMode;
import android.provider.Telephony;

import java.lang.reflect.Method;

/**
 * Shares a saved picture (a file:// address) with one app: Facebook, Instagram, the SMS app,
 * Google+, Messenger or Twitter. When that app is missing, its store page opens instead.
 */
public class Share {
    public static final String PACKAGE_FACEBOOK = "com.facebook.katana";
    public static final String PACKAGE_INSTAGRAM = "com.instagram.android";
    public static final String PACKAGE_GOOGLE_PLUS = "com.google.android.apps.plus";
    public static final String PACKAGE_MESSENGER = "com.facebook.orca";
    public static final String PACKAGE_TWITTER = "com.twitter.android";

    public void shareFacebook(Activity activity, String path) {
        shareWith(activity, path, PACKAGE_FACEBOOK);
    }

    public void shareInstagram(Activity activity, String path) {
        shareWith(activity, path, PACKAGE_INSTAGRAM);
    }

    public void shareSMS(Activity activity, String path) {
        // getDefaultSmsPackage can return null when no default SMS app is set; the intent then
        // goes to any app that handles images, and the store fallback is skipped.
        shareWith(activity, path, Telephony.Sms.getDefaultSmsPackage(activity));
    }

    public void shareGooglePlus(Activity activity, String path) {
        shareWith(activity, path, PACKAGE_GOOGLE_PLUS);
    }

    public void shareMessages(Activity activity, String path) {
        shareWith(activity, path, PACKAGE_MESSENGER);
    }

    public void shareTwitter(Activity activity, String path) {
        shareWith(activity, path, PACKAGE_TWITTER);
    }

    /**
     * Lets file:// addresses leave the app (Android 7+ throws FileUriExposedException otherwise).
     */
    public void disableExposure() {
        try {
            // The method is looked up by name at run time; if the lookup or the call fails, the
            // exception is only printed and shareWith still starts the intent.
            Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
            m.invoke(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The intent that sends the picture at path to the app packageName (any app when null). */
    private Intent buildIntent(String path, String packageName) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (packageName != null) intent.setPackage(packageName);
        return intent;
    }

    private void shareWith(Activity activity, String path, String packageName) {
        disableExposure();
        try {
            activity.startActivity(buildIntent(path, packageName));
        } catch (ActivityNotFoundException e) {
            if (packageName == null) return;
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
            } catch (ActivityNotFoundException e2) {
                // If neither a store app nor a browser handles this link, this second
                // ActivityNotFoundException is not caught and reaches the caller.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
            }
        }
    }
}
