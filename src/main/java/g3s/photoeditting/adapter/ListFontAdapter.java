/*
 * Lists typefaces as rows, each drawing the current text in that font, with an arrow and text
 * color marking the selected row. The fonts are loaded from the assets "fonts" folder at
 * construction, and more can be added from files. A tap applies the typeface to the EditText and
 * highlights the row, but only when the EditText constructor was used. The tap reports the font to
 * IFont whenever IFont is set. With the String constructor, the highlight changes only through
 * setmCurrentIndexSelected.
 */
package g3s.photoeditting.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import g3s.photoeditting.R;
import g3s.photoeditting.interfaces.IFont;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import mylibsutil.util.L;

public class ListFontAdapter extends BaseAdapter {
    private static final String TAG = "ListFontAdapter";
    private ArrayList<Typeface> mListFont;
    private Context mContext;
    private EditText mEditText;
    private IFont iFont;
    private String textContent;
    /**
     * -1 matches no position, so no row is highlighted until a tap or a setter picks one.
     */
    private int mCurrentIndexSelected = -1;


    public ListFontAdapter(Context mContext, EditText editText, IFont iFont) {
        this.mContext = mContext;
        this.mEditText = editText;
        this.iFont = iFont;
        mListFont = new ArrayList<>();
        addFontFromAssets();
    }

    /**
     * mEditText stays null here, so taps never move the highlight for adapters built this way.
     */
    public ListFontAdapter(Context mContext, String text, IFont iFont) {
        this.mContext = mContext;
        this.iFont = iFont;
        this.textContent = text;
        mListFont = new ArrayList<>();
        addFontFromAssets();
    }

    public int getmCurrentIndexSelected() {
        return mCurrentIndexSelected;
    }

    public void setmCurrentIndexSelected(int mCurrentIndexSelected) {
        this.mCurrentIndexSelected = mCurrentIndexSelected;
    }

    /**
     * Every visible row is redrawn with the new text in its own font.
     */
    public void updateStatus(String text) {
        this.textContent = text;
        notifyDataSetChanged();
    }

    public String getCurrentStatus() {
        return this.textContent;
    }


    /**
     * New fonts are appended after the asset fonts, so existing indices and the selected index
     * stay valid.
     */
    public void addMoreFonts(File[] arr) {
        for (File file : arr) {
            try {
                String filePath = file.getAbsolutePath();
                Typeface typeface = Typeface.createFromFile(filePath);
                mListFont.add(typeface);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Starts from a fresh list, so calling this again drops fonts added by addMoreFonts; it does
     * not notify the view itself.
     */
    public void addFontFromAssets() {
        mListFont = null;
        mListFont = new ArrayList<>();
        try {
            String[] list = mContext.getAssets().list("fonts");
            for (String f : list) {
                Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/" + f);
                mListFont.add(typeface);
                L.e(TAG, "FONT NAME: " + f);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getCount() {
        return mListFont.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_row_type, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final Typeface typeface = mListFont.get(position);
        viewHolder.txtContent.setTypeface(typeface);

        // Empty or null text leaves the row's existing text, which is the layout default or
        // whatever a recycled row showed before.
        if (!TextUtils.isEmpty(textContent)) viewHolder.txtContent.setText(textContent);
        // Both branches set the color and the icon, because a recycled row may carry the highlight
        // of another position.
        if (position == mCurrentIndexSelected) {
            viewHolder.ivIcon.setImageResource(R.drawable.ic_right_arrow_ping);
            viewHolder.txtContent.setTextColor(viewHolder.txtContent.getResources().getColor(R.color.c_FF9F95));

        } else {
            viewHolder.txtContent.setTextColor(viewHolder.txtContent.getResources().getColor(R.color.white));
            viewHolder.ivIcon.setImageResource(R.drawable.ic_right_arrow_gray);
        }

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selection is recorded only together with applying the font to the EditText.
                if (mEditText != null) {
                    mEditText.setTypeface(typeface);
                    mCurrentIndexSelected = position;
                    notifyDataSetChanged();
                }
                if (iFont != null) iFont.OnFont(typeface);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.txt_name)
        TextView txtContent;
        @BindView(R.id.ivIcon)
        ImageView ivIcon;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
