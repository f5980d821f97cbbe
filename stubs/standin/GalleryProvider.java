/*
 * Stand-in for the phone's picture gallery (MediaStore), which has no provider under Robolectric:
 * it lists the pictures of a folder, one sub-folder per album (system property "gallery.dir",
 * default target/gallery). The start and the tests register it for the "media" authority.
 */
package standin;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GalleryProvider extends ContentProvider {
    private static final String[] COLUMNS = {
            MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.MIME_TYPE,
            MediaStore.Images.Media.SIZE, MediaStore.Images.Media.DATE_MODIFIED
    };

    public static File galleryDir() {
        return new File(System.getProperty("gallery.dir", "target/gallery"));
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    /** Every picture, newest first, with the requested columns (all of them for a null projection). */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String[] columns = projection != null ? projection : COLUMNS;
        List<File> pictures = new ArrayList<>();
        File[] albums = galleryDir().listFiles(File::isDirectory);
        if (albums != null) {
            for (File album : albums) {
                File[] files = album.listFiles(f -> f.isFile() && isPicture(f.getName()));
                if (files != null) for (File f : files) pictures.add(f);
            }
        }
        // All pictures of all albums are sorted together, newest first with path order on ties,
        // and the selection, selectionArgs and sortOrder arguments that MediaStore would apply are
        // ignored.
        pictures.sort((a, b) -> a.lastModified() != b.lastModified()
                ? Long.compare(b.lastModified(), a.lastModified()) : a.getPath().compareTo(b.getPath()));
        MatrixCursor cursor = new MatrixCursor(columns);
        for (int i = 0; i < pictures.size(); i++) {
            File f = pictures.get(i);
            Object[] row = new Object[columns.length];
            // _ID is the 1-based position in this sorted list, so a picture's id shifts when newer
            // pictures appear, unlike MediaStore's stored ids.
            for (int c = 0; c < columns.length; c++) row[c] = value(columns[c], i + 1, f);
            cursor.addRow(row);
        }
        return cursor;
    }

    private static boolean isPicture(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        return lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".png") || lower.endsWith(".webp");
    }

    private static Object value(String column, long id, File f) {
        switch (column) {
            case MediaStore.Images.Media._ID: return id;
            case MediaStore.Images.Media.DATA: return f.getAbsolutePath();
            case MediaStore.Images.Media.DISPLAY_NAME: return f.getName();
            case MediaStore.Images.Media.BUCKET_DISPLAY_NAME: return f.getParentFile().getName();
            case MediaStore.Images.Media.MIME_TYPE: return f.getName().toLowerCase(Locale.ROOT).endsWith(".png") ? "image/png" : "image/jpeg";
            case MediaStore.Images.Media.SIZE: return f.length();
            case MediaStore.Images.Media.DATE_MODIFIED: return f.lastModified() / 1000;
            default: return null;
        }
    }

    @Override
    public String getType(Uri uri) {
        return "vnd.android.cursor.dir/image";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("the gallery stand-in is read-only");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
