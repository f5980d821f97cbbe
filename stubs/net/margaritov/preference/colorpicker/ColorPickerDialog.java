/*
 * Stand-in for the colour-picker dialog of net.margaritov.preference.colorpicker (Sergey Margaritov's
 * android-ColorPickerPreference, not served by Maven Central). Only the members the app calls: a dialog
 * with a strip of hue swatches; a tap reports the colour to OnColorChangedListener and closes it.
 */
package net.margaritov.preference.colorpicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;

public class ColorPickerDialog extends Dialog {

    public interface OnColorChangedListener {
        void onColorChanged(int color);
    }

    private OnColorChangedListener listener;
    private final int initialColor;

    public ColorPickerDialog(Context context, int initialColor) {
        super(context);
        this.initialColor = initialColor;
        setContentView(swatches(context, initialColor, color -> {
            if (listener != null) listener.onColorChanged(color);
            dismiss();
        }));
    }

    public void setAlphaSliderVisible(boolean visible) {
    }

    public void setHexValueEnabled(boolean enable) {
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        this.listener = listener;
    }

    public int getColor() {
        return initialColor;
    }

    /** A row of swatches: the given colour, then twelve hues. */
    static LinearLayout swatches(Context context, int first, OnColorChangedListener onPick) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        int size = (int) (36 * context.getResources().getDisplayMetrics().density);
        for (int i = -1; i < 12; i++) {
            final int color = i < 0 ? first : Color.HSVToColor(new float[]{i * 30f, 1f, 1f});
            android.view.View v = new android.view.View(context);
            v.setBackgroundColor(color);
            v.setOnClickListener(view -> onPick.onColorChanged(color));
            row.addView(v, new LinearLayout.LayoutParams(size, size));
        }
        return row;
    }
}
