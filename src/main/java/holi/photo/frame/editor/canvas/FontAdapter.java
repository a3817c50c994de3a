package holi.photo.frame.editor.canvas;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The font grid: each cell is the row layout (a TextView) showing the font's name in that font.
 * typefaces holds the fonts loaded so far, by position.
 */
public class FontAdapter extends ArrayAdapter<String> {
    public Typeface[] typefaces;
    private final Activity activity;

    public FontAdapter(Activity activity, int resource, ArrayList<String> fontPaths) {
        super(activity, resource, fontPaths);
        this.activity = activity;
        this.typefaces = new Typeface[fontPaths.size()];
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = (TextView) super.getView(position, convertView, parent);
        String path = getItem(position);
        // Shows the file name without folder or extension: "fonts/Roboto.ttf" gives "Roboto"; a
        // name whose only dot comes first, like ".ttf", is shown whole.
        String name = path.substring(path.lastIndexOf('/') + 1);
        textView.setText(name.lastIndexOf('.') > 0 ? name.substring(0, name.lastIndexOf('.')) : name);
        if (typefaces != null) {
            // A font is loaded once per position; a null from FontLoader stays null and is tried
            // again on the next bind.
            if (typefaces[position] == null) {
                typefaces[position] = FontLoader.load(activity, path);
            }
            textView.setTypeface(typefaces[position]);
        }
        return textView;
    }
}
