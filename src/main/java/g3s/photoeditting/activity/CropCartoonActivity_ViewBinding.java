/*
 * Fills the view fields of CropCartoonActivity by finding each id in a view tree and casting it to
 * the field's type, and clears them again on unbind. The field names and ids match the activity's
 * BindView annotations one for one; layoutAds takes its id from another module's R class.
 */
package g3s.photoeditting.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import g3s.photoeditting.R;

public class CropCartoonActivity_ViewBinding implements Unbinder {
  private CropCartoonActivity target;

  /**
   * Uses the window's decor view as the root, so the content view must already be set, as it is
   * before ButterKnife.bind in onCreate.
   */
  public CropCartoonActivity_ViewBinding(CropCartoonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CropCartoonActivity_ViewBinding(CropCartoonActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.frameCrop = Utils.findRequiredViewAsType(source, R.id.frameCrop, "field 'frameCrop'", FrameLayout.class);
    target.cropCancel = Utils.findRequiredViewAsType(source, R.id.cropCancel, "field 'cropCancel'", LinearLayout.class);
    target.cropApply = Utils.findRequiredViewAsType(source, R.id.cropApply, "field 'cropApply'", LinearLayout.class);
    target.cropRec = Utils.findRequiredViewAsType(source, R.id.cropRec, "field 'cropRec'", FrameLayout.class);
    target.cropOval = Utils.findRequiredViewAsType(source, R.id.cropOval, "field 'cropOval'", FrameLayout.class);
    target.btnCustomCrop = Utils.findRequiredViewAsType(source, R.id.btnCustomCrop, "field 'btnCustomCrop'", LinearLayout.class);
    target.iconCustomCrop = Utils.findRequiredViewAsType(source, R.id.iconCustomCrop, "field 'iconCustomCrop'", ImageView.class);
    target.hRatio = Utils.findRequiredViewAsType(source, R.id.hRatio, "field 'hRatio'", HorizontalScrollView.class);
    target.listRatio = Utils.findRequiredViewAsType(source, R.id.listRatio, "field 'listRatio'", LinearLayout.class);
    target.layoutAds = Utils.findRequiredViewAsType(source, g3.modulepip.R.id.layoutAds, "field 'layoutAds'", LinearLayout.class);
    target.txtSizeWidth = Utils.findRequiredViewAsType(source, R.id.txtSizeWidth, "field 'txtSizeWidth'", TextView.class);
    target.txtSizeHeight = Utils.findRequiredViewAsType(source, R.id.txtSizeHeight, "field 'txtSizeHeight'", TextView.class);
    target.btnSkipCrop = Utils.findRequiredViewAsType(source, R.id.btnSkipCrop, "field 'btnSkipCrop'", RelativeLayout.class);
  }

  /**
   * Can run only once: target is cleared before the fields are nulled, so a second call throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    CropCartoonActivity target = this.target;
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
    target.txtSizeWidth = null;
    target.txtSizeHeight = null;
    target.btnSkipCrop = null;
  }
}
