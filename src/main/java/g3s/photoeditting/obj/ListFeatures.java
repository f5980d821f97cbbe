/*
 * Builds a horizontal strip of feature tiles inside an activity and routes taps on them to an
 * OnListFeatures listener. initListFeatures stores the activity and listener, then, through
 * UtilLib's doBackGround, filters listFeatures with removeItem, builds the strip with addItem, and
 * in onCompleted adds the strip to a parent LinearLayout. Each tile is inflated from
 * item_features, sized from the screen width, and bound to its ModelListFeatures entry. That
 * entry's persisted use count goes up each time the tile's handler runs with a listener set.
 */
package g3s.photoeditting.obj;

import android.app.Activity;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import g3.crophoto.libsticker.myobject.ContinueWith;

import g3s.photoeditting.R;
import g3s.photoeditting.interfaces.OnListFeatures;

import java.util.ArrayList;

import mylibsutil.myinterface.IDoBackGround;
import mylibsutil.util.ExtraUtils;
import mylibsutil.util.SCREEN;
import mylibsutil.util.UtilLib;

public class ListFeatures {
    /**
     * Feature entries in display order. removeItem deletes from this list, and addItem makes one
     * tile per remaining entry.
     */
    private ArrayList<ModelListFeatures> listFeatures;
    private Activity activity;
    /**
     * A new strip is created on each addItem call; initListFeatures attaches it to the parent only
     * after addItem has run.
     */
    private LinearLayout layoutRoot;
    /**
     * Set from initListFeatures' onListEffect argument. When it is null, the tile handlers do
     * nothing, not even counting.
     */
    private OnListFeatures onListFeatures;

    /**
     * listRemove holds feature type values to hide and may be null. idLayoutParent must name a
     * LinearLayout in the activity's view tree, because the result of findViewById is cast to
     * LinearLayout, and a missing view leaves layoutParent null, so addView throws.
     */
    public void initListFeatures(final Activity activity, int idLayoutParent, final ArrayList<Integer> listRemove, final OnListFeatures onListEffect) {
        this.activity = activity;
        onListFeatures = onListEffect;

        UtilLib.getInstance().doBackGround(new IDoBackGround() {
            @Override
            public void onDoBackGround(boolean isValue) {
                // Filtering runs before building, so removed features never get a tile.
                removeItem(listRemove);
                addItem();
            }

            @Override
            public void onCompleted() {
                LinearLayout layoutParent = activity.findViewById(idLayoutParent);
                layoutParent.addView(layoutRoot);
            }
        });

    }

    /**
     * For each type value in listRemove, deletes only the first entry with that type; a value with
     * no match is ignored. Example: listRemove [5, 5] with two type-5 entries removes both, one
     * per pass, while [5] removes only the first.
     */
    private void removeItem(ArrayList<Integer> listRemove) {
        if (listRemove == null)
            return;

        for (int i = 0; i < listRemove.size(); i++) {
            int index = listRemove.get(i);
            for (int j = 0; j < listFeatures.size(); j++) {
                ModelListFeatures modelListFeatures = listFeatures.get(j);
                if (modelListFeatures.getTypeFeatures() == index) {
                    listFeatures.remove(modelListFeatures);
                    // Stopping right after the removal keeps j from walking a list whose indexes
                    // have just shifted, and limits each value to one deletion.
                    break;
                }
            }
        }
    }

    /**
     * Each call replaces layoutRoot with a new empty strip and builds tiles from the current
     * listFeatures, so tiles from an earlier call are not reused.
     */
    public void addItem() {
        layoutRoot = new LinearLayout(activity);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutRoot.setLayoutParams(lp);
        layoutRoot.setOrientation(LinearLayout.HORIZONTAL);

        // Tile width is the screen width divided by 3.8, height keeps a 237:343 width-to-height
        // ratio, and the icon is a third of the width. With SCREEN.width 1080: sizeX = (int) 284.2
        // = 284, sizeY = 284 * 343 / 237 = 411, and sizeIcon = 94. Multiplying before dividing
        // stops integer division from truncating the ratio to 1.
        double size = 3.8;

        int sizeX = (int) (SCREEN.width / size);
        int sizeY = sizeX * 343 / 237;
        int sizeIcon = sizeX / 3;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(sizeX, sizeY);
        // Margins are converted from dp to pixels, so spacing scales with screen density.
        int marginTile = (int) ExtraUtils.convertDpToPixel(6, activity);
        int marginFirstLeft = (int) ExtraUtils.convertDpToPixel(14, activity);
        // This one params object is shared by every tile after the first, so changing it later
        // changes all of them. paramsIcon is likewise shared by every icon.
        params.setMargins(marginTile, 0, marginTile, 0);
        FrameLayout.LayoutParams paramsIcon = new FrameLayout.LayoutParams(sizeIcon, sizeIcon);

        int marginSmall = (int) ExtraUtils.convertDpToPixel(6, activity);

        paramsIcon.setMargins(marginSmall, marginSmall, marginSmall, marginSmall);

        for (int i = 0; i < listFeatures.size(); i++) {
            ModelListFeatures modelListFeatures = listFeatures.get(i);
            Log.d("ListFeatures", "getTypeFeatures = " + modelListFeatures.getTypeFeatures());
            FrameLayout item = (FrameLayout) View.inflate(activity, R.layout.item_features, null);
            // The first tile gets its own params with a 14 dp left margin. Its right margin is 6
            // dp like the others, so every gap between tiles is 12 dp.
            if (i == 0) {
                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(sizeX, sizeY);
                params2.setMargins(marginFirstLeft, 0, marginSmall, 0);
                item.setLayoutParams(params2);
            } else {
                item.setLayoutParams(params);
            }

            RoundedImageView featurePhoto = item.findViewById(R.id.featurePhoto);
            ImageView featureIcon = item.findViewById(R.id.featureIcon);
            TextView featureTitle = item.findViewById(R.id.featuresTitle);
            // The Glide loads are posted to the UI thread with runOnUiThread, and they fill the
            // photo and icon views when they finish.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Glide.with(activity).load(modelListFeatures.getIdPhoto()).into(featurePhoto);
                    Glide.with(activity).load(modelListFeatures.getIdIcon()).into(featureIcon);
                    Glide.with(activity).load(modelListFeatures.getIdIcon()).into(featureIcon);
                }
            });

            featureIcon.setLayoutParams(paramsIcon);
            // getIdTitle is passed to setText(int), so it must be a string resource id.
            featureTitle.setText(modelListFeatures.getIdTitle());
            // Tiles are appended in list order, so the strip order follows listFeatures.
            layoutRoot.addView(item);
            // modelListFeatures is a new local on each iteration, so each tile's handler captures
            // its own entry. The handler picks the single callback that matches the entry's type;
            // a type that matches no branch is counted but dispatches nothing.
            UtilLib.getInstance().setOnCustomTouchViewAlphaNotOther(item, (View v, MotionEvent event) -> {

                if (onListFeatures != null) {
                    int typeFeature = modelListFeatures.getTypeFeatures();
                    // Counting happens before dispatch, and only when a listener is set.
                    modelListFeatures.countUp();
                    if (typeFeature == ContinueWith.SPIRAL.getValue()) {
                        onListFeatures.OnSpiral();
                    } else if (typeFeature == ContinueWith.SKY.getValue()) {
                        onListFeatures.OnSky();
                    } else if (typeFeature == ContinueWith.MOTION.getValue()) {
                        onListFeatures.OnMotion();
                    } else if (typeFeature == ContinueWith.PIP.getValue()) {
                        onListFeatures.OnPip();
                    } else if (typeFeature == ContinueWith.AUTO_FILTER.getValue()) {
                        onListFeatures.OnAutoFilter();
                    } else if (typeFeature == ContinueWith.DRIP.getValue()) {
                        onListFeatures.OnDrip();
                    } else if (typeFeature == ContinueWith.AUTO_DOUBLE_EXPOSURE.getValue()) {
                        onListFeatures.OnAutoDoubleExposure();
                    } else if (typeFeature == ContinueWith.BLENDER.getValue()) {
                        onListFeatures.OnBlender();
                    } else if (typeFeature == ContinueWith.PHOTO_EDITOR.getValue()) {
                        onListFeatures.OnEditor();
                    } else if (typeFeature == ContinueWith.COLOR_SPLASH.getValue()) {
                        onListFeatures.OnColorSplash();
                    } else if (typeFeature == ContinueWith.PHOTO_FRAMES.getValue()) {
                        onListFeatures.OnFrames();
                    } else if (typeFeature == ContinueWith.PHOTO_COLLAGE.getValue()) {
                        onListFeatures.OnCollage();
                    } else if (typeFeature == ContinueWith.BLUR_BACKGROUND.getValue()) {
                        onListFeatures.OnBlurBackground();
                    } else if (typeFeature == ContinueWith.BRUSH.getValue()) {
                        onListFeatures.OnBrush();
                    } else if (typeFeature == ContinueWith.STICKER.getValue()) {
                        onListFeatures.OnEmoji();
                    } else if (typeFeature == ContinueWith.AUTO_CHANGER_BACKGROUND.getValue()) {
                        onListFeatures.OnAutoChangeBackground();
                    } else if (typeFeature == ContinueWith.TEXT.getValue()) {
                        onListFeatures.OnAddText();
                    } else if (typeFeature == ContinueWith.TATTOO.getValue()) {
                        onListFeatures.OnTattoo();
                    } else if (typeFeature == ContinueWith.CROWN.getValue()) {
                        onListFeatures.OnCrown();
                    } else if (typeFeature == ContinueWith.MIRROR.getValue()) {
                        onListFeatures.OnMirror();
                    } else if (typeFeature == ContinueWith.DOUBLE_EXPOSURE.getValue()) {
                        onListFeatures.OnDoubleExposure();
                    } else if (typeFeature == ContinueWith.PORTRAIT.getValue()) {
                        onListFeatures.OnPortrait();
                    } else if (typeFeature == ContinueWith.EMOJI_BACKGROUND.getValue()) {
                        onListFeatures.onEmojiBackground();
                    }
                }
            });

        }

    }

}
