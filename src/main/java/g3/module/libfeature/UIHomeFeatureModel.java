package g3.module.libfeature;

/**
 * One feature of the home feature list: its number, name (string resource), colour (colour
 * resource), icon and second icon, the before and after pictures shown while its row animates,
 * and whether that animation runs.
 */
public class UIHomeFeatureModel {
    public int mIndex;
    public int mNameFeature;
    public int mColorNumber;
    public int mIconImageFirst;
    public int mIconImageSecond;
    public int mImageBefore;
    public int mImageAfter;
    public boolean mCanApplyAnim;

    public UIHomeFeatureModel(int index, int nameFeature, int colorNumber, int iconImageFirst, int iconImageSecond,
                              int imageBefore, int imageAfter, boolean canApplyAnim) {
        mIndex = index;
        mNameFeature = nameFeature;
        mColorNumber = colorNumber;
        mIconImageFirst = iconImageFirst;
        mIconImageSecond = iconImageSecond;
        mImageBefore = imageBefore;
        mImageAfter = imageAfter;
        mCanApplyAnim = canApplyAnim;
    }

    /** A feature whose row does not animate. */
    public UIHomeFeatureModel(int index, int nameFeature, int colorNumber, int iconImageFirst, int iconImageSecond,
                              int imageBefore, int imageAfter) {
        this(index, nameFeature, colorNumber, iconImageFirst, iconImageSecond, imageBefore, imageAfter, false);
    }

    public int getMIndex() {
        return mIndex;
    }

    public void setMCanApplyAnim(boolean canApplyAnim) {
        mCanApplyAnim = canApplyAnim;
    }
}
