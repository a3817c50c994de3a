/*
 * onCreate binds the pager and tab indicator to an empty pack list, then loadPacks fetches the
 * pack list as JSON with Volley and parses it with Gson. showPacks can move one pack to the front,
 * rebuilds the pages and tabs, and selects the requested page. A sticker tap reuses a cached PNG
 * when one is on disk; otherwise it downloads and saves it on a worker thread before returning the
 * file path to the caller.
 */
package love.libsticker;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;

import app.ui.helper.CommonUtils;
import app.ui.helper.ImageUtils;
import app.ui.helper.PrefsUtil;
import holi.photo.frame.editor.AppKeys;
import holi.photo.frame.editor.R;
import holi.photo.frame.editor.model.StickerPack;
import love.libsticker.type.StickerType;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Sticker picker: one grid page per sticker pack from the sticker-list request. The chosen sticker
 * is downloaded once into StickerPaths.stickerDir and its path returned as BUNDLE_KEY_STICKER_PATH.
 */
public class StickerActivityLibSticker extends StickerActivity implements OnStickerClickListener {
    private ViewPager viewPager;
    private TabIconIndicatorLibSticker indicator;
    /**
     * showPacks replaces this list, and the adapter reads the field on each call, so it sees the
     * new list after notifyDataSetChanged.
     */
    private List<StickerPack> packs = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pf_lib_sticker_activity_sticker);
        viewPager = findViewById(R.id.view_pager_sticker);
        indicator = findViewById(R.id.indicator_sticker);
        indicator.setLayoutHeight(indicator.getLayoutParams().height);
        // Bound before the first measure (the indicator re-selects its tab on measure); the
        // pages and tabs follow once the packs arrive.
        indicator.setFolderIcon(new String[0]);
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return StickerGridFragment.newInstance(packs.get(position), position, null);
            }

            @Override
            public int getCount() {
                return packs.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return packs.get(position).getName();
            }
        });
        indicator.setViewPager(viewPager);
        indicator.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                PrefsUtil.putInt("STICKER_INDEX_PAGE", position);
            }
        });
        loadPacks();
    }

    private void loadPacks() {
        CommonUtils.getInstance().showLoading(this);
        // The request path comes from the BUNDLE_KEY_URL_STICKER extra and is appended to the
        // app's domain.
        String url = AppKeys.domainUrl + "/" + getIntent().getStringExtra("BUNDLE_KEY_URL_STICKER");
        // Volley delivers both callbacks on the main thread, so showPacks can update views
        // directly.
        StringRequest request = new StringRequest(Request.Method.GET, url, response -> {
            CommonUtils.getInstance().dismissLoadingDialog();
            showPacks(new Gson().fromJson(response, StickerPack[].class));
        }, error -> {
            CommonUtils.getInstance().dismissLoadingDialog();
            // After a failure the pager stays empty until the screen is opened again.
            CommonUtils.showNoInternetDialog(this);
        });
        Volley.newRequestQueue(this).add(request);
    }

    /**
     * With IS_SORT_TAB the pack named after BUNDLE_KEY_FIRST_TAB_NAME comes first. Each tab shows
     * the pack's first sticker; the last page shown is remembered for the next opening.
     */
    private void showPacks(StickerPack[] list) {
        packs = new ArrayList<>(Arrays.asList(list));
        StickerType firstTab = (StickerType) getIntent().getSerializableExtra("BUNDLE_KEY_FIRST_TAB_NAME");
        if (getIntent().getBooleanExtra("IS_SORT_TAB", false) && firstTab != null) {
            for (int i = 0; i < packs.size(); i++) {
                // Only the first name that matches, ignoring case, is moved, and the rest keep
                // their order. With label "love", [A, B, Love] becomes [Love, A, B].
                if (packs.get(i).getName().equalsIgnoreCase(firstTab.getLabel())) {
                    packs.add(0, packs.remove(i));
                    break;
                }
            }
        }
        String[] icons = new String[packs.size()];
        for (int i = 0; i < icons.length; i++) {
            // For a pack named Love the tab icon is "Sticker/Love/1.webp".
            icons[i] = "Sticker/" + packs.get(i).getName() + "/1.webp";
        }
        indicator.setFolderIcon(icons);
        viewPager.getAdapter().notifyDataSetChanged();
        indicator.populateTabs();
        if (!packs.isEmpty()) {
            // The saved page is clamped to the last pack: page 7 with 5 packs selects page 4. The
            // empty check avoids asking for page -1.
            indicator.setCurrentItem(Math.min(getIntent().getIntExtra("BUNDLE_KEY_STICKER_INDEX_PAGE", 0), packs.size() - 1));
        }
    }

    @Override
    public void onStickerClick(Object sticker, int index) {
        StickerPack pack = (StickerPack) sticker;
        // index is 0-based and the file number 1-based, so the first sticker of pack Love is
        // cached as Love/.image_1.png under stickerDir.
        File file = new File(StickerPaths.stickerDir + "/" + pack.getName(), ".image_" + (index + 1) + ".png");
        if (file.exists()) {
            returnSticker(file);
            return;
        }
        // Locale.US keeps the formatted number in ASCII digits whatever the device language is.
        String url = String.format(Locale.US, AppKeys.domainUrl + AppKeys.stickerPathFormat, pack.getName(), index + 1);
        CommonUtils.getInstance().showLoading(this);
        // The download and file write run off the main thread, and the dialog and result are
        // handled back on it through runOnUiThread.
        new Thread(() -> {
            Bitmap bitmap = CommonUtils.loadBitmapFromUrl(url);
            // If the download gives null, saving is skipped and the toast is shown.
            boolean saved = bitmap != null && ImageUtils.saveAsPng(bitmap, file.getAbsolutePath());
            runOnUiThread(() -> {
                CommonUtils.getInstance().dismissLoadingDialog();
                if (saved) {
                    returnSticker(file);
                } else {
                    Toast.makeText(this, R.string.Could_not_load_the_photo, Toast.LENGTH_SHORT).show();
                }
            });
        }).start();
    }

    private void returnSticker(File file) {
        // The caller reads the cached file's absolute path from BUNDLE_KEY_STICKER_PATH.
        setResult(RESULT_OK, new Intent().putExtra("BUNDLE_KEY_STICKER_PATH", file.getAbsolutePath()));
        finish();
    }
}
