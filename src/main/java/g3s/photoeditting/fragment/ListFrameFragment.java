/*
 * Shows a three-column grid of photo frames for one category, with data pulled from the host
 * through ICommunicateActivity each time the fragment becomes visible. setUserVisibleHint reads
 * the host's current data and, if it is a PhotoFrames whose folder differs from the one last
 * shown, passes it to fillGridViewStatus. That method creates the adapter on the first fill, and
 * on later fills scrolls to the top and replaces the adapter's data. onViewCreated replays the
 * visibility hint so a hint that came before the grid was bound still fills it. A tapped cell is
 * sent to the host as PHOTO_FRAME_ITEM_CLICK with a one-based position.
 */
package g3s.photoeditting.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;

import g3s.photoeditting.R;
import g3s.photoeditting.activity.PhotoFrameActivity;
import g3s.photoeditting.adapter.ListPhotoFramesAdapter;
import g3s.photoeditting.enums.Redirect;
import g3s.photoeditting.interfaces.ICommunicateActivity;

import lib.mylibutils.model.PhotoFrames;

import mylibsutil.util.L;

/**
 * Show photo frame fragment
 */
public class ListFrameFragment extends BaseFragment implements AdapterView.OnItemClickListener {
	private static final String TAG = "ListFrameFragment";

	/**
	 * Host callback that supplies the category data and receives item clicks; only newInstance
	 * sets it, and the code skips both paths while it is null.
	 */
	private ICommunicateActivity iCommunicateActivity;

	private PhotoFrameActivity photoFrameActivity;

	/**
	 * Built on the first fill and kept across view recreation, so onCreateView can attach it to
	 * the new grid.
	 */
	private ListPhotoFramesAdapter mAdapter;

	/**
	 * Folder last put into the grid; while empty, any visible data fills the grid. Example:
	 * showing folder A, a new hint with A is ignored, and one with B refills.
	 */
	private String mCurrentCategory = "";

	@BindView(R.id.grid_photo_Frames)
	GridView mGridFrames;

	public static ListFrameFragment newInstance(final PhotoFrameActivity photoFrameActivity,
                                                final ICommunicateActivity iCommunicateActivity) {
		final ListFrameFragment fragment = new ListFrameFragment();
		fragment.iCommunicateActivity = iCommunicateActivity;
		fragment.photoFrameActivity = photoFrameActivity;
		return fragment;
	}

	@Override
	public void setUserVisibleHint(final boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		L.d(TAG, "FRAGMENT VISIBLE: " + isVisibleToUser);
		// The grid field is null until onCreateView binds it, so a hint before then is ignored
		// here and replayed by onViewCreated.
		if (isVisibleToUser && mGridFrames != null) {
			if (iCommunicateActivity != null) {
				final Object data = iCommunicateActivity.getDataFromActivity();
				if (data != null && data instanceof PhotoFrames) {
                    final PhotoFrames photoFrame = (PhotoFrames) data;
                    final String category = photoFrame.getFolder();
                    L.d(TAG, "GIOI 3: mSizeData = " + photoFrame.getTotalImage());
                    L.d(TAG, "GIOI 3: mCategory = " + photoFrame.getFolder());
                    // A null or empty incoming folder leaves mCurrentCategory empty, so the next
                    // visible call fills the grid once more.
                    if (!TextUtils.isEmpty(mCurrentCategory)) {
                        if (!mCurrentCategory.equals(category)) {
                            mCurrentCategory = category;
                            fillGridViewStatus(photoFrame);
                        }
                    } else {
                        mCurrentCategory = category;
                        fillGridViewStatus(photoFrame);
                    }
				}
			}
		}
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		final View view = inflater.inflate(R.layout.fragment_list_frames, container, false);
		ButterKnife.bind(this, view);
		mGridFrames.setOnItemClickListener(this);
		mGridFrames.setNumColumns(3);
		// A new view has a GridView without an adapter, so the kept adapter is attached again; the
		// unchanged mCurrentCategory stops the same category from refilling.
		if (mAdapter != null) {
			mGridFrames.setAdapter(mAdapter);
		}
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Replays the visibility work once the grid is bound, for a hint that was already true
		// before the view existed.
		if (getUserVisibleHint()) {
			setUserVisibleHint(true);
		}
	}

	/**
	 * Fill data to grid view
	 * @param photoFrames    input data
	 */
	private void fillGridViewStatus(final PhotoFrames photoFrames) {
		if (photoFrames != null) {
			// First fill creates and attaches the adapter; later fills keep it and only swap data
			// and notify the grid.
			if (mAdapter == null) {
				mAdapter = new ListPhotoFramesAdapter(photoFrameActivity);
				L.d(TAG, "GIOI 1: data = " + photoFrames.toString());
				L.d(TAG, "GIOI 1: mSizeData = " + photoFrames.getTotalImage());
				L.d(TAG, "GIOI 1: mCategory = " + photoFrames.getFolder());
				mAdapter.setData(photoFrames);
				mGridFrames.setAdapter(mAdapter);
			} else {
				L.d(TAG, "GIOI 2: data = " + photoFrames.toString());
				L.d(TAG, "GIOI 2: mSizeData = " + photoFrames.getTotalImage());
				L.d(TAG, "GIOI 2: mCategory = " + photoFrames.getFolder());
				// Jumps back to the top so a new category is shown from its first item.
				mGridFrames.smoothScrollToPosition(0);
				mAdapter.setData(photoFrames);
				mAdapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
		// This class only ever sets a ListPhotoFramesAdapter on the grid, which the cast relies
		// on.
		final ListPhotoFramesAdapter adapter = (ListPhotoFramesAdapter) parent.getAdapter();
		if (iCommunicateActivity != null) {
			// The host receives a one-based index: the first cell, position 0, is passed as 1.
			iCommunicateActivity.onPassDataToActivity(Redirect.PHOTO_FRAME_ITEM_CLICK, adapter.getItem(position), position+1);
		}
	}

}
