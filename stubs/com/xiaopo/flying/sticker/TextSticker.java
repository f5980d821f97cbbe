/* Stand-in for the StickerView library (com.xiaopo.flying.sticker, a fork of wuapnjie/StickerView; not served): the members this project calls, written from its callers. */
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

/** A text sticker: the text laid out in one block, sized to fit. */
public class TextSticker extends Sticker {
    private final Context context;
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private Drawable drawable;
    private String text = "";
    private Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
    private StaticLayout layout;
    private int width = 1;
    private int height = 1;

    public TextSticker(Context context) {
        this(context, null);
    }

    public TextSticker(Context context, Drawable drawable) {
        this.context = context;
        this.drawable = drawable != null ? drawable : new ColorDrawable(Color.TRANSPARENT);
        textPaint.setTextSize(context.getResources().getDisplayMetrics().density * 32);
        textPaint.setColor(Color.WHITE);
        resizeText();
    }

    public TextSticker setText(String text) {
        this.text = text == null ? "" : text;
        return this;
    }

    public String getText() {
        return text;
    }

    public TextSticker setTextColor(int color) {
        textPaint.setColor(color);
        return this;
    }

    public int getTextColor() {
        return textPaint.getColor();
    }

    public TextSticker setTypeface(Typeface typeface) {
        textPaint.setTypeface(typeface);
        return this;
    }

    public Typeface getTypeface() {
        return textPaint.getTypeface();
    }

    public TextSticker setTextAlign(Layout.Alignment alignment) {
        this.alignment = alignment;
        return this;
    }

    public TextSticker setMaxTextSize(float sizePx) {
        // Takes the size in pixels as given, unlike the library's setMaxTextSize, which takes sp
        // and converts them to pixels.
        textPaint.setTextSize(sizePx);
        return this;
    }

    public TextPaint getTextPaint() {
        return textPaint;
    }

    /** Lays the text out again; the sticker takes the text's size (with a small margin). */
    public TextSticker resizeText() {
        // Here the sticker grows to fit the text at its current size, while the library's
        // resizeText shrinks the text to fit the drawable's bounds.
        int w = 1;
        for (String line : text.split("\\n", -1)) {
            w = Math.max(w, (int) Math.ceil(textPaint.measureText(line)));
        }
        layout = new StaticLayout(text, textPaint, w, alignment, 1f, 0f, false);
        int pad = (int) (textPaint.getTextSize() / 4);
        width = w + 2 * pad;
        height = layout.getHeight() + 2 * pad;
        return this;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(getMatrix());
        drawable.setBounds(new Rect(0, 0, width, height));
        drawable.draw(canvas);
        int pad = (int) (textPaint.getTextSize() / 4);
        canvas.translate(pad, pad);
        layout.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    @Override
    public TextSticker setDrawable(Drawable drawable) {
        this.drawable = drawable;
        return this;
    }

    @Override
    public TextSticker setAlpha(int alpha) {
        textPaint.setAlpha(alpha);
        drawable.setAlpha(alpha);
        return this;
    }

    @Override
    public int getAlpha() {
        return textPaint.getAlpha();
    }
}
