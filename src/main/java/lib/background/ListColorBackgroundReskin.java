/*
 * Presents the same preset swatch row, choose button and clear button as ListColorBackground, but
 * picks custom colors through a bottom sheet fragment and does not size the buttons or swatches
 * from the screen height. The constructor runs init() for view lookups and list setup, then
 * loadColor() for the adapter. Swatch taps, bottom sheet results and the clear button all report
 * through the shared OnListBackgroundListener. Each bottom sheet starts from the last chosen color
 * held in colorBackgroundCollage.
 */
package lib.background;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;

import lib.mylibutils.OnCustomClickListener;
import lib.mylibutils.UtilLibAnimKotlin;

import net.margaritov.preference.colorpicker.ColorPickerDialog;
import net.margaritov.preference.colorpicker.MyBottomSheetFragment;

public class ListColorBackgroundReskin implements OnCustomClickListener {

    private static final String TAG = "ListColorBackground";
    private RecyclerView recycleListColorLibBackground;
    public static final float PERCENT_HEIGHT_LIST_BACKGROUND = 16f;
    private Activity activity;
    /**
     * Never assigned here, so the adapter always receives 0.
     */
    private int listViewHeight = 0;
    /**
     * Seeds each bottom sheet and is updated with every color it reports.
     */
    private int colorBackgroundCollage = Color.rgb(0, 0, 0);
    private ColorPickerDialog mColorPickerDialog = null;
    private OnListBackgroundListener onListBackgroundListener;

    /**
     * Six-digit hex strings without the leading '#', one per swatch, in list order.
     */
    private static final String[] COLLAGE_COLOR_BKG = {

            "FFFFFF", "F5F5F5", "E0E0E0", "9E9E9E", "616161", "212121",

            "FFF9C4", "FFF176", "FFEB3B", "FBC02D", "F57F17",

            "FFECB3", "FFD54F", "FFC107", "FFA000", "FF6F00",

            "FFCCBC", "FF8A65", "FF5722", "E64A19", "BF360C",


            "F0F4C3", "DCE775", "CDDC39", "AFB42B", "827717",

            "DCEDC8", "AED581", "8BC34A", "689F38", "32691E",

            "C8E6C9", "81C784", "4CAF50", "388E3C", "1B5E20",

            "B2DFDB", "4DB6AC", "009688", "00796B", "004D40",

            "B2EBF2", "4DD0E1", "00BCD4", "0097A7", "006064",

            "BBDEFB", "64B5F6", "2196F3", "1976D2", "0D47A1",

            "C5CAE9", "7986CB", "3F51B5", "303F9F", "1A237E",

            "D1C4E9", "9575CD", "673AB7", "512DA8", "311B92",

            "E1BEE7", "BA68C8", "9C27B0", "7B1FA2", "4A148C",

            "F8BBD0", "F06292", "E91E63", "C2185B", "880E4F"
    };


    // Constructor
    public ListColorBackgroundReskin(Activity ac, OnListBackgroundListener onListBackgroundListener) {
        this.activity = ac;
        this.onListBackgroundListener = onListBackgroundListener;
        // start
        init();
        // load colors
        loadColor();
    }

    /**
     * Builds the control for its side effects on the activity's views and returns nothing.
     */
    public static void handle(Activity ac, OnListBackgroundListener onListBackgroundListener) {
        new ListColorBackgroundReskin(ac, onListBackgroundListener);
    }

    private void init() {
        // The activity's layout must already contain these three views, or these lookups return
        // null and the calls below fail.
        recycleListColorLibBackground = activity.findViewById(R.id.recycleListColorLibBackground);
        RoundedImageView btnChooseColor = activity.findViewById(R.id.btnChooseColorLibBackground);
        RoundedImageView btnNoneColor = activity.findViewById(R.id.btnNoneColorLibBackground);

        UtilLibAnimKotlin.setOnCustomTouchViewScaleNotOther(btnChooseColor, this);
        UtilLibAnimKotlin.setOnCustomTouchViewScaleNotOther(btnNoneColor, this);


        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        // Fixed size lets the list skip remeasuring itself when the set of items changes.
        recycleListColorLibBackground.setHasFixedSize(true);
        recycleListColorLibBackground.setLayoutManager(linearLayoutManager);
    }

    private void loadColor() {
        // data
        ListColorAdapter listColorAdapter = new ListColorAdapter(activity, onListBackgroundListener);
        // set column with width and height
        listColorAdapter.setColumnWith(listViewHeight);
        recycleListColorLibBackground.setAdapter(listColorAdapter);
    }

    @Override
    public void OnCustomClick(View view, MotionEvent me) {
        int viewId = view.getId();
        // The choose and none buttons share this one handler; it tells them apart by view id, and
        // other ids do nothing.
        if (viewId == R.id.btnChooseColorLibBackground) {
            showDialogSelectColor();
        } else if (viewId == R.id.btnNoneColorLibBackground) {
            if (onListBackgroundListener != null) onListBackgroundListener.onNoneColor();
        }
    }

    /**
     * Shows one card per entry of COLLAGE_COLOR_BKG and forwards the tapped card's color to the
     * listener.
     */
    static class ListColorAdapter extends RecyclerView.Adapter<ListColorAdapter.ViewHolder> {

        private Context mContext;
        private OnListBackgroundListener onListBackgroundListener;
        private int mColumnWith = 0;


        static class ViewHolder extends RecyclerView.ViewHolder {
            CardView viewColor;


            ViewHolder(@NonNull View itemView) {
                super(itemView);
                viewColor = itemView.findViewById(R.id.view_color);
            }
        }

        ListColorAdapter(Context context, OnListBackgroundListener onListBackgroundListener) {
            this.mContext = context;
            this.onListBackgroundListener = onListBackgroundListener;
        }

        void setColumnWith(int width) {
            this.mColumnWith = width;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Items keep the size given in this layout resource.
            View view = LayoutInflater.from(mContext).inflate(R.layout.lib_bg_item_color_background_reskin, parent, false);
            return new ListColorAdapter.ViewHolder(view);

        }

        @Override
        public void onBindViewHolder(@NonNull final ListColorAdapter.ViewHolder holder, final int pos) {
            // The array index comes from the holder's adapter position instead of the pos
            // argument.
            final int position = holder.getAdapterPosition();
            // The stored strings lack the '#', which parseColor needs; six hex digits yield a
            // fully opaque color.
            final int color = Color.parseColor("#" + COLLAGE_COLOR_BKG[position]);

            holder.viewColor.setCardBackgroundColor(color);
            // listener
            UtilLibAnimKotlin.setOnCustomTouchViewScale(holder.viewColor, new OnCustomClickListener() {
                @Override
                public void OnCustomClick(View view, MotionEvent event) {
                    if (onListBackgroundListener != null) onListBackgroundListener.onColorListener(color);
                }
            });
        }

        @Override
        public int getItemCount() {
            return COLLAGE_COLOR_BKG.length;
        }
    }

    private void showDialogSelectColor() {
        // A new sheet is built on every tap, seeded with the last chosen color.
        MyBottomSheetFragment myBottomSheetFragment = new MyBottomSheetFragment();
        myBottomSheetFragment.setColor(colorBackgroundCollage);
        // The host activity must be a FragmentActivity for its support fragment manager; any other
        // Activity throws ClassCastException here.
        FragmentActivity fragmentActivity = (FragmentActivity) activity;
        // showNow adds the sheet at once under the tag "Blur". The color listener is attached only
        // afterwards.
        myBottomSheetFragment.showNow(fragmentActivity.getSupportFragmentManager(), "Blur");
        myBottomSheetFragment.setOnColorChangedListener(new MyBottomSheetFragment.OnColorChangedListener() {
            @Override
            public void onColorChanged(int color) {
                // The choice is saved first, so the next sheet opens on it.
                colorBackgroundCollage = color;
                if (onListBackgroundListener != null) onListBackgroundListener.onColorListener(colorBackgroundCollage);
            }
        });
    }

    public OnListBackgroundListener getOnListBackgroundListener() {
        return onListBackgroundListener;
    }

    public void setOnListBackgroundListener(OnListBackgroundListener onListBackgroundListener) {
        this.onListBackgroundListener = onListBackgroundListener;
    }
}
