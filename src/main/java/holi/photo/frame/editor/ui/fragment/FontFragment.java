/*
 * Text editing screen that lets the user type text, pick a font from the assets "fonts" folder and
 * pick a color, showing the result in a preview TextView and writing the choices into a TextData.
 * onCreateView takes the TextData from the "text_data" argument or builds one centered on screen,
 * lists the fonts into a grid and mirrors every edit into the preview. Font picks and color picks
 * update the preview and the TextData right away. OK copies the preview text into the TextData,
 * clears the fields, hides the keyboard, sets CanvasState.canvasLocked to false and hands the
 * TextData to FontListener.onConfirm. Cancel sets the flag to true and calls onCancel. The literal
 * "Preview Text" in the preview counts as no text entered.
 */
package holi.photo.frame.editor.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import holi.photo.frame.editor.AppLog;
import holi.photo.frame.editor.R;
import holi.photo.frame.editor.canvas.CanvasState;
import holi.photo.frame.editor.canvas.FontAdapter;
import holi.photo.frame.editor.canvas.FontLoader;
import holi.photo.frame.editor.canvas.TextData;

import java.io.IOException;
import java.util.ArrayList;

import yuku.ambilwarna.AmbilWarnaDialog;

public class FontFragment extends Fragment implements
        View.OnClickListener {

    /**
     * Item being edited; font and color changes are written into it directly, and the same object
     * is passed to onConfirm.
     */
    TextData textData;
    /**
     * Shows the typed text or the "Preview Text" placeholder; OK reads the text from here, not
     * from editText.
     */
    TextView previewView;
    EditText editText;
    private ArrayList<String> fontPaths = new ArrayList<String>();
    FontListener listener;
    FontAdapter fontAdapter;
    Activity activity;
    /**
     * Starting color for the picker; set to R.color.white in onCreateView and not changed by later
     * picks.
     */
    private int textColor;

    /**
     * Opens the picker only while the activity is not finishing. OK applies the color to both the
     * preview and textData.paint, and cancel leaves both unchanged.
     */
    private void showColorPicker(boolean supportsAlpha) {
        if (!getActivity().isFinishing()) {
            AmbilWarnaDialog dialog = new AmbilWarnaDialog(getActivity(),
                    textColor, supportsAlpha, new AmbilWarnaDialog.OnAmbilWarnaListener() {

                @Override
                public void onOk(AmbilWarnaDialog dialog, int color) {
                    FontFragment.this.previewView.setTextColor(color);
                    textData.paint.setColor(color);
                }

                @Override
                public void onCancel(AmbilWarnaDialog dialog) {

                }
            });

            dialog.show();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Keeps the activity for the system-service and toast calls in onClick.
        this.activity = getActivity();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Tapping the preview starts editing. The field gets focus and the keyboard, and it is
        // loaded with the preview text unless that text is the placeholder, compared
        // case-insensitively, in which case the field is cleared.
        if (id == R.id.textview_font) {
            editText.requestFocusFromTouch();
            InputMethodManager imm = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editText, 0);
            String previewText = previewView.getText().toString();
            if (previewText.compareToIgnoreCase("Preview Text") != 0) {
                editText.setText(previewText);
                editText.setSelection(editText.getText().length());
            } else {
                editText.setText("");
            }
            // new Handler() binds to the current thread's looper, here the UI thread, so the
            // delayed task touches views on that thread after 200 ms.
            Handler handler = new Handler();
            // Simulate a tap on the edit field so the keyboard attaches to it
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    editText.dispatchTouchEvent(MotionEvent.obtain(
                            SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                            MotionEvent.ACTION_DOWN, 0, 0, 0));
                    editText.dispatchTouchEvent(MotionEvent.obtain(
                            SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                            MotionEvent.ACTION_UP, 0, 0, 0));
                    // Moves the caret back to the end, since the synthetic tap at (0,0) can leave
                    // it at the start.
                    editText.setSelection(editText.getText().length());
                }
            }, 200);
        } else if (id == R.id.button_font_ok) {
            String previewText = previewView.getText().toString();
            // Accepts only non-empty text that is not the placeholder in any letter case, so
            // "preview text" is rejected as not entered and shows the centered toast instead.
            if (previewText.compareToIgnoreCase("Preview Text") != 0 && previewText.length() != 0) {
               if (previewText.length() == 0) {
                    textData.text = "Preview Text";
                } else {
                    textData.text = previewText;
                    // Calls applyFont again with the font path already stored on textData,
                    // together with the activity.
                    textData.applyFont(textData.getFontPath(), activity);
                }
                // Clearing editText fires the watcher, which sets the preview to "Preview Text";
                // the next line then blanks the preview.
                editText.setText("");
                previewView.setText("");
                InputMethodManager imm = (InputMethodManager) activity
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                if (listener != null) {
                    // Unlocks the canvas before delivering; cancel sets the same static flag back
                    // to true.
                    CanvasState.canvasLocked = false;
                    listener.onConfirm(textData);
                } else {
                    // Without a listener, only a toast appears, although textData.text has already
                    // been overwritten.
                    Toast.makeText(getActivity(), R.string.value_null,
                            Toast.LENGTH_SHORT).show();
                }

            } else {
                if (activity == null) {
                    activity = getActivity();
                }
                Toast toast = Toast.makeText(activity, getString(R.string.canvas_text_enter_text), Toast.LENGTH_SHORT);
                // Centers the toast and halves its default x and y offsets.
                toast.setGravity(Gravity.CENTER, toast.getXOffset() / 2, toast.getYOffset() / 2);
                toast.show();
            }
        } else if (id == R.id.button_text_color) {
            showColorPicker(true);
        } else if (id == R.id.button_font_cancel) {
            CanvasState.canvasLocked = true;
            listener.onCancel();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_font, container, false);
        activity = getActivity();
        Bundle args = getArguments();
        textColor = ContextCompat.getColor(getActivity(), R.color.white);
        if (args != null) {
            // Optional Serializable "text_data" argument; when it is absent, textData stays null
            // and a default is built further down.
            textData = (TextData) args
                    .getSerializable("text_data");
        }

        try {
            // Each asset name becomes "fonts/" plus the name. On IOException the stack trace is
            // printed and the list stays empty, so the grid shows no fonts.
            String[] list = getActivity().getAssets().list("fonts");
            for (int i = 0; i < list.length; i++) {
                String file = list[i];
                fontPaths.add("fonts" + '/' + file);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        previewView = v.findViewById(R.id.textview_font);
        previewView.setPaintFlags(previewView.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        previewView.setOnClickListener(this);
        editText = v.findViewById(R.id.edittext_font);
        // Adds no-suggestions and the filter variation to the field's existing input type bits.
        editText.setInputType(editText.getInputType() | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
                | InputType.TYPE_TEXT_VARIATION_FILTER);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Mirrors the field into the preview, showing the placeholder when the field is
                // empty, and keeps the caret at the end after each change.
                if (s.toString().compareToIgnoreCase("") != 0)
                    previewView.setText(s.toString());
                else
                    previewView.setText("Preview Text");
                editText.setSelection(editText.getText().length());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
                editText.setSelection(editText.getText().length());
            }
        });
        editText.setFocusableInTouchMode(true);

        Typeface typeface;

        // With no incoming item, a TextData of size R.dimen.myFontSize is centered on screen using
        // the bounds of "Preview Text" (12 characters). For example, a 1080 px wide screen and a
        // 301 px wide bound give x = 540 - 150 = 390, because bound.width()/2 is integer division.
        if (textData == null) {
            textData = new TextData(activity.getResources().getDimension(
                    R.dimen.myFontSize));
            float screenWidth = getResources().getDisplayMetrics().widthPixels;
            float screenHeight = getResources().getDisplayMetrics().heightPixels;

            Rect bound = new Rect();
            textData.paint.getTextBounds("Preview Text", 0, 12, bound);
            textData.x = screenWidth / 2
                    - bound.width() / 2;
            textData.y = screenHeight / 2
                    - bound.height() / 2;

            AppLog.error("FontFragment", "textData==null");
            editText.setText("");
            // This uses the R.string.preview_text resource rather than the literal compared
            // elsewhere.
            previewView.setText(getString(R.string.preview_text));
        } else {

            // Here the comparison is an exact, case-sensitive equals. Loading the text into the
            // field fires the watcher, which also fills the preview.
            if (!textData.text.equals("Preview Text")) {
                editText.setText(textData.text,
                        TextView.BufferType.EDITABLE);
            }

            AppLog.error("FontFragment", textData.text);
            previewView.setTextColor(textData.paint.getColor());
            previewView.setText(textData.text);
            if (textData.getFontPath() != null) {
                // Loads the stored font through FontLoader; when it returns null, the preview
                // keeps its current typeface.
                typeface = FontLoader.load(activity, textData.getFontPath());
                if (typeface != null)
                    previewView.setTypeface(typeface);
            }

        }

        AppLog.error("FontFragment", previewView.getText().toString());
        AppLog.error("FontFragment", textData.text);
        AppLog.error("FontFragment", editText.getText().toString());

        GridView gridView = v.findViewById(R.id.gridview_font);
        // The adapter gets the same fontPaths list, so grid position pos maps to
        // fontPaths.get(pos).
        gridView.setAdapter(fontAdapter = new FontAdapter(activity, R.layout.row_grid, fontPaths));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int pos,
                                    long arg3) {
                // The preview loads the typeface from assets itself, while textData receives only
                // the path through applyFont.
                Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), fontPaths.get(pos));
                if (typeface != null) {
                    previewView.setTypeface(typeface);
                }
                textData.applyFont(fontPaths.get(pos), activity);
            }
        });

        // This one handler serves the color, OK and cancel buttons as well as the preview click
        // set earlier, and dispatches on view id.
        View.OnClickListener mOnclickListener = this;
        v.findViewById(R.id.button_text_color).setOnClickListener(
                mOnclickListener);
        v.findViewById(R.id.button_font_ok).setOnClickListener(
                mOnclickListener);
        v.findViewById(R.id.button_font_cancel).setOnClickListener(
                mOnclickListener);
        return v;
    }

    @Override
    public void onDestroy() {

        // Clears each cached typeface entry, then the adapter's array, so the adapter no longer
        // holds the typefaces.
        if (fontAdapter != null) {
            if (fontAdapter.typefaces != null) {
                for (int i2 = 0, count = fontAdapter.typefaces.length; i2 < count; i2++) {
                    fontAdapter.typefaces[i2] = null;
                }
            }

            fontAdapter.typefaces = null;
        }
        super.onDestroy();
    }

    /**
     * Must be set by the host to receive the result; OK shows a toast when it is null.
     */
    public void setFontListener(FontListener listener) {
        this.listener = listener;
    }


    /**
     * onConfirm receives the edited TextData after OK; onCancel is called after cancel.
     */
    public interface FontListener {
        void onConfirm(TextData textData);

        void onCancel();
    }
}
