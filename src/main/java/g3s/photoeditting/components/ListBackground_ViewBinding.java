/*
 * Connects the background panel's views to the fields of a ListBackground, using the view tree
 * passed in as source. Each field is looked up by id, must exist, and is cast to its declared
 * widget type. Otherwise a lookup error names the missing field. unbind nulls every field and
 * target itself, so the bindings can be cleared exactly once; a second unbind throws
 * IllegalStateException. The static buttons that ListBackground fetches with findViewById are not
 * covered here.
 */
package g3s.photoeditting.components;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import g3s.photoeditting.R;

public class ListBackground_ViewBinding implements Unbinder {
  private ListBackground target;

  public ListBackground_ViewBinding(ListBackground target, View source) {
    this.target = target;

    // Each call takes the field name as a string only so that a failed lookup can report which
    // field was missing or had the wrong type.
    target.backgroundCancel = Utils.findRequiredViewAsType(source, R.id.image_bkg_cancel, "field 'backgroundCancel'", ImageView.class);
    target.backgroundApply = Utils.findRequiredViewAsType(source, R.id.image_bkg_apply, "field 'backgroundApply'", LinearLayout.class);
    target.layoutBackground = Utils.findRequiredViewAsType(source, R.id.layout_background, "field 'layoutBackground'", RelativeLayout.class);
    target.linearContainer = Utils.findRequiredViewAsType(source, R.id.linear_container_bkg, "field 'linearContainer'", LinearLayout.class);
    target.mListBkg = Utils.findRequiredViewAsType(source, R.id.recycle_list_bkg, "field 'mListBkg'", RecyclerView.class);
    target.mListColor = Utils.findRequiredViewAsType(source, R.id.recycle_list_color, "field 'mListColor'", RecyclerView.class);
    target.textReload = Utils.findRequiredViewAsType(source, R.id.text_reload_bkg, "field 'textReload'", TextView.class);
    target.progressLoading = Utils.findRequiredViewAsType(source, R.id.progress_loading_bkg, "field 'progressLoading'", ProgressBar.class);
    target.btnChooseColor = Utils.findRequiredViewAsType(source, R.id.btnChooseColor, "field 'btnChooseColor'", ImageView.class);
  }

  @Override
  public void unbind() {
    ListBackground target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so the null check above is what detects a
    // repeated unbind.
    this.target = null;

    target.backgroundCancel = null;
    target.backgroundApply = null;
    target.layoutBackground = null;
    target.linearContainer = null;
    target.mListBkg = null;
    target.mListColor = null;
    target.textReload = null;
    target.progressLoading = null;
    target.btnChooseColor = null;
  }
}
