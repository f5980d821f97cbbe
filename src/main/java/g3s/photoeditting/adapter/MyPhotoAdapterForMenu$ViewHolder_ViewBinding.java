/*
 * Binds the three views of a my-photo row into its ViewHolder by id, checking that each id exists
 * and that the two image fields get views of the expected type. unbind clears them again and
 * throws if called a second time.
 */
package g3s.photoeditting.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import lib.admob.R;

public class MyPhotoAdapterForMenu$ViewHolder_ViewBinding implements Unbinder {
  private MyPhotoAdapterForMenu.ViewHolder target;

  public MyPhotoAdapterForMenu$ViewHolder_ViewBinding(MyPhotoAdapterForMenu.ViewHolder target,
      View source) {
    this.target = target;

    target.imgPhotoFrame = Utils.findRequiredViewAsType(source, R.id.image, "field 'imgPhotoFrame'", RoundedImageView.class);
    target.imgBg = Utils.findRequiredViewAsType(source, app.module.module_camera.R.id.imageBg, "field 'imgBg'", ImageView.class);
    // bg is looked up without a type check because the field is a plain View.
    target.bg = Utils.findRequiredView(source, ring.photoeditor.travelanywhere.R.id.bg, "field 'bg'");
  }

  @Override
  public void unbind() {
    MyPhotoAdapterForMenu.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPhotoFrame = null;
    target.imgBg = null;
    target.bg = null;
  }
}
