/*
 * Layout managers and the image path arrive through setters, and nothing is drawn until both
 * managers and pathImage are set. Choosing a mirror or a shape, changing the mode and calling
 * updateSizeByRatio each go through show, which gives a chosen shape priority and otherwise shows
 * the chosen mirror. The ratio setter and the change flags do not redraw. The caller sets the
 * flags, and they are read back only through hasChangeMirror and hasChange.
 */
package g3.module.mirror.ui;

import android.content.Context;

import com.g3.basemvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import g3.module.border.data.entities.RatioImage;
import g3.module.mirror.R;
import g3.module.mirror.bean.MirrorEffect;
import g3.module.mirror.manage.MirrorManagerLayout;
import g3.module.mirror.manage.ShapeManagerLayout;

/**
 * Holds the mirror editor's lists, current choices and change flags, and has the layout managers
 * draw the current choice: a chosen 3D shape over the photo, else the chosen mirror.
 */
public class MirrorReskinPresenter extends BasePresenter<MirrorView> {
    private MirrorManagerLayout mirrorManagerLayout;
    private ShapeManagerLayout shapeManagerLayout;
    private final ArrayList<MirrorEffect> listMirrors = new ArrayList<>();
    private final ArrayList<MirrorEffect> listShape3d = new ArrayList<>();
    private ArrayList<RatioImage> listRatio = new ArrayList<>();
    private MirrorEffect mCurrentMirrorEffect, mCurrentShapeEffect;
    private RatioImage mCurrentRatio;
    private boolean hasChangeMirror, hasChangeShape, hasChangeRatio;
    private MirrorReskinActivity.Mode currentMode = MirrorReskinActivity.Mode.MODE_NONE;
    private String pathImage;

    @Override
    public void subscribe() {
    }

    @Override
    public void unSubscribe() {
    }

    public void setMirrorLayoutManager(MirrorManagerLayout mirrorManagerLayout) {
        this.mirrorManagerLayout = mirrorManagerLayout;
    }

    public void setShapeLayoutManager(ShapeManagerLayout shapeManagerLayout) {
        this.shapeManagerLayout = shapeManagerLayout;
    }

    /** Fills the mirror and 3D-shape lists. */
    public void initData() {
        // Requires the MVP view to be a Context, since the item titles are read from its strings.
        Context context = (Context) getMvpView();
        listMirrors.clear();
        // numberFrame is 1 for the plain photo, 2 for the half mirrors and 4 for the four-way
        // mirror. Mirrors carry no shape resource (0).
        listMirrors.add(new MirrorEffect(context.getString(R.string.txt_mirror_none), R.drawable.ic_mirror_none, 1, MirrorEffect.TYPE_NONE, 0));
        listMirrors.add(new MirrorEffect(context.getString(R.string.txt_mirror_left), R.drawable.ic_mirror_left, 2, MirrorEffect.TYPE_LEFT_RIGHT, 0));
        listMirrors.add(new MirrorEffect(context.getString(R.string.txt_mirror_right), R.drawable.ic_mirror_right, 2, MirrorEffect.TYPE_RIGHT_LEFT, 0));
        listMirrors.add(new MirrorEffect(context.getString(R.string.txt_mirror_top), R.drawable.ic_mirror_top, 2, MirrorEffect.TYPE_TOP_BOTTOM, 0));
        listMirrors.add(new MirrorEffect(context.getString(R.string.txt_mirror_bottom), R.drawable.ic_mirror_bottom, 2, MirrorEffect.TYPE_BOTTOM_TOP, 0));
        listMirrors.add(new MirrorEffect(context.getString(R.string.txt_mirror_four), R.drawable.ic_mirror_four, 4, MirrorEffect.TYPE_FOUR, 0));
        // Each list is cleared first, so calling initData again adds no duplicates. Shapes keep
        // TYPE_NONE and carry the mask resource that ShapeManagerLayout decodes.
        listShape3d.clear();
        listShape3d.add(new MirrorEffect(context.getString(R.string.txt_shape_circle), R.drawable.ic_shape3d_circle, 1, MirrorEffect.TYPE_NONE, R.drawable.mirror_shape_circle));
        listShape3d.add(new MirrorEffect(context.getString(R.string.txt_shape_square), R.drawable.ic_shape3d_square, 1, MirrorEffect.TYPE_NONE, R.drawable.mirror_shape_square));
        listShape3d.add(new MirrorEffect(context.getString(R.string.txt_shape_up), R.drawable.ic_shape3d_up, 1, MirrorEffect.TYPE_NONE, R.drawable.mirror_shape_up));
        listShape3d.add(new MirrorEffect(context.getString(R.string.txt_shape_down), R.drawable.ic_shape3d_down, 1, MirrorEffect.TYPE_NONE, R.drawable.mirror_shape_down));
        listShape3d.add(new MirrorEffect(context.getString(R.string.txt_shape_full), R.drawable.ic_shape3d_full, 1, MirrorEffect.TYPE_NONE, R.drawable.mirror_shape_full));
    }

    public void setPathImage(String pathImage) {
        this.pathImage = pathImage;
    }

    public void setCurrentMode(MirrorReskinActivity.Mode mode) {
        currentMode = mode;
        show();
    }

    /**
     * Returns the live list, so changes made by the caller change the presenter's list too.
     */
    public ArrayList<MirrorEffect> getListMirrors() {
        return listMirrors;
    }

    public ArrayList<MirrorEffect> getListShape3d() {
        return listShape3d;
    }

    public void setListRatio(List<RatioImage> listRatio) {
        // Copied, so later changes to the caller's list do not reach this one.
        this.listRatio = new ArrayList<>(listRatio);
    }

    public ArrayList<RatioImage> getListRatio() {
        return listRatio;
    }

    public MirrorEffect getmCurrentMirrorEffect() {
        return mCurrentMirrorEffect;
    }

    public void setmCurrentMirrorEffect(MirrorEffect mirrorEffect) {
        mCurrentMirrorEffect = mirrorEffect;
        show();
    }

    public MirrorEffect getmCurrentShapeEffect() {
        return mCurrentShapeEffect;
    }

    public void setmCurrentShapeEffect(MirrorEffect shapeEffect) {
        mCurrentShapeEffect = shapeEffect;
        show();
    }

    public RatioImage getmCurrentRatio() {
        return mCurrentRatio;
    }

    public void setmCurrentRatio(RatioImage ratio) {
        // Does not redraw; updateSizeByRatio does that once the image area has its new size.
        mCurrentRatio = ratio;
    }

    public boolean hasChangeMirror() {
        return hasChangeMirror;
    }

    public void setHasChangeMirror(boolean hasChangeMirror) {
        this.hasChangeMirror = hasChangeMirror;
    }

    public void setHasChangeShape(boolean hasChangeShape) {
        this.hasChangeShape = hasChangeShape;
    }

    public void setHasChangeRatio(boolean hasChangeRatio) {
        this.hasChangeRatio = hasChangeRatio;
    }

    /** Redraws after the image area took the new ratio's size. */
    public void updateSizeByRatio() {
        show();
    }

    /** Whether a mirror, a shape or a ratio other than the photo's own was chosen. */
    public boolean hasChange() {
        // hasChangeShape has no getter of its own and is read only here.
        return hasChangeMirror || hasChangeShape || hasChangeRatio;
    }

    private void show() {
        // Without both managers and a path there is nothing to draw on, so the call is dropped.
        // The current choices are kept and the next call shows them.
        if (mirrorManagerLayout == null || shapeManagerLayout == null || pathImage == null) return;
        // Example: with the left-right mirror and the circle shape chosen, the photo underneath is
        // shown plain with the circle over it. Setting the shape back to null brings the
        // left-right mirror back, since mCurrentMirrorEffect was kept.
        if (mCurrentShapeEffect != null) {
            mirrorManagerLayout.showMirror(null);
            shapeManagerLayout.showShape(mCurrentShapeEffect);
        } else {
            shapeManagerLayout.showShape(null);
            mirrorManagerLayout.showMirror(mCurrentMirrorEffect);
        }
    }
}
