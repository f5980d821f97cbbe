package g3.moduletextonphoto.view;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import g3.moduletextonphoto.R;

/**
 * The text input over the screen: a field and a Done button. Done hands the text to the editor
 * (a new sticker, or the edited one); an empty text is not taken.
 */
public class MTInputText {
    private final Activity activity;
    private final MTManagerTextEditor2 editor;
    private final LinearLayout root;
    private final EditText editText;
    private boolean forEdit;

    public MTInputText(Activity activity, MTManagerTextEditor2 editor) {
        this.activity = activity;
        this.editor = editor;
        root = new LinearLayout(activity);
        root.setId(R.id.mt_input_root);
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setBackgroundColor(0xCC000000);
        root.setGravity(Gravity.CENTER_VERTICAL);
        root.setClickable(true);
        editText = new EditText(activity);
        editText.setId(R.id.mt_input_edit);
        editText.setTextColor(Color.WHITE);
        editText.setHintTextColor(Color.LTGRAY);
        editText.setHint(R.string.mt_app_name);
        root.addView(editText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        TextView done = new TextView(activity);
        done.setId(R.id.mt_input_done);
        done.setText(android.R.string.ok);
        done.setTextColor(Color.WHITE);
        done.setPadding(32, 24, 32, 24);
        done.setOnClickListener(v -> done());
        root.addView(done, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.setVisibility(View.GONE);
        FrameLayout content = activity.findViewById(android.R.id.content);
        content.addView(root, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        editor.setInputText(this);
    }

    public boolean isShow() {
        return root.getVisibility() == View.VISIBLE;
    }

    /** Opens the field with the text (empty for a new sticker); forEdit: Done edits the current sticker. */
    public void showInputText(String text, boolean forEdit) {
        this.forEdit = forEdit;
        editText.setText(text == null ? "" : text);
        editText.setSelection(editText.getText().length());
        root.setVisibility(View.VISIBLE);
        root.bringToFront();
        editText.requestFocus();
        editor.notifyInputShown(true);
    }

    public void hideInputText() {
        root.setVisibility(View.GONE);
        editor.notifyInputShown(false);
    }

    /** Puts a text (e.g. a status picked elsewhere) in the field. */
    public void setStatusText(String text) {
        editText.setText(text);
        editText.setSelection(editText.getText().length());
    }

    private void done() {
        String text = editText.getText().toString();
        if (TextUtils.isEmpty(text.trim())) return;
        hideInputText();
        editor.onTextTyped(text, forEdit);
    }
}
