/*
 * A horizontal RecyclerView that lists six fixed typefaces, with none selected at start. Font
 * picks go straight from the adapter to the OnTabFont it was given. setText passes the preview
 * text to the adapter through updateStatus.
 */
package g3.moduletextonphoto.view;

import android.content.Context;
import android.graphics.Typeface;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import g3.moduletextonphoto.adapter.MTTabFontAdapter;
import g3.moduletextonphoto.entities.MTTextFont;
import kotlin.Unit;

/** The font list of the text editor: one row a font, showing the text in it. */
public class MTTabFont extends RecyclerView {

    /** A font was picked. */
    public interface OnTabFont {
        void OnFontChange(Typeface typeface);
    }

    private final MTTabFontAdapter adapter;

    public MTTabFont(Context context, OnTabFont onTabFont) {
        super(context);
        setId(g3.moduletextonphoto.R.id.mt_editor_fonts);
        setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        // The third argument is a Kotlin function that does nothing and returns Unit.INSTANCE.
        adapter = new MTTabFontAdapter(context, onTabFont, () -> Unit.INSTANCE);
        ArrayList<MTTextFont> fonts = new ArrayList<>();
        // The rows follow this order.
        Typeface[] faces = {Typeface.DEFAULT, Typeface.DEFAULT_BOLD, Typeface.SERIF, Typeface.MONOSPACE,
                Typeface.create(Typeface.SANS_SERIF, Typeface.ITALIC), Typeface.create(Typeface.SERIF, Typeface.BOLD_ITALIC)};
        for (Typeface face : faces) fonts.add(new MTTextFont(face, false));
        adapter.setListFont(fonts);
        setAdapter(adapter);
    }

    /** The rows show this text. */
    public void setText(String text) {
        adapter.updateStatus(text);
    }
}
