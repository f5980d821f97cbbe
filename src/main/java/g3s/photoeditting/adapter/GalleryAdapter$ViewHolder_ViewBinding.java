/*
 * Binds the gallery view holder's rounded image, background image and cell container from an
 * inflated item view, and nulls them again on unbind.
 */
package g3s.photoeditting.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import lib.admob.R;

public class GalleryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GalleryAdapter.ViewHolder target;

  public GalleryAdapter$ViewHolder_ViewBinding(GalleryAdapter.ViewHolder target, View source) {
    this.target = target;

    // ButterKnife's required lookups throw if the view is missing or has another type, so a layout
    // without these ids fails when the holder is built.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", RoundedImageView.class);
    target.imgBg = Utils.findRequiredViewAsType(source, app.module.module_camera.R.id.imageBg, "field 'imgBg'", ImageView.class);
    target.bg = Utils.findRequiredView(source, ring.photoeditor.travelanywhere.R.id.bg, "field 'bg'");
  }

  @Override
  public void unbind() {
    GalleryAdapter.ViewHolder target = this.target;
    // The first unbind nulls target, so any second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.imgBg = null;
    target.bg = null;
  }
}
