/*
 * Builds a bottom tool panel over the activity's content and drives every text sticker change
 * through it. MTInputText registers itself here through setInputText. Its Done button calls
 * onTextTyped, which either retexts the current sticker or creates a new one, stores it by key,
 * makes it current and opens the tools. The font list, colour swatches and Edit button all act on
 * currentSticker. Each change reaches the screen only through the listener, so without
 * setManagerTextListener no sticker is added or updated on screen by this class.
 */
package g3.moduletextonphoto.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;

import java.util.LinkedHashMap;
import java.util.Map;

import g3.moduletextonphoto.R;
import g3.moduletextonphoto.interfaces.MTManagerTextListener;

/**
 * The text tool: adds text stickers (through MTInputText) and edits the chosen one with its
 * tools (font list, colours, Edit, close). The text stickers it made are kept by their keyManager.
 */
public class MTManagerTextEditor2 implements MTTabFont.OnTabFont {
    /**
     * One swatch per entry, in this order; each swatch's tag holds its colour int.
     */
    private static final int[] COLORS = {Color.WHITE, Color.BLACK, Color.RED, Color.YELLOW, Color.GREEN, Color.BLUE};

    private final Activity activity;
    private final LinearLayout tools;
    private final MTTabFont tabFont;
    private StickerView stickerView;
    private MTManagerTextListener listener;
    private MTInputText inputText;
    /**
     * The target of every font, colour and Edit action; it is null until a sticker is typed or
     * passed in, and those actions do nothing while it is null.
     */
    private TextSticker currentSticker;
    /**
     * Keyed by each sticker's getKeyManager, in insertion order; only onTextTyped adds to it and
     * only removeKeyManager takes entries out.
     */
    private final Map<String, TextSticker> stickers = new LinkedHashMap<>();

    public MTManagerTextEditor2(Activity activity) {
        this.activity = activity;
        tools = new LinearLayout(activity);
        tools.setId(R.id.mt_editor_root);
        tools.setOrientation(LinearLayout.VERTICAL);
        tools.setBackgroundColor(0xEE222222);
        tools.setClickable(true);
        // The font list gets this object as its OnTabFont, so a picked font comes back to
        // OnFontChange.
        tabFont = new MTTabFont(activity, this);
        tools.addView(tabFont, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout row = new LinearLayout(activity);
        for (int color : COLORS) {
            View swatch = new View(activity);
            swatch.setBackgroundColor(color);
            swatch.setTag(color);
            // The tag is read back as an Integer and unboxed for setColor.
            swatch.setOnClickListener(v -> setColor((Integer) v.getTag()));
            // Width 0 with weight 1 splits the row equally among the six swatches; the height and
            // margins are raw pixels.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, 64, 1f);
            lp.setMargins(4, 4, 4, 4);
            row.addView(swatch, lp);
        }
        tools.addView(row);
        LinearLayout buttons = new LinearLayout(activity);
        buttons.addView(button(R.id.mt_editor_edit, R.string.mt_edit, v -> showEditText()));
        buttons.addView(button(R.id.mt_editor_close, R.string.mt_close, v -> {
            // When a listener is set, the screen decides what closing means; without one, the
            // panel only hides itself.
            if (listener != null) listener.onBtnClose();
            else hideEditorTools();
        }));
        tools.addView(buttons);
        // Stays hidden until showEditorTools.
        tools.setVisibility(View.GONE);
        FrameLayout content = activity.findViewById(android.R.id.content);
        // Added to the activity's content frame at the bottom, so it overlays the screen rather
        // than taking layout space.
        content.addView(tools, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    private TextView button(int id, int text, View.OnClickListener click) {
        TextView b = new TextView(activity);
        b.setId(id);
        b.setText(text);
        b.setTextColor(Color.WHITE);
        b.setPadding(32, 24, 32, 24);
        b.setOnClickListener(click);
        return b;
    }

    /**
     * Called from the MTInputText constructor; until then showAddTextDialog and showEditText open
     * nothing.
     */
    void setInputText(MTInputText inputText) {
        this.inputText = inputText;
    }

    public StickerView getStickerView() {
        return stickerView;
    }

    public void setStickerView(StickerView stickerView) {
        // Only stored for the getter; this class never adds stickers to the view itself.
        this.stickerView = stickerView;
    }

    public void setManagerTextListener(MTManagerTextListener listener) {
        this.listener = listener;
    }

    /** Opens the input for a new text. */
    public void showAddTextDialog() {
        // Hides the tools first, so the panel and the input never show at once.
        hideEditorTools();
        if (inputText != null) inputText.showInputText("", false);
    }

    public void hideAddTextDialog() {
        if (inputText != null && inputText.isShow()) inputText.hideInputText();
    }

    /** Opens the input on the text of the sticker being edited. */
    public void showEditText() {
        if (currentSticker == null || inputText == null) return;
        inputText.showInputText(currentSticker.getText(), true);
    }

    /** Shows the tools for this sticker (null: the last one). */
    public void showEditorTools(TextSticker sticker) {
        // A null argument keeps the previous sticker; if there is still none, the panel is left as
        // it was.
        if (sticker != null) currentSticker = sticker;
        if (currentSticker == null) return;
        // Makes the font rows preview the sticker's current text.
        tabFont.setText(currentSticker.getText());
        tools.setVisibility(View.VISIBLE);
        // Draws the panel above sibling views added to the content frame after it.
        tools.bringToFront();
    }

    public void hideEditorTools() {
        tools.setVisibility(View.GONE);
    }

    public boolean isEditorShown() {
        return tools.getVisibility() == View.VISIBLE;
    }

    /** The sticker with this key was deleted: it is no longer edited. */
    public void removeKeyManager(String key) {
        TextSticker removed = stickers.remove(key);
        // An unknown key changes nothing; the current sticker is cleared only when it is the one
        // removed.
        if (removed != null && removed == currentSticker) currentSticker = null;
    }

    public TextSticker getCurrentSticker() {
        return currentSticker;
    }

    /**
     * MTInputText calls this on every show and hide: showing maps to onGoneHeader and hiding to
     * onShowHeader.
     */
    void notifyInputShown(boolean shown) {
        if (listener == null) return;
        if (shown) listener.onGoneHeader();
        else listener.onShowHeader();
    }

    void onTextTyped(String text, boolean forEdit) {
        // If the edited sticker was cleared in the meantime, an edit falls through and creates a
        // new sticker instead.
        if (forEdit && currentSticker != null) {
            // resizeText follows each text or typeface change, so the sticker is measured again
            // for its new content.
            currentSticker.setText(text).resizeText();
            tabFont.setText(text);
            if (listener != null) listener.onUpdateTextSticker(currentSticker);
            return;
        }
        TextSticker sticker = new TextSticker(activity);
        sticker.setText(text).resizeText();
        // A sticker with a key already in the map replaces the earlier entry.
        stickers.put(sticker.getKeyManager(), sticker);
        currentSticker = sticker;
        // The listener adds the sticker before the tools open on it.
        if (listener != null) listener.onAddTextSticker(sticker);
        showEditorTools(sticker);
    }

    private void setColor(int color) {
        if (currentSticker == null) return;
        // Unlike text and font changes, a colour change does not call resizeText.
        currentSticker.setTextColor(color);
        if (listener != null) listener.onUpdateTextSticker(currentSticker);
    }

    @Override
    public void OnFontChange(Typeface typeface) {
        if (currentSticker == null) return;
        currentSticker.setTypeface(typeface).resizeText();
        if (listener != null) listener.onUpdateTextSticker(currentSticker);
    }
}
