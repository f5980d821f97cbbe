/*
 * Supplies the grid of photo-frame thumbnails shown by PhotoFrameActivity. The constructor decodes
 * the activity's chosen photo once and derives square cell sizes from a third of the screen width;
 * setData then fixes the row count, folder and base link. Each getView builds a thumbnail URL from
 * the row position and loads it with Glide into the frame view. When a frame arrives, it sizes
 * photoDefault to the frame's aspect ratio and shows the decoded photo there. Rows are recycled
 * through a ViewHolder kept in each view's tag.
 */
package g3s.photoeditting.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import g3s.photoeditting.R;
import g3s.photoeditting.activity.PhotoFrameActivity;

import lib.mylibutils.model.PhotoFrames;

import mylibsutil.util.ExtraUtils;
import mylibsutil.util.L;

public class ListPhotoFramesAdapter extends BaseAdapter {
    private PhotoFrames mData = null;
    private LayoutInflater inflater;
    private PhotoFrameActivity photoFrameActivity;
    private static final String TAG = "ListPhotoFramesAdapter";
    private String mCategory;
    private String mStartLink;
    private int mSizeData = 0;
    private Bitmap bitmap;
    int whItem = 0;
    int whItemImgBg = 0;
    int whItemImgPhotoFrame = 0;

    static class ViewHolder {
        @BindView(R.id.image_sticker)
        ImageView imgPhotoFrame;
        @BindView(app.module.module_camera.R.id.imageBg)
        ImageView imgBg;
        @BindView(ring.photoeditor.travelanywhere.R.id.bg)
        ImageView bg;
        @BindView(R.id.photoDefault)
        ImageView photoDefault;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public ListPhotoFramesAdapter(PhotoFrameActivity photoFrameActivity) {
        this.photoFrameActivity = photoFrameActivity;
        inflater = LayoutInflater.from(photoFrameActivity);
        // pathFile must be non-null. An empty path leaves bitmap null, which later skips the photo
        // preview in every row.
        if (!photoFrameActivity.pathFile.isEmpty()) {
            try {
                // decodeFile returns null rather than throwing when the file can't be decoded, so
                // bitmap may still be null after this.
                this.bitmap = BitmapFactory.decodeFile(photoFrameActivity.pathFile);
            } catch (Exception e) {
                Log.e(TAG, "e = " + e.toString());
            }
        }
        // On a 1080-pixel-wide screen, whItem is 360, whItemImgBg is (int) 345.6 = 345 and
        // whItemImgPhotoFrame is (int) 316.8 = 316. The casts truncate, so the inner sizes never
        // exceed the cell.
        whItem = ExtraUtils.getDisplayInfo().widthPixels / 3;
        whItemImgBg = (int) (whItem / 100f * 96f);
        whItemImgPhotoFrame = (int) (whItem / 100f * 88f);
    }

    /**
     * data must be non-null. Until this runs, getCount returns 0, so no row is built. The count is
     * read only here, so later changes inside data go unseen until setData is called again.
     */
    public void setData(PhotoFrames data) {
        this.mData = data;
        mSizeData = mData.getTotalImage();
        mCategory = this.mData.getFolder();
        mStartLink = this.mData.getStartLink();
        L.d(TAG, "ListPhotoFramesAdapter: data = " + data.toString());
        L.d(TAG, "ListPhotoFramesAdapter: mSizeData = " + mSizeData);
        L.d(TAG, "ListPhotoFramesAdapter: mCategory = " + mCategory);
    }

    @Override
    public int getCount() {
        return mSizeData;
    }

    @Override
    public PhotoFrames getItem(int position) {
        // Every position returns the same PhotoFrames object; rows differ only by position, which
        // getView turns into a frame number.
        return mData;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        // Sizes are set only when a row is first inflated; recycled rows keep the holder, and the
        // sizes already applied, from their tag.
        if (convertView == null) {
            vi = inflater.inflate(R.layout.item_frames, parent, false);
            ViewHolder holder = new ViewHolder(vi);
            resizeImage(holder);
            vi.setTag(holder);
        }
        // Position 0 maps to frame_1 and position 4 to frame_5. %2F is the encoded '/' between the
        // folder, the thumb directory and the file name.
        String STICKERS_URL = mStartLink + mCategory + "%2Fthumb%2Fframe_" + (position + 1) + ".png?alt=media&token=YOUR_STORAGE_TOKEN";
        L.d(TAG, "STICKERS_URL: " + STICKERS_URL);

        final ViewHolder holder = (ViewHolder) vi.getTag();
        // Cleared first so a recycled row stops showing the previous row's photo while the new
        // frame downloads.
        holder.photoDefault.setImageBitmap(null);
        // The ALL disk strategy keeps both the download and the resized result, so scrolling back
        // reads from disk. no_image covers a null URL, the wait and a failed load alike.
        Glide.with(photoFrameActivity)
                .load(STICKERS_URL)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .fitCenter()
                .placeholder(R.drawable.no_image)
                .fallback(R.drawable.no_image)
                .error(R.drawable.no_image)
                .transition(GenericTransitionOptions.with(R.anim.anim_fade_in))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // The frame view also gets its own fade animation here, on top of the
                        // transition set on the request.
                        holder.imgPhotoFrame.setImageDrawable(resource);

                        final Animation animation = AnimationUtils.loadAnimation(photoFrameActivity, R.anim.anim_fade_in);
                        holder.imgPhotoFrame.startAnimation(animation);

                        // With no decoded photo, only the frame is shown, and photoDefault stays
                        // empty from the clear above.
                        if (bitmap != null) {
                            // Fit the frame's aspect ratio into the item box, then round the size down to even values
                            float w = whItemImgPhotoFrame, h = (w * resource.getIntrinsicHeight()) / resource.getIntrinsicWidth();
                            // A 600x300 frame in a 316 box gives w = 316 and h = 158, with no
                            // clamp. A 300x600 frame gives h = 632, which is clamped to 316 with w
                            // = 158.
                            if (h > whItemImgPhotoFrame) {
                                h = whItemImgPhotoFrame;
                                w = (h * resource.getIntrinsicWidth()) / resource.getIntrinsicHeight();
                            }

                            // (w * h) / w reduces to h, so after this block mHeight equals h and
                            // mWidth equals w, up to float rounding. The 600x300 example ends as
                            // 316x158.
                            float mHeight = (w * h) / w;
                            float mWidth = w;

                            if (mHeight > h) {
                                mWidth = (w * h) / h;
                                mHeight = h;
                            } else
                                mHeight = (w * h) / w;

                            // % on a float is nonzero for fractional values too, and the int casts
                            // below truncate whatever remains; 158 and 316 pass through unchanged.
                            if (mWidth % 2 != 0) {
                                mWidth -= 1;
                            }

                            if (mHeight % 2 != 0) {
                                mHeight -= 1;
                            }

                            holder.photoDefault.getLayoutParams().width = (int) mWidth;
                            holder.photoDefault.getLayoutParams().height = (int) mHeight;

                            holder.photoDefault.setImageBitmap(bitmap);
                        }
                        // Returning false lets Glide go on to set the drawable on the target and
                        // run the transition.
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false lets Glide show the error drawable in the target.
                        return false;
                    }
                })
                .into(holder.imgPhotoFrame);
        return vi;
    }

    /**
     * The three views form nested squares: bg takes the whole cell, imgBg 96% of it and
     * imgPhotoFrame 88%.
     */
    private void resizeImage(ViewHolder holder) {
        holder.bg.getLayoutParams().width = whItem;
        holder.bg.getLayoutParams().height = whItem;

        holder.imgBg.getLayoutParams().width = whItemImgBg;
        holder.imgBg.getLayoutParams().height = whItemImgBg;

        holder.imgPhotoFrame.getLayoutParams().width = whItemImgPhotoFrame;
        holder.imgPhotoFrame.getLayoutParams().height = whItemImgPhotoFrame;
    }


}
