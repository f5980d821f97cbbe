/*
 * Connects the two views of a background-list row holder to its inflated item view, and later
 * releases them. The constructor looks up each required view by id and casts it into the holder's
 * fields. unbind clears those fields and also nulls target, so a second call throws
 * IllegalStateException.
 */
package g3s.photoeditting.components;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import g3s.photoeditting.R;

public class ListBackground$ListBackgroundAdapter$Holder_ViewBinding implements Unbinder {
  private ListBackground.ListBackgroundAdapter.Holder target;

  public ListBackground$ListBackgroundAdapter$Holder_ViewBinding(ListBackground.ListBackgroundAdapter.Holder target,
      View source) {
    this.target = target;

    // The string argument names the field, for the error raised when the id is missing from the
    // row layout.
    target.imgBackground = Utils.findRequiredViewAsType(source, R.id.image_background, "field 'imgBackground'", RoundedImageView.class);
    target.rlFrameState = Utils.findRequiredViewAsType(source, R.id.rlFrameState, "field 'rlFrameState'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ListBackground.ListBackgroundAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBackground = null;
    target.rlFrameState = null;
  }
}
