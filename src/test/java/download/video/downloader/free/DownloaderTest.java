/*
 * Drives the video downloader through its screens under Robolectric: home and hints, the main
 * tabs, the browser with history and bookmarks, downloads into the video and image tabs, the
 * settings folder browser, the player and the home menu. Robolectric's WebView loads nothing, so
 * the tests call the captured WebViewClient and DownloadListener themselves to mimic page events.
 * Files are served from target/downloader-content by a ContentServer. A download counts as
 * finished once the media scanner has been given its path. Helpers idle the main looper, and
 * advance its clock past tap guards, before views are read or tapped.
 */
package download.video.downloader.free;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.MediaController;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.home.HomeFragment;
import app.storage.model.MediaInfo;
import app.ui.helper.PrefsUtil;
import app.ui.history.BookmarkAdapter;
import app.ui.history.HistoryAdapter;
import download.video.downloader.free.DataActivityMain.ActBookMarkAccc;
import download.video.downloader.free.DataActivityMain.SearchActivityDataaa;
import download.video.downloader.free.activities.DownloadActivity;
import download.video.downloader.free.activities.FullImageActivity;
import download.video.downloader.free.activities.HintActivity;
import download.video.downloader.free.activities.MainActivity;
import download.video.downloader.free.activities.SettingActivity;
import download.video.downloader.free.activities.VideoPlayerActivity;

import contentserver.ContentServer;
import holi.photo.frame.editor.AppKeys;
import holi.photo.frame.editor.R;
import holi.photo.frame.editor.StartTest;
import holi.photo.frame.editor.ui.activity.HomeActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The video downloader's jobs, each driven through the screens the way the user reaches them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DownloaderTest {

    @Before
    public void grantStorage() {
        // Registers MediaStoreStandIn under the MediaStore authority, so the screens' MediaStore
        // calls reach it in each test.
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private static void click(Activity activity, int id) {
        // performClick returns true only if a click listener ran, so a view with no listener fails
        // here; idling then runs what the click posted.
        assertTrue(activity.findViewById(id).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void homeShowsTheHintsOnceThenOpensMainActivity() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The first tap, before first_time is set, opens the hints and sets the flag.
        click(home, R.id.WAstatus);
        Intent hints = shadowOf(home).getNextStartedActivity();
        assertEquals(HintActivity.class.getName(), hints.getComponent().getClassName());
        assertTrue(PrefsUtil.getBoolean("first_time", false));

        HintActivity hint = Robolectric.buildActivity(HintActivity.class, hints).setup().get();
        ViewPager pager = hint.findViewById(R.id.viewPager);
        // Four pages: three taps on next move to pages 1, 2 and 3, and the last page relabels the
        // button "GOT IT".
        assertEquals(4, pager.getAdapter().getCount());
        for (int i = 1; i <= 3; i++) {
            click(hint, R.id.card_next);
            assertEquals(i, pager.getCurrentItem());
        }
        assertEquals("GOT IT", ((TextView) hint.findViewById(R.id.tv_next)).getText().toString());
        // The fourth tap starts MainActivity and finishes the hints.
        click(hint, R.id.card_next);
        assertEquals(MainActivity.class.getName(), shadowOf(hint).getNextStartedActivity().getComponent().getClassName());
        assertTrue(hint.isFinishing());

        // With first_time now true, the same card skips the hints.
        click(home, R.id.WAstatus);
        assertEquals(MainActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mainActivityTabsShowHomeDownloadsAndSettings() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.viewPager);
        // Three pages; each tab button moves the pager to its own page, checked as 1, 2 and then
        // back to 0.
        assertEquals(3, pager.getAdapter().getCount());
        assertNotNull(main.findViewById(R.id.home_screen_searchView));
        click(main, R.id.con_downloads);
        assertEquals(1, pager.getCurrentItem());
        assertNotNull(main.findViewById(R.id.recyclerView_video));
        click(main, R.id.con_settings);
        assertEquals(2, pager.getCurrentItem());
        // The settings page shows the video folder as the download folder.
        assertEquals(SearchActivityDataaa.videoFolder(), ((TextView) main.findViewById(R.id.tv_download_folder)).getText().toString());
        click(main, R.id.con_home);
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void siteCardsAndTheSearchBoxOpenTheBrowser() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.con_5);
        // browserUrl consumes the started intent and returns the URL it hands to the browser.
        assertEquals("https://vimeo.com/watch", browserUrl(main));
        // The Likee card's first tap only slides in the hidden row.
        click(main, R.id.con_8);
        // Nothing is started on this first tap.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(View.VISIBLE, main.findViewById(R.id.con_more).getVisibility());
        click(main, R.id.con_8);
        assertEquals("https://likee.video/m_index", browserUrl(main));

        EditText search = main.findViewById(R.id.home_screen_searchView);
        search.setText("cats");
        click(main, R.id.search_url_btn);
        // Plain text becomes a search URL carrying the text as its q parameter; text that is
        // already a URL is passed on unchanged.
        assertEquals("https://www.google.com/search?q=cats&source=lnms&tbm=vid&sa=", browserUrl(main));
        search.setText("https://www.ted.com/talks");
        click(main, R.id.search_url_btn);
        assertEquals("https://www.ted.com/talks", browserUrl(main));
    }

    @Test
    public void browserRecordsHistoryAndBookmarksThatTheListsOpenAndDelete() throws Exception {
        SearchActivityDataaa browser = browse("https://www.ted.com/");
        WebView webView = browser.findViewById(R.id.webView);
        // On start, the browser loads the intent's URL into its WebView.
        assertEquals("https://www.ted.com/", shadowOf(webView).getLastLoadedUrl());
        // Robolectric's WebView loads nothing: its client gets the calls WebView would make.
        WebViewClient client = shadowOf(webView).getWebViewClient();
        client.onPageStarted(webView, "https://www.ted.com/", null);
        client.onPageFinished(webView, "https://www.ted.com/");
        click(browser, R.id.iv_bookmark);

        // settab 1 opens the lists on the history tab.
        ActBookMarkAccc lists = Robolectric.buildActivity(ActBookMarkAccc.class,
                new Intent().putExtra("settab", 1)).setup().get();
        ViewPager pager = lists.findViewById(R.id.viewPager);
        assertEquals(1, pager.getCurrentItem());
        RecyclerView history = listOf(lists, 1);
        // One visit gives one history row, and tapping it reopens the browser on that URL.
        assertEquals(1, history.getAdapter().getItemCount());
        row(history, 0).findViewById(R.id.bookmark_history_item_Layout).performClick();
        assertEquals("https://www.ted.com/", browserUrl(lists));

        pager.setCurrentItem(0);
        RecyclerView bookmarks = listOf(lists, 0);
        View row = row(bookmarks, 0);
        assertEquals("https://www.ted.com/", ((TextView) row.findViewById(R.id.bookmark_history_item_url)).getText().toString());
        // If the menu handler reports the item as not handled, null is compared and the assertion
        // fails; otherwise the search item must open the browser on the bookmark's URL.
        assertEquals("https://www.ted.com/", chooseFromMenu(row, R.id.popup_search) ? browserUrl(lists) : null);
        chooseFromMenu(row, R.id.popup_delete);
        assertEquals(0, bookmarks.getAdapter().getItemCount());
        // Deleting the only bookmark leaves no stored value for the key, rather than an empty
        // list.
        assertNull(lists.getSharedPreferences("PREFERENCES_BOOKMARK", 0).getString("bookmarkUrl", null));
    }

    @Test
    public void aVideoOnAPageDownloadsIntoTheVideosTabWhichPlaysDetailsSharesAndDeletes() throws Exception {
        // The bytes need not be a real video; only the copy is compared.
        byte[] clip = "not really a video, but bytes to copy".getBytes(StandardCharsets.UTF_8);
        ContentServer server = serve("clip.mp4", clip);
        try {
            File file = downloadFromPage(server, "clip.mp4");
            // downloadFromPage renames the file "My clip", and the saved name, in the video
            // folder, adds an underscore and more after it.
            assertTrue(file.getPath().startsWith(SearchActivityDataaa.videoFolder() + "My clip_"));
            assertArrayEquals(clip, Files.readAllBytes(file.toPath()));
        } finally {
            server.stop();
        }

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.con_downloads);
        View row = row(main.findViewById(R.id.recyclerView_video), 0);
        // The row's title holds the file's full path.
        File file = new File(((TextView) row.findViewById(R.id.txtTitle_download)).getText().toString());
        assertTrue(file.getName().endsWith(".mp4"));

        row.performClick();
        Intent play = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, play).setup().get();
        // The player must play the file whose name the row shows.
        String playing = shadowOf((VideoView) player.findViewById(R.id.videoView)).getVideoPath();
        assertEquals(file.getName(), new File(playing).getName());

        sheetItem(row, R.id.con_details);
        Dialog details = ShadowDialog.getLatestDialog();
        // The details dialog shows the full path being played; tv_yes closes it.
        assertEquals(playing, ((TextView) details.findViewById(R.id.tv_details)).getText().toString());
        details.findViewById(R.id.tv_yes).performClick();

        sheetItem(row, R.id.con_share);
        // The started intent wraps the share intent under EXTRA_INTENT, as a chooser does, and the
        // shared stream is a file URI for the video.
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.fromFile(new File(playing)), share.getParcelableExtra(Intent.EXTRA_STREAM));

        sheetItem(row, R.id.con_delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        // Idling runs the deletion that the confirm posted, before the file is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(new File(playing).exists());
    }

    @Test
    public void anImagePickedFromThePagesMediaListOpensFromTheImagesTab() throws Exception {
        ContentServer server = serve("pic.jpg", new byte[]{1, 2, 3});
        // Writes clip.mp4 into the same folder the first server serves and stops the second server
        // at once, so the first server serves both files.
        serve("clip.mp4", new byte[]{4, 5, 6}).stop();
        try {
            // With two files, the sheet lists both and the last row, pic.jpg, is taken, so the
            // file lands in the image folder.
            File file = downloadFromPage(server, "clip.mp4", "pic.jpg");
            assertTrue(file.getPath().startsWith(SearchActivityDataaa.imageFolder()));
        } finally {
            server.stop();
        }

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.con_downloads);
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // Tab 1 of the downloads page lists images, and its first row opens the full view.
        row(main.findViewById(R.id.recyclerView_image), 0).performClick();
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(FullImageActivity.class.getName(), view.getComponent().getClassName());
        FullImageActivity image = Robolectric.buildActivity(FullImageActivity.class, view).setup().get();
        // The full view titles the picture with its .jpg name.
        assertTrue(((TextView) image.findViewById(R.id.tv_image_title)).getText().toString().endsWith(".jpg"));
    }

    @Test
    public void settingsBrowsesTheDownloadFoldersAndOpensAFile() throws Exception {
        // Robolectric keeps the storage root (external-cache) apart from the public folders
        // (external-files), which a device nests in it; FileProvider caches its roots for the run.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getParentFile().toPath());
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
        // The video sits in videoFolder, which the listing reaches through that folder's parent.
        File video = new File(SearchActivityDataaa.videoFolder(), "saved.mp4");
        video.getParentFile().mkdirs();
        Files.write(video.toPath(), new byte[]{1});
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(SearchActivityDataaa.videoFolder(), ((TextView) settings.findViewById(R.id.tv_download_folder)).getText().toString());
        RecyclerView files = settings.findViewById(R.id.recycler_files);
        TextView path = settings.findViewById(R.id.tv_path);

        // Row 1 of the root listing opens the video folder's parent, shown in the path label; row
        // 0 there is the video folder, whose only entry is saved.mp4.
        row(files, 1).performClick();
        assertEquals(video.getParentFile().getParent(), path.getText().toString());
        row(files, 0).performClick();
        assertEquals("saved.mp4", ((TextView) row(files, 0).findViewById(R.id.pathmain)).getText().toString());
        // Tapping a file opens it with ACTION_VIEW and its MIME type, video/mp4 for an .mp4 file.
        row(files, 0).performClick();
        Intent open = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("video/mp4", open.getType());

        // Each back steps up one level, from the video folder to its parent and then to the root
        // listing labelled "root"; at the root, back finishes the activity.
        settings.getOnBackPressedDispatcher().onBackPressed();
        settings.getOnBackPressedDispatcher().onBackPressed();
        assertEquals("root", path.getText().toString());
        settings.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void backOnHomeAfterBrowsingInSettingsLeavesMainActivity() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.con_settings);
        // Row 0 of the settings tab's root listing opens the storage root, shown in tv_path.
        row(main.findViewById(R.id.recycler_files), 0).performClick();
        assertEquals(Environment.getExternalStorageDirectory().getPath(), ((TextView) main.findViewById(R.id.tv_path)).getText().toString());
        click(main, R.id.con_home);
        // Back on the home tab finishes MainActivity even though the folder browser is still
        // inside a folder.
        main.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void bookmarksKeepOneEntryPerUrlWhileHistoryKeepsEveryVisit() {
        SearchActivityDataaa browser = browse("https://www.ted.com/");
        WebView webView = browser.findViewById(R.id.webView);
        // Two rounds of page finish and bookmark on the same URL.
        for (int i = 0; i < 2; i++) {
            shadowOf(webView).getWebViewClient().onPageFinished(webView, "https://www.ted.com/");
            click(browser, R.id.iv_bookmark);
        }
        // History stores both visits in order; the bookmark list stores the URL once.
        assertEquals("[\"https://www.ted.com/\",\"https://www.ted.com/\"]", stored("PREFERENCES_HISTORY", "historyUrl"));
        assertEquals("[\"https://www.ted.com/\"]", stored("PREFERENCES_BOOKMARK", "bookmarkUrl"));
    }

    @Test
    public void deletingFromEitherListKeepsEachUrlWithItsTitle() throws Exception {
        SearchActivityDataaa browser = browse("https://www.ted.com/");
        for (String[] page : new String[][]{{"u1", "Same"}, {"u2", "Other"}, {"u3", "Same"}}) {
            // Each page is added straight through the adapters, with null for their other
            // constructor arguments.
            new BookmarkAdapter(browser, null, null, null).addBookmark(browser, page[0], page[1]);
            new HistoryAdapter(browser, null, null, null).addHistory(browser, page[0], page[1]);
        }
        ActBookMarkAccc lists = Robolectric.buildActivity(ActBookMarkAccc.class).setup().get();
        // Newest first: the last row is u1.
        chooseFromMenu(row(listOf(lists, 0), 2), R.id.popup_delete);
        // Titles were Same, Other, Same; removing u1 must leave Other, Same, so the titles stay
        // aligned with the remaining URLs rather than losing u3's Same.
        assertEquals("[\"u2\",\"u3\"]", stored("PREFERENCES_BOOKMARK", "bookmarkUrl"));
        assertEquals("[\"Other\",\"Same\"]", stored("PREFERENCES_BOOKMARK", "bookmarkTitle"));
        ((ViewPager) lists.findViewById(R.id.viewPager)).setCurrentItem(1);
        chooseFromMenu(row(listOf(lists, 1), 2), R.id.popup_delete);
        assertEquals("[\"u2\",\"u3\"]", stored("PREFERENCES_HISTORY", "historyUrl"));
        assertEquals("[\"Other\",\"Same\"]", stored("PREFERENCES_HISTORY", "historyTitle"));

        // Delete-all on the history page needs the confirm dialog's tv_yes; afterwards the key
        // holds nothing.
        page(lists, 1).findViewById(R.id.deleteAllBookHistory).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        assertNull(stored("PREFERENCES_HISTORY", "historyUrl"));
    }

    @Test
    public void thePlayerStepsThroughItsListWithNextAndPrevious() {
        ArrayList<MediaInfo> videos = new ArrayList<>();
        for (String path : new String[]{"/v/a.mp4", "/v/b.mp4"}) {
            // Each MediaInfo gets its path through setMimeType, and the assertions below expect
            // the player to play that value.
            MediaInfo video = new MediaInfo();
            video.setMimeType(path);
            videos.add(video);
        }
        // pos 1 starts the player at the second item, b.mp4.
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class,
                new Intent().putExtra("videoPath", videos).putExtra("pos", 1)).setup().get();
        VideoView view = player.findViewById(R.id.videoView);
        assertEquals("/v/b.mp4", shadowOf(view).getVideoPath());
        // The next and previous actions sit in the MediaController's private listeners, so the
        // test reads them by reflection and calls them.
        MediaController controller = ReflectionHelpers.getField(view, "mMediaController");
        ((View.OnClickListener) ReflectionHelpers.getField(controller, "mNextListener")).onClick(null);
        // Next at the last item keeps it rather than wrapping to the first; previous then steps
        // back to a.mp4.
        assertEquals("/v/b.mp4", shadowOf(view).getVideoPath());
        ((View.OnClickListener) ReflectionHelpers.getField(controller, "mPrevListener")).onClick(null);
        assertEquals("/v/a.mp4", shadowOf(view).getVideoPath());
    }

    private static SearchActivityDataaa browse(String url) {
        // Opens the browser as the app does, with the URL under WebSearchUrl.
        return Robolectric.buildActivity(SearchActivityDataaa.class, new Intent().putExtra("WebSearchUrl", url)).setup().get();
    }

    private static String stored(String file, String key) {
        // Reads a raw preference value, or null when the key is absent; lists are stored there as
        // JSON arrays.
        return RuntimeEnvironment.getApplication().getSharedPreferences(file, 0).getString(key, null);
    }

    @Test
    public void homeMenuOpensTheListsDownloadsSettingsShareAndPrivacy() throws Exception {
        // The privacy item must open the URL stored under privacyPolicyKey, which is checked
        // below.
        StartTest.setOnline(true);
        PrefsUtil.putString(AppKeys.privacyPolicyKey, "https://example.com/privacy");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment home = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof HomeFragment).findFirst().get();
        click(main, R.id.iv_more);
        // The menu is a PopupWindow kept in the fragment's menuPopup field, and its content view
        // holds the items.
        View menu = ((PopupWindow) ReflectionHelpers.getField(home, "menuPopup")).getContentView();

        // The bookmark and history items open the lists on tabs 0 and 1.
        assertEquals(0, menuItem(main, menu, R.id.con_bookmark, ActBookMarkAccc.class).getIntExtra("settab", -1));
        assertEquals(1, menuItem(main, menu, R.id.con_history, ActBookMarkAccc.class).getIntExtra("settab", -1));
        menuItem(main, menu, R.id.con_my_downloads, DownloadActivity.class);
        menuItem(main, menu, R.id.con_settings, SettingActivity.class);
        Intent share = menuItem(main, menu, R.id.con_share_app, null).getParcelableExtra(Intent.EXTRA_INTENT);
        // The share text ends with the store page link built from the app's package name.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://play.google.com/store/apps/details?id=" + main.getPackageName()));
        Intent privacy = menuItem(main, menu, R.id.con_privacy_policy, null);
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("https://example.com/privacy", privacy.getDataString());
        // The info item starts nothing and shows a toast with that text instead.
        assertNull(menuItem(main, menu, R.id.con_info, null));
        assertEquals("3.4", ShadowToast.getTextOfLatestToast());
    }

    /** Taps a menu item, past its one-second tap guard, and returns what it started. */
    private static Intent menuItem(Activity activity, View menu, int item, Class<?> expected) {
        // Two seconds of idle clock clears the guard with margin; expected is null for the share,
        // privacy and info items, whose intents name no class, or which start nothing at all.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        menu.findViewById(item).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        if (expected != null) {
            assertEquals(expected.getName(), started.getComponent().getClassName());
        }
        return started;
    }

    @Test
    public void theHomeHintCardOnlyShowsTheHintsAndTheSearchBoxRefusesUnsupportedOrEmptyText() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Opened from the hint card, the hints finish after their fourth next tap without starting
        // MainActivity.
        click(main, R.id.con_hint);
        Intent hints = shadowOf(main).getNextStartedActivity();
        HintActivity hint = Robolectric.buildActivity(HintActivity.class, hints).setup().get();
        for (int i = 0; i < 4; i++) {
            click(hint, R.id.card_next);
        }
        assertTrue(hint.isFinishing());
        assertNull(shadowOf(hint).getNextStartedActivity());

        EditText search = main.findViewById(R.id.home_screen_searchView);
        search.setText("https://www.youtube.com/watch?v=1");
        click(main, R.id.search_url_btn);
        // A link to a site the app does not support brings up an alert titled "Unsupported Site";
        // empty text gives a toast, and nothing starts.
        assertEquals("Unsupported Site", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        search.setText("");
        click(main, R.id.search_url_btn);
        assertEquals("Search field is empty", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void onlyTheCurrentPagesVideosAndImagesAreOffered() {
        SearchActivityDataaa browser = browse("https://example.com/one");
        WebView webView = browser.findViewById(R.id.webView);
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // clip.mp4 loads on page one, and the start of page two drops it; the script and
        // stylesheet loaded there are not offered, so the download button finds nothing.
        client.onPageStarted(webView, "https://example.com/one", null);
        client.onLoadResource(webView, "https://example.com/clip.mp4");
        client.onPageStarted(webView, "https://example.com/two", null);
        client.onLoadResource(webView, "https://example.com/app.js");
        client.onLoadResource(webView, "https://example.com/style.css?v=2");
        click(browser, R.id.iv_download);
        assertEquals("No video or image found on this page", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        DownloadListener downloads = shadowOf(webView).getDownloadListener();
        // A download the WebView offers for a PDF is refused with a toast.
        downloads.onDownloadStart("https://example.com/file.pdf", "", "", "application/pdf", 1);
        assertEquals("Only videos and images can be downloaded", ShadowToast.getTextOfLatestToast());
        // A download the site names only by its type is offered as it is.
        downloads.onDownloadStart("https://example.com/stream?id=7", "", "", "video/mp4", 1);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The sheet shows the download's URL.
        assertEquals("https://example.com/stream?id=7", ((TextView) sheet.findViewById(R.id.tvDurationDownloadSheetList)).getText().toString());
    }

    /** Serves one file from a folder of its own over the content server stand-in. */
    public static ContentServer serve(String name, byte[] body) throws Exception {
        // Every call writes into the same folder, so a running server can also serve files written
        // by later calls.
        File folder = new File("target/downloader-content");
        folder.mkdirs();
        Files.write(new File(folder, name).toPath(), body);
        // The caller must stop the returned server.
        return ContentServer.start(folder);
    }

    /**
     * Opens a page in the browser that loads the named files, downloads from the sheet that
     * offers them (one renamed "My clip", or the last of several) and returns the file written.
     */
    private static File downloadFromPage(ContentServer server, String... names) throws Exception {
        // page.html is never served; the WebView loads nothing, and only the client calls below
        // matter.
        String page = server.url() + "/page.html";
        SearchActivityDataaa browser = browse(page);
        WebView webView = browser.findViewById(R.id.webView);
        WebViewClient client = shadowOf(webView).getWebViewClient();
        client.onPageStarted(webView, page, null);
        for (String name : names) {
            client.onLoadResource(webView, server.url() + "/" + name);
        }
        // The page's resources are reported between its start and its finish, as a page load would
        // report them.
        client.onPageFinished(webView, page);
        click(browser, R.id.iv_download);
        Dialog sheet = ShadowDialog.getLatestDialog();
        if (names.length == 1) {
            // With one file, the sheet offers it directly: the clock moves on a second, the file
            // is renamed "My clip", and con_download starts the download.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            sheet.findViewById(R.id.tv_rename).performClick();
            Dialog rename = ShadowDialog.getLatestDialog();
            ((EditText) rename.findViewById(R.id.edit_filenmae)).setText("My clip");
            rename.findViewById(R.id.tv_yes).performClick();
            sheet.findViewById(R.id.con_download).performClick();
        } else {
            // With several files, the sheet lists them and tapping the last row downloads it.
            row(sheet.findViewById(R.id.recyclerDownloadSheetList), names.length - 1).performClick();
        }
        // The download is done once its path reaches the media scanner, and the first saved path
        // is the file returned.
        StartTest.waitFor(() -> !ShadowMediaScannerConnection.getSavedPaths().isEmpty());
        return new File(ShadowMediaScannerConnection.getSavedPaths().iterator().next());
    }

    /** The list laid out, and its row at position. */
    private static View row(RecyclerView list, int position) {
        // Runs posted work, then measures and lays the list out at 720 by 1280 pixels, the
        // configured 360dp by 640dp at xhdpi's factor of 2, so view holders exist; unlaid,
        // findViewHolderForAdapterPosition returns null and itemView throws.
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Opens the row's option sheet and taps one of its items, past the one-second tap guard. */
    private static void sheetItem(View row, int item) {
        // The clock is advanced before each of the two taps, the row's and the sheet item's, and
        // the final idle runs what the item posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        row.findViewById(R.id.iv_option).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        sheet.findViewById(item).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View page(ActBookMarkAccc activity, int tab) {
        // FragmentPagerAdapter tags its pages "android:switcher:" plus the pager id and the
        // position; only pages already created are found, otherwise getView is called on null.
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + tab).getView();
    }

    private static RecyclerView listOf(ActBookMarkAccc activity, int tab) throws Exception {
        // The tab's page holds its list under book_history_recyclerview.
        RecyclerView list = page(activity, tab).findViewById(R.id.book_history_recyclerview);
        // The list's load task hands its work back to the main thread.
        StartTest.waitFor(() -> list.getAdapter() != null);
        return list;
    }

    private static boolean chooseFromMenu(View row, int item) {
        // Opens the row's popup menu and calls its item listener directly with the chosen item,
        // returning whether the listener handled it.
        row.findViewById(R.id.linearLayout_more).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        return shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(item));
    }

    private static String browserUrl(Activity activity) {
        // Consumes the next started intent, which must target the browser.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchActivityDataaa.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("WebSearchUrl");
    }
}
