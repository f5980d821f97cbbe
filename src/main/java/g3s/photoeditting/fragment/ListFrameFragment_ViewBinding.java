/*
 * Binds ListFrameFragment's grid field to the GridView with id grid_photo_Frames in an inflated
 * layout, and clears it again. The lookup fails when that view is missing or of another type;
 * unbind nulls the field and the target, so calling it twice throws IllegalStateException.
 */
package g3s.photoeditting.fragment;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import g3s.photoeditting.R;

/**
 * Do not modify this class. It will be generated during compilation.
 */
public class ListFrameFragment_ViewBinding implements Unbinder {
	private ListFrameFragment target;

	public ListFrameFragment_ViewBinding(ListFrameFragment target, View source) {
		this.target = target;
		target.mGridFrames = Utils.findRequiredViewAsType(source, R.id.grid_photo_Frames, "field 'mGridFrames'", GridView.class);
	}

	@Override
	public void unbind() {
		ListFrameFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mGridFrames = null;
	}
}
