/*
 * Connects PhotoGalleryActivity's ButterKnife-annotated fields to views found under a source view,
 * and sends clicks on image_back to its onClick. The one-argument constructor uses the window's
 * decor view as that source. Each required lookup throws if the id is missing or the view has a
 * different type. unbind nulls the bound fields and removes the click listener. A second call
 * throws, because target is cleared on the first.
 */
package g3s.photoeditting.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import g3s.photoeditting.R;

public class PhotoGalleryActivity_ViewBinding implements Unbinder {
  private PhotoGalleryActivity target;

  /**
   * Kept so unbind can detach the click listener it set.
   */
  private View viewImageBack;

  @UiThread
  public PhotoGalleryActivity_ViewBinding(PhotoGalleryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoGalleryActivity_ViewBinding(final PhotoGalleryActivity target, View source) {
    this.target = target;

    View view;
    target.mLayoutAds = Utils.findRequiredViewAsType(source, R.id.layoutAdMob, "field 'mLayoutAds'", LinearLayout.class);
    target.imgHeartGallery = Utils.findRequiredViewAsType(source, R.id.imgHeartGallery, "field 'imgHeartGallery'", ImageView.class);
    target.layoutLoadingOptimize = Utils.findRequiredViewAsType(source, R.id.layoutLoadingOptimize, "field 'layoutLoadingOptimize'", LinearLayout.class);
    target.btnBack = Utils.findRequiredViewAsType(source, g3.modulepip.R.id.btnBack, "field 'btnBack'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.image_back, "method 'onClick'");
    viewImageBack = view;
    // The debouncing listener ignores a click that comes too soon after the one before, so a fast
    // double tap triggers onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoGalleryActivity target = this.target;
    // Guards against unbinding twice. target is cleared right after this check, before any fields
    // are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutAds = null;
    target.imgHeartGallery = null;
    target.layoutLoadingOptimize = null;
    target.btnBack = null;

    viewImageBack.setOnClickListener(null);
    viewImageBack = null;
  }
}
