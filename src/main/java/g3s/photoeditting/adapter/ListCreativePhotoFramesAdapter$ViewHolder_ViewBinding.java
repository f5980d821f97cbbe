/*
 * Binds the frame image and the placeholder image of a creative-frames grid cell to its view
 * holder, and clears both on unbind.
 */
package g3s.photoeditting.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import g3s.photoeditting.R;

public class ListCreativePhotoFramesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ListCreativePhotoFramesAdapter.ViewHolder target;

  public ListCreativePhotoFramesAdapter$ViewHolder_ViewBinding(ListCreativePhotoFramesAdapter.ViewHolder target, View source) {
    this.target = target;

    // Required lookups throw if the id is missing from the inflated layout or has another type.
    target.imgPhotoFrame = Utils.findRequiredViewAsType(source, R.id.image_stickers, "field 'imgPhotoFrame'", ImageView.class);
    target.imgNoImagestickers = Utils.findRequiredViewAsType(source, R.id.imgNoImagestickers, "field 'imgNoImagestickers'", ImageView.class);
  }

  @Override
  public void unbind() {
    ListCreativePhotoFramesAdapter.ViewHolder target = this.target;
    // Unbinding twice fails here because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPhotoFrame = null;
    target.imgNoImagestickers = null;
  }
}
