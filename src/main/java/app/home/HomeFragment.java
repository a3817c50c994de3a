/*
 * Builds the home screen: a search box, a grid of site cards, a bookmark shortcut, an overflow
 * popup menu and a native ad slot, all wired up in onCreateView. Tapping a site card stores its
 * position in selectedIndex and asks the shared InterstitialAds instance to show an ad. The
 * PendingSiteLaunch listener, handed to that instance in onResume while no ad is loaded, later
 * turns the index into an Intent that carries the site address under the "WebSearchUrl" extra.
 * Typed text goes through the same checks from both the keyboard search key and the search button:
 * a match against under_development_sites raises a dialog, empty text raises a toast, a web URL is
 * opened as typed and anything else becomes a Google video search. createMenuPopup builds the
 * popup before moreButton can be tapped, and its items share one lastClickTime for tap debouncing.
 */
package app.home;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Patterns;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.transition.Slide;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import com.bumptech.glide.Glide;

import download.video.downloader.free.DataActivityMain.ActBookMarkAccc;
import download.video.downloader.free.DataActivityMain.SearchActivityDataaa;
import holi.photo.frame.editor.wastatus.activities.WA_status;
import download.video.downloader.free.activities.DownloadActivity;
import download.video.downloader.free.activities.HintActivity;
import download.video.downloader.free.activities.SettingActivity;

import app.ads.BannerSize;
import app.ads.InterstitialAds;
import app.ads.NativeAdHelper;

import app.storage.AppPreferences;
import app.network.NetworkUtils;
import holi.photo.frame.editor.AppKeys;
import app.ui.helper.PrefsUtil;

import holi.photo.frame.editor.AppLog;
import holi.photo.frame.editor.MainApplication;
import holi.photo.frame.editor.R;
import holi.photo.frame.editor.adutils.AdIdRegistry;

public class HomeFragment extends Fragment {

    private EditText searchField;
    private ImageView searchButton;
    /**
     * Built once by createMenuPopup during onCreateView and shown under moreButton; several menu
     * items dismiss it themselves.
     */
    PopupWindow menuPopup;
    /**
     * Reset to false and recomputed on every search attempt, so it only holds the result of the
     * latest check.
     */
    private boolean foundUnsupportedSite = false;
    /**
     * Loaded from the under_development_sites string array; each entry is matched as a plain
     * substring, so it hits anywhere in the typed text, including the path or query.
     */
    private String[] unsupportedSites;

    /**
     * Each site card is bound in onCreateView to a fixed selectedIndex from 0 to 14, in
     * declaration order, and those numbers must line up with the cases in PendingSiteLaunch.
     */
    ConstraintLayout siteGoogle;
    ConstraintLayout siteFacebook;
    ConstraintLayout siteInstagram;
    ConstraintLayout siteDailymotion;
    ConstraintLayout siteVimeo;
    ConstraintLayout siteSharechat;
    ConstraintLayout siteVk;
    ConstraintLayout siteLikee;
    ConstraintLayout siteRoposo;
    ConstraintLayout siteVidStatus;
    ConstraintLayout siteChingari;
    ConstraintLayout siteMitron;
    ConstraintLayout site9Gag;
    ConstraintLayout siteImdb;
    ConstraintLayout siteTed;
    /**
     * Uses index 15 and opens WA_status instead of a web address; onCreateView hides it on API 30
     * (Build.VERSION_CODES.R) and later, so index 15 can only be chosen below that level.
     */
    ConstraintLayout whatsAppCard;
    /**
     * Both hint cards open HintActivity with the extra "value" set to "noSplash"; hintCard is also
     * hidden by the first tap on the siteLikee card.
     */
    ConstraintLayout hintCard;
    ConstraintLayout hintCard2;

    /**
     * Written by a card's click handler just before showAd and read afterwards by
     * PendingSiteLaunch.onClosed; values 0 to 15 select a destination there and any other value
     * launches nothing. It starts at 0 by Java default.
     */
    int selectedIndex;

    /**
     * Static, so it can be read without a reference to this fragment instance; this class only
     * ever sets it to true, each time just before ActBookMarkAccc is started.
     */
    public static boolean bookmarkTab ;

    /**
     * Row that is hidden at first and slides in from the top on the first tap of the siteLikee
     * card.
     */
    ConstraintLayout moreLayout;
    ImageView likeeIcon;
    TextView likeeLabel;
    /**
     * False until the first siteLikee tap and then true for the life of this fragment instance, so
     * the slide-in reveal runs at most once per instance.
     */
    boolean likeeExpanded;
    /**
     * Scene root for beginDelayedTransition; only changes inside this layout are picked up by the
     * slide.
     */
    ConstraintLayout parentLayout;

    /**
     * Created in onCreateView whatever the network state, so onResume, which runs later in the
     * fragment lifecycle, always finds an instance to configure.
     */
    InterstitialAds adController;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * moreButton opens menuPopup; bookmarkButton opens ActBookMarkAccc on tab 0, the same as the
     * popup's bookmarks item.
     */
    ImageView moreButton, bookmarkButton;
    /**
     * Receives the native ad only when the network is connected as the view is created; otherwise
     * it stays as inflated.
     */
    LinearLayout adContainer;

    /**
     * Read from PackageManager in createMenuPopup; it stays null if the package lookup fails, and
     * the info item then shows no toast.
     */
    String versionName;

    /**
     * Static helper. When nothing in the activity has focus it creates a fresh View so that there
     * is still a view to take a window token from before asking the input method manager to hide
     * the keyboard.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private void loadDisplayMetrics() {
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
    }

    /**
     * Inflates fragment_home, looks up all views and attaches every listener; because
     * createMenuPopup is called here, menuPopup exists before any tap on moreButton can reach it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);

        AppPreferences preferences = new AppPreferences(getContext());

        // Loaded before the search listeners are attached, since both of them iterate this array
        // on every search.
        unsupportedSites = getResources().getStringArray(R.array.under_development_sites);

        searchField = view.findViewById(R.id.home_screen_searchView);
        searchButton = view.findViewById(R.id.search_url_btn);

        hintCard = view.findViewById(R.id.con_hint);
        hintCard2 = view.findViewById(R.id.con_hint_2);

        moreLayout = view.findViewById(R.id.con_more);
        likeeIcon = view.findViewById(R.id.iv_8);
        likeeLabel = view.findViewById(R.id.tv_8);
        parentLayout = view.findViewById(R.id.con_parent);

        adContainer = view.findViewById(R.id.native_container_tools);
        adController = new InterstitialAds(getActivity());

        // When online, ad ids are loaded through AdIdRegistry and then the home native ad is
        // requested; when offline, a no-internet dialog is shown and no ad is requested.
        if (NetworkUtils.isNetworkConnected(getActivity())) {
            AdIdRegistry.loadAds(getContext(),false);

            // Passes the home native ad id, an alternative id and the provider from AdIdRegistry,
            // the BIG size and one 150 dp layout per ad network, plus the cached entries held by
            // MainApplication; NativeAdHelper chooses which of these it uses.
            NativeAdHelper.showNativeAd(getActivity(), adContainer, AdIdRegistry.nativeHomeId, AdIdRegistry.nativeHomeAltId, AdIdRegistry.nativeHomeProvider, BannerSize.BIG,
                    R.layout.av_ad_google_layout_150_dp, R.layout.ad_fb_layout_150_dp, MainApplication.cachedItems, MainApplication.cachedEntries);

        } else  {
            NetworkUtils.showNoInternetDialog(getContext());
        }

        hintCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(getActivity(), HintActivity.class);

                intent.putExtra("value", "noSplash");
                startActivity(intent);

            }
        });

        // Goes to the same destination with the same extra as hintCard, so both cards behave
        // alike.
        hintCard2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(getActivity(), HintActivity.class);

                intent.putExtra("value", "noSplash");
                startActivity(intent);

            }
        });

        createMenuPopup();


        moreButton = view.findViewById(R.id.iv_more);
        siteGoogle = view.findViewById(R.id.con_1);
        siteFacebook = view.findViewById(R.id.con_2);
        siteInstagram = view.findViewById(R.id.con_3);
        siteDailymotion = view.findViewById(R.id.con_4);
        siteVimeo = view.findViewById(R.id.con_5);
        siteSharechat = view.findViewById(R.id.con_6);
        siteVk = view.findViewById(R.id.con_7);
        siteLikee = view.findViewById(R.id.con_8);
        siteRoposo = view.findViewById(R.id.con_9);
        siteVidStatus = view.findViewById(R.id.con_10);
        siteChingari = view.findViewById(R.id.con_11);
        siteMitron = view.findViewById(R.id.con_12);
        site9Gag = view.findViewById(R.id.con_13);
        siteImdb = view.findViewById(R.id.con_14);
        siteTed = view.findViewById(R.id.con_15);
        whatsAppCard = view.findViewById(R.id.con_16);

        // On API 30 and later the whatsAppCard is removed from the layout with GONE, so it takes
        // no space; below that it is shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            whatsAppCard.setVisibility(View.GONE);
        } else{
            whatsAppCard.setVisibility(View.VISIBLE);
        }

        bookmarkButton = view.findViewById(R.id.iv_bookmark);
        // Opens ActBookMarkAccc with "settab" 0 and raises the static bookmarkTab flag before the
        // activity starts.
        bookmarkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), ActBookMarkAccc.class);
                intent.putExtra("settab", 0);
                bookmarkTab = true;
                startActivity(intent);
            }
        });

        // Each site card shows an interstitial first; PendingSiteLaunch opens the site afterwards
        siteGoogle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index 0 is paired with case 0 in PendingSiteLaunch; each card's address appears
                // both here and in that switch, so changing a destination means editing both
                // places.
                selectedIndex = 0;
                if (adController != null) {
                    adController.showAd();
                } else {
                    Intent intent = new Intent(getActivity(), SearchActivityDataaa.class);
                    intent.putExtra("WebSearchUrl", "https://www.google.co.in/");
                    getActivity().startActivity(intent);
                }
            }
        });

        siteFacebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedIndex = 1;
                if (adController != null) {
                    adController.showAd();
                } else {
                    Intent intent = new Intent(getActivity(), SearchActivityDataaa.class);
                    intent.putExtra("WebSearchUrl", "https://www.facebook.com/");
                    getActivity().startActivity(intent);
                }
            }
        });

        siteInstagram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedIndex = 2;
                if (adController != null) {
                    adController.showAd();
                } else {
                    Intent intent = new Intent(getActivity(), SearchActivityDataaa.class);
                    intent.putExtra("WebSearchUrl", "https://www.instagram.com/accounts/login/");
                    getActivity().startActivity(intent);
                }
            }
        });

        siteDailymotion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every card follows the same pattern: store the index, then call showAd, and the
                // address is looked up by index once onClosed runs.
                selectedIndex = 3;
                if (adController != null) {
                    adController.showAd();
                } else {
                    Intent intent = new Intent(getActivity(), SearchActivityDataaa.class);
                    intent.putExtra("WebSearchUrl", "https://www.dailymotion.com/in");
                    getActivity().startActivity(intent);
                }
            }
        });

        siteVimeo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedIndex = 4;
                if (adController != null) {
                    adController.showAd();
                } else {
                    Intent intent = new Intent(getActivity(), SearchActivityDataaa.class);
                    intent.putExtra("WebSearchUrl", "https://vimeo.com/watch");
                    getActivity().startActivity(intent);
                }
            }
        });

        siteSharechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedIndex = 5;
                if (adController != null) {
                    adController.showAd();
                } else {
                    Intent intent = new Intent(getActivity(), SearchActivityDataaa.class);
                    intent.putExtra("WebSearchUrl", "https://sharechat.com/");
                    getActivity().startActivity(intent);
                }
            }
        });

        siteVk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index 6 corresponds to case 6, which carries the same address as this fallback.
                selectedIndex = 6;
                if (adController != null) {
                    adController.showAd();
                } else {
                    Intent intent = new Intent(getActivity(), SearchActivityDataaa.class);
                    intent.putExtra("WebSearchUrl", "https://vk.com/just_vid");
                    getActivity().startActivity(intent);
                }
            }
        });

        siteLikee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The Likee card has two states tracked by likeeExpanded: closed, where a tap
                // expands the hidden row, and expanded, where a tap opens Likee like the other
                // cards.
                if (likeeExpanded) {


                    // Index 7 can only be set on the second and later taps, after likeeExpanded
                    // has become true.
                    selectedIndex = 7;
                    if (adController != null) {
                        adController.showAd();
                    } else {
                        Intent intent = new Intent(getActivity(), SearchActivityDataaa.class);
                        intent.putExtra("WebSearchUrl", "https://likee.video/m_index");
                        getActivity().startActivity(intent);
                    }
                } else  {
                    // First tap only slides in the extra row and turns this card into Likee
                    hintCard.setVisibility(View.GONE);
                    // A 600 ms slide from the top; addTarget limits it to moreLayout, so only that
                    // row animates.
                    Transition transition = new Slide(Gravity.TOP);
                    transition.setDuration(600L);
                    transition.addTarget(moreLayout);
                    transition.addListener(new Transition.TransitionListener() {
                        @Override
                        public void onTransitionStart(@NonNull Transition transition) {

                        }

                        @Override
                        public void onTransitionEnd(@NonNull Transition transition) {

                        }

                        @Override
                        public void onTransitionCancel(@NonNull Transition transition) {

                        }

                        @Override
                        public void onTransitionPause(@NonNull Transition transition) {

                        }

                        @Override
                        public void onTransitionResume(@NonNull Transition transition) {

                        }
                    });
                    // Must be called before the visibility change below, so the transition
                    // captures the starting state and animates the change on the next frame.
                    TransitionManager.beginDelayedTransition(parentLayout, transition);
                    moreLayout.setVisibility(View.VISIBLE);
                    // The card's icon and label are replaced in place, turning it from the
                    // expander into the entry that leads to index 7 on later taps.
                    Glide.with(getContext()).load(R.drawable.ic_round_likee).into(likeeIcon);
                    likeeLabel.setText("Likee");
                    // Set last, so the next tap on this card takes the launch branch instead of
                    // revealing the row again.
                    likeeExpanded = true;

                }


            }
        });

        siteRoposo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedIndex = 8;
                if (adController != null) {
                    adController.showAd();
                } else {
                    Intent intent = new Intent(getActivity(), SearchActivityDataaa.class);
                    // %23 is the percent-encoded '#', so it stays part of the query instead of
                    // starting a URL fragment.
                    intent.putExtra("WebSearchUrl", "https://www.roposo.com/search?q=%23trending");
                    getActivity().startActivity(intent);
                }
            }
        });

        siteVidStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedIndex = 9;
                if (adController != null) {
                    adController.showAd();
                } else {
                    Intent intent = new Intent(getActivity(), SearchActivityDataaa.class);
                    intent.putExtra("WebSearchUrl", "https://vidstatusapp.com/");
                    getActivity().startActivity(intent);
                }
            }
        });

        siteChingari.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedIndex = 10;
                if (adController != null) {
                    adController.showAd();
                } else {
                    Intent intent = new Intent(getActivity(), SearchActivityDataaa.class);
                    intent.putExtra("WebSearchUrl", "https://chingari.io/post/latest");
                    getActivity().startActivity(intent);
                }
            }
        });

        siteMitron.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedIndex = 11;
                if (adController != null) {
                    adController.showAd();
                } else {
                    Intent intent = new Intent(getActivity(), SearchActivityDataaa.class);
                    intent.putExtra("WebSearchUrl", "https://web.mitron.tv/main/swiper");
                    getActivity().startActivity(intent);
                }
            }
        });

        site9Gag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedIndex = 12;
                if (adController != null) {
                    adController.showAd();
                } else {
                    Intent intent = new Intent(getActivity(), SearchActivityDataaa.class);
                    intent.putExtra("WebSearchUrl", "https://9gag.com/");
                    getActivity().startActivity(intent);
                }
            }
        });

        siteImdb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedIndex = 13;
                if (adController != null) {
                    adController.showAd();
                } else {
                    Intent intent = new Intent(getActivity(), SearchActivityDataaa.class);
                    intent.putExtra("WebSearchUrl", "https://www.imdb.com/");
                    getActivity().startActivity(intent);
                }
            }
        });

        siteTed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedIndex = 14;
                if (adController != null) {
                    adController.showAd();
                } else {
                    Intent intent = new Intent(getActivity(), SearchActivityDataaa.class);
                    intent.putExtra("WebSearchUrl", "https://www.ted.com/");
                    getActivity().startActivity(intent);
                }
            }
        });

        whatsAppCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index 15 opens WA_status with no "WebSearchUrl" extra, unlike every other card.
                selectedIndex = 15;
                if (adController != null) {
                    adController.showAd();
                } else {
                    Intent intent = new Intent(getActivity(), WA_status.class);
                    getActivity().startActivity(intent);
                }
            }
        });

        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the soft keyboard from the search field first, then drops the menu down
                // under the tapped button.
                hideKeyboard(getActivity());
                menuPopup.showAsDropDown(v);

            }
        });

        // Returns false in every case, so the editor action is never reported as consumed and the
        // editor's default handling still runs.
        searchField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // IME_ACTION_SEARCH is sent by the keyboard's search key; other editor actions
                // fall through and return false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    String url = searchField.getText().toString();
                    foundUnsupportedSite = false;
                    for (String site : unsupportedSites) {
                        if (url.contains(site)) {
                            foundUnsupportedSite = true;
                        }
                    }

                    // The unsupported-site check comes first, so a matching entry shows the dialog
                    // even if the text would also pass as a URL.
                    if (foundUnsupportedSite) {
                        new AlertDialog.Builder(getActivity(), AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
                                .setTitle("Unsupported Site")
                                .setMessage("This site is not supported yet.")
                                .setPositiveButton("Okay", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                    }
                                }).create().show();
                    } else if (url.equals("")) {
                        Toast.makeText(getActivity(), "Search field is empty", Toast.LENGTH_SHORT).show();
                    } else {
                        long currentMili = System.currentTimeMillis();
                        if (!url.isEmpty()) {
                            Intent intent;
                            String searchSiteSelected;
                            if (Patterns.WEB_URL.matcher(url).matches()) {

                                if (url.contains("youtube") || url.contains("youtu.be")) {
                                    // Compares the current time with a fixed epoch-millisecond
                                    // cutoff: the toast appears only before that instant, and the
                                    // URL is opened afterwards in either case.
                                    if (currentMili < 1603148400000L) {
                                        Toast.makeText(getActivity().getApplicationContext(), "Youtube Not Support For Its Terms of Service(TOS) please select other sites.", Toast.LENGTH_SHORT).show();
                                    }
                                }
                                // The typed text becomes the "WebSearchUrl" extra exactly as
                                // entered.
                                searchSiteSelected = url;
                                intent = new Intent(getActivity(), SearchActivityDataaa.class);
                            } else {
                                searchSiteSelected = "https://www.google.com/search?q=" + url + "&source=lnms&tbm=vid&sa=";
                                intent = new Intent(getActivity(), SearchActivityDataaa.class);
                            }

                            intent.putExtra("WebSearchUrl", searchSiteSelected);
                            getActivity().startActivity(intent);
                        }
                    }

                    loadDisplayMetrics();

                }
                return false;
            }
        });

        // Repeats the editor-action logic step for step, so any change to the search checks has to
        // be made in both listeners to keep the button and the keyboard key consistent.
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = searchField.getText().toString();
                foundUnsupportedSite = false;
                for (String site : unsupportedSites) {
                    if (url.contains(site)) {
                        foundUnsupportedSite = true;
                    }
                }

                if (foundUnsupportedSite) {
                    new AlertDialog.Builder(getActivity(), AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
                            .setTitle("Unsupported Site")
                            .setMessage("This site is not supported yet.")
                            .setPositiveButton("Okay", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            }).create().show();
                } else if (url.equals("")) {
                    Toast.makeText(getActivity(), "Search field is empty", Toast.LENGTH_SHORT).show();
                } else {
                    long currentMili = System.currentTimeMillis();
                    if (!url.isEmpty()) {
                        Intent intent;
                        String searchSiteSelected;
                        if (Patterns.WEB_URL.matcher(url).matches()) {

                            if (url.contains("youtube") || url.contains("youtu.be")) {
                                if (currentMili < 1603148400000L) {
                                    Toast.makeText(getActivity().getApplicationContext(), "Youtube Not Support For Its Terms of Service(TOS) please select other sites.", Toast.LENGTH_SHORT).show();
                                }
                            }
                            searchSiteSelected = url;
                            intent = new Intent(getActivity(), SearchActivityDataaa.class);
                        } else {
                            // Non-URL input is appended to the query as typed, the same way as in
                            // the editor-action branch.
                            searchSiteSelected = "https://www.google.com/search?q=" + url + "&source=lnms&tbm=vid&sa=";
                            intent = new Intent(getActivity(), SearchActivityDataaa.class);
                        }

                        intent.putExtra("WebSearchUrl", searchSiteSelected);
                        getActivity().startActivity(intent);
                    }
                }

            }
        });

        loadDisplayMetrics();
        return view;
    }

    /**
     * Each resume while adController.adLoaded is false calls configure again with the second spare
     * provider and ids and a new PendingSiteLaunch; once adLoaded is true, configure is skipped.
     */
    @Override
    public void onResume() {
        super.onResume();


        if (!adController.adLoaded) {
            adController.configure(AdIdRegistry.spareProvider2,
                    AdIdRegistry.spareGoogleInterTwo,
                    AdIdRegistry.spareFacebookInterTwo,
                    false, new PendingSiteLaunch());
        }
    }

    /**
     * Inflates popup_menu without a parent, because the PopupWindow created at the end sets its
     * size, then wires each item and wraps the view in menuPopup; nothing is shown until
     * moreButton calls showAsDropDown.
     */
    private void createMenuPopup() {

        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View popupView = layoutInflater.inflate(R.layout.popup_menu, null);

        ConstraintLayout bookmarks = popupView.findViewById(R.id.con_bookmark);
        ConstraintLayout history = popupView.findViewById(R.id.con_history);
        ConstraintLayout myDownload = popupView.findViewById(R.id.con_my_downloads);
        ConstraintLayout settings = popupView.findViewById(R.id.con_settings);
        ConstraintLayout shareApp = popupView.findViewById(R.id.con_share_app);
        ConstraintLayout termsAndCond = popupView.findViewById(R.id.con_terms_and_condition);
        ConstraintLayout privacyPolicy = popupView.findViewById(R.id.con_privacy_policy);
        ConstraintLayout info = popupView.findViewById(R.id.con_info);



        // Opens ActBookMarkAccc on tab 0 and then dismisses the popup, but only if the shared
        // debounce window has passed.
        bookmarks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Ignore repeated taps within one second
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000)
                    return;

                // lastClickTime is shared by all debounced items, so a tap on one blocks the
                // others too. For example, bookmarks at 5000 ms and then history at 5600 ms is
                // ignored, because 5600 - 5000 = 600 is less than 1000.
                lastClickTime = SystemClock.elapsedRealtime();

                Intent intent = new Intent(getActivity(), ActBookMarkAccc.class);
                intent.putExtra("settab", 0);
                bookmarkTab = true;
                startActivity(intent);
                menuPopup.dismiss();
            }
        });

        history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (SystemClock.elapsedRealtime() - lastClickTime < 1000)
                    return;

                lastClickTime = SystemClock.elapsedRealtime();

                Intent intent = new Intent(getActivity(), ActBookMarkAccc.class);
                // Tab 1 of the same activity as bookmarks; bookmarkTab is raised the same way.
                intent.putExtra("settab", 1);
                bookmarkTab = true;
                startActivity(intent);
                menuPopup.dismiss();
            }
        });

        // Debounced like the others, but it starts DownloadActivity without dismissing the popup.
        myDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (SystemClock.elapsedRealtime() - lastClickTime < 1000)
                    return;

                lastClickTime = SystemClock.elapsedRealtime();

                Intent i = new Intent(getActivity(), DownloadActivity.class);
                startActivity(i);

            }
        });

        // Has no debounce and leaves the popup open.
        settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SettingActivity.class);
                getActivity().startActivity(intent);
            }
        });

        // The version name is read once, when the menu is built, and reused for every info tap.
        try {

            versionName = getActivity().getPackageManager()
                    .getPackageInfo(getActivity().getPackageName(), 0).versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }


        shareApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal comes before the debounce check, so even a tap that is ignored as a
                // repeat still closes the popup.
                menuPopup.dismiss();

                if (SystemClock.elapsedRealtime() - lastClickTime < 1000)
                    return;

                lastClickTime = SystemClock.elapsedRealtime();

                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                // The shared text is the share_suggetion string followed by a Play Store details
                // link built from this app's package name.
                shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_suggetion) + Uri.parse("https://play.google.com/store/apps/details?id=" + getActivity().getPackageName()));
                shareIntent.setType("text/plain");
                // Wrapping the intent in createChooser lets the user pick the target app each
                // time, titled with share_via.
                startActivity(Intent.createChooser(shareIntent, getString(R.string.share_via)));

            }
        });

        termsAndCond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuPopup.dismiss();

                if (SystemClock.elapsedRealtime() - lastClickTime < 1000)
                    return;
                lastClickTime = SystemClock.elapsedRealtime();

                // The address comes from PrefsUtil under AppKeys.termsKey. If no activity can
                // handle the parsed URI, startActivity throws ActivityNotFoundException, which the
                // catch logs so that the tap does nothing.
                try {
                    if (NetworkUtils.isNetworkConnected(getActivity())) {
                        Uri uri = Uri
                                .parse(PrefsUtil.getString(AppKeys.termsKey, ""));
                        AppLog.debug("gygdyw", "onClick: " + uri);
                        startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    } else {
                        Toast.makeText(getActivity(), "No Internet Connection", Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Same flow as the terms item, reading AppKeys.privacyPolicyKey instead.
        privacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuPopup.dismiss();

                if (SystemClock.elapsedRealtime() - lastClickTime < 1000)
                    return;

                lastClickTime = SystemClock.elapsedRealtime();

                try {
                    if (NetworkUtils.isNetworkConnected(getActivity())) {
                        Uri uri = Uri
                                .parse(PrefsUtil.getString(AppKeys.privacyPolicyKey, ""));
                        AppLog.debug("gygdyw", "onClick: " + uri);
                        startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    } else {
                        Toast.makeText(getContext(), "No Internet Connection", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuPopup.dismiss();

                if (SystemClock.elapsedRealtime() - lastClickTime < 1000)
                    return;

                lastClickTime = SystemClock.elapsedRealtime();

                // Shows a toast only when the version lookup in createMenuPopup succeeded.
                if (versionName != null) {
                    Toast.makeText(getActivity(), versionName, Toast.LENGTH_SHORT).show();
                }
            }
        });

        // The popup is half the screen width, so a 1080 px wide display gives 540 px; its height
        // wraps the content.
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;

        // The final true makes the popup focusable, so it takes focus and key events while it is
        // shown.
        menuPopup = new PopupWindow(
                popupView,
                width /2,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
        );

        // setElevation exists only from API 21 (LOLLIPOP), so older devices get a popup with no
        // shadow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            menuPopup.setElevation(10.0f);
        }

    }

    /**
     * Starts at 0 and is compared with SystemClock.elapsedRealtime(), which counts from boot, so
     * the first tap passes once the device has been up for more than a second.
     */
    private long lastClickTime = 0;

    /**
     * Callback handed to InterstitialAds; it reads selectedIndex at callback time, so the index must
     * be set before showAd is called, as every card handler does.
     */
    class PendingSiteLaunch implements InterstitialAds.AdClosedListener {

        /**
         * Switches on selectedIndex: 0 to 14 build a SearchActivityDataaa intent with the matching
         * site address, 15 builds a WA_status intent and anything else returns without starting
         * anything. As an inner class it reads the fragment's fields and calls getActivity() when
         * the ad closes, not when the card was tapped.
         */
        @Override
        public void onClosed() {

            Intent intent;

            switch (selectedIndex) {
                case 0:
                    // Cases 0 to 14 must keep the same addresses as the fallback branches of the
                    // card handlers in onCreateView.
                    intent = new Intent(getActivity(), SearchActivityDataaa.class);
                    intent.putExtra("WebSearchUrl", "https://www.google.co.in/");
                    break;
                case 1:
                    intent = new Intent(getActivity(), SearchActivityDataaa.class);
                    intent.putExtra("WebSearchUrl", "https://www.facebook.com/");
                    break;
                case 2:
                    intent = new Intent(getActivity(), SearchActivityDataaa.class);
                    intent.putExtra("WebSearchUrl", "https://www.instagram.com/accounts/login/");
                    break;
                case 3:
                    intent = new Intent(getActivity(), SearchActivityDataaa.class);
                    intent.putExtra("WebSearchUrl", "https://www.dailymotion.com/in");
                    break;
                case 4:
                    intent = new Intent(getActivity(), SearchActivityDataaa.class);
                    intent.putExtra("WebSearchUrl", "https://vimeo.com/watch");
                    break;
                case 5:
                    intent = new Intent(getActivity(), SearchActivityDataaa.class);
                    intent.putExtra("WebSearchUrl", "https://sharechat.com/");
                    break;
                case 6:
                    intent = new Intent(getActivity(), SearchActivityDataaa.class);
                    intent.putExtra("WebSearchUrl", "https://vk.com/just_vid");
                    break;
                case 7:
                    intent = new Intent(getActivity(), SearchActivityDataaa.class);
                    intent.putExtra("WebSearchUrl", "https://likee.video/m_index");
                    break;
                case 8:
                    intent = new Intent(getActivity(), SearchActivityDataaa.class);
                    intent.putExtra("WebSearchUrl", "https://www.roposo.com/search?q=%23trending");
                    break;
                case 9:
                    intent = new Intent(getActivity(), SearchActivityDataaa.class);
                    intent.putExtra("WebSearchUrl", "https://vidstatusapp.com/");
                    break;
                case 10:
                    intent = new Intent(getActivity(), SearchActivityDataaa.class);
                    intent.putExtra("WebSearchUrl", "https://chingari.io/post/latest");
                    break;
                case 11:
                    intent = new Intent(getActivity(), SearchActivityDataaa.class);
                    intent.putExtra("WebSearchUrl", "https://web.mitron.tv/main/swiper");
                    break;
                case 12:
                    intent = new Intent(getActivity(), SearchActivityDataaa.class);
                    intent.putExtra("WebSearchUrl", "https://9gag.com/");
                    break;
                case 13:
                    intent = new Intent(getActivity(), SearchActivityDataaa.class);
                    intent.putExtra("WebSearchUrl", "https://www.imdb.com/");
                    break;
                case 14:
                    intent = new Intent(getActivity(), SearchActivityDataaa.class);
                    intent.putExtra("WebSearchUrl", "https://www.ted.com/");
                    break;
                case 15:
                    intent = new Intent(getActivity(), WA_status.class);
                    break;
                // An index outside 0 to 15 leaves intent unassigned, so the method returns here
                // before reaching startActivity.
                default:
                    return;
            }

            // Starts the chosen screen through the host activity, as the card handlers' fallback
            // branches do.
            getActivity().startActivity(intent);
        }
    }
}
