/*
 * Connects PhotoFrameActivity's five @BindView fields to their views, using the window's decor
 * view as the root when no view is given. findRequiredViewAsType fails if a view is missing or has
 * the wrong type. unbind clears the target first, so any second call throws IllegalStateException,
 * and then it nulls each bound field.
 */
package g3s.photoeditting.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import g3s.photoeditting.R;
import g3s.photoeditting.custom.NonSwipeableViewPager;

public class PhotoFrameActivity_ViewBinding implements Unbinder {
  private PhotoFrameActivity target;

  public PhotoFrameActivity_ViewBinding(PhotoFrameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhotoFrameActivity_ViewBinding(PhotoFrameActivity target, View source) {
    this.target = target;

    target.textTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'textTitle'", TextView.class);
    target.btnBack = Utils.findRequiredViewAsType(source, g3.modulepip.R.id.btnBack, "field 'btnBack'", LinearLayout.class);
    target.layoutAd = Utils.findRequiredViewAsType(source, R.id.layoutAd, "field 'layoutAd'", LinearLayout.class);
    target.rootLayoutLoadingAdLager = Utils.findRequiredViewAsType(source, R.id.rootLayoutLoadingAdLager, "field 'rootLayoutLoadingAdLager'", LinearLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager_frames, "field 'mViewPager'", NonSwipeableViewPager.class);
  }

  @Override
  public void unbind() {
    PhotoFrameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind fails at the check above.
    this.target = null;

    target.textTitle = null;
    target.btnBack = null;
    target.layoutAd = null;
    target.rootLayoutLoadingAdLager = null;
    target.mViewPager = null;
  }
}
