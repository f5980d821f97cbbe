/*
 * Connects each view field of PhotoDetailActivity to the view with its id in a layout. The
 * one-argument constructor searches the activity window's decor view, and the two-argument one
 * searches a given root. Each lookup is required, so a missing view, or one of the wrong type,
 * fails with an exception that names the field. unbind clears every field and the stored target,
 * and a second call throws because the target is already null.
 */
package g3s.photoeditting.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;

import g3s.photoeditting.R;

public class PhotoDetailActivity_ViewBinding implements Unbinder {
  private PhotoDetailActivity target;

  @UiThread
  public PhotoDetailActivity_ViewBinding(PhotoDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Must run after setContentView so the ids exist under source; PhotoDetailActivity calls
   * ButterKnife.bind right after it.
   */
  @UiThread
  public PhotoDetailActivity_ViewBinding(PhotoDetailActivity target, View source) {
    this.target = target;

    // Fields typed as plain View use findRequiredView; the rest are also checked against the
    // field's class.
    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager_photo, "field 'mPager'", ViewPager.class);
    target.txtShowPageIndex = Utils.findRequiredViewAsType(source, R.id.txtShowPageIndex, "field 'txtShowPageIndex'", TextView.class);
    target.btnBack = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
    target.imgHeartOut = Utils.findRequiredViewAsType(source, R.id.imgHeartOut, "field 'imgHeartOut'", ImageView.class);
    target.mImageEdit = Utils.findRequiredView(source, R.id.btn_edit_photo, "field 'mImageEdit'");
    target.mImageShare = Utils.findRequiredViewAsType(source, R.id.image_share_photo, "field 'mImageShare'", ImageView.class);
    target.mImageSetWallpaper = Utils.findRequiredViewAsType(source, R.id.image_set_wallpaper, "field 'mImageSetWallpaper'", ImageView.class);
    target.mImageDelete = Utils.findRequiredViewAsType(source, R.id.image_delete_photo, "field 'mImageDelete'", ImageView.class);
    target.rootFooter = Utils.findRequiredViewAsType(source, R.id.linear_root_footer, "field 'rootFooter'", LinearLayout.class);
    target.layoutAd = Utils.findRequiredViewAsType(source, R.id.layoutAd, "field 'layoutAd'", LinearLayout.class);
    target.imgPreDetailImage = Utils.findRequiredViewAsType(source, R.id.imgPreDetailImage, "field 'imgPreDetailImage'", ImageView.class);
    target.imgNextDetailImage = Utils.findRequiredViewAsType(source, R.id.imgNextDetailImage, "field 'imgNextDetailImage'", ImageView.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btnDelete, "field 'btnDelete'", LinearLayout.class);
    target.btnSetLiveWallpaper = Utils.findRequiredViewAsType(source, R.id.btnSetLiveWallpaper, "field 'btnSetLiveWallpaper'", LinearLayout.class);
    target.btnShare = Utils.findRequiredViewAsType(source, R.id.btnShare, "field 'btnShare'", LinearLayout.class);
    target.btnNo = Utils.findRequiredViewAsType(source, R.id.ripNo, "field 'btnNo'", MaterialRippleLayout.class);
    target.btnYes = Utils.findRequiredViewAsType(source, R.id.ripYes, "field 'btnYes'", MaterialRippleLayout.class);
    target.layoutRootPopupConfirmDelete = Utils.findRequiredViewAsType(source, R.id.layoutRootPopupConfirmDelete, "field 'layoutRootPopupConfirmDelete'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoDetailActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind hits the check above.
    this.target = null;

    // Every field is nulled so the activity holds no view references after unbind.
    target.mPager = null;
    target.txtShowPageIndex = null;
    target.btnBack = null;
    target.imgHeartOut = null;
    target.mImageEdit = null;
    target.mImageShare = null;
    target.mImageSetWallpaper = null;
    target.mImageDelete = null;
    target.rootFooter = null;
    target.layoutAd = null;
    target.imgPreDetailImage = null;
    target.imgNextDetailImage = null;
    target.btnDelete = null;
    target.btnSetLiveWallpaper = null;
    target.btnShare = null;
    target.btnNo = null;
    target.btnYes = null;
    target.layoutRootPopupConfirmDelete = null;
  }
}
