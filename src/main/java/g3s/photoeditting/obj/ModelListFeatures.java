/*
 * Holds one feature tile's resource ids and type, plus a use count persisted in SharePrefUtils
 * under a key for that entry. The constructor derives the key and writes the given count only when
 * no value is stored yet. getCount reloads the count from preferences, and countUp reads it,
 * increments it and writes it back.
 */
package g3s.photoeditting.obj;

import android.util.Log;

import mylibsutil.util.SharePrefUtils;
import mylibsutil.util.UtilLib;

class ModelListFeatures {
    private int idIcon;
    private int idPhoto;
    private int typeFeatures;
    private int count = 0;
    private int idTitle;
    private String keySaveCount = "ModelListFeatures";


    public ModelListFeatures(int idIcon, int idPhoto, int idTitle, int typeFeatures, int count) {
        this.idIcon = idIcon;
        this.idPhoto = idPhoto;
        this.idTitle = idTitle;
        this.typeFeatures = typeFeatures;
        // Key example: idIcon 7, idPhoto 8 and typeFeatures 2 give the text ModelListFeatures782,
        // which is then hashed with UtilLib's md5.
        keySaveCount = keySaveCount + idIcon + idPhoto + typeFeatures;
        keySaveCount = UtilLib.getInstance().md5(keySaveCount);

        // An existing stored value wins over the count argument, so counts survive new instances.
        // In that case the count field stays 0 until getCount runs.
        if (!SharePrefUtils.getmSharePref().contains(keySaveCount))
            setCount(count);

    }

    public int getIdIcon() {
        return idIcon;
    }

    public void setIdIcon(int idIcon) {
        this.idIcon = idIcon;
    }

    public int getIdPhoto() {
        return idPhoto;
    }

    public void setIdPhoto(int idPhoto) {
        this.idPhoto = idPhoto;
    }

    public int getTypeFeatures() {
        return typeFeatures;
    }

    public void setTypeFeatures(int typeFeatures) {
        this.typeFeatures = typeFeatures;
    }

    public int getCount() {

        // Reads the stored value with a default of 0 and caches it in the field.
        count = SharePrefUtils.getInt(keySaveCount, 0);
        return count;
    }

    public void setCount(int count) {
        this.count = count;
        SharePrefUtils.putInt(keySaveCount, count);
    }

    public void countUp() {
        // Reloading first makes the increment start from the stored value even if the field is
        // stale; for example, a stored 4 becomes 5.
        getCount();
        int val = count + 1;
        count = val;
        SharePrefUtils.putInt(keySaveCount, val);
        Log.d("ListFeatures", "countUp = " + count);

    }

    public int getIdTitle() {
        return idTitle;
    }

    public void setIdTitle(int idTitle) {
        this.idTitle = idTitle;
    }
}
