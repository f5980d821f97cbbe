/*
 * Shows a list of image files as grid cells whose size comes from a third of the screen width, and
 * loads each thumbnail with Glide. A normal tap reports the position to GalleryListener. A long
 * press puts the whole adapter into selection mode and calls onLongClick. After that, taps add
 * positions to the selected set and show the pick icon. setDefaultClick leaves selection mode,
 * empties the set and redraws. The click handlers call galleryListener without a null check, so
 * setGalleryListener must run before the user can tap.
 */
package g3s.photoeditting.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import g3s.photoeditting.R;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import mylibsutil.util.ExtraUtils;

public class GalleryAdapter extends BaseAdapter {
    private static final String TAG = "GalleryAdapter";
    private List<File> data = null;
    private Activity mContext;
    /**
     * The size is read once in the constructor, so later changes to the list are not reflected in
     * getCount.
     */
    private int mSizeData = 0;
    private LayoutInflater inflater;
    /**
     * Selection mode flag, shared by every cell; it decides whether taps select items or report
     * clicks.
     */
    private Boolean isLongClick = false;
    /**
     * Holds positions, not files, so a selection refers to whatever file sits at that index.
     */
    private final Set<Integer> selected = new HashSet<>();
    private GalleryListener galleryListener;

    public GalleryAdapter(Activity mContext, List<File> data) {
        this.mContext = mContext;
        this.data = data;
        this.mSizeData = data.size();
        inflater = LayoutInflater.from(mContext);
    }


    @Override
    public int getCount() {
        return mSizeData;
    }

    @Override
    public File getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // Only newly inflated cells are sized and given a holder; recycled cells keep both through
        // the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_gallery, parent, false);
            holder = new ViewHolder(convertView);
            holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            resizeImage(holder);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Every bind resets the icon state, because a recycled cell may still show the pick icon
        // of the position it held before.
        if (isLongClick) holder.imgUnSelect.setVisibility(View.VISIBLE);
        else holder.imgUnSelect.setVisibility(View.GONE);
        if (isLongClick && selected.contains(position)) {
            Glide.with(mContext).load(R.drawable.ic_pick_gallery).into(holder.imgUnSelect);
        } else {
            // Clearing cancels any pending Glide load into the icon, so a late load cannot
            // overwrite the restored drawable.
            Glide.with(mContext).clear(holder.imgUnSelect);
            holder.imgUnSelect.setImageDrawable(holder.unSelectIcon);
        }

        Glide.with(mContext)
                .asBitmap()
                .load(data.get(position).getAbsolutePath())
                .transition(GenericTransitionOptions.with(R.anim.anim_fade_in))
                .into(holder.image);


        // Listeners are recreated on each bind so they capture this cell's current position rather
        // than a recycled one.
        holder.image.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!isLongClick) {
                    isLongClick = true;
                    galleryListener.onLongClick();
                    notifyDataSetChanged();
                }
                // Returning false leaves the long press unconsumed, so the click handler also runs
                // when the finger lifts; selection mode is on by then, so the pressed item gets
                // selected too.
                return false;
            }
        });

        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isLongClick) {
                    galleryListener.onItemClick(position);
                    return;
                }
                // The set ignores duplicates, and taps only add; positions leave the set only
                // through setDefaultClick.
                selected.add(position);
                Glide.with(mContext).load(R.drawable.ic_pick_gallery).into(holder.imgUnSelect);

            }
        });


        return convertView;
    }


    /**
     * Example: a 1080 px wide display gives 360 px cells, and the image gets (int)(360 / 100f *
     * 96) = 345 px.
     */
    private void resizeImage(ViewHolder holder) {

        final int size = ExtraUtils.getDisplayInfo().widthPixels;
        int sizeCell = size / 3;

        holder.bg.getLayoutParams().width = sizeCell;
        holder.bg.getLayoutParams().height = sizeCell;


        // the image takes 96% of its cell
        int sizeImage = (int) (sizeCell / 100f * 96);


        holder.image.getLayoutParams().width = sizeImage;
        holder.image.getLayoutParams().height = sizeImage;


    }


    /**
     * imgUnSelect is looked up by hand, and the original drawable is kept so it can be restored
     * after a pick icon was loaded.
     */
    static class ViewHolder {
        @BindView(R.id.image)
        RoundedImageView image;
        @BindView(R.id.imageBg)
        ImageView imgBg;
        ImageView imgUnSelect;
        Drawable unSelectIcon;
        @BindView(R.id.bg)
        View bg;

        ViewHolder(View view) {
            imgUnSelect = (ImageView) view.findViewById(R.id.imgUnSelect);
            // Captured before any Glide load can replace the layout's drawable.
            unSelectIcon = imgUnSelect.getDrawable();
            ButterKnife.bind(this, view);
        }
    }

    public interface GalleryListener {
        void onItemClick(int position);

        void onLongClick();
    }


    public void setGalleryListener(GalleryListener galleryListener) {
        this.galleryListener = galleryListener;
    }

    /**
     * Leaves selection mode and drops every selected position, then redraws so all the icons hide.
     */
    public void setDefaultClick() {
        this.isLongClick = false;
        selected.clear();
        notifyDataSetChanged();
    }
}
