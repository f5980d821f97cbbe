/*
 * Binds the icon and name text views of a font row to its view holder, and nulls them on unbind.
 */
package g3s.photoeditting.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import g3s.photoeditting.R;

public class ListFontAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ListFontAdapter.ViewHolder target;

  public ListFontAdapter$ViewHolder_ViewBinding(ListFontAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a wrong view type makes this lookup throw while the holder is built.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtContent'", TextView.class);
  }

  @Override
  public void unbind() {
    ListFontAdapter.ViewHolder target = this.target;
    // Calling unbind again after target was nulled throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.txtContent = null;
  }
}
