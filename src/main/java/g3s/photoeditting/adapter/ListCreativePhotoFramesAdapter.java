/*
 * Shows cover thumbnails for one creative frame set in a three-column grid. The count and every
 * image URL come from a single ListPhotoFrame given to setData. Until setData runs the count stays
 * 0, so getView never touches the null data. Each cell is sized from the screen width and loaded
 * from the built URL with Glide, using full disk caching and a fade-in.
 */
package g3s.photoeditting.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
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
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import g3s.photoeditting.R;
import g3s.photoeditting.activity.PhotoCreativeActivity;
import g3s.photoeditting.creativeframe.data.entities.ListPhotoFrame;

import mylibsutil.util.ExtraUtils;

public class ListCreativePhotoFramesAdapter extends BaseAdapter {
    private static final String TAG = "ListPhotoFramesAdapter";
    private ListPhotoFrame mData = null;

    private PhotoCreativeActivity photoFrameActivity;
    private int mSizeData = 0;
    private LayoutInflater inflater;

    public ListCreativePhotoFramesAdapter(PhotoCreativeActivity photoFrameActivity) {
        this.photoFrameActivity = photoFrameActivity;
        inflater = LayoutInflater.from(photoFrameActivity);
    }


    public void setData(ListPhotoFrame listImageStickers) {
        this.mData = listImageStickers;
        // The count comes from getTotalImage, and positions 0 to n-1 map to Theme_1 to Theme_n in
        // the URL below.
        this.mSizeData = listImageStickers.getTotalImage();
    }

    @Override
    public int getCount() {
        return mSizeData;
    }

    @Override
    public ListPhotoFrame getItem(int position) {
        // Every position returns the same whole set, not a per-item object.
        return mData;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_creative_frames, parent, false);
            convertView.setTag(new ViewHolder(convertView));
        }
        // The path segments after the folder are %2F-encoded, so the cover path forms one object
        // name; position 0 requests Theme_1.jpg.
        String linkItem = mData.getStartLink() + "/" + mData.getFolder() + "%2FCover%2FTheme_" + (position + 1) + ".jpg?alt=media&token=YOUR_STORAGE_TOKEN";

        // Example: 1080 px width gives 360, minus 10 dp at densityDpi 480 (30 px) leaves 330; the
        // frame height is then (int)(330 / 0.750469) = 439.
        int size = (ExtraUtils.getDisplayInfo().widthPixels / 3);
        size = size - dpToPx(10, photoFrameActivity);

        ViewHolder holder = (ViewHolder) convertView.getTag();
        holder.imgNoImagestickers.getLayoutParams().height = size;
        holder.imgNoImagestickers.getLayoutParams().width = size;
        holder.imgPhotoFrame.getLayoutParams().height = (int) (size / 0.750469f);
        holder.imgPhotoFrame.getLayoutParams().width = size;

        // DiskCacheStrategy.ALL keeps both the downloaded source and the decoded result on disk,
        // so scrolling back does not refetch.
        RequestBuilder<Drawable> glide = Glide.with(photoFrameActivity)
                .load(linkItem).diskCacheStrategy(DiskCacheStrategy.ALL);

        glide.transition(GenericTransitionOptions.with(R.anim.anim_fade_in)).
                listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false below still lets Glide deliver the drawable to the
                        // target, so this sets the image and then runs its own fade-in on top.
                        holder.imgPhotoFrame.setImageDrawable(resource);
                        final Animation anim_fade_in = AnimationUtils.loadAnimation(photoFrameActivity, R.anim.anim_fade_in);
                        holder.imgPhotoFrame.startAnimation(anim_fade_in);
                        return false;
                    }
                }).into(holder.imgPhotoFrame);
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.image_stickers)
        ImageView imgPhotoFrame;
        @BindView(R.id.imgNoImagestickers)
        ImageView imgNoImagestickers;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private int dpToPx(int dp, Context context) {
        // Scales by the logical density dpi over 160, so a densityDpi of 320 turns 10 dp into 20 px.
        float densityDpi = context.getResources().getDisplayMetrics().densityDpi;
        return Math.round(((float) dp) * (densityDpi / 160.0f));
    }
}
