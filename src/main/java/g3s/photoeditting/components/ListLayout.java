/*
 * Builds a panel of layout choices from the asset images under layout/<indexGridStyle>/, shows it
 * with apply and cancel buttons, and reports the chosen layout to an OnListLayout listener. On
 * construction, findID binds the views and starts loadLayout. That method inflates one row per
 * asset file on a background task and attaches the finished list, replacing the progress bar, once
 * the task completes. The selected row's thumbnail is tinted purple and the others light blue;
 * itemLayoutSelected tracks the selected row. onDestroy cancels the loading task if it is still
 * held.
 */
package g3s.photoeditting.components;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import g3s.photoeditting.R;
import g3s.photoeditting.activity.PhotoEditorActivity;
import g3s.photoeditting.interfaces.OnListLayout;
import g3s.photoeditting.utils.photoeditor.ViewUtils;

import java.io.IOException;

import mylibsutil.myinterface.AsyncTaskLoader;
import mylibsutil.myinterface.IDoBackGround;
import mylibsutil.myinterface.IGetAsyncTaskLoader;
import mylibsutil.myinterface.IHandler;
import mylibsutil.myinterface.IOnResourceReady;
import mylibsutil.myinterface.OnCustomClickListener;
import mylibsutil.util.ExtraUtils;
import mylibsutil.util.L;
import mylibsutil.util.UtilLib;

public class ListLayout implements OnCustomClickListener {
    @BindView(R.id.layoutListLayout)
    RelativeLayout layoutListLayout;
    @BindView(R.id.layoutCancel)
    ImageView layoutCancel;
    @BindView(R.id.layoutApply)
    LinearLayout layoutApply;
    @BindView(R.id.loadingListLayout)
    ProgressBar loadingListLayout;
    @BindView(R.id.listLayout)
    LinearLayout listLayout;
    @BindView(R.id.layoutBottomLayout)
    LinearLayout layoutBottomLayout;
    /**
     * The first row inflated becomes the selection, so one row is always marked once loading has
     * run; taps move the selection.
     */
    private RelativeLayout itemLayoutSelected = null;
    private float PERCENT_HEIGHT_LIST_FILTER = 12f;
    private AsyncTaskLoader asyncTaskLoader;
    private PhotoEditorActivity photoEditorActivity;
    /**
     * Names the asset subfolder, layout/<indexGridStyle>, whose files are listed and shown as
     * choices.
     */
    private int indexGridStyle;
    private OnListLayout onListLayout;

    public ListLayout(PhotoEditorActivity photoEditorActivity, FrameLayout mView, int indexGridStyle) {
        this.photoEditorActivity = photoEditorActivity;
        this.indexGridStyle = indexGridStyle;
        // The activity is the default listener for layout taps.
        setOnListLayout(photoEditorActivity);
        findID(mView);
    }

    private void findID(View mView) {
        ButterKnife.bind(this, mView);
        layoutBottomLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /*do nothing*/
            }
        });

        UtilLib.getInstance().setOnCustomTouchViewScale(layoutCancel, this);

        UtilLib.getInstance().setOnCustomTouchViewScale(layoutApply, this);
        // Loading starts as soon as the views are bound, so the list fills in while the panel may
        // still be hidden.
        loadLayout();
    }


    private void loadLayout() {
        UtilLib.getInstance().doBackGround(new IDoBackGround() {
            // Built in onDoBackGround and added to the screen only in onCompleted, so the visible
            // hierarchy changes once, after all rows exist.
            LinearLayout mLinearLayout;

            @Override
            public void onDoBackGround(boolean isCanceled) {
                int totalLayout = getTotalLayouts();

                final LayoutInflater inflater = LayoutInflater.from(photoEditorActivity);
                mLinearLayout = (LinearLayout) inflater.inflate(R.layout.layout_linearlayout, null);
                for (int index = 0; index < totalLayout; index++) {
                    final RelativeLayout mRelativeLayout = (RelativeLayout) inflater.inflate(R.layout.item_list_layout, null);
                    if (itemLayoutSelected == null) {
                        itemLayoutSelected = mRelativeLayout;
                    }
                    // Rows are numbered from 1, so with 4 asset files the rows get 1 to 4 and ask
                    // for 1.png through 4.png. The number is used for both the image path and the
                    // value sent to the listener.
                    setOnClickFilter(mRelativeLayout, index + 1);
                    mLinearLayout.addView(mRelativeLayout);
                    // The image is loaded and set through handlerDoWork in displayLayouts, not
                    // inline in this loop.
                    displayLayouts(mRelativeLayout, index + 1);
                }
            }

            @Override
            public void onCompleted() {
                loadingListLayout.setVisibility(View.GONE);
                Animation animation = AnimationUtils.loadAnimation(photoEditorActivity, R.anim.fade_out);
                loadingListLayout.startAnimation(animation);
                listLayout.addView(mLinearLayout);
                Animation animation1 = AnimationUtils.loadAnimation(photoEditorActivity, R.anim.fade_in);
                listLayout.startAnimation(animation1);
            }

        }, new IGetAsyncTaskLoader() {
            @Override
            public void OnAsyncCallBackReady(AsyncTaskLoader asyncTaskLoader) {
                ListLayout.this.asyncTaskLoader = asyncTaskLoader;
            }
        });
    }


    private void displayLayouts(final RelativeLayout mRelativeLayout, final int index) {
        UtilLib.getInstance().handlerDoWork(new IHandler() {
            @Override
            public void doWork() {
                final ImageView imageLayout = mRelativeLayout.findViewById(R.id.imageLayout);
                String path = "file:///android_asset/layout/" + indexGridStyle + "/" + index + ".png";
                ExtraUtils.displayImage(photoEditorActivity, Uri.parse(path), new IOnResourceReady() {
                    @Override
                    public void OnResourceReady(Bitmap resource) {
                        // Every thumbnail is scaled to 50 x 50 dp and first tinted with the
                        // unselected colour, including the row picked as the first selection;
                        // setVisibleLayout tints the selection again.
                        Bitmap temp = UtilLib.getInstance().getResizedBitmap(resource,
                                (int) ViewUtils.convertDpToPixel(50, photoEditorActivity),
                                (int) ViewUtils.convertDpToPixel(50, photoEditorActivity)
                        );
                        imageLayout.setImageBitmap(temp);
                        setColorForItemSelect(imageLayout, Color.parseColor("#C5DAE2"));
                    }
                });
            }
        });
    }


    private void setOnClickFilter(final RelativeLayout mRelativeLayout, final int index) {
        mRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UtilLib.getInstance().handlerDoWork(new IHandler() {
                    @Override
                    public void doWork() {
                        // Tapping the row that is already selected does nothing and does not call
                        // the listener again.
                        if (itemLayoutSelected == mRelativeLayout) {
                            return;
                        } else if (itemLayoutSelected == null) {
                            itemLayoutSelected = mRelativeLayout;
                            ImageView imageView = itemLayoutSelected.findViewById(R.id.imageLayout);
                            setColorForItemSelect(imageView, Color.parseColor("#B97AE7"));
                            if (onListLayout != null)
                                onListLayout.OnItemLayoutClick(index);
                        } else {
                            // The old row is tinted back to the unselected colour before the
                            // selection moves, so only one row is purple at a time.
                            ImageView imageView = itemLayoutSelected.findViewById(R.id.imageLayout);
                            setColorForItemSelect(imageView, Color.parseColor("#C5DAE2"));
                            itemLayoutSelected = mRelativeLayout;
                            ImageView imageView1 = itemLayoutSelected.findViewById(R.id.imageLayout);
                            setColorForItemSelect(imageView1, Color.parseColor("#B97AE7"));
                            if (onListLayout != null)
                                onListLayout.OnItemLayoutClick(index);
                        }
                    }
                });

            }
        });
    }

    /**
     * SRC_ATOP paints the colour only over the drawable's opaque pixels, so the thumbnail's shape
     * stays and its colour changes. Nothing happens while the image has not loaded and the
     * drawable is still null.
     */
    private void setColorForItemSelect(ImageView imageFilter, int color) {
        if (imageFilter != null) {
            Drawable mDrawable = imageFilter.getDrawable();
            if (mDrawable != null) {
                mDrawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                imageFilter.setImageDrawable(mDrawable);
            }
        }
    }

    /**
     * The row count is the number of entries in the asset folder. If listing fails, it returns 0
     * and no rows are built.
     */
    private int getTotalLayouts() {
        String path = "layout/" + indexGridStyle;
        try {
            String[] mStrings = photoEditorActivity.getAssets().list(path);
            L.e("LOC_VP", "displayLayouts path = " + mStrings.length);
            return mStrings.length;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 0;
    }


    public void setVisibleLayout(final int visible) {
        // Returns early when the panel already has this visibility, so the fade-in is not
        // replayed.
        if (layoutListLayout.getVisibility() == visible) {
            return;
        }
        UtilLib.getInstance().handlerDoWork(new IHandler() {
            @Override
            public void doWork() {
                // Tints the selection again each time visibility changes, because displayLayouts
                // may have given it the unselected colour after the last tap.
                if (itemLayoutSelected != null) {
                    ImageView imageView = itemLayoutSelected.findViewById(R.id.imageLayout);
                    setColorForItemSelect(imageView, Color.parseColor("#B97AE7"));
                }

                layoutListLayout.setVisibility(visible);
                if (visible == View.VISIBLE) {
                    Animation animation = AnimationUtils.loadAnimation(photoEditorActivity, R.anim.fade_in);
                    layoutListLayout.startAnimation(animation);
                }

            }
        });
    }

    /**
     * Shows the panel at once, without the handler, the animation or the selection tint.
     */
    public void setVisible() {
        layoutListLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void OnCustomClick(View v, MotionEvent event) {
        int id = v.getId();
        // Apply and cancel both just close the panel, because taps already sent the choice to the
        // listener.
        if (id == R.id.layoutApply || id == R.id.layoutCancel) {
            layoutCancel();
        }
    }

    private void layoutCancel() {
        setVisibleLayout(View.GONE);
        photoEditorActivity.getToolsTop().setVisibleLayoutTopPhotoEditor(View.VISIBLE);
    }

    /**
     * Returns true when the back press closed a visible panel, and false when the caller should
     * handle it.
     */
    public boolean onBackPressed() {
        if (layoutListLayout.getVisibility() == View.VISIBLE) {
            layoutCancel();
            return true;
        } else {
            return false;
        }
    }

    public void onDestroy() {
        // The loader is stored only once UtilLib hands it back, so before that there is nothing to
        // cancel.
        if (asyncTaskLoader != null) {
            asyncTaskLoader.cancel(true);
        }
    }

    public OnListLayout getOnListLayout() {
        return onListLayout;
    }

    public void setOnListLayout(OnListLayout onListLayout) {
        this.onListLayout = onListLayout;
    }
}
