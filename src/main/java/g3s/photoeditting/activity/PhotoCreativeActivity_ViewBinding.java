/*
 * Binds the activity's annotated view fields by looking up each id in a root view, failing if a
 * required view is missing or has the wrong type, and clears those fields on unbind.
 */
package g3s.photoeditting.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import g3s.photoeditting.R;
import g3s.photoeditting.custom.NonSwipeableViewPager;

public class PhotoCreativeActivity_ViewBinding implements Unbinder {
  private PhotoCreativeActivity target;

  /**
   * Uses the window's decor view as the root, so the lookups cover the whole activity layout.
   */
  public PhotoCreativeActivity_ViewBinding(PhotoCreativeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * llAdsFrame is not set here because onCreate looks it up with findViewById.
   */
  public PhotoCreativeActivity_ViewBinding(PhotoCreativeActivity target, View source) {
    this.target = target;

    target.textTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'textTitle'", TextView.class);
    target.btnBack = Utils.findRequiredViewAsType(source, g3.modulepip.R.id.btnBack, "field 'btnBack'", LinearLayout.class);
    target.layoutAd = Utils.findRequiredViewAsType(source, R.id.layoutAd, "field 'layoutAd'", LinearLayout.class);
    target.rootLayoutLoadingAdLager = Utils.findRequiredViewAsType(source, R.id.rootLayoutLoadingAdLager, "field 'rootLayoutLoadingAdLager'", LinearLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager_frames, "field 'mViewPager'", NonSwipeableViewPager.class);
  }

  /**
   * Works only once: the target reference is cleared first, so a second call throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    PhotoCreativeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.btnBack = null;
    target.layoutAd = null;
    target.rootLayoutLoadingAdLager = null;
    target.mViewPager = null;
  }
}
