/*
 * Shows a list of albums in a RecyclerView, one row per Item, with its name, the size of its child
 * list and a Glide-loaded thumbnail. The adapter reads rows from the list the caller passes in.
 * sortData refills that list in place and redraws. A tap on a row sends its position to the
 * OnAlbum listener set through setOnItem; that listener is looked up when the tap happens, not
 * when the row is bound.
 */
package com.dorrilia.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dorrilia.R;
import com.dorrilia.activity.PickImageExtendsActivity;
import com.dorrilia.model.Item;
import com.dorrilia.myinterface.OnAlbum;

import java.util.ArrayList;

import mylibsutil.util.ExtraUtils;

public class AlbumAdapterV2 extends RecyclerView.Adapter<AlbumAdapterV2.ViewHolder> {

    private PickImageExtendsActivity pickImageExtendsActivity;
    private int layoutResourceId;
    private ArrayList<Item> mData = new ArrayList<>();
    private int whBgIcon = 0;
    private int whIcon = 0;
    private int whIconNext = 0;

    /**
     * The list reference is kept, not copied, so later changes to the caller's list show here. The
     * dp sizes are converted to pixels once, using the activity's display.
     */
    public AlbumAdapterV2(PickImageExtendsActivity pickImageExtendsActivity, int layoutResourceId, ArrayList<Item> mData, int style) {
        super();
        this.layoutResourceId = layoutResourceId;
        this.pickImageExtendsActivity = pickImageExtendsActivity;
        this.mData = mData;
        ExtraUtils.getDisplayInfo();
        whBgIcon = (int) ExtraUtils.convertDpToPixel(80, pickImageExtendsActivity);
        whIcon = (int) ExtraUtils.convertDpToPixel(70, pickImageExtendsActivity);
        whIconNext = (int) ExtraUtils.convertDpToPixel(25, pickImageExtendsActivity);
    }

    /**
     * Clears and refills the same list object, so the list the constructor received is changed
     * too. A null list is replaced first so the clear does not fail.
     */
    public void sortData(ArrayList<Item> arr) {
        if (mData == null) {
            mData = new ArrayList<Item>();
        }
        mData.clear();
        mData.addAll(arr);
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The list must be non-null here, so a null constructor argument needs a sortData call
        // before the RecyclerView asks for the count.
        return mData.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResourceId, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        Item item = mData.get(position);
        // A null item is skipped, so a recycled holder keeps the text, image and click listener
        // from its previous row.
        if (item != null) {
            holder.tvNameAlbum.setText(item.getName());
            // Without a child list the count text is cleared.
            if (item.getListItem() != null)
                holder.tvCount.setText(item.getListItem().size() + "");
            else
                holder.tvCount.setText("");
            // The bitmap is decoded at 200x200 whatever the view size. One default drawable covers
            // the loading state, a null path (fallback) and a failed load.
            RequestOptions options = new RequestOptions().override(200, 200)
                    .placeholder(R.drawable.piclist_icon_default)
                    .fallback(R.drawable.piclist_icon_default)
                    .error(R.drawable.piclist_icon_default);
            // The request is tied to the activity's lifecycle. A one-tenth-size thumbnail shows
            // first, then the full image fades in.
            Glide.with(pickImageExtendsActivity)
                    .asBitmap()
                    .load(item.getPathFile())
                    .apply(options)
                    .thumbnail(0.1f)
                    .transition(GenericTransitionOptions.with(R.anim.anim_fade_in))
                    .into(holder.ivAvatar);

            // The listener captures the position at bind time and is replaced on each bind, so the
            // click reports the row's current index.
            holder.llRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItem != null) onItem.OnItemAlbumClick(position);
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Views are looked up once per inflated row. The count text goes into the path_album view.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private RoundedImageView ivAvatar;
        private TextView tvNameAlbum;
        private View llRoot;
        private TextView tvCount;

        public ViewHolder(View itemView) {
            super(itemView);
            llRoot = itemView.findViewById(R.id.layoutRoot);
            tvNameAlbum = itemView.findViewById(R.id.name_album);
            tvCount = itemView.findViewById(R.id.path_album);
            ivAvatar = itemView.findViewById(R.id.icon_album);
        }
    }

    private OnAlbum onItem;

    public void setOnItem(OnAlbum onItem) {
        this.onItem = onItem;
    }

}
