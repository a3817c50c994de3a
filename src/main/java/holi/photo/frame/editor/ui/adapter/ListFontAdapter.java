/*
 * Lists typefaces for a picker. Fonts come from the assets "fonts" folder at construction, and
 * external font files can be added after them. Each row previews one typeface next to its 1-based
 * number. A tap applies that typeface to the given EditText and reports it to the
 * TypefaceListener, and either of those may be null. fontList drives both the count and the rows,
 * so every reload must end with notifyDataSetChanged.
 */
package holi.photo.frame.editor.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import holi.photo.frame.editor.R;
import holi.photo.frame.editor.ui.listener.TypefaceListener;

import app.ui.helper.Logger;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class ListFontAdapter extends BaseAdapter {
    private final Context context;
    private final EditText editText;
    private final TypefaceListener listener;
    /**
     * Replaced, not cleared, by each loadFonts. Assets come first in listing order and files after
     * them, and that order fixes the row numbers.
     */
    private ArrayList<Typeface> fontList = new ArrayList<>();
    /**
     * When null or empty, rows keep the text from their layout.
     */
    private String sampleText;

    public ListFontAdapter(Context context, EditText editText, TypefaceListener typefaceListener) {
        this.context = context;
        this.editText = editText;
        this.listener = typefaceListener;
        loadFonts();
    }

    public void loadFonts() {
        this.fontList = new ArrayList<>();
        try {
            // An entry "a.ttf" loads from "fonts/a.ttf". If listing the folder throws IOException,
            // the list stays empty and the error is only printed.
            for (String fontFile : this.context.getAssets().list("fonts")) {
                this.fontList.add(Typeface.createFromAsset(this.context.getAssets(), "fonts/" + fontFile));
                Logger.logError("ListFontAdapter", "FONT NAME: " + fontFile);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reloads the assets first so repeated calls don't stack earlier files. With 3 assets and 2
     * files there are 5 rows, and the files show as "4." and "5.".
     */
    public void loadFontFiles(File[] fileArr) {
        loadFonts();
        for (File file : fileArr) {
            this.fontList.add(Typeface.createFromFile(file.getAbsolutePath()));
        }
        // Needed so the ListView asks for the new count and redraws its rows.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.fontList.size();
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
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // Inflates and tags a holder only for a fresh row; recycled rows reuse the holder stored
        // in their tag.
        if (view == null) {
            view = View.inflate(this.context, R.layout.pf_item_row_type, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        final Typeface typeface = this.fontList.get(i);
        viewHolder.txtContent.setTypeface(typeface);
        if (!TextUtils.isEmpty(this.sampleText)) {
            viewHolder.txtContent.setText(this.sampleText);
        }
        // The label is 1-based, so row 0 shows "1.".
        viewHolder.txtIndex.setText(String.valueOf(i + 1) + ".");
        // A new listener on each bind captures this row's typeface and replaces the one left from
        // the view's earlier position.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ListFontAdapter.this.editText != null) {
                    ListFontAdapter.this.editText.setTypeface(typeface);
                }
                if (ListFontAdapter.this.listener != null) {
                    ListFontAdapter.this.listener.onTypefaceChanged(typeface);
                }
            }
        });
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.txt_name)
        TextView txtContent;
        @BindView(R.id.txtStt)
        TextView txtIndex;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
