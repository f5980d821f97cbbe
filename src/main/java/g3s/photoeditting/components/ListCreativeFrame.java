/*
 * Shows a horizontal strip of creative photo frames in the editor screen and turns a tap on a
 * thumbnail into a frame folder the activity can use. The outer class binds the bottom panel,
 * makes Apply, Cancel and Back hide it and bring back the top toolbar, and builds the adapter. The
 * adapter loads each thumbnail from a URL built from the list's start link, folder and 1-based
 * index, and it tracks one selected row. When a new row is selected, it reuses the frame's cache
 * folder if that folder already exists. Otherwise it downloads the frame's zip, processes it in
 * the background, deletes the archive and reports the folder through OnListFrame.
 */
package g3s.photoeditting.components;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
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
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.libpackfonts.ZipFileUtils;

import g3s.photoeditting.R;
import g3s.photoeditting.activity.PhotoEditorActivity;
import g3s.photoeditting.creativeframe.data.entities.ListPhotoFrame;
import g3s.photoeditting.creativeframe.utils.DownloadFile;
import g3s.photoeditting.interfaces.OnListFrame;

import java.io.File;

import mylibsutil.myinterface.IDoBackGround;
import mylibsutil.myinterface.OnCustomClickListener;
import mylibsutil.util.ExtraUtils;
import mylibsutil.util.SCREEN;
import mylibsutil.util.UtilLib;

/**
 * Serves as the click listener for the Apply and Cancel buttons, which are registered in findID.
 */
public class ListCreativeFrame implements OnCustomClickListener {

    private PhotoEditorActivity photoEditorActivity;

    @BindView(R.id.layoutBottomListFrame)
    LinearLayout layoutBottomListFrame;
    RelativeLayout layoutListFrame;
    @BindView(R.id.frameApply)
    LinearLayout frameApply;
    @BindView(R.id.frameCancel)
    ImageView frameCancel;
    @BindView(R.id.horizontal_recycler_view)
    RecyclerView recyclerViewListFrame;

    @BindView(R.id.loadingListFrame)
    ProgressBar loadingListFrame;

    private float PERCENT_HEIGHT_LIST_FILTER = 12.0f; //12/40
    private int widthFrameItem;
    private int heightListFrame;
    private OnListFrame onListFrame;

    public ListCreativeFrame(PhotoEditorActivity photoEditorActivity, View layoutList, ListPhotoFrame photoFrames) {
        this.photoEditorActivity = photoEditorActivity;
        // The activity must implement OnListFrame, or this cast throws ClassCastException. The
        // adapter receives the same object and uses it for every selection callback.
        this.onListFrame = (OnListFrame) photoEditorActivity;
        // findID must run first. It binds recyclerViewListFrame, which is used on the next lines,
        // and it computes heightListFrame, which is passed to the adapter.
        findID(layoutList);
        Log.d("LOCVP", "link=" + photoFrames.getFolder());
        recyclerViewListFrame.setLayoutManager(new LinearLayoutManager(photoEditorActivity, LinearLayoutManager.HORIZONTAL, false));
        ListFrameAdapter creativeFrameAdapter = new ListFrameAdapter(photoEditorActivity, photoFrames, heightListFrame, onListFrame);
        recyclerViewListFrame.setAdapter(creativeFrameAdapter);
        // The stored frame position is 1-based and the adapter is 0-based, so a stored position of
        // 3 scrolls to index 2. The adapter's positionSelect uses the same offset.
        recyclerViewListFrame.scrollToPosition(photoFrames.getPhotoFramePosition() - 1);

    }

    private void findID(View layoutList) {
        ButterKnife.bind(this, layoutList);
        layoutListFrame = (RelativeLayout) layoutList.findViewById(R.id.layoutListFrame);
        // Swallow clicks so they don't reach the views underneath
        layoutBottomListFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Taps on both buttons go through the scale-touch helper to OnCustomClick below.
        UtilLib.getInstance().setOnCustomTouchViewScale(frameCancel, this);
        UtilLib.getInstance().setOnCustomTouchViewScale(frameApply, this);

        // Takes 12/40 of the screen height: on a 1920 px screen, 1920 / 40 = 48, and 48 * 12 = 576
        // px.
        heightListFrame = (int) (SCREEN.height / 40.0f * PERCENT_HEIGHT_LIST_FILTER);
    }

    /**
     * Does nothing when layoutListFrame was not found in the layout.
     */
    public void setVisibleLayout(int visibility) {
        if (layoutListFrame != null) {
            layoutListFrame.setVisibility(visibility);
        }

    }

    public View getLayoutListFrame() {
        return layoutListFrame;
    }

    @Override
    public void OnCustomClick(View view, MotionEvent event) {
        // Apply and Cancel both end in frameCancel, which hides the list and shows the top toolbar
        // again.
        switch (view.getId()) {
            case R.id.frameApply:
                frameCancel();
                break;
            case R.id.frameCancel:
                frameCancel();
                break;
        }
    }

    private void frameCancel() {
        setVisibleLayout(View.GONE);
        photoEditorActivity.getToolsTop().setVisibleLayoutTopPhotoEditor(View.VISIBLE);
    }

    /**
     * Returns true only when the list was visible and has just been closed. False leaves the Back
     * press for the caller to handle.
     */
    public boolean onBackPressed() {
        if (layoutListFrame == null) {
            return false;
        } else if (layoutListFrame.getVisibility() == View.VISIBLE) {
            frameCancel();
            return true;
        } else {
            return false;
        }
    }

    public OnListFrame getOnListFrame() {
        return onListFrame;
    }

    /**
     * Builds one thumbnail cell per frame, numbered from 1 to getTotalImage(), and keeps at most
     * one cell marked as selected.
     */
    static class ListFrameAdapter extends RecyclerView.Adapter<ListFrameAdapter.MyViewHolder> {
        private PhotoEditorActivity photoEditorActivity;
        private boolean isEditFrame = false;
        private OnListFrame onListFrame;
        private ListPhotoFrame photoFrames;

        private int heightListFrame;
        private String mCategory;

        /**
         * The 0-based adapter index of the highlighted frame. Starting at -1 means no row matches,
         * so nothing is highlighted.
         */
        private int positionSelect = -1;

        ListFrameAdapter(PhotoEditorActivity photoEditorActivity, ListPhotoFrame photoFrames, int heightListFrame, OnListFrame clickCreativeFrame) {
            this.photoEditorActivity = photoEditorActivity;
            this.photoFrames = photoFrames;
            mCategory = photoFrames.getFolder();
            this.heightListFrame = heightListFrame;
            this.onListFrame = clickCreativeFrame;
            positionSelect = photoFrames.getPhotoFramePosition() - 1;

        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_creative_list_frame, parent, false);

            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            ExtraUtils.getDisplayInfo();
            // The dp value is scaled by densityDpi over 160. At 320 dpi, 40 dp becomes 80 px.
            int w = dpToPx(40, photoEditorActivity);
            holder.mLayoutRoot.getLayoutParams().width = w;
            // The height is the width divided by 0.750469: a width of 80 px gives 106.6, which the
            // int cast truncates to 106 px.
            holder.mLayoutRoot.getLayoutParams().height = (int) (w / 0.750469f);

            // The encoded %2F separators put the file under Cover inside the folder. Position 0
            // loads Theme_1.jpg, so thumbnail numbers match the 1-based frame numbers.
            String urlThumb = photoFrames.getStartLink() + "/" + photoFrames.getFolder() + "%2FCover%2FTheme_" + (position + 1) + ".jpg?alt=media&token=THUMB_DOWNLOAD_TOKEN";

            // Glide is asked to decode the thumbnail at the cell's pixel size and to cache it on
            // disk for later binds.
            Glide.with(photoEditorActivity)
                    .load(urlThumb)
                    .transition(GenericTransitionOptions.with(R.anim.anim_fade_in))
                    .override(w, holder.mLayoutRoot.getLayoutParams().height)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            if (resource == null)
                                return false;
                            Bitmap bitmap = ExtraUtils.drawableToBitmap(resource);
                            holder.imageThumbFrame.setImageBitmap(bitmap);
                            Animation fade_in_anim = AnimationUtils.loadAnimation(photoEditorActivity, R.anim.fade_in);
                            holder.imageThumbFrame.startAnimation(fade_in_anim);
                            return false;
                        }
                    })
                    .into(holder.imageThumbFrame);


            // Only the selected row shows its state overlay and edit icon. Every other row hides
            // both, so recycled cells never keep a stale highlight.
            if (positionSelect == position) {
                holder.rlFrameState.setVisibility(View.VISIBLE);
                holder.imgEditDataFrame.setVisibility(View.VISIBLE);
            } else {
                holder.rlFrameState.setVisibility(View.GONE);
                holder.imgEditDataFrame.setVisibility(View.GONE);
            }

            UtilLib.getInstance().setOnCustomTouchViewScale(holder.imageThumbFrame, new OnCustomClickListener() {

                @Override
                public void OnCustomClick(View view, MotionEvent event) {
                    // Tapping the row that is already selected asks the activity to edit the frame
                    // and downloads nothing.
                    if (positionSelect == position) {
                        onListFrame.onEditFrame();
                    } else {
                        if (onListFrame != null) {
                            // The old index is saved before it is overwritten, so both the old row
                            // and the new row can be redrawn with the correct highlight.
                            int lastIndex = positionSelect;
                            positionSelect = position;
                            onListFrame.showLoading(true);
                            requestDownload(position);
                            notifyItemChanged(lastIndex);
                            notifyItemChanged(positionSelect);

                        }
                    }

                }
            });


        }

        /**
         * Frame n (position + 1) lives in <external cache>/<folder>/<n>, and an existing folder is
         * used without downloading. A missing external cache dir or any other failure is logged
         * and the loading indicator is hidden.
         */
        private void requestDownload(int position) {
            int currentPositionFrame = position + 1;
            try {
                // This is the same folder that unZipFile writes to. After one successful download,
                // later taps on the same frame skip the network.
                String path = photoEditorActivity.getExternalCacheDir().getPath() + File.separator + photoFrames.getFolder() + File.separator + (currentPositionFrame);
                File file = new File(path);
                if (file.exists()) {
                    Log.d("downloadFileZip", "url=" + path);
                    onListFrame.OnItemCreateFrameClick(path);
                } else {
                    Log.d("downloadFileZip", "downloadFileZip=");
                    downloadFileZip(photoFrames, currentPositionFrame);
                }

            } catch (Exception e) {
                Log.d("downloadFileZip", "e=" + e);
                onListFrame.showLoading(false);
            }
        }

        /**
         * Rounds the scaled value to the nearest pixel. For example, 40 dp at 240 dpi gives 40 *
         * 1.5 = 60 px.
         */
        private int dpToPx(int dp, Context context) {
            return Math.round(dp * (context.getResources().getDisplayMetrics().densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT));
        }

        private void downloadFileZip(ListPhotoFrame photoFrames, int currentPositionFrame) {
            // Frame n is fetched as n.zip from the Folder path under the list's folder, which
            // parallels the Cover thumbnails.
            String urlFrame = photoFrames.getStartLink() + "/" + photoFrames.getFolder() + "%2FFolder%2F" + (currentPositionFrame) + ".zip?alt=media&token=FRAME_DOWNLOAD_TOKEN";
            // DownloadFile gets three callbacks. The first receives the saved file path, the
            // progress callback ignores its value, and the third hides the loading indicator.
            new DownloadFile(photoEditorActivity, (urlFile) -> {
                // Switches to the UI thread before starting the background extraction.
                photoEditorActivity.runOnUiThread(() -> {
                    unZipFile(urlFile, photoFrames.getFolder(), currentPositionFrame);
                });
                return null;
            }, (progress) -> {
                return null;
            }, () -> {
                onListFrame.showLoading(false);
                return null;
            }).download(urlFrame, "downloadFileZip", ".zip");
        }

        private void unZipFile(String path, String name, int currentPositionFrame) {
            // Builds the folder path the same way requestDownload does, so the existence check
            // there will find this folder.
            String pathUnZip = photoEditorActivity.getExternalCacheDir().getPath() + File.separator + name + File.separator + (currentPositionFrame);
            UtilLib.getInstance().doBackGround(new IDoBackGround() {
                @Override
                public void onDoBackGround(boolean isCancelled) {
                    // The archive is passed to ZipFileUtils.zipFile with the cache folder as the
                    // target. Only after that call is the downloaded file deleted.
                    ZipFileUtils.zipFile(path, pathUnZip);
                    File file = new File(path);
                    if (file.exists()) {
                        try {
                            file.delete();
                        } catch (Exception e) {
                            System.out.print(e);
                        }
                    }

                }

                @Override
                public void onCompleted() {
                    // Runs after the background work and hands the frame folder to the activity,
                    // just like the path used for a cached frame.
                    onListFrame.OnItemCreateFrameClick(pathUnZip);
                }
            });
        }

        @Override
        public int getItemCount() {
            // The frame count comes from the list data. Thumbnail and archive numbers run from 1
            // up to this value.
            return photoFrames.getTotalImage();
        }


        /**
         * Looks up the four child views once for each inflated cell, so binding a recycled cell
         * does not search the layout again.
         */
        class MyViewHolder extends RecyclerView.ViewHolder {
            ImageView imageThumbFrame;
            ImageView imgEditDataFrame;
            RelativeLayout rlFrameState;
            FrameLayout mLayoutRoot;

            MyViewHolder(View view) {
                super(view);
                mLayoutRoot = view.findViewById(R.id.itemCreativeFrameRoot);
                imageThumbFrame = view.findViewById(R.id.image_thumb_frame);
                imgEditDataFrame = view.findViewById(R.id.imgEditDataFrame);
                rlFrameState = view.findViewById(R.id.rlFrameState);
            }
        }
    }
}
