/*
 * Fills ListFrame's @BindView fields by finding each view by id in the source view, failing if any
 * is missing or has the wrong type. unbind sets those fields back to null and drops the target, so
 * a second call throws IllegalStateException.
 */
package g3s.photoeditting.components;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import g3s.photoeditting.R;

public class ListFrame_ViewBinding implements Unbinder {
  private ListFrame target;

  public ListFrame_ViewBinding(ListFrame target, View source) {
    this.target = target;

    target.layoutBottomListFrame = Utils.findRequiredViewAsType(source, R.id.layoutBottomListFrame, "field 'layoutBottomListFrame'", LinearLayout.class);
    target.frameCancel = Utils.findRequiredViewAsType(source, R.id.frameCancel, "field 'frameCancel'", ImageView.class);
    target.frameApply = Utils.findRequiredViewAsType(source, R.id.frameApply, "field 'frameApply'", LinearLayout.class);
    target.loadingListFrame = Utils.findRequiredViewAsType(source, R.id.loadingListFrame, "field 'loadingListFrame'", ProgressBar.class);
    target.recyclerViewListFrame = Utils.findRequiredViewAsType(source, R.id.horizontal_recycler_view, "field 'recyclerViewListFrame'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ListFrame target = this.target;
    // Guards against a double unbind, since target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutBottomListFrame = null;
    target.frameCancel = null;
    target.frameApply = null;
    target.loadingListFrame = null;
    target.recyclerViewListFrame = null;
  }
}
