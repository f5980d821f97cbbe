/*
 * Connects the three views of a preset-colour row holder to its inflated item view, and later
 * releases them. The constructor looks up each required view by id and casts it into the holder's
 * fields. unbind clears the same fields and nulls target first, so each binding can be undone only
 * once; a second unbind throws IllegalStateException.
 */
package g3s.photoeditting.components;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import g3s.photoeditting.R;

public class ListBackground$ListColorAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ListBackground.ListColorAdapter.ViewHolder target;

  public ListBackground$ListColorAdapter$ViewHolder_ViewBinding(ListBackground.ListColorAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.viewColor = Utils.findRequiredViewAsType(source, R.id.view_color, "field 'viewColor'", RelativeLayout.class);
    target.viewColorSelect = Utils.findRequiredViewAsType(source, R.id.viewColorSelect, "field 'viewColorSelect'", ImageView.class);
    // itemColorCollage is the view whose colour filter ListColorAdapter tints with the row's
    // preset colour.
    target.itemColorCollage = Utils.findRequiredViewAsType(source, R.id.itemColorCollage, "field 'itemColorCollage'", ImageView.class);
  }

  @Override
  public void unbind() {
    ListBackground.ListColorAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewColor = null;
    target.viewColorSelect = null;
    target.itemColorCollage = null;
  }
}
