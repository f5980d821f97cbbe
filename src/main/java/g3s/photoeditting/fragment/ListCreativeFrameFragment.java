/*
 * Shows a three-column grid of creative frames for one category, pulling its data from the host
 * through ICommunicateActivity whenever the fragment becomes visible. setUserVisibleHint fetches
 * the host's current data and, when it is a ListPhotoFrame whose folder differs from the one last
 * shown, hands it to fillGridViewStatus. That method builds the adapter on the first fill, and on
 * later fills swaps the adapter's data and scrolls to the top. onViewCreated replays the
 * visibility hint, because a hint that arrives before the grid is bound does nothing. A tapped
 * cell goes back to the host as PHOTO_FRAME_ITEM_CLICK with a one-based position.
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
import g3s.photoeditting.activity.PhotoCreativeActivity;
import g3s.photoeditting.adapter.ListCreativePhotoFramesAdapter;
import g3s.photoeditting.creativeframe.data.entities.ListPhotoFrame;
import g3s.photoeditting.enums.Redirect;
import g3s.photoeditting.interfaces.ICommunicateActivity;

import mylibsutil.util.L;

public class ListCreativeFrameFragment extends BaseFragment implements AdapterView.OnItemClickListener {
	private static final String TAG = "ListFrameFragment";

	/**
	 * Host callback used both to pull the current category data and to push item clicks back; it
	 * is set only by newInstance, and the null checks below skip both paths when it is missing.
	 */
	private ICommunicateActivity iCommunicateActivity;

	private PhotoCreativeActivity photoFrameActivity;

	/**
	 * Created on the first fill and kept when the view is rebuilt, so onCreateView can reattach it
	 * to the new grid.
	 */
	private ListCreativePhotoFramesAdapter mAdapter;

	/**
	 * Folder of the category last put into the grid; starting empty makes the first visible data
	 * always fill. Example: with folder A shown, becoming visible again with A does nothing, while
	 * B refills the grid.
	 */
	private String mCurrentCategory = "";

	@BindView(R.id.grid_photo_Frames)
	GridView mGridFrames;

	public static ListCreativeFrameFragment newInstance(final PhotoCreativeActivity photoFrameActivity,
                                                final ICommunicateActivity iCommunicateActivity) {
		final ListCreativeFrameFragment fragment = new ListCreativeFrameFragment();
		fragment.iCommunicateActivity = iCommunicateActivity;
		fragment.photoFrameActivity = photoFrameActivity;
		return fragment;
	}

	@Override
	public void setUserVisibleHint(final boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		L.d(TAG, "FRAGMENT VISIBLE: " + isVisibleToUser);
		// mGridFrames stays null until ButterKnife binds it in onCreateView, so an early hint is
		// dropped here and repeated by onViewCreated.
		if (isVisibleToUser && mGridFrames != null) {
			if (iCommunicateActivity != null) {
				final Object data = iCommunicateActivity.getDataFromActivity();
				if (data != null && data instanceof ListPhotoFrame) {
                    final ListPhotoFrame photoFrame = (ListPhotoFrame) data;
                    final String category = photoFrame.getFolder();
                    L.d(TAG, "GIOI 3: mSizeData = " + photoFrame.getTotalImage());
                    L.d(TAG, "GIOI 3: mCategory = " + photoFrame.getFolder());
                    // If the incoming folder is null or empty, mCurrentCategory stays empty, so
                    // every later visible call fills the grid again.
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
		// A rebuilt view has a new GridView with no adapter; the old adapter is reattached, and
		// mCurrentCategory keeps the same category from refilling.
		if (mAdapter != null) {
			mGridFrames.setAdapter(mAdapter);
		}
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Repeats the visibility work now that mGridFrames is bound, for the case where the hint
		// was already true before the view existed.
		if (getUserVisibleHint()) {
			setUserVisibleHint(true);
		}
	}

	/**
	 * Fill data to grid view
	 * @param photoFrame    input data
	 */
	private void fillGridViewStatus(final ListPhotoFrame photoFrame) {
		if (photoFrame != null) {
			// The first fill creates the adapter and attaches it; later fills reuse it and only
			// replace its data and refresh it.
			if (mAdapter == null) {
				mAdapter = new ListCreativePhotoFramesAdapter(photoFrameActivity);
				L.d(TAG, "GIOI 1: data = " + photoFrame.toString());
				L.d(TAG, "GIOI 1: mSizeData = " + photoFrame.getTotalImage());
				L.d(TAG, "GIOI 1: mCategory = " + photoFrame.getFolder());
                L.d(TAG, "size = " + photoFrame.getFolder());
				mAdapter.setData(photoFrame);
				mGridFrames.setAdapter(mAdapter);
			} else {
				L.d(TAG, "GIOI 2: data = " + photoFrame.toString());
				L.d(TAG, "GIOI 2: mSizeData = " + photoFrame.getTotalImage());
				L.d(TAG, "GIOI 2: mCategory = " + photoFrame.getFolder());
				// Scrolls to the top so a newly picked category starts at its first item rather
				// than at the old scroll offset.
				mGridFrames.smoothScrollToPosition(0);
				mAdapter.setData(photoFrame);
				mAdapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
		// The grid only ever receives a ListCreativePhotoFramesAdapter from this class, so the
		// cast matches what was set.
		final ListCreativePhotoFramesAdapter adapter = (ListCreativePhotoFramesAdapter) parent.getAdapter();
		if (iCommunicateActivity != null) {
			// Grid positions start at 0 and the host receives a one-based index: the third cell,
			// position 2, is passed as 3.
			iCommunicateActivity.onPassDataToActivity(Redirect.PHOTO_FRAME_ITEM_CLICK, adapter.getItem(position), position+1);
		}
	}

}
