package mylibsutil.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public class ExtraUtils {
    /** The display's size and density. */
    public static DisplayMetrics getDisplayInfo() {
        return Resources.getSystem().getDisplayMetrics();
    }

    /** dp to pixels on the context's display. */
    public static float convertDpToPixel(float dp, Context context) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /** The bitmap as a drawable of these resources. */
    public static android.graphics.drawable.Drawable bitmapToDrawable(Resources resources, android.graphics.Bitmap bitmap) {
        return new android.graphics.drawable.BitmapDrawable(resources, bitmap);
    }

    /** The running Android API level. */
    public static int getCurrentSdkVersion() {
        return android.os.Build.VERSION.SDK_INT;
    }

    /** True for null, empty or only white space. */
    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    /** Removes a global layout listener from the view's tree observer. */
    public static void removeGlobalOnLayoutListener(android.view.View view, android.view.ViewTreeObserver.OnGlobalLayoutListener listener) {
        view.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
    }

    /** The drawable drawn into a new bitmap (a bitmap drawable's own bitmap); null stays null. */
    public static android.graphics.Bitmap drawableToBitmap(android.graphics.drawable.Drawable drawable) {
        if (drawable == null) return null;
        if (drawable instanceof android.graphics.drawable.BitmapDrawable && ((android.graphics.drawable.BitmapDrawable) drawable).getBitmap() != null) {
            return ((android.graphics.drawable.BitmapDrawable) drawable).getBitmap();
        }
        int w = Math.max(1, drawable.getIntrinsicWidth());
        int h = Math.max(1, drawable.getIntrinsicHeight());
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(w, h, android.graphics.Bitmap.Config.ARGB_8888);
        android.graphics.Canvas canvas = new android.graphics.Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    /** Whether the device language is Vietnamese (the same answer as UtilLib.isLocaleVn). */
    public static boolean isLocaleVn() {
        return UtilLib.isLocaleVn();
    }
    /** Loads the picture at uri (a file, an asset or an address) and hands it over on the main thread. */
    public static void displayImage(Context context, android.net.Uri uri, mylibsutil.myinterface.IOnResourceReady onReady) {
        com.bumptech.glide.Glide.with(context).asBitmap().load(uri).into(new com.bumptech.glide.request.target.CustomTarget<android.graphics.Bitmap>() {
            @Override
            public void onResourceReady(android.graphics.Bitmap resource, com.bumptech.glide.request.transition.Transition<? super android.graphics.Bitmap> transition) {
                onReady.OnResourceReady(resource);
            }

            @Override
            public void onLoadFailed(android.graphics.drawable.Drawable errorDrawable) {
                onReady.onLoadFailed();
            }

            @Override
            public void onLoadCleared(android.graphics.drawable.Drawable placeholder) {
                onReady.onLoadCleared();
            }
        });
    }


    /** Makes the folder and its parents; true when it exists afterwards. */
    public static boolean createFolder(String path) {
        java.io.File folder = new java.io.File(path);
        return folder.exists() || folder.mkdirs();
    }

    /** Writes the bitmap as a JPEG file (quality 100); true on success. */
    public static boolean saveBitmapToJPG(android.graphics.Bitmap bitmap, String path) {
        if (bitmap == null) return false;
        java.io.File parent = new java.io.File(path).getParentFile();
        if (parent != null && !parent.exists()) parent.mkdirs();
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(path)) {
            return bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 100, out);
        } catch (java.io.IOException e) {
            return false;
        }
    }

    /** Writes the picture as a PNG file at path; false when it can't be written. */
    public static boolean saveBitmapToPNG(android.graphics.Bitmap bitmap, String path) {
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(path)) {
            return bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            return false;
        }
    }
    /** Shows the picture at url in the view, with the placeholder while it loads and the error picture when it fails. */
    public static void displayImage(Context context, android.widget.ImageView view, String url, int placeholder, int error) {
        com.bumptech.glide.Glide.with(context).load(url).placeholder(placeholder).error(error).into(view);
    }

    /** Tells the media scanner that the file changed (added or deleted). */
    public static void scanFile(Context context, String path) {
        android.media.MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }

    /** Opens the system settings page of the app. */
    public static void openAppSettings(android.app.Activity activity, String packageName) {
        android.content.Intent intent = new android.content.Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                android.net.Uri.fromParts("package", packageName, null));
        activity.startActivity(intent);
    }

    /** Shows the picture at the address in the image view. */
    public static void displayImage(Context context, android.widget.ImageView target, String url) {
        com.bumptech.glide.Glide.with(context).load(url).into(target);
    }

    /** Loads the picture at the address as a bitmap and reports how the load ends. */
    public static void downloadImage(Context context, String url, mylibsutil.myinterface.IOnResourceReady listener) {
        com.bumptech.glide.Glide.with(context).asBitmap().load(url)
                .into(new com.bumptech.glide.request.target.CustomTarget<android.graphics.Bitmap>() {
                    @Override
                    public void onResourceReady(android.graphics.Bitmap resource, com.bumptech.glide.request.transition.Transition<? super android.graphics.Bitmap> transition) {
                        listener.OnResourceReady(resource);
                    }

                    @Override
                    public void onLoadFailed(android.graphics.drawable.Drawable errorDrawable) {
                        listener.onLoadFailed();
                    }

                    @Override
                    public void onLoadCleared(android.graphics.drawable.Drawable placeholder) {
                        listener.onLoadCleared();
                    }
                });
    }

    /** The bitmap turned upright as the file's EXIF orientation says (unchanged without one). */
    public static android.graphics.Bitmap autoRotateBitmap(android.graphics.Bitmap bitmap, String path) {
        if (bitmap == null || path == null) return bitmap;
        int degrees;
        try {
            int orientation = new android.media.ExifInterface(path).getAttributeInt(
                    android.media.ExifInterface.TAG_ORIENTATION, android.media.ExifInterface.ORIENTATION_NORMAL);
            if (orientation == android.media.ExifInterface.ORIENTATION_ROTATE_90) degrees = 90;
            else if (orientation == android.media.ExifInterface.ORIENTATION_ROTATE_180) degrees = 180;
            else if (orientation == android.media.ExifInterface.ORIENTATION_ROTATE_270) degrees = 270;
            else return bitmap;
        } catch (java.io.IOException e) {
            return bitmap;
        }
        android.graphics.Matrix matrix = new android.graphics.Matrix();
        matrix.postRotate(degrees);
        return android.graphics.Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** Opens the link in a browser. */
    public static void openBrowser(Context context, String url) {
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url));
        try {
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            android.util.Log.e("ExtraUtils", "no browser for " + url);
        }
    }

    /** A feedback e-mail to the developer, with the app's package in the subject. */
    public static void feedBack(Context context, String email, String packageName) {
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_SENDTO,
                android.net.Uri.parse("mailto:" + email));
        intent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{email});
        intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Feedback " + packageName);
        try {
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            android.util.Log.e("ExtraUtils", "no mail app for feedback");
        }
    }
}
