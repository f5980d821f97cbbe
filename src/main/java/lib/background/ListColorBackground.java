/*
 * Builds a horizontal row of preset background swatches from a fixed list of hex strings, plus
 * buttons to pick a custom color or clear the color, all wired into views the host activity
 * already contains. The constructor sizes the views in init() and then attaches the adapter in
 * loadColor(), so the swatch size is known before any item is created. Taps on a swatch, a picker
 * result and the clear button each end in a call on the shared OnListBackgroundListener. The last
 * picker color is kept in colorBackgroundCollage.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;

import lib.mylibutils.OnCustomClickListener;
import lib.mylibutils.UtilLibAnimKotlin;
import lib.mylibutils.UtilLibKotlin;

import net.margaritov.preference.colorpicker.ColorPickerDialog;

public class ListColorBackground implements OnCustomClickListener {

    private static final String TAG = "ListColorBackground";
    private RecyclerView recycleListColorLibBackground;
    /**
     * Share of the screen height, as a percent, used to size the buttons and swatches.
     */
    public static final float PERCENT_HEIGHT_LIST_BACKGROUND = 16f;
    private Activity activity;
    /**
     * Side length in pixels for the buttons and each swatch, set by init() and read by
     * loadColor(); it stays 0 if loadColor() runs first.
     */
    private int listViewHeight = 0;
    /**
     * Starting color for the picker dialog, replaced by each color the picker reports.
     */
    private int colorBackgroundCollage = Color.rgb(0, 0, 0);
    /**
     * Built on first use and then reused, so later openings keep the same dialog instance.
     */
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
    public ListColorBackground(Activity ac, OnListBackgroundListener onListBackgroundListener) {
        // The activity and listener must be set before init() and loadColor() run, since both read
        // them.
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
        new ListColorBackground(ac, onListBackgroundListener);
    }

    private void init() {
        // The activity's layout must already contain these three views, or these lookups return
        // null and the calls below fail.
        recycleListColorLibBackground = activity.findViewById(R.id.recycleListColorLibBackground);
        RoundedImageView btnChooseColor = activity.findViewById(R.id.btnChooseColorLibBackground);
        RoundedImageView btnNoneColor = activity.findViewById(R.id.btnNoneColorLibBackground);

        UtilLibAnimKotlin.setOnCustomTouchViewScaleNotOther(btnChooseColor, this);
        UtilLibAnimKotlin.setOnCustomTouchViewScaleNotOther(btnNoneColor, this);

        // setSize
        int heightBitmap = (int) (UtilLibKotlin.getDisplayMetrics(activity).heightPixels / 100f * PERCENT_HEIGHT_LIST_BACKGROUND);
        // Half of that band is used. Example: a 2000 px tall display gives 2000 / 100 * 16 = 320,
        // so each side is 160 px.
        listViewHeight = heightBitmap / 2;
        // size
        btnChooseColor.getLayoutParams().width = listViewHeight;
        btnChooseColor.getLayoutParams().height = listViewHeight;

        btnNoneColor.getLayoutParams().width = listViewHeight;
        btnNoneColor.getLayoutParams().height = listViewHeight;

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
     * Shows one square card per entry of COLLAGE_COLOR_BKG and forwards the tapped card's color to
     * the listener.
     */
    static class ListColorAdapter extends RecyclerView.Adapter<ListColorAdapter.ViewHolder> {

        private Context mContext;
        private OnListBackgroundListener onListBackgroundListener;
        /**
         * Width and height given to every inflated item; must be set before the list creates
         * items.
         */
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
            View view = LayoutInflater.from(mContext).inflate(R.layout.lib_bg_item_color_background, parent, false);
            // Overrides the layout's own size so every swatch is a square matching the buttons.
            view.getLayoutParams().width = mColumnWith;
            view.getLayoutParams().height = mColumnWith;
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
        if (mColorPickerDialog == null) {
            // The dialog opens on the current colorBackgroundCollage only when it is first built;
            // later openings rely on the dialog's own state.
            mColorPickerDialog = new ColorPickerDialog(activity, colorBackgroundCollage);
            mColorPickerDialog.setAlphaSliderVisible(true);
            mColorPickerDialog.setHexValueEnabled(true);
            mColorPickerDialog.setOnColorChangedListener(new ColorPickerDialog.OnColorChangedListener() {
                @Override
                public void onColorChanged(int color) {
                    // The choice is saved before it is passed on.
                    colorBackgroundCollage = color;
                    if (onListBackgroundListener != null) onListBackgroundListener.onColorListener(colorBackgroundCollage);
                }
            });
        }
        if (mColorPickerDialog != null) mColorPickerDialog.show();
    }

    public OnListBackgroundListener getOnListBackgroundListener() {
        return onListBackgroundListener;
    }

    public void setOnListBackgroundListener(OnListBackgroundListener onListBackgroundListener) {
        this.onListBackgroundListener = onListBackgroundListener;
    }
}
