/*
 * Finds the five views of a more-app row by id, casting each to its ViewHolder field's type, and
 * stores them in the holder; unbind sets them back to null and throws if called twice. The ids
 * come from the admob, camera-module, travel and app R classes. A missing id or a view of the
 * wrong type fails during binding, with the quoted field name in the message.
 */
package g3s.photoeditting.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import lib.admob.R;

public class MoreAppAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MoreAppAdapter.ViewHolder target;

  public MoreAppAdapter$ViewHolder_ViewBinding(MoreAppAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imgPhotoFrame = Utils.findRequiredViewAsType(source, R.id.image, "field 'imgPhotoFrame'", RoundedImageView.class);
    target.imgBg = Utils.findRequiredViewAsType(source, app.module.module_camera.R.id.imageBg, "field 'imgBg'", ImageView.class);
    // bg is a plain View field, so any view type is accepted for this id.
    target.bg = Utils.findRequiredView(source, ring.photoeditor.travelanywhere.R.id.bg, "field 'bg'");
    target.layoutRoot = Utils.findRequiredViewAsType(source, g3s.photoeditting.R.id.layoutRoot, "field 'layoutRoot'", LinearLayout.class);
    target.txtNameApp = Utils.findRequiredViewAsType(source, g3s.photoeditting.R.id.txtNameApp, "field 'txtNameApp'", TextView.class);
  }

  @Override
  public void unbind() {
    MoreAppAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPhotoFrame = null;
    target.imgBg = null;
    target.bg = null;
    target.layoutRoot = null;
    target.txtNameApp = null;
  }
}
