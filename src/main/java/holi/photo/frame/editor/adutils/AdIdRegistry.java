/*
 * Holds ad unit ids and provider names in public static strings and fills them from one of two
 * sources. loadAds forwards to loadIds, which reads a JSON string saved in preferences under
 * AppKeys.adsDataKey. When that string is non-empty, applyConfigs parses it with Gson and copies
 * each recognised entry's id, alternative id and provider into the matching fields. Otherwise
 * loadIds assigns string resources from R and the provider name "Google". On either path, when
 * startAfterLoad is true, the method casts the context to LoadingActivity and calls startApp only
 * after its assignments are done. Fields the chosen path does not touch keep their earlier value,
 * which is "" until the first load.
 */
package holi.photo.frame.editor.adutils;

import android.content.Context;

import com.google.gson.Gson;

import holi.photo.frame.editor.AppKeys;
import holi.photo.frame.editor.R;
import holi.photo.frame.editor.ui.activity.LoadingActivity;

import app.ui.helper.PrefsUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Has no instance state. Every field below is public and static, so all readers see the last
 * values written by whichever load ran. A second load overwrites only the fields its own path
 * assigns and leaves the rest as they were.
 */
public class AdIdRegistry {

    /**
     * Most fields form groups named after a placement, with an Id, an AltId and a Provider suffix,
     * declared in no particular order. In the resource fallback the Id takes a KEY_GOOGLE_*
     * string, the AltId a KEY_FACEBOOK_* string and the Provider the literal "Google". From a JSON
     * config they take the entry's id, altId and provider. Each starts as "", so a read before any
     * load gives an empty string rather than null.
     */
    public static String interPhotoEditorAltId = "";
    /**
     * The sixteen spareProviderN fields are written only by the resource fallback, each with
     * "Google". No JSON entry name maps to them, so a config load leaves them at their earlier
     * value.
     */
    public static String spareProvider1 = "";
    public static String interPhotoGalleryAltId = "";
    public static String spareProvider2 = "";
    public static String interFrameCategoryClickAltId = "";
    public static String spareProvider3 = "";
    public static String interSavedPhotoClickAltId = "";
    public static String spareProvider4 = "";
    /**
     * Like the other spareGoogle* and spareFacebook* fields, this is set only in the resource
     * fallback. The exceptions are the two spareFacebookNativeBanner fields, which the config path
     * also writes.
     */
    public static String spareFacebookInterOne = "";
    public static String spareProvider5 = "";
    public static String spareFacebookInterTwo = "";
    public static String nativeHomeProvider = "";
    public static String spareFacebookInterThree = "";
    public static String nativePhotoGalleryProvider = "";
    public static String spareFacebookInterFour = "";
    public static String nativeSavedPhotoProvider = "";
    public static String spareFacebookInterFive = "";
    public static String nativeFrameAdapterProvider = "";
    public static String nativeHomeId = "";
    public static String nativeListFrameProvider = "";
    public static String nativePhotoGalleryId = "";
    public static String nativePhotoDetailProvider = "";
    public static String nativeSavedPhotoId = "";
    public static String bannerCollageProvider = "";
    public static String nativeFrameAdapterId = "";
    public static String bannerMirrorProvider = "";
    /**
     * Has no AltId partner field. The Native_List_frame entry's alternative id lands in
     * spareFacebookNativeBannerOne instead, and nativePhotoDetailId pairs the same way with
     * spareFacebookNativeBannerTwo.
     */
    public static String nativeListFrameId = "";
    public static String bannerPhotoFrameProvider = "";
    public static String nativePhotoDetailId = "";
    public static String bannerStickerProvider = "";
    public static String nativeHomeAltId = "";
    public static String spareProvider6 = "";
    public static String nativePhotoGalleryAltId = "";
    public static String spareProvider7 = "";
    public static String nativeSavedPhotoAltId = "";
    public static String spareProvider8 = "";
    public static String nativeFrameAdapterAltId = "";
    public static String spareProvider9 = "";
    /**
     * Written by both paths. From a config it takes the Native_List_frame altId. In the fallback
     * it takes KEY_FACEBOOK_NATIVE_BANNER rather than the KEY_FACEBOOK_NATIVE string used by the
     * other native alternative ids.
     */
    public static String spareFacebookNativeBannerOne = "";
    public static String appOpenProvider = "";
    public static String spareFacebookNativeBannerTwo = "";
    public static String spareGoogleInterSix = "";
    public static String bannerCollageId = "";
    public static String spareGoogleInterSeven = "";
    public static String bannerMirrorId = "";
    public static String spareGoogleInterEight = "";
    public static String bannerPhotoFrameId = "";
    public static String spareGoogleInterNine = "";
    public static String bannerStickerId = "";
    public static String spareGoogleInterTen = "";
    public static String spareGoogleBannerOne = "";
    public static String interBackPressId = "";
    public static String homeScreenInterId = "";
    public static String spareGoogleBannerTwo = "";
    public static String spareFacebookInterSix = "";
    public static String interSaveScreenId = "";
    public static String spareGoogleBannerThree = "";
    public static String spareFacebookInterSeven = "";
    public static String interSaveCollageId = "";
    public static String spareGoogleBannerFour = "";
    public static String spareFacebookInterEight = "";
    public static String interSaveMirrorId = "";
    public static String bannerCollageAltId = "";
    public static String spareFacebookInterNine = "";
    public static String dialogTextInterId = "";
    public static String bannerMirrorAltId = "";
    public static String spareFacebookInterTen = "";
    public static String interDownloadFrameId = "";
    public static String bannerPhotoFrameAltId = "";
    public static String interBackPressAltId = "";
    public static String interGalleryId = "";
    public static String bannerStickerAltId = "";
    public static String spareProvider10 = "";
    public static String photoFrameInterId = "";
    public static String spareFacebookBannerOne = "";
    public static String spareProvider11 = "";
    public static String interPhotoEditorId = "";
    public static String spareFacebookBannerTwo = "";
    public static String spareProvider12 = "";
    public static String interPhotoGalleryId = "";
    public static String spareFacebookBannerThree = "";
    public static String spareProvider13 = "";
    public static String interFrameCategoryClickId = "";
    public static String spareFacebookBannerFour = "";
    public static String spareProvider14 = "";
    public static String interSavedPhotoClickId = "";
    /**
     * The three reward ids have no AltId or Provider partners, so a reward placement is described
     * by its id alone on both load paths.
     */
    public static String rewardFrameSaveId = "";
    public static String interBackPressProvider = "";
    public static String spareGoogleInterOne = "";
    public static String rewardCollageSaveId = "";
    public static String spareGoogleNativeOne = "";
    public static String spareGoogleInterTwo = "";
    public static String rewardMirrorSaveId = "";
    public static String spareFacebookNativeOne = "";
    public static String spareGoogleInterThree = "";
    public static String homeScreenInterProvider = "";
    public static String spareProvider15 = "";
    public static String spareGoogleInterFour = "";
    public static String interSaveScreenProvider = "";
    public static String spareGoogleBannerFive = "";
    public static String spareGoogleInterFive = "";
    public static String interSaveCollageProvider = "";
    public static String spareFacebookBannerFive = "";
    /**
     * Pairs only with appOpenProvider. There is no AltId field for app open, and the fallback
     * fills the id from its own KEY_GOOGLE_APP_OPEN resource.
     */
    public static String appOpenId = "";
    public static String interSaveMirrorProvider = "";
    public static String spareProvider16 = "";
    public static String homeScreenInterAltId = "";
    public static String dialogTextInterProvider = "";
    public static String interSaveScreenAltId = "";
    public static String interDownloadFrameProvider = "";
    public static String interSaveCollageAltId = "";
    public static String interGalleryProvider = "";
    public static String interSaveMirrorAltId = "";
    public static String photoFrameInterProvider = "";
    public static String dialogTextInterAltId = "";
    public static String interPhotoEditorProvider = "";
    public static String interDownloadFrameAltId = "";
    public static String interPhotoGalleryProvider = "";
    public static String interGalleryAltId = "";
    public static String interFrameCategoryClickProvider = "";
    public static String photoFrameInterAltId = "";
    public static String interSavedPhotoClickProvider = "";

    // Each config entry maps an ad placement name to its id, alternative id and provider.
    static void applyConfigs(Context context, String json, boolean startAfterLoad) {
        // Gson builds one AdConfig per element of the JSON array. Malformed JSON makes Gson throw
        // before any field is assigned. A JSON literal null gives a null array, which
        // Arrays.asList rejects with a NullPointerException, so startApp is not reached in either
        // case.
        AdConfig[] adConfigs = new Gson().fromJson(json, AdConfig[].class);
        List<AdConfig> items = new ArrayList<>(Arrays.asList(adConfigs));
        // Entries are applied in array order, so when two entries share a name the later entry's
        // values overwrite the earlier one's. An empty array assigns nothing, yet startApp below
        // still runs when it is requested.
        for (int i = 0; i < items.size(); i++) {
            // The string switch matches names exactly, case included. For example,
            // "interstitial_home_screen" matches no case and is skipped, as is any unknown name. A
            // null name makes the switch throw a NullPointerException, which ends the loop and
            // skips startApp.
            switch (items.get(i).getName()) {
                case "Interstitial_Splash_Screen":
                    // The splash interstitial entry is stored nowhere, so its values from the
                    // config never reach any field.
                    break;
                // Worked case: an entry named Interstitial_Home_Screen with id A, altId B and
                // provider C sets homeScreenInterId to A, homeScreenInterAltId to B and
                // homeScreenInterProvider to C. The other interstitial cases follow the same
                // three-field pattern for their own placement.
                case "Interstitial_Home_Screen":
                    homeScreenInterId = items.get(i).getId();
                    homeScreenInterAltId = items.get(i).getAltId();
                    homeScreenInterProvider = items.get(i).getProvider();
                    break;
                case "Interstitial_Save_Screen":
                    interSaveScreenId = items.get(i).getId();
                    interSaveScreenAltId = items.get(i).getAltId();
                    interSaveScreenProvider = items.get(i).getProvider();
                    break;
                case "Interstitial_SaveCollage_activity":
                    interSaveCollageId = items.get(i).getId();
                    interSaveCollageAltId = items.get(i).getAltId();
                    interSaveCollageProvider = items.get(i).getProvider();
                    break;
                case "Interstitial_Save_mirror_activity":
                    interSaveMirrorId = items.get(i).getId();
                    interSaveMirrorAltId = items.get(i).getAltId();
                    interSaveMirrorProvider = items.get(i).getProvider();
                    break;
                case "Interstitial_dialog_text_activity":
                    dialogTextInterId = items.get(i).getId();
                    dialogTextInterAltId = items.get(i).getAltId();
                    dialogTextInterProvider = items.get(i).getProvider();
                    break;
                case "Interstitial_Download_Frame_activity":
                    interDownloadFrameId = items.get(i).getId();
                    interDownloadFrameAltId = items.get(i).getAltId();
                    interDownloadFrameProvider = items.get(i).getProvider();
                    break;
                case "Interstitial_Gallery_activity":
                    interGalleryId = items.get(i).getId();
                    interGalleryAltId = items.get(i).getAltId();
                    interGalleryProvider = items.get(i).getProvider();
                    break;
                // Fills the back press group. In the fallback its id shares KEY_GOOGLE_INTER with
                // the other interstitials, but its provider is assigned on its own near the end of
                // the else branch.
                case "Interstitial_Back_Press":
                    interBackPressId = items.get(i).getId();
                    interBackPressAltId = items.get(i).getAltId();
                    interBackPressProvider = items.get(i).getProvider();
                    break;
                case "Interstitial_Photo_frame_activity":
                    photoFrameInterId = items.get(i).getId();
                    photoFrameInterAltId = items.get(i).getAltId();
                    photoFrameInterProvider = items.get(i).getProvider();
                    break;
                case "Interstitial_photo_editor_activity":
                    interPhotoEditorId = items.get(i).getId();
                    interPhotoEditorAltId = items.get(i).getAltId();
                    interPhotoEditorProvider = items.get(i).getProvider();
                    break;
                case "Interstitial_Photo_gallery_activity":
                    interPhotoGalleryId = items.get(i).getId();
                    interPhotoGalleryAltId = items.get(i).getAltId();
                    interPhotoGalleryProvider = items.get(i).getProvider();
                    break;
                case "Interstitial_frame_Category_Click":
                    interFrameCategoryClickId = items.get(i).getId();
                    interFrameCategoryClickAltId = items.get(i).getAltId();
                    interFrameCategoryClickProvider = items.get(i).getProvider();
                    break;
                case "Interstitial_Saved_Photo_click":
                    interSavedPhotoClickId = items.get(i).getId();
                    interSavedPhotoClickAltId = items.get(i).getAltId();
                    interSavedPhotoClickProvider = items.get(i).getProvider();
                    break;

                // ---------------------------------------------- NATIVE ADs ----------------------------------------------- //


                case "Native_Home_activity":
                    // Native cases copy the same three values as the interstitial ones. The list
                    // frame and photo detail cases are the exceptions, because their alternative
                    // ids go to spare fields.
                    nativeHomeId = items.get(i).getId();
                    nativeHomeAltId = items.get(i).getAltId();
                    nativeHomeProvider = items.get(i).getProvider();

                    break;
                case "Native_PhotoGallery_activity":
                    nativePhotoGalleryId = items.get(i).getId();
                    nativePhotoGalleryAltId = items.get(i).getAltId();
                    nativePhotoGalleryProvider = items.get(i).getProvider();

                    break;
                case "Native_SavedPhoto_activity":
                    nativeSavedPhotoId = items.get(i).getId();
                    nativeSavedPhotoAltId = items.get(i).getAltId();
                    nativeSavedPhotoProvider = items.get(i).getProvider();

                    break;
                case "Native_Frame_adapter":
                    nativeFrameAdapterId = items.get(i).getId();
                    nativeFrameAdapterAltId = items.get(i).getAltId();
                    nativeFrameAdapterProvider = items.get(i).getProvider();

                    break;
                case "Native_List_frame":
                    nativeListFrameId = items.get(i).getId();
                    // No nativeListFrameAltId field exists, so the list frame's alternative id is
                    // kept in spareFacebookNativeBannerOne.
                    spareFacebookNativeBannerOne = items.get(i).getAltId();
                    nativeListFrameProvider = items.get(i).getProvider();

                    break;
                case "Native_photo_detail_activity":
                    nativePhotoDetailId = items.get(i).getId();
                    // The photo detail entry follows the same arrangement, and its alternative id
                    // is kept in spareFacebookNativeBannerTwo.
                    spareFacebookNativeBannerTwo = items.get(i).getAltId();
                    nativePhotoDetailProvider = items.get(i).getProvider();

                    break;

                // ---------------------------------------------- BANNER ADs ----------------------------------------------- //

                case "Banner_College_activity":
                    // The entry name is spelled Banner_College_activity, and only that exact text
                    // fills the bannerCollage fields. An entry named with "Collage" would match no
                    // case.
                    bannerCollageId = items.get(i).getId();
                    bannerCollageAltId = items.get(i).getAltId();
                    bannerCollageProvider = items.get(i).getProvider();

                    break;
                case "Banner_Mirror_activity":
                    bannerMirrorId = items.get(i).getId();
                    bannerMirrorAltId = items.get(i).getAltId();
                    bannerMirrorProvider = items.get(i).getProvider();

                    break;
                case "Banner_PhotoFrame_activity":
                    bannerPhotoFrameId = items.get(i).getId();
                    bannerPhotoFrameAltId = items.get(i).getAltId();
                    bannerPhotoFrameProvider = items.get(i).getProvider();

                    break;
                case "Banner_Sticker_activity":
                    bannerStickerId = items.get(i).getId();
                    bannerStickerAltId = items.get(i).getAltId();
                    bannerStickerProvider = items.get(i).getProvider();

                    break;

                // ---------------------------------------------- REWARD ADs ----------------------------------------------- //

                case "Reward_Frame_Save":
                    // Reward placements keep only the id. No provider or alternative id is taken.
                    rewardFrameSaveId = items.get(i).getId();

                    break;
                case "Reward_Collage_Save":
                    rewardCollageSaveId = items.get(i).getId();

                    break;
                case "Reward_Mirror_Save":
                    rewardMirrorSaveId = items.get(i).getId();

                    break;

                // ---------------------------------------------- APP OPEN ADs ----------------------------------------------- //

                case "App_Open":
                    // Only id and provider are read. Any altId the App_Open entry carries is
                    // dropped, because there is no app open AltId field to receive it.
                    appOpenId = items.get(i).getId();
                    appOpenProvider = items.get(i).getProvider();

                    break;
            }
        }
        // Runs after the whole array has been applied, so startApp sees every field this config
        // sets. When startAfterLoad is true, the context must be a LoadingActivity or the cast
        // throws ClassCastException. When it is false, this method does not use the context at
        // all.
        if (startAfterLoad) {
            ((LoadingActivity) context).startApp();
        }
    }

    // Uses the saved config when present, otherwise falls back to the bundled resource ids.
    static void loadIds(Context context, boolean startAfterLoad) {
        // PrefsUtil.getString is passed "" as its default. An empty result is the signal to use the bundled
        // resource ids below instead of a stored config.
        String adsJson = PrefsUtil.getString(AppKeys.adsDataKey, "");

        // A non-empty stored string takes the config path, and applyConfigs then calls startApp
        // itself. The else branch has its own startApp call, so each load triggers it at most
        // once. A stored string that is only whitespace or is not JSON still takes this path and
        // is handed to Gson as it is.
        if (!adsJson.equals("")) {
            applyConfigs(context, adsJson, startAfterLoad);
        } else {

            //Google Admob MAIN IDs
            homeScreenInterProvider = "Google";
            // Every main interstitial provider gets the same literal, so in the fallback the
            // provider never varies between placements.
            interSaveScreenProvider = "Google";
            interSaveCollageProvider = "Google";
            interSaveMirrorProvider = "Google";
            dialogTextInterProvider = "Google";
            interDownloadFrameProvider = "Google";
            interGalleryProvider = "Google";
            photoFrameInterProvider = "Google";
            interPhotoEditorProvider = "Google";
            interPhotoGalleryProvider = "Google";
            interFrameCategoryClickProvider = "Google";
            interSavedPhotoClickProvider = "Google";

            //Google Admob Spare IDs
            spareProvider1 = "Google";
            spareProvider2 = "Google";
            spareProvider3 = "Google";
            spareProvider4 = "Google";
            spareProvider5 = "Google";

            //Google Admob NATIVE IDs
            nativeHomeProvider = "Google";
            nativePhotoGalleryProvider = "Google";
            nativeSavedPhotoProvider = "Google";
            nativeFrameAdapterProvider = "Google";
            nativeListFrameProvider = "Google";
            nativePhotoDetailProvider = "Google";

            //Google Admob BANNER IDs
            bannerCollageProvider = "Google";
            bannerMirrorProvider = "Google";
            bannerPhotoFrameProvider = "Google";
            bannerStickerProvider = "Google";

            //Google Admob Spare IDs
            spareProvider6 = "Google";
            spareProvider7 = "Google";
            spareProvider8 = "Google";
            spareProvider9 = "Google";

            //Google Admob APP OPEN
            appOpenProvider = "Google";

//            ---------------------------------------------------------------------------- Google Admob
            //Google Admob MAIN IDs
            // All main interstitial placements share one KEY_GOOGLE_INTER resource, so in the
            // fallback they all resolve to the same unit id.
            homeScreenInterId = context.getResources().getString(R.string.KEY_GOOGLE_INTER);
            interSaveScreenId = context.getResources().getString(R.string.KEY_GOOGLE_INTER);
            interSaveCollageId = context.getResources().getString(R.string.KEY_GOOGLE_INTER);
            interSaveMirrorId = context.getResources().getString(R.string.KEY_GOOGLE_INTER);
            dialogTextInterId = context.getResources().getString(R.string.KEY_GOOGLE_INTER);
            interDownloadFrameId = context.getResources().getString(R.string.KEY_GOOGLE_INTER);
            interGalleryId = context.getResources().getString(R.string.KEY_GOOGLE_INTER);
            photoFrameInterId = context.getResources().getString(R.string.KEY_GOOGLE_INTER);
            interPhotoEditorId = context.getResources().getString(R.string.KEY_GOOGLE_INTER);
            interPhotoGalleryId = context.getResources().getString(R.string.KEY_GOOGLE_INTER);
            interFrameCategoryClickId = context.getResources().getString(R.string.KEY_GOOGLE_INTER);
            interSavedPhotoClickId = context.getResources().getString(R.string.KEY_GOOGLE_INTER);

            //Google Admob Spare IDs
            spareGoogleInterOne = context.getResources().getString(R.string.KEY_GOOGLE_INTER);
            spareGoogleInterTwo = context.getResources().getString(R.string.KEY_GOOGLE_INTER);
            spareGoogleInterThree = context.getResources().getString(R.string.KEY_GOOGLE_INTER);
            spareGoogleInterFour = context.getResources().getString(R.string.KEY_GOOGLE_INTER);
            spareGoogleInterFive = context.getResources().getString(R.string.KEY_GOOGLE_INTER);

            //Google Admob BACK PRESS and APP OPEN IDs
            interBackPressId = context.getResources().getString(R.string.KEY_GOOGLE_INTER);
            // The back press id shares KEY_GOOGLE_INTER with the other interstitials, while app
            // open reads its own KEY_GOOGLE_APP_OPEN resource.
            appOpenId = context.getResources().getString(R.string.KEY_GOOGLE_APP_OPEN);

            //Google Admob NATIVE IDs
            nativeHomeId = context.getResources().getString(R.string.KEY_GOOGLE_NATIVE);
            nativePhotoGalleryId = context.getResources().getString(R.string.KEY_GOOGLE_NATIVE);
            nativeSavedPhotoId = context.getResources().getString(R.string.KEY_GOOGLE_NATIVE);
            nativeFrameAdapterId = context.getResources().getString(R.string.KEY_GOOGLE_NATIVE);
            nativeListFrameId = context.getResources().getString(R.string.KEY_GOOGLE_NATIVE);
            nativePhotoDetailId = context.getResources().getString(R.string.KEY_GOOGLE_NATIVE);

//            ---------------------------------------------------------------------------- Facebook
            //Facebook MAIN IDs
            interSavedPhotoClickAltId = context.getResources().getString(R.string.KEY_FACEBOOK_INTER);
            interFrameCategoryClickAltId = context.getResources().getString(R.string.KEY_FACEBOOK_INTER);
            interPhotoGalleryAltId = context.getResources().getString(R.string.KEY_FACEBOOK_INTER);
            interPhotoEditorAltId = context.getResources().getString(R.string.KEY_FACEBOOK_INTER);
            interSaveMirrorAltId = context.getResources().getString(R.string.KEY_FACEBOOK_INTER);
            interSaveCollageAltId = context.getResources().getString(R.string.KEY_FACEBOOK_INTER);
            interSaveScreenAltId = context.getResources().getString(R.string.KEY_FACEBOOK_INTER);
            homeScreenInterAltId = context.getResources().getString(R.string.KEY_FACEBOOK_INTER);
            interBackPressAltId = context.getResources().getString(R.string.KEY_FACEBOOK_INTER);
            interDownloadFrameAltId = context.getResources().getString(R.string.KEY_FACEBOOK_INTER);
            dialogTextInterAltId = context.getResources().getString(R.string.KEY_FACEBOOK_INTER);
            photoFrameInterAltId = context.getResources().getString(R.string.KEY_FACEBOOK_INTER);
            interGalleryAltId = context.getResources().getString(R.string.KEY_FACEBOOK_INTER);

            //Facebook Spare IDs
            spareFacebookInterOne = context.getResources().getString(R.string.KEY_FACEBOOK_INTER);
            spareFacebookInterTwo = context.getResources().getString(R.string.KEY_FACEBOOK_INTER);
            spareFacebookInterThree = context.getResources().getString(R.string.KEY_FACEBOOK_INTER);
            spareFacebookInterFour = context.getResources().getString(R.string.KEY_FACEBOOK_INTER);
            spareFacebookInterFive = context.getResources().getString(R.string.KEY_FACEBOOK_INTER);

            //Facebook NATIVE IDs
            nativeHomeAltId = context.getResources().getString(R.string.KEY_FACEBOOK_NATIVE);
            nativePhotoGalleryAltId = context.getResources().getString(R.string.KEY_FACEBOOK_NATIVE);
            nativeSavedPhotoAltId = context.getResources().getString(R.string.KEY_FACEBOOK_NATIVE);
            nativeFrameAdapterAltId = context.getResources().getString(R.string.KEY_FACEBOOK_NATIVE);
            // The two list frame and photo detail alternates are stored in spare fields and read
            // KEY_FACEBOOK_NATIVE_BANNER, unlike the four native AltId fields above, which read
            // KEY_FACEBOOK_NATIVE.
            spareFacebookNativeBannerOne = context.getResources().getString(R.string.KEY_FACEBOOK_NATIVE_BANNER);
            spareFacebookNativeBannerTwo = context.getResources().getString(R.string.KEY_FACEBOOK_NATIVE_BANNER);

            //Google Admob BANNER IDs
            bannerCollageId = context.getResources().getString(R.string.KEY_GOOGLE_BANNER);
            bannerMirrorId = context.getResources().getString(R.string.KEY_GOOGLE_BANNER);
            bannerPhotoFrameId = context.getResources().getString(R.string.KEY_GOOGLE_BANNER);
            bannerStickerId = context.getResources().getString(R.string.KEY_GOOGLE_BANNER);
            spareGoogleBannerOne = context.getResources().getString(R.string.KEY_GOOGLE_BANNER);
            spareGoogleBannerTwo = context.getResources().getString(R.string.KEY_GOOGLE_BANNER);
            spareGoogleBannerThree = context.getResources().getString(R.string.KEY_GOOGLE_BANNER);
            spareGoogleBannerFour = context.getResources().getString(R.string.KEY_GOOGLE_BANNER);

            //Facebook BANNER IDs
            bannerCollageAltId = context.getResources().getString(R.string.KEY_FACEBOOK_BANNER);
            bannerMirrorAltId = context.getResources().getString(R.string.KEY_FACEBOOK_BANNER);
            bannerPhotoFrameAltId = context.getResources().getString(R.string.KEY_FACEBOOK_BANNER);
            bannerStickerAltId = context.getResources().getString(R.string.KEY_FACEBOOK_BANNER);

            //Facebook Spare IDs
            spareFacebookBannerOne = context.getResources().getString(R.string.KEY_FACEBOOK_BANNER);
            spareFacebookBannerTwo = context.getResources().getString(R.string.KEY_FACEBOOK_BANNER);
            spareFacebookBannerThree = context.getResources().getString(R.string.KEY_FACEBOOK_BANNER);
            spareFacebookBannerFour = context.getResources().getString(R.string.KEY_FACEBOOK_BANNER);

            //Google Admob REWARD IDs
            rewardFrameSaveId = context.getResources().getString(R.string.KEY_GOOGLE_REWARD);
            rewardCollageSaveId = context.getResources().getString(R.string.KEY_GOOGLE_REWARD);
            rewardMirrorSaveId = context.getResources().getString(R.string.KEY_GOOGLE_REWARD);

//            ---------------------------------------------------------------------------- Spare Providers
            //Google Admob Spare IDs
            spareProvider10 = "Google";
            spareProvider11 = "Google";
            spareProvider12 = "Google";

            //Google Spare INTERSTITIAL IDs
            spareGoogleInterSix = context.getResources().getString(R.string.KEY_GOOGLE_INTER);
            spareGoogleInterSeven = context.getResources().getString(R.string.KEY_GOOGLE_INTER);
            spareGoogleInterEight = context.getResources().getString(R.string.KEY_GOOGLE_INTER);
            spareGoogleInterNine = context.getResources().getString(R.string.KEY_GOOGLE_INTER);
            spareGoogleInterTen = context.getResources().getString(R.string.KEY_GOOGLE_INTER);


            //Facebook
            spareFacebookInterSix = context.getResources().getString(R.string.KEY_FACEBOOK_INTER);
            spareFacebookInterSeven = context.getResources().getString(R.string.KEY_FACEBOOK_INTER);
            spareFacebookInterEight = context.getResources().getString(R.string.KEY_FACEBOOK_INTER);
            spareFacebookInterNine = context.getResources().getString(R.string.KEY_FACEBOOK_INTER);
            spareFacebookInterTen = context.getResources().getString(R.string.KEY_FACEBOOK_INTER);

            //Google Spare NATIVE IDs
            spareProvider13 = "Google";

            // The single spare Google native id reads the same KEY_GOOGLE_NATIVE string as the six
            // placement native ids.
            spareGoogleNativeOne = context.getResources().getString(R.string.KEY_GOOGLE_NATIVE);

            //Facebook
            // The spare Facebook native field takes KEY_FACEBOOK_NATIVE, the same resource used
            // for the native alternative ids.
            spareFacebookNativeOne = context.getResources().getString(R.string.KEY_FACEBOOK_NATIVE);

            spareProvider14 = "Google";

            //Back press provider
            interBackPressProvider = "Google";

            //Google Spare BANNER IDs
            spareProvider15 = "Google";

            // The fifth spare Google banner completes the set of five, all reading
            // KEY_GOOGLE_BANNER.
            spareGoogleBannerFive = context.getResources().getString(R.string.KEY_GOOGLE_BANNER);

            //Facebook
            spareFacebookBannerFive = context.getResources().getString(R.string.KEY_FACEBOOK_BANNER);

            // This is the last field assignment before startApp, so every fallback field is filled
            // by the time the app is started. The same rule on the context applies as in
            // applyConfigs: it must be a LoadingActivity whenever startAfterLoad is true.
            spareProvider16 = "Google";

//            ---------------------------------------------------------------------------- Spare Providers

            if (startAfterLoad) {
                ((LoadingActivity) context).startApp();
            }
        }
    }


    /**
     * Public entry point that only forwards to loadIds. The choice between the stored config and
     * the bundled resources, and whether startApp runs, are therefore decided there and in
     * applyConfigs.
     */
    public static void loadAds(Context context, boolean startAfterLoad) {

        loadIds(context, startAfterLoad);

    }

}
