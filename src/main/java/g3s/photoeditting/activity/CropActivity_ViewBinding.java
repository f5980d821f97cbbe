/*
 * Binds CropActivity's annotated view fields by looking up each id in a source view, by default
 * the window's decor view, and casting it to the field's type. findRequiredViewAsType fails if a
 * view is missing or of another type. unbind clears every bound field and the target reference. A
 * second unbind throws.
 */
package g3s.photoeditting.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import g3s.photoeditting.R;

public class CropActivity_ViewBinding implements Unbinder {
  private CropActivity target;

  public CropActivity_ViewBinding(CropActivity target) {
    // Falls back to the decor view, so the content view must already be set, as onCreate does
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  public CropActivity_ViewBinding(CropActivity target, View source) {
    this.target = target;

    target.frameCrop = Utils.findRequiredViewAsType(source, R.id.frameCrop, "field 'frameCrop'", FrameLayout.class);
    target.cropCancel = Utils.findRequiredViewAsType(source, R.id.cropCancel, "field 'cropCancel'", LinearLayout.class);
    target.cropApply = Utils.findRequiredViewAsType(source, R.id.cropApply, "field 'cropApply'", LinearLayout.class);
    target.cropRec = Utils.findRequiredViewAsType(source, R.id.cropRec, "field 'cropRec'", FrameLayout.class);
    target.cropOval = Utils.findRequiredViewAsType(source, R.id.cropOval, "field 'cropOval'", FrameLayout.class);
    target.btnCustomCrop = Utils.findRequiredViewAsType(source, R.id.btnCustomCrop, "field 'btnCustomCrop'", LinearLayout.class);
    target.iconCustomCrop = Utils.findRequiredViewAsType(source, R.id.iconCustomCrop, "field 'iconCustomCrop'", ImageView.class);
    target.hRatio = Utils.findRequiredViewAsType(source, R.id.hRatio, "field 'hRatio'", HorizontalScrollView.class);
    target.listRatio = Utils.findRequiredViewAsType(source, R.id.listRatio, "field 'listRatio'", LinearLayout.class);
    // This id comes from another module's R class, so that module's layout ids must include it.
    target.layoutAds = Utils.findRequiredViewAsType(source, g3.modulepip.R.id.layoutAds, "field 'layoutAds'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CropActivity target = this.target;
    // Clearing target first makes the repeat check work: a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameCrop = null;
    target.cropCancel = null;
    target.cropApply = null;
    target.cropRec = null;
    target.cropOval = null;
    target.btnCustomCrop = null;
    target.iconCustomCrop = null;
    target.hRatio = null;
    target.listRatio = null;
    target.layoutAds = null;
  }
}
