/*
 * Stand-in for MyBottomSheetFragment of the colour-picker copy in net.margaritov.preference.colorpicker
 * (not served by Maven Central). Only the members the app calls: a bottom sheet with a strip of hue
 * swatches, seeded with setColor; a tap reports the colour to OnColorChangedListener.
 */
package net.margaritov.preference.colorpicker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class MyBottomSheetFragment extends BottomSheetDialogFragment {

    public interface OnColorChangedListener {
        void onColorChanged(int color);
    }

    private OnColorChangedListener listener;
    private int color;

    public void setColor(int color) {
        this.color = color;
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return ColorPickerDialog.swatches(inflater.getContext(), color, picked -> {
            color = picked;
            if (listener != null) listener.onColorChanged(picked);
        });
    }
}
