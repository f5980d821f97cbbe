/*
 * Runs the background panel of the photo editor. It binds the panel's views, fills one horizontal
 * list with preset colours and another with numbered background thumbnails, and forwards each pick
 * to PhotoEditorActivity. The constructor calls init, loadColor and loadListBackground in that
 * order, because the adapters need the layout managers and the item size that init computes. The
 * thumbnail adapter reads the static lisDataCollage, which the CollageClassicFactory callback
 * fills, to build both thumbnail and full-size URLs. Selection lives in the static positionSelect
 * and checkColorPosition; each click path resets the other list's value so that a thumbnail and a
 * preset colour are not highlighted together.
 */
package g3s.photoeditting.components;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.florent37.viewanimator.ViewAnimator;
import com.makeramen.roundedimageview.RoundedImageView;

import g3s.photoeditting.AppConst;
import g3s.photoeditting.R;
import g3s.photoeditting.activity.PhotoEditorActivity;
import g3s.photoeditting.utils.DataListBackgroundClassic;
import g3s.photoeditting.utils.data.remote.CollageClassicFactory;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import lib.managerstorage.ManagerStorage;
import lib.managerstorage.OnListAllListener;
import lib.mylibutils.model.Background;
import lib.mylibutils.model.ListPhotoBackground;

import mylibsutil.myinterface.IHandler;
import mylibsutil.myinterface.OnCustomClickListener;
import mylibsutil.myinterface.OnRecyclerClickListener;
import mylibsutil.util.ExtraUtils;
import mylibsutil.util.L;
import mylibsutil.util.SCREEN;
import mylibsutil.util.SharePrefUtils;
import mylibsutil.util.T;
import mylibsutil.util.UtilLib;

import net.margaritov.preference.colorpicker.ColorPickerDialog;
import net.margaritov.preference.colorpicker.MyBottomSheetFragment;

/**
 * Serves as the click target for both adapters through onItemClicked, and for the panel's buttons
 * through OnCustomClick.
 */
public class ListBackground implements OnRecyclerClickListener, OnCustomClickListener {
    private static final String TAG = "ListBackground";
    /**
     * This is the percentage of SCREEN.height given to the lists; init halves the resulting pixel
     * count to get each item's size.
     */
    private static final float PERCENT_HEIGHT_LIST_BACKGROUND = 16.0f;
    private static final String FORMAT_URL = "%s%s%s";

    @BindView(R.id.image_bkg_cancel)
    ImageView backgroundCancel;
    @BindView(R.id.image_bkg_apply)
    LinearLayout backgroundApply;
    @BindView(R.id.layout_background)
    RelativeLayout layoutBackground;
    @BindView(R.id.linear_container_bkg)
    LinearLayout linearContainer;
    @BindView(R.id.recycle_list_bkg)
    RecyclerView mListBkg;
ListColorAdapter adapterColor;
    @BindView(R.id.recycle_list_color)
    RecyclerView mListColor;
    /**
     * It is static so that the static ListColorAdapter can refresh it. It stays null until
     * fillListBackground runs, which is why callers check for null before notifyDataSetChanged.
     */
    public static ListBackgroundAdapter adapter;
    @BindView(R.id.text_reload_bkg)
    TextView textReload;
    @BindView(R.id.progress_loading_bkg)
    ProgressBar progressLoading;
    @BindView(R.id.btnChooseColor)
    ImageView btnChooseColor;
    public static ImageView btn_blur_background;
    public static ImageView imgViewNone;
    /**
     * Index of the highlighted thumbnail row, or -1 for none; both adapters and the none button
     * read and reset it.
     */
    public static int positionSelect = -1;
    /**
     * Index of the highlighted preset colour, or -1 for none. It starts at 0, so the first colour
     * appears selected before any click.
     */
    private static int checkColorPosition = 0;
    /**
     * Only element 0 is ever read, for the URL parts, file format and total count, so every use
     * requires the list to be non-empty.
     */
    private static ArrayList<DataListBackgroundClassic> lisDataCollage = new ArrayList<>();

    /**
     * Item size in pixels, computed in init and handed to both adapters.
     */
    private int listViewHeight = 0;
    /**
     * Last colour chosen in the picker sheet; it starts as black and is the sheet's initial colour
     * the next time it opens.
     */
    private int colorBackgroundCollage = Color.BLACK;
    private ColorPickerDialog mColorPickerDialog;

    private PhotoEditorActivity photoEditorActivity;

    /**
     * Set when a preset colour is picked. The next thumbnail click consumes it and passes it to
     * downloadBackground.
     */
    private boolean isClickColor=false;

    public ListBackground(PhotoEditorActivity photoEditorActivity) {
        this.photoEditorActivity = photoEditorActivity;
        // Fills the @BindView fields from the activity's view tree, so the panel must already be
        // part of the activity layout when this runs.
        ButterKnife.bind(this, photoEditorActivity);
        btn_blur_background = photoEditorActivity.findViewById(R.id.btn_blur_background);
        imgViewNone = photoEditorActivity.findViewById(R.id.btn_blur_background);
        init();
        loadColor();
        loadListBackground();
    }

    private void init() {
        showReload(false);

        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(backgroundCancel, this);
        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(backgroundApply, this);
        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(textReload, this);
        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(btn_blur_background, this);
        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(btnChooseColor, this);


        // Worked example: with SCREEN.height 1920, 1920 / 100 * 16 = 307.2, which truncates to
        // 307; listViewHeight is then 153.
        int heightList = (int) ((SCREEN.height / 100.0f) * PERCENT_HEIGHT_LIST_BACKGROUND);
        listViewHeight = heightList / 2;

        LinearLayoutManager layoutManager = new LinearLayoutManager(photoEditorActivity, RecyclerView.HORIZONTAL, false);
        mListColor.setHasFixedSize(true);
        mListColor.setLayoutManager(layoutManager);


        LinearLayoutManager layoutManagerTop = new LinearLayoutManager(photoEditorActivity, RecyclerView.HORIZONTAL, false);
        mListBkg.setHasFixedSize(true);
        mListBkg.setLayoutManager(layoutManagerTop);
    }

    private void loadColor() {
        adapterColor = new ListColorAdapter(photoEditorActivity);
        // Colour taps come back to onItemClicked carrying the colour string as the payload.
        adapterColor.setListener(this);
        adapterColor.setColumnWith(listViewHeight);
        mListColor.setAdapter(adapterColor);
    }

    private void loadListBackground() {
        // The factory delivers the configuration list under these two keys. The callback replaces
        // lisDataCollage first and only then builds the thumbnail adapter, because that adapter
        // reads lisDataCollage.get(0) for its count and URLs.
        new CollageClassicFactory("FOLDER_CACHE_COLLAGE_CLASSIC_BG", "FOLDER_CACHE_COLLAGE_CLASSIC_BG_TIME", photoEditorActivity, new Function1<ArrayList<DataListBackgroundClassic>, Unit>() {
            @Override
            public Unit invoke(ArrayList<DataListBackgroundClassic> dataListBackgroundClassics) {
                UtilLib.getInstance().hideLoading();
                lisDataCollage.clear();
                lisDataCollage.addAll(dataListBackgroundClassics);
                fillListBackground();
                hideLoading();
                return null;
            }
        }).checkCacheSky();

    }

    /**
     * With no cached count, it requests the list if a connection exists; otherwise it shows the
     * reload prompt, and a toast only while the panel is visible. With a cached count, it rebuilds
     * the list directly.
     */
    private void loadDataFromCache() {
        if (ExtraUtils.isBlank(getBackgroundDataCached())) {
            if (UtilLib.getInstance().haveNetworkConnection(photoEditorActivity)) {
                requestListBackground();
            } else {
                if (layoutBackground.isShown()) {
                    T.show(R.string.message_not_connect_network);
                }
                showReload(true);
            }
        } else {
            L.d(TAG, "LOAD [PHOTO FRAMES] FROM CACHED");
            showLoading();
            fillListBackground();
            hideLoading();
        }
    }

    /**
     * The count is stored as a string, and ListBackgroundAdapter parses it back with
     * Integer.parseInt.
     */
    private void cacheBackgroundData(String listStr) {
        SharePrefUtils.putString("CACHE_LIST_BACKGROUND", listStr);
    }

    private String getBackgroundDataCached() {
        return SharePrefUtils.getString("CACHE_LIST_BACKGROUND", "");
    }

    private int getLastCached() {
        return SharePrefUtils.getInt("RELOAD_LIST_BACKGROUND", 1);
    }

    private void cachedReloadBackground(int timeCached) {
        SharePrefUtils.putInt("RELOAD_LIST_BACKGROUND", timeCached);
    }

    private void showLoading() {
        progressLoading.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        progressLoading.setVisibility(View.GONE);
    }

    /**
     * Asks ManagerStorage for the number of items under /background/thumb. On success it caches
     * that count and rebuilds the list. On failure it falls back to any cached count, or else
     * shows the reload prompt.
     */
    private void requestListBackground() {
        L.d(TAG, "loadListBackground STARTING...");
        showLoading();

        ManagerStorage.getListALL("/background/thumb", new OnListAllListener() {
            @Override
            public void OnSuccessListener(int totalItem) {
                UtilLib.getInstance().hideLoading();
                L.d(TAG, "totalItem = " + totalItem);
                cacheBackgroundData(String.valueOf(totalItem));
                fillListBackground();
                hideLoading();
            }

            @Override
            public void OnFailListener() {
                if (!TextUtils.isEmpty(getBackgroundDataCached())) {
                    fillListBackground();
                } else {
                    showReload(true);
                    if (layoutBackground.isShown())
                        T.show(R.string.message_not_connect_network);
                }
                hideLoading();
            }
        });
    }

    /**
     * A new adapter is built on every call, so it re-reads the cached count and the current
     * lisDataCollage; the reload prompt is hidden at the same time.
     */
    private void fillListBackground() {
        new Background().setHeader(true);

        showReload(false);
        adapter = new ListBackgroundAdapter(photoEditorActivity);
        adapter.setListener(this);
        adapter.setColumnWith(listViewHeight);
        mListBkg.setAdapter(adapter);
    }

    private void showReload(boolean isShow) {
        // INVISIBLE, rather than GONE, keeps the prompt's space in the layout, so the lists don't
        // shift when it toggles.
        textReload.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onItemClicked(final int position, View view, Object objClick) {
        if (objClick instanceof String) {
            String color = (String) objClick;
            isClickColor=true;
            photoEditorActivity.setCollageBackgroundColor(color);
            L.d(TAG, "COLOR: " + color);
        }
        else {
            // Reads and clears the flag, so only the first thumbnail click after a colour pick
            // reports isColor as true.
            boolean isColor = isClickColor;
            isClickColor=false;
            String startLink= lisDataCollage.get(0).getStartLink();
            String root_folder= lisDataCollage.get(0).getRoot_folder();
            String prefix = lisDataCollage.get(0).getPrefix();
            // Unlike the thumbnail URL, this path leaves out folder_thumb. Example: startLink
            // "s/", root_folder "r/", prefix "bg_", position 3 and format "jpg" give
            // "s/r/bg_3.jpg".
            String fullBackground=startLink+root_folder+prefix+position+"."+ lisDataCollage.get(0).getFormat();
            photoEditorActivity.downloadBackground(fullBackground, isColor);
            L.d(TAG, "Full path: " + fullBackground);
        }
    }

    @Override
    public void OnCustomClick(View v, MotionEvent motionEvent) {
        // Cancel and apply take the same path, which only closes the panel.
        switch (v.getId()) {
            case R.id.image_bkg_cancel:
            case R.id.image_bkg_apply:
                borderCancel();
                break;
            case R.id.text_reload_bkg:
                loadListBackground();
                break;

            case R.id.btnChooseColor:
                showDialogSelectColor();
                break;
            // The none button clears both selections, applies a fixed colour, restyles itself and
            // refreshes both lists so their highlights disappear.
            case R.id.btn_blur_background:
                positionSelect = -1;
                checkColorPosition = -1;
                String color = "#" + "FF9F95";
                photoEditorActivity.setCollageBackgroundColor(color);
                btn_blur_background.setBackgroundResource(R.drawable.custom_bg_collage_photo);
                imgViewNone.setColorFilter(Color.parseColor("#FF9F95"));
                if (adapter != null)
                    adapter.notifyDataSetChanged();
                adapterColor.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Hides the panel and shows the activity's top toolbar again.
     */
    private void borderCancel() {
        setVisibleBorder(View.GONE);
        photoEditorActivity.getToolsTop().setVisibleLayoutTopPhotoEditor(View.VISIBLE);
    }

    /**
     * Each colour change in the sheet is stored and applied right away, so the collage updates
     * while the user drags.
     */
    private void showDialogSelectColor() {
        MyBottomSheetFragment addPhotoBottomDialogFragment = new MyBottomSheetFragment();
        addPhotoBottomDialogFragment.setColor(colorBackgroundCollage);
        addPhotoBottomDialogFragment.show(photoEditorActivity.getSupportFragmentManager(), "Blur");
        addPhotoBottomDialogFragment.setOnColorChangedListener(colorInt -> {
            colorBackgroundCollage = colorInt;
            photoEditorActivity.setCollageBackgroundColor(colorBackgroundCollage);

        });
    }

    /**
     * Returns true when the back press closed the panel, and false to let the activity handle it.
     */
    public boolean onBackPressed() {
        if (layoutBackground.isShown()) {
            borderCancel();
            return true;
        }
        return false;
    }

    /**
     * The early return keeps the fade-in from restarting when the panel is already visible. The
     * visibility change and animation go through handlerDoWork, and the fade runs only when
     * showing.
     */
    public void setVisibleBorder(final int visible) {
        if (layoutBackground.getVisibility() == visible) {
            return;
        }
        UtilLib.getInstance().handlerDoWork(new IHandler() {
            @Override
            public void doWork() {
                layoutBackground.setVisibility(visible);
                if (visible == View.VISIBLE) {
                    Animation animation = AnimationUtils.loadAnimation(photoEditorActivity, R.anim.fade_in);
                    layoutBackground.startAnimation(animation);
                }
            }
        });
    }

    /**
     * A non-static inner class, so its click handler can reach adapterColor; its row count and
     * URLs come from lisDataCollage.
     */
    class ListBackgroundAdapter extends RecyclerView.Adapter<ListBackgroundAdapter.Holder> {
        private Context mContext;
        private ListPhotoBackground listBkg;
        private OnRecyclerClickListener mListener;
        private int mColumnWith = 0;
        private int totalBackground = 0;
        private Animation anim;

        ListBackgroundAdapter(Context c) {
            mContext = c;
            // The cached count defaults to "0"; a non-numeric cached string makes parseInt throw
            // NumberFormatException here.
            totalBackground = Integer.parseInt(SharePrefUtils.getString("CACHE_LIST_BACKGROUND", "0"));
            anim = AnimationUtils.loadAnimation(mContext, R.anim.fade_in_lib_sticker);
        }

        void setColumnWith(int mColumnWith) {
            this.mColumnWith = mColumnWith;
        }

        void setListener(OnRecyclerClickListener listener) {
            mListener = listener;
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_list_background, viewGroup, false);
            return new Holder(view);
        }

        /**
         * The order of steps matters. It clears the colour highlight, records the new position,
         * reports position + 1 (the file number), restyles the none button, and then rebinds the
         * old and new rows so only the new one shows the frame.
         */
        private OnCustomClickListener getClick(final int position) {
            return new OnCustomClickListener() {
                @Override
                public void OnCustomClick(View v, MotionEvent motionEvent) {
                    if (mListener != null) {
                        int oldPos = positionSelect;
                        checkColorPosition = -1;
                        adapterColor.notifyDataSetChanged();

                        positionSelect = position;
                        // background files are numbered from 1
                        mListener.onItemClicked(position + 1, v, null);
                        btn_blur_background.setBackgroundResource(R.drawable.custom_bg_collage_photo_white);
                        imgViewNone.setColorFilter(Color.parseColor("#FF9F95"));
                        ListBackgroundAdapter.this.notifyItemChanged(oldPos);
                        ListBackgroundAdapter.this.notifyItemChanged(positionSelect);
                    }

                }

            };
        }


        @Override
        public void onBindViewHolder(final Holder iconHolder,
                                     final int position) {
            // Builds the thumbnail URL from element 0. Example: with parts "s/", "r/", "t/", "bg_"
            // and format "jpg", position 0 maps to "s/r/t/bg_1.jpg".
            String startLink= lisDataCollage.get(0).getStartLink();
            String root_folder= lisDataCollage.get(0).getRoot_folder();
            String folder_thumb= lisDataCollage.get(0).getFolder_thumb();
            String prefix = lisDataCollage.get(0).getPrefix();
            String bkgUrl = startLink+ root_folder+ folder_thumb +prefix+(position + 1)+"."+ lisDataCollage.get(0).getFormat();
            Log.d("LINK_CLASSIC","bkgUrl="+bkgUrl);
            // The click handler is reattached on every bind, so a recycled holder always reports
            // its current position.
            UtilLib.getInstance().setOnCustomTouchViewScale(iconHolder.imgBackground, getClick(position));

            ExtraUtils.displayImage(mContext, iconHolder.imgBackground,
                    bkgUrl,
                    R.drawable.no_image_list_background, R.drawable.no_image_list_background);

            // Both branches set the frame visibility explicitly, so a recycled holder never keeps
            // a stale highlight.
            if (positionSelect == position)
                iconHolder.rlFrameState.setVisibility(View.VISIBLE);
            else {
                iconHolder.rlFrameState.setVisibility(View.GONE);
            }

        }


        @Override
        public int getItemCount() {

            // There are total - 1 rows because numbering starts at 1. With a total of 10, rows 0
            // to 8 show files 1 to 9.
            return lisDataCollage.get(0).getTotal() -1;
        }

        class Holder extends RecyclerView.ViewHolder {
            @BindView(R.id.image_background)
            RoundedImageView imgBackground;
            @BindView(R.id.rlFrameState)
            RelativeLayout rlFrameState;

            Holder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Static nested class; it reaches selection state and the thumbnail adapter only through the
     * static fields of ListBackground.
     */
    static class ListColorAdapter extends RecyclerView.Adapter<ListColorAdapter.ViewHolder> {
        private Context mContext;
        private OnRecyclerClickListener mListener;
        private int mColumnWith = 0;

        ListColorAdapter(Context c) {
            mContext = c;
        }

        void setListener(OnRecyclerClickListener listener) {
            mListener = listener;
        }


        void setColumnWith(int mColumnWith) {
            this.mColumnWith = mColumnWith;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

            View view = LayoutInflater.from(mContext).inflate(R.layout.item_background_color, viewGroup, false);
            return new ViewHolder(view);
        }

        private OnCustomClickListener getClick(final int position, final Object obj) {
            return new OnCustomClickListener() {
                @Override
                public void OnCustomClick(View v, MotionEvent motionEvent) {
                    if (mListener != null) {
                        int oldPos = checkColorPosition;
                        // checkColorPosition is updated before the notify calls, so both the old
                        // row and the new row rebind with the correct selection state.
                        checkColorPosition = position;
                        // Clearing positionSelect and then refreshing the whole thumbnail list
                        // removes any thumbnail frame.
                        positionSelect = -1;
                        btn_blur_background.setBackgroundResource(R.drawable.custom_bg_collage_photo);
                        imgViewNone.setColorFilter(Color.parseColor("#FF9F95"));
                        mListener.onItemClicked(position, v, obj);
                        notifyItemChanged(oldPos);
                        if(adapter!=null)
                        adapter.notifyDataSetChanged();
                        notifyItemChanged(checkColorPosition);
                    }

                }

            };
        }


        @Override
        public void onBindViewHolder(final ViewHolder iconHolder,
                                     final int position) {

            // Color.parseColor throws IllegalArgumentException if the array entry does not form a
            // valid colour string.
            String color = "#" + AppConst.COLLAGE_COLOR_BKG[position];
            iconHolder.itemColorCollage.setColorFilter(Color.parseColor(color));

            UtilLib.getInstance().setOnCustomTouchViewScale(iconHolder.viewColor,
                    getClick(position, color));

            if (position == checkColorPosition){
                iconHolder.viewColorSelect.setVisibility(View.VISIBLE);
            }
            else {
                iconHolder.viewColorSelect.setVisibility(View.GONE);
                // Resets any scale left on a recycled view back to 1 within 50 ms for unselected
                // rows.
                ViewAnimator.animate(iconHolder.viewColor).scale(1f).duration(50).start();
            }

        }


        @Override
        public int getItemCount() {

            // There is one row per entry in AppConst.COLLAGE_COLOR_BKG.
            return AppConst.COLLAGE_COLOR_BKG.length;
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.itemColorCollage)
            ImageView itemColorCollage;
            @BindView(R.id.view_color)
            RelativeLayout viewColor;
            @BindView(R.id.viewColorSelect)
            ImageView viewColorSelect;

            ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

}
