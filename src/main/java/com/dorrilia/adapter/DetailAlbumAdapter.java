/*
 * Shows album images as a grid of square tiles in an AbsListView through ArrayAdapter. Each tile
 * is one third of the screen width, with its image loaded by Glide. getView inflates a row once
 * and keeps a RecordHolder in its tag so later calls reuse the found views. Tapping a tile sends
 * its Item to the OnListAlbum listener.
 */
package com.dorrilia.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dorrilia.R;
import com.dorrilia.model.Item;
import com.dorrilia.myinterface.OnListAlbum;

import java.util.ArrayList;

import mylibsutil.util.ExtraUtils;

public class DetailAlbumAdapter extends ArrayAdapter<Item> {
    private int layoutResourceId;
    private ArrayList<Item> mData = new ArrayList<>();
    private Context context;
    private int whItem = 0;

    /**
     * super receives the same list, so ArrayAdapter's count follows it. The tile side is a third
     * of the screen width, for example 1080 px wide gives 360 px tiles.
     */
    public DetailAlbumAdapter(Context context, int layoutResourceId, ArrayList<Item> mData) {
        super(context, layoutResourceId, mData);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.mData = mData;
        DisplayMetrics dm = ExtraUtils.getDisplayInfo();
        whItem = dm.widthPixels / 3;
    }

    /**
     * Refills the list in place so the list shared with ArrayAdapter stays the same object and the
     * count matches after notifyDataSetChanged.
     */
    public void sortData(ArrayList<Item> arr) {
        if (mData == null) {
            mData = new ArrayList<Item>();
        } else
            mData.clear();
        mData.addAll(arr);
        this.notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RecordHolder holder;
        if (convertView == null) {
            // The context must be an Activity, or this cast throws ClassCastException.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            convertView = inflater.inflate(layoutResourceId, parent, false);
            holder = new RecordHolder();
            holder.imageFrame = convertView.findViewById(R.id.imageFrame);
            holder.layoutRoot = convertView.findViewById(R.id.layoutRoot);
            // Inflating with the parent gives the row the parent's layout params. The cast assumes
            // an AbsListView parent such as a GridView. The square size is set only when the row
            // is first inflated; recycled rows keep it.
            AbsListView.LayoutParams paramsList = (AbsListView.LayoutParams) holder.layoutRoot.getLayoutParams();
            paramsList.width = whItem;
            paramsList.height = whItem;
            holder.layoutRoot.setLayoutParams(paramsList);
            // The padding is in raw pixels, not dp.
            holder.layoutRoot.setPadding(2, 2, 2, 2);
            convertView.setTag(holder);
        } else {
            holder = (RecordHolder) convertView.getTag();
        }
        int s = 0;
        if (mData != null)
            s = mData.size();
        // A position outside the list gets no new image or listener and keeps whatever the
        // recycled view showed.
        if (s != 0 && position < s) {
            final Item item = mData.get(position);

            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.no_image_pic_photo_lib)
                    .fallback(R.drawable.no_image_pic_photo_lib)
                    .error(R.drawable.no_image_pic_photo_lib);
            Glide.with(context)
                    .asBitmap()
                    .load(item.getPathFile())
                    .apply(options)
                    .thumbnail(0.1f)
                    .transition(GenericTransitionOptions.with(R.anim.anim_fade_in))
                    .into(holder.imageFrame);

            // The listener is replaced on each call, so a recycled tile reports the item it now
            // shows.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onListAlbum != null)
                        onListAlbum.OnItemListAlbumClick(item);
                }
            });
        }

        return convertView;
    }

    private static class RecordHolder {
        View layoutRoot;
        RoundedImageView imageFrame;
    }

    private OnListAlbum onListAlbum;

    public OnListAlbum getOnListAlbum() {
        return onListAlbum;
    }

    public void setOnListAlbum(OnListAlbum onListAlbum) {
        this.onListAlbum = onListAlbum;
    }
}
