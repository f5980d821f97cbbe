/*
 * Fills ListLayout's six @BindView fields by finding each view by id in the source view, failing
 * if any is missing or of the wrong type. unbind sets those fields to null and forgets the target,
 * so calling unbind a second time throws IllegalStateException.
 */
package g3s.photoeditting.components;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import g3s.photoeditting.R;

public class ListLayout_ViewBinding implements Unbinder {
  private ListLayout target;

  public ListLayout_ViewBinding(ListLayout target, View source) {
    this.target = target;

    target.layoutListLayout = Utils.findRequiredViewAsType(source, R.id.layoutListLayout, "field 'layoutListLayout'", RelativeLayout.class);
    target.layoutCancel = Utils.findRequiredViewAsType(source, R.id.layoutCancel, "field 'layoutCancel'", ImageView.class);
    target.layoutApply = Utils.findRequiredViewAsType(source, R.id.layoutApply, "field 'layoutApply'", LinearLayout.class);
    target.loadingListLayout = Utils.findRequiredViewAsType(source, R.id.loadingListLayout, "field 'loadingListLayout'", ProgressBar.class);
    target.listLayout = Utils.findRequiredViewAsType(source, R.id.listLayout, "field 'listLayout'", LinearLayout.class);
    target.layoutBottomLayout = Utils.findRequiredViewAsType(source, R.id.layoutBottomLayout, "field 'layoutBottomLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ListLayout target = this.target;
    // Throws on a repeated unbind, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutListLayout = null;
    target.layoutCancel = null;
    target.layoutApply = null;
    target.loadingListLayout = null;
    target.listLayout = null;
    target.layoutBottomLayout = null;
  }
}
