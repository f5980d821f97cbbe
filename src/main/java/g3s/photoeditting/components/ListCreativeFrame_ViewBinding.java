/*
 * Fills the five @BindView fields of ListCreativeFrame from a root view and clears them again on
 * unbind. ButterKnife.bind(this, view) in ListCreativeFrame finds this class by name and runs its
 * constructor.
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

public class ListCreativeFrame_ViewBinding implements Unbinder {
  private ListCreativeFrame target;

  public ListCreativeFrame_ViewBinding(ListCreativeFrame target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an ID is missing or has the wrong view type. The quoted
    // field name appears in that error message.
    target.layoutBottomListFrame = Utils.findRequiredViewAsType(source, R.id.layoutBottomListFrame, "field 'layoutBottomListFrame'", LinearLayout.class);
    target.frameCancel = Utils.findRequiredViewAsType(source, R.id.frameCancel, "field 'frameCancel'", ImageView.class);
    target.frameApply = Utils.findRequiredViewAsType(source, R.id.frameApply, "field 'frameApply'", LinearLayout.class);
    target.loadingListFrame = Utils.findRequiredViewAsType(source, R.id.loadingListFrame, "field 'loadingListFrame'", ProgressBar.class);
    target.recyclerViewListFrame = Utils.findRequiredViewAsType(source, R.id.horizontal_recycler_view, "field 'recyclerViewListFrame'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ListCreativeFrame target = this.target;
    // A second unbind throws because the target reference has already been dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutBottomListFrame = null;
    target.frameCancel = null;
    target.frameApply = null;
    target.loadingListFrame = null;
    target.recyclerViewListFrame = null;
  }
}
