/*
 * Builds the fixed list of ratio presets and reads each label from resources through the stored
 * context. Each call to getListImage returns a new list.
 */
package g3.module.border.utils;

import android.content.Context;

import java.util.ArrayList;

import g3.module.border.R;
import g3.module.border.data.entities.RatioImage;

/**
 * The aspect-ratio presets offered by the border and mirror editors. Item 0 is the picture's own
 * shape (ratio 0), item 1 the square.
 */
public class RatioConfig {
    private final Context context;

    public RatioConfig(Context context) {
        this.context = context;
    }

    public ArrayList<RatioImage> getListImage() {
        ArrayList<RatioImage> list = new ArrayList<>();
        list.add(item(R.string.ratio_original, R.drawable.ic_ratio_original, 0f));
        list.add(item(R.string.ratio_1_1, R.drawable.ic_ratio_1_1, 1f));
        // ratioHeight is height over width: the 4:5 preset gives 5/4 = 1.25, so an 800 px wide box
        // is 1000 px high.
        list.add(item(R.string.ratio_4_5, R.drawable.ic_ratio_4_5, 5f / 4f));
        list.add(item(R.string.ratio_3_4, R.drawable.ic_ratio_3_4, 4f / 3f));
        list.add(item(R.string.ratio_9_16, R.drawable.ic_ratio_9_16, 16f / 9f));
        list.add(item(R.string.ratio_16_9, R.drawable.ic_ratio_16_9, 9f / 16f));
        return list;
    }

    private RatioImage item(int title, int image, float ratioHeight) {
        // Every preset uses the same plain and selected background drawables.
        return new RatioImage(context.getString(title), image, R.drawable.bg_ratio, R.drawable.bg_ratio_select, ratioHeight);
    }
}
