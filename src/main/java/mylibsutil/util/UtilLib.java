package mylibsutil.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lib.mylibutils.UtilLibAnimKotlin;

import mylibsutil.myinterface.IDoBackGround;
import mylibsutil.myinterface.IHandler;
import mylibsutil.myinterface.OnCustomClickListener;

public class UtilLib {
    private static UtilLib instance;
    private final Random random = new Random();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService background = Executors.newCachedThreadPool();

    public static UtilLib getInstance() {
        if (instance == null) instance = new UtilLib();
        return instance;
    }

    public boolean haveNetworkConnection(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** A random whole number from min to max, both included. */
    public int getRandomIndex(int min, int max) {
        return min + random.nextInt(max - min + 1);
    }

    /** Runs the work on the main thread. */
    public void handlerDoWork(IHandler handler) {
        mainHandler.post(handler::doWork);
    }

    public boolean isPermissionAllow(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public void requestPermission(Activity activity, String permission, int requestCode) {
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
    }

    /** Runs onDoBackGround on a background thread, then onCompleted on the main thread. */
    public void doBackGround(IDoBackGround work) {
        background.execute(() -> {
            work.onDoBackGround(false);
            mainHandler.post(work::onCompleted);
        });
    }

    /** The MD5 digest of the text, as 32 lower-case hex digits. */
    public String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Press feedback: see UtilLibAnimKotlin. */
    public void setOnCustomTouchViewScale(View view, OnCustomClickListener listener) {
        UtilLibAnimKotlin.setOnCustomTouchViewScale(view, listener);
    }

    public void setOnCustomTouchViewAlphaNotOther(View view, OnCustomClickListener listener) {
        UtilLibAnimKotlin.setOnCustomTouchViewAlphaNotOther(view, listener);
    }

    /** The bitmap scaled to newWidth x newHeight (the aspect ratio may change); null stays null. */
    public android.graphics.Bitmap getResizedBitmap(android.graphics.Bitmap bm, int newHeight, int newWidth) {
        if (bm == null || newWidth <= 0 || newHeight <= 0) return bm;
        return android.graphics.Bitmap.createScaledBitmap(bm, newWidth, newHeight, true);
    }

    /** A press effect (scale) on the view, and the listener on a release inside it, while no other such view is pressed. */
    public void setOnCustomTouchViewScaleNotOther(android.view.View view, lib.mylibutils.OnCustomClickListener listener) {
        if (view != null) lib.mylibutils.UtilLibAnimKotlin.setOnCustomTouchViewScaleNotOther(view, listener);
    }

    /** Whether the device language is Vietnamese. */
    public static boolean isLocaleVn() {
        return "vi".equalsIgnoreCase(java.util.Locale.getDefault().getLanguage());
    }

    /** Runs the work on the main thread after delayMillis. */
    public void handlerDelay(Runnable work, long delayMillis) {
        mainHandler.postDelayed(work, delayMillis);
    }

    /** The bitmap turned by degrees (clockwise) about its centre; null stays null, 0 gives it back as it is. */
    public android.graphics.Bitmap rotateBitmap(android.graphics.Bitmap bitmap, float degrees) {
        if (bitmap == null || degrees % 360f == 0f) return bitmap;
        android.graphics.Matrix matrix = new android.graphics.Matrix();
        matrix.postRotate(degrees);
        return android.graphics.Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** Like doBackGround(work), and hands the job's loader to the caller; a cancelled job skips onCompleted. */
    public void doBackGround(IDoBackGround work, mylibsutil.myinterface.IGetAsyncTaskLoader callback) {
        mylibsutil.myinterface.AsyncTaskLoader loader = new mylibsutil.myinterface.AsyncTaskLoader();
        loader.setFuture(background.submit(() -> {
            work.onDoBackGround(loader.isCancelled());
            mainHandler.post(() -> {
                if (!loader.isCancelled()) work.onCompleted();
            });
        }));
        if (callback != null) callback.OnAsyncCallBackReady(loader);
    }

    public void setOnCustomTouchViewScaleNotOther(android.view.View view, OnCustomClickListener listener) {
        if (view != null) UtilLibAnimKotlin.setOnCustomTouchViewScaleNotOther(view, listener);
    }

    private android.app.Dialog loadingDialog;

    /** A modal progress dialog over the activity (one at a time). */
    public void showLoading(Activity activity) {
        showLoadingWithMessage(activity, null);
    }

    public void showLoadingWithMessage(Activity activity, String message) {
        hideLoading();
        if (activity == null || activity.isFinishing()) return;
        android.widget.LinearLayout layout = new android.widget.LinearLayout(activity);
        layout.setGravity(android.view.Gravity.CENTER);
        layout.setPadding(48, 48, 48, 48);
        layout.addView(new android.widget.ProgressBar(activity));
        if (message != null) {
            android.widget.TextView text = new android.widget.TextView(activity);
            text.setText(message);
            text.setPadding(32, 0, 0, 0);
            layout.addView(text);
        }
        loadingDialog = new android.app.Dialog(activity);
        loadingDialog.setCancelable(false);
        loadingDialog.setContentView(layout);
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            try {
                loadingDialog.dismiss();
            } catch (RuntimeException ignored) {
                // the window's activity is already gone
            }
        }
        loadingDialog = null;
    }

    /** Opens the app's store page (the Play Store app, else the web page). */
    public void showDetailApp(Activity activity, String packageName) {
        try {
            activity.startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("market://details?id=" + packageName)));
        } catch (android.content.ActivityNotFoundException e) {
            activity.startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /** Offers the picture at path with a subject and text to any app that shares pictures. */
    public void shareImageAndText(Activity activity, String path, String subject, String text) {
        try {
            android.os.StrictMode.class.getMethod("disableDeathOnFileUriExposure").invoke(null);
        } catch (Exception ignored) {
            // older systems have no file-address check
        }
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(android.content.Intent.EXTRA_STREAM, android.net.Uri.fromFile(new java.io.File(path)));
        intent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(android.content.Intent.EXTRA_TEXT, text);
        activity.startActivity(android.content.Intent.createChooser(intent, subject));
    }

    /** Opens the developer's page of apps on the store (the store app, else the web page). */
    public void nextMyListAppOnGooglePlay(Context context, String nameDeveloper, String idPageDeveloper) {
        openMarket(context, "market://dev?id=" + idPageDeveloper,
                "https://play.google.com/store/apps/developer?id=" + nameDeveloper);
    }

    /** Whether an app with this package is installed. */
    public boolean appInstalledOrNot(String packageName, Context context) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void openMarket(Context context, String marketLink, String webLink) {
        try {
            context.startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(marketLink)));
        } catch (android.content.ActivityNotFoundException e) {
            try {
                context.startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(webLink)));
            } catch (android.content.ActivityNotFoundException e2) {
                android.util.Log.e("UtilLib", "no app for " + webLink);
            }
        }
    }
}
