/*
 * Looks up the four image views of a photo-frame row by id and stores them in the row's
 * ViewHolder, so getView can reach them without searching the view tree again. The ids come from
 * three different R classes. findRequiredViewAsType fails while binding if an id is absent or the
 * view found is not an ImageView, and the quoted field name appears in that error.
 */
package g3s.photoeditting.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import g3s.photoeditting.R;

public class ListPhotoFramesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ListPhotoFramesAdapter.ViewHolder target;

  public ListPhotoFramesAdapter$ViewHolder_ViewBinding(ListPhotoFramesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgPhotoFrame = Utils.findRequiredViewAsType(source, R.id.image_sticker, "field 'imgPhotoFrame'", ImageView.class);
    target.imgBg = Utils.findRequiredViewAsType(source, app.module.module_camera.R.id.imageBg, "field 'imgBg'", ImageView.class);
    target.bg = Utils.findRequiredViewAsType(source, ring.photoeditor.travelanywhere.R.id.bg, "field 'bg'", ImageView.class);
    target.photoDefault = Utils.findRequiredViewAsType(source, R.id.photoDefault, "field 'photoDefault'", ImageView.class);
  }

  @Override
  public void unbind() {
    ListPhotoFramesAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPhotoFrame = null;
    target.imgBg = null;
    target.bg = null;
    target.photoDefault = null;
  }
}
