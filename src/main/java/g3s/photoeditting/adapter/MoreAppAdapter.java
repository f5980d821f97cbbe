/*
 * Lists promoted apps in a RecyclerView, each row showing an icon and a localized name. Tapping a
 * row opens the app's detail page and sends an event through MyFirebase. The constructor first
 * drops apps already installed on the device and then fixes the row count. onBindViewHolder reads
 * the filtered list by position and sizes the row's nested views from heightItem.
 */
package g3s.photoeditting.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import g3s.photoeditting.AppUtils;
import g3s.photoeditting.R;
import g3s.photoeditting.obj.MoreApp;

import java.util.ArrayList;

import lib.myfirebase.MyFirebase;

import mylibsutil.util.UtilLib;

public class MoreAppAdapter extends RecyclerView.Adapter<MoreAppAdapter.ViewHolder> {
    private ArrayList<MoreApp> data;
    private static final String TAG = "GalleryAdapter";
    private int mSizeData = 0;
    private Activity activity;
    private int heightItem = 0;
    private int colorText = Color.parseColor("#464646");

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(lib.admob.R.id.image)
        RoundedImageView imgPhotoFrame;
        @BindView(app.module.module_camera.R.id.imageBg)
        ImageView imgBg;
        @BindView(ring.photoeditor.travelanywhere.R.id.bg)
        View bg;
        @BindView(R.id.layoutRoot)
        LinearLayout layoutRoot;
        @BindView(R.id.txtNameApp)
        TextView txtNameApp;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * data and colorHex must be non-null. An empty colorHex keeps the default dark grey, and a
     * malformed one makes Color.parseColor throw.
     */
    public MoreAppAdapter(Activity activity, final ArrayList<MoreApp> data, int heightItem, String colorHex) {
        this.activity = activity;
        this.data = data;
        this.heightItem = heightItem;
        removeAppIsInstall();
        // Counted after filtering, and only once, so later changes to the list are not reflected
        // in getItemCount.
        mSizeData = this.data.size();
        if (!colorHex.isEmpty()) {
            colorText = Color.parseColor(colorHex);
        }
    }

    /**
     * tmp collects apps not yet installed. tmp2 copies every app so that, when all are installed,
     * the full list is shown instead of an empty one.
     */
    private void removeAppIsInstall() {
        int size = this.data.size();
        ArrayList<MoreApp> tmp = new ArrayList<>();
        ArrayList<MoreApp> tmp2 = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            MoreApp moreApp = this.data.get(i);
            tmp2.add(moreApp);
            if (!UtilLib.getInstance().appInstalledOrNot(moreApp.getPackage_name(), activity)) {
                tmp.add(moreApp);
            }
        }
        // This also clears the list the caller passed in, since it is the same object; from here
        // on the adapter works on tmp or tmp2.
        this.data.clear();
        this.data = tmp;
        if (this.data.isEmpty()) {
            this.data = tmp2;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View photoView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_more_app, parent, false);
        return new ViewHolder(photoView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        resizeImage(holder);

        // position is fixed when the row is bound; the lambda looks up the app in this.data only
        // when tapped.
        holder.layoutRoot.setOnClickListener(v -> {
            UtilLib.getInstance().showDetailApp(activity, this.data.get(position).getPackage_name());
            MyFirebase.sendEvent(activity, this.data.get(position).getKey_send_event_firebase());
        });
        // A Vietnamese locale shows name_vi; any other locale shows name_en.
        if (AppUtils.isLocaleVn()) {
            holder.txtNameApp.setText(this.data.get(position).getName_vi());
        } else {
            holder.txtNameApp.setText(this.data.get(position).getName_en());
        }
        holder.txtNameApp.setTextColor(colorText);
        Glide.with(activity).asBitmap().load(this.data.get(position).getUrl_icon())
                .transition(GenericTransitionOptions.with(R.anim.anim_fade_in))
                .into(holder.imgPhotoFrame);
    }

    @Override
    public int getItemCount() {
        return mSizeData;
    }

    private void resizeImage(ViewHolder holder) {
        // For heightItem 200, the row is 220 wide, bg is 200x200, imgBg is 192x192 and the icon is
        // (int) 168.96 = 168.
        holder.layoutRoot.getLayoutParams().width = heightItem + 20;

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
        // Every row reports id 0.
        return 0;
    }

}
