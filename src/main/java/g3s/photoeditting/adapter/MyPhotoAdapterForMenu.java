/*
 * Shows the user's saved photo files as square thumbnails in MenuActivity's RecyclerView. Each
 * bound row is sized from heightItem and loads its file by absolute path through Glide. A tap
 * hands the row's position back to the activity's openMyPhoto.
 */
package g3s.photoeditting.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import g3s.photoeditting.R;
import g3s.photoeditting.activity.MenuActivity;

import java.io.File;
import java.util.List;

public class MyPhotoAdapterForMenu extends RecyclerView.Adapter<MyPhotoAdapterForMenu.ViewHolder> {
    private List<File> data;
    private static final String TAG = "GalleryAdapter";
    private int mSizeData = 0;
    private MenuActivity menuActivity;
    private int heightItem = 0;

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(lib.admob.R.id.image)
        RoundedImageView imgPhotoFrame;
        @BindView(app.module.module_camera.R.id.imageBg)
        ImageView imgBg;
        @BindView(ring.photoeditor.travelanywhere.R.id.bg)
        View bg;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public MyPhotoAdapterForMenu(MenuActivity menuActivity, final List<File> data, int heightItem) {
        this.menuActivity = menuActivity;
        this.data = data;
        // Read once, so files added to or removed from the list later are not counted by
        // getItemCount.
        mSizeData = this.data.size();
        this.heightItem = heightItem;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View photoView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_my_photo_menu, parent, false);
        return new ViewHolder(photoView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        resizeImage(holder);

        // A new listener is set on each bind, so a recycled row opens the file at the position it
        // was last bound to.
        holder.imgPhotoFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuActivity.openMyPhoto(position);
            }
        });

        Glide.with(menuActivity)
                .asBitmap()
                .load(data.get(position).getAbsolutePath())
                .transition(GenericTransitionOptions.with(R.anim.anim_fade_in))
                .into(holder.imgPhotoFrame);
    }

    @Override
    public int getItemCount() {
        return mSizeData;
    }

    /**
     * heightItem 150 gives bg 150x150, imgBg (int) 144.0 = 144 and the thumbnail (int) 126.72 =
     * 126.
     */
    private void resizeImage(ViewHolder holder) {
        holder.bg.getLayoutParams().width = heightItem;
        holder.bg.getLayoutParams().height = heightItem;

        int width = (int) (heightItem / 100f * 96f);

        holder.imgBg.getLayoutParams().width = width;
        holder.imgBg.getLayoutParams().height = width;

        int widthImg = (int) (width / 100f * 88f);

        holder.imgPhotoFrame.getLayoutParams().width = widthImg;
        holder.imgPhotoFrame.getLayoutParams().height = widthImg;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

}
