/*
 * Shows a horizontal list of frame thumbnails fetched by URL through Glide, with apply and cancel
 * buttons that both close the panel and bring back the editor's top toolbar. The constructor binds
 * the views and computes the row height in findID, then builds a ListFrameAdapter that gets that
 * height, the PhotoFrames source and the activity as its OnListFrame callback. The adapter builds
 * each thumbnail URL from the frame's 1-based number, remembers which row was tapped and shows
 * that row's selection overlay. On a tap it passes the full-size frame URL and the number to the
 * callback.
 */
package g3s.photoeditting.components;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import g3s.photoeditting.R;
import g3s.photoeditting.activity.PhotoEditorActivity;
import g3s.photoeditting.interfaces.OnListFrame;

import lib.mylibutils.model.PhotoFrames;

import mylibsutil.myinterface.IHandler;
import mylibsutil.myinterface.OnCustomClickListener;
import mylibsutil.util.ExtraUtils;
import mylibsutil.util.SCREEN;
import mylibsutil.util.UtilLib;

public class ListFrame implements OnCustomClickListener {
    @BindView(R.id.layoutBottomListFrame)
    LinearLayout layoutBottomListFrame;
    @BindView(R.id.frameCancel)
    ImageView frameCancel;
    @BindView(R.id.frameApply)
    LinearLayout frameApply;
    @BindView(R.id.loadingListFrame)
    ProgressBar loadingListFrame;
    @BindView(R.id.horizontal_recycler_view)
    RecyclerView recyclerViewListFrame;
    RelativeLayout layoutListFrame;
    private int heightListFrame;
    private int widthFrameItem;
    /**
     * With the divisor of 40 in findID, 12 gives 12/40, that is 30% of the screen height.
     */
    private float PERCENT_HEIGHT_LIST_FILTER = 12f;
    private PhotoEditorActivity photoEditorActivity;
    private OnListFrame onListFrame;

    public ListFrame(final PhotoEditorActivity photoEditorActivity, View mView,
                     PhotoFrames photoFrames) {
        this.photoEditorActivity = photoEditorActivity;
        // The activity serves as both the host and the listener for frame taps, so the adapter
        // reports selections straight to it.
        this.onListFrame = photoEditorActivity;

        // Must run before the adapter is built, because it binds recyclerViewListFrame and sets
        // heightListFrame, and both are used below.
        findID(mView);
        recyclerViewListFrame.setLayoutManager(new LinearLayoutManager(photoEditorActivity,
                LinearLayoutManager.HORIZONTAL, false));

        ListFrameAdapter listFilterAdapter = new ListFrameAdapter(photoEditorActivity, photoFrames
                , heightListFrame, onListFrame);
        recyclerViewListFrame.setAdapter(listFilterAdapter);



    }

    private void findID(View mView) {
        ButterKnife.bind(this, mView);
        layoutListFrame = mView.findViewById(R.id.layoutListFrame);
        // An empty listener makes the bottom bar clickable, so taps on it are consumed and don't
        // reach the views behind the panel.
        layoutBottomListFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /*do nothing*/
            }
        });
        UtilLib.getInstance().
                setOnCustomTouchViewScale(frameCancel, this);

        UtilLib.getInstance().
                setOnCustomTouchViewScale(frameApply, this);
        // For example, a screen 1920 px high gives (1920 / 40) * 12 = 48 * 12 = 576 px.
        heightListFrame = (int) ((SCREEN.height / 40f) * PERCENT_HEIGHT_LIST_FILTER);
    }

    public void setVisibleLayout(final int visible) {
        // Returns early when the panel already has this visibility, so a repeated show doesn't
        // replay the fade-in; the null check covers a view id missing from mView.
        if (layoutListFrame != null && layoutListFrame.getVisibility() != visible) {
            UtilLib.getInstance().handlerDoWork(new IHandler() {
                @Override
                public void doWork() {
                    layoutListFrame.setVisibility(visible);
                    // Only showing is animated; hiding takes effect at once.
                    if (visible == View.VISIBLE) {
                        Animation animation = AnimationUtils.loadAnimation(photoEditorActivity, R.anim.fade_in);
                        layoutListFrame.startAnimation(animation);
                    }
                }
            });
        }
    }

    @Override
    public void OnCustomClick(View v, MotionEvent event) {
        int id = v.getId();
        // Apply and cancel take the same path. Picking a frame already takes effect through the
        // OnListFrame callback, so both buttons only close the panel.
        if (id == R.id.frameApply || id == R.id.frameCancel) {
            frameCancel();
        }
    }

    private void frameCancel() {
        setVisibleLayout(View.GONE);
        photoEditorActivity.getToolsTop().setVisibleLayoutTopPhotoEditor(View.VISIBLE);
    }

    /**
     * Returns true when it consumed the back press by closing a visible panel, and false when the
     * caller should handle it.
     */
    public boolean onBackPressed() {
        if (layoutListFrame == null) {
            return false;
        }
        if (layoutListFrame.getVisibility() == View.VISIBLE) {
            frameCancel();
            return true;
        }
        return false;
    }

    public OnListFrame getOnListFrame() {
        return onListFrame;
    }

    /**
     * Adapter for the list of frame items
     */
    static class ListFrameAdapter extends RecyclerView.Adapter<ListFrameAdapter.MyViewHolder> {
        private PhotoEditorActivity photoEditorActivity;
        private String mCategory;
        private int heightListFrame;
        private OnListFrame onListFrame;
        /**
         * -1 means no row has been tapped yet, so no row shows the selection overlay until the
         * first tap.
         */
        private int positionSelect = -1;
        private PhotoFrames photoFrames;

        ListFrameAdapter(PhotoEditorActivity photoEditorActivity,
                         PhotoFrames photoFrames,
                         int heightListFrame,
                         OnListFrame onListFrame) {
            this.photoEditorActivity = photoEditorActivity;
            this.photoFrames = photoFrames;
            // The folder name is read once here and used in both the thumbnail URL and the
            // full-size frame URL.
            this.mCategory = photoFrames.getFolder();
            this.heightListFrame = heightListFrame;
            this.onListFrame = onListFrame;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View convertView = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_list_frame, viewGroup, false);
            return new MyViewHolder(convertView);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder myViewHolder, final int position) {
            final int mPosition = position;

            // Rows are numbered from 1 in the URL, so position 0 asks for frame_1.png. "%2F" is
            // the percent-encoded "/", which puts the file under the folder's thumb path.
            final String PATH_IMAGES = photoFrames.getStartLink() + mCategory
                    + "%2Fthumb%2Fframe_" + (mPosition + 1)
                    + ".png?alt=media&token=YOUR_THUMB_DOWNLOAD_TOKEN";

            RequestBuilder<Drawable> requestBuilder = Glide.with(photoEditorActivity)
                    .load(PATH_IMAGES)
                    .transition(GenericTransitionOptions.with(R.anim.anim_fade_in))
                    .diskCacheStrategy(DiskCacheStrategy.ALL);

            // Both callbacks return false, so Glide still handles the result as usual: it shows
            // the failure normally, and after onResourceReady it also delivers the drawable into
            // the target view.
            requestBuilder.listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable>
                        target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable>
                        target, DataSource dataSource, boolean isFirstResource) {
                    if (resource == null) {
                        return false;
                    }
                    // The drawable is turned into a bitmap and set by hand so the fade_in
                    // animation can start on the same view.
                    Bitmap bitmap = ExtraUtils.drawableToBitmap(resource);
                    myViewHolder.imageThumbFrame.setImageBitmap(bitmap);
                    Animation animation = AnimationUtils.loadAnimation(photoEditorActivity, R.anim
                            .fade_in);
                    myViewHolder.imageThumbFrame.startAnimation(animation);
                    return false;
                }
            }).into(myViewHolder.imageThumbFrame);


            // Rows are recycled, so the overlay has to be set on every bind in both cases;
            // otherwise a reused holder could keep another row's overlay.
            if (positionSelect == position) {
                myViewHolder.rlFrameState.setVisibility(View.VISIBLE);
            } else {
                myViewHolder.rlFrameState.setVisibility(View.GONE);
            }
            UtilLib.getInstance().
                    setOnCustomTouchViewScale(myViewHolder.imageThumbFrame,
                            new OnCustomClickListener() {
                                @Override
                                public void OnCustomClick(View v, MotionEvent event) {
                                    // The full-size frame has the same number as the thumbnail,
                                    // but its URL has no thumb segment.
                                    String mPathFrame = photoFrames.getStartLink() + mCategory
                                            + "%2Fframe_" + (mPosition + 1)
                                            + ".png?alt=media&token=YOUR_FRAME_DOWNLOAD_TOKEN";
                                    if (onListFrame != null) {
                                        // The previous position is saved before it is overwritten,
                                        // so both the old and new rows can be rebound. For
                                        // example, going from row 2 to row 5 rebinds row 2, which
                                        // hides its overlay, and row 5, which shows it.
                                        int preChosePos = positionSelect;
                                        positionSelect = mPosition;
                                        Log.d("LOC_VP", "position=" + position);
                                        // The callback gets the 1-based frame number, matching the
                                        // number in the URL.
                                        onListFrame.OnItemFrameClick(mPathFrame, mPosition + 1);
                                        notifyItemChanged(preChosePos);
                                        notifyItemChanged(positionSelect);
                                    }
                                }
                            });
        }

        @Override
        public int getItemCount() {
            // The row count comes from the frame set, and each row n asks for the file numbered n
            // + 1.
            return photoFrames.getTotalImage();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            ImageView imageThumbFrame;
            RelativeLayout rlFrameState;

            /**
             * Both child views are looked up once for each holder, so binding a row does no view
             * search.
             */
            MyViewHolder(View itemView) {
                super(itemView);
                imageThumbFrame = itemView.findViewById(R.id.image_thumb_frame);
                rlFrameState = itemView.findViewById(R.id.rlFrameState);
            }
        }
    }
}
