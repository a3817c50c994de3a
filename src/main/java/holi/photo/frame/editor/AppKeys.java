/*
 * Holds app-wide string keys for remote and stored settings, URL path templates for downloadable
 * assets, and image file extensions. All of them are public static fields set once in a static
 * initializer when the class is first used. Most are constants written as plain statics, but three
 * (onAppUrl, domainUrl, privacyPolicy) are filled from PrefsUtil at that moment. The path
 * templates are format strings that take an item index, and some also take a string segment.
 */
package holi.photo.frame.editor;

import app.ui.helper.PrefsUtil;

public class AppKeys {
    /**
     * The int totals here and below get no value in the static block, so they read 0 until other
     * code assigns them.
     */
    public static int borderTotal;
    public static String borderCountKey;
    public static String borderKey;
    public static String borderPathFormat;
    public static String frameThumbPathFormat;
    public static String backgroundPathFormat;
    public static String stickerPathFormat;
    public static String domainUrl;
    public static String domainUrlKey;
    public static String[] imageExtensions;
    public static String apiKeyName;
    public static int filmyTotal;
    public static String filmyCountKey;
    public static String filmyOverlayPathFormat;
    public static String filmyOverlayThumbPathFormat;
    public static int filterTotal;
    public static String filterCountKey;
    public static String filterPathFormat;
    public static String filterThumbPathFormat;
    public static String framePathFormat;
    public static String modelDataKey;
    public static int scratchTotal;
    public static String scratchCountKey;
    public static String scratchesPathFormat;
    public static String scratchesThumbPathFormat;
    public static String textureKey;
    public static String texturePathFormat;
    public static String textureThumbPathFormat;
    public static int textureTotal;
    public static String textureCountKey;

    public static String updateDataKey;
    public static String adsDataKey;
    public static String overlayCountKey;
    public static String onAppUrlKey;
    public static String onAppUrl;
    public static String privacyPolicyKey;
    public static String termsKey;
    public static String privacyPolicy;
    public static String borderThumbPathFormat;
    public static String overlayKey;
    public static String overlayPathFormat;
    public static String overlayThumbPathFormat;
    public static int overlayTotal;

    static {
        AppKeys.privacyPolicyKey = "privacy_policy";
        // The remote settings carry no separate terms link; the terms entry opens the privacy policy.
        AppKeys.termsKey = AppKeys.privacyPolicyKey;
        AppKeys.overlayCountKey = "overlay_count";
        AppKeys.borderCountKey = "border_count";
        AppKeys.textureCountKey = "texture_count";
        AppKeys.filmyCountKey = "filmy_count";
        AppKeys.filterCountKey = "filter_count";
        AppKeys.scratchCountKey = "scratch_count";
        AppKeys.overlayKey = "overlay";
        AppKeys.textureKey = "texture";
        AppKeys.borderKey = "border";
        AppKeys.updateDataKey = "updateAppData";
        AppKeys.adsDataKey = "adsData";
        AppKeys.onAppUrlKey = "onAppUrl";
        // Read from stored preferences once, when the class loads, with an empty string if absent.
        // Later changes to that preference reach this field only if code reassigns it.
        // MainApplication.onCreate is where PrefsUtil.init runs.
        AppKeys.onAppUrl = PrefsUtil.getString(AppKeys.onAppUrlKey, "");
        AppKeys.modelDataKey = "modelData";
        AppKeys.domainUrlKey = "domain_url";
        AppKeys.domainUrl = PrefsUtil.getString(AppKeys.domainUrlKey, "");
        AppKeys.privacyPolicy = PrefsUtil.getString(AppKeys.privacyPolicyKey, "");
        AppKeys.apiKeyName = "api_key";
        // Two-argument template: String.format(framePathFormat, "party", 3) gives
        // "/Frame/party/3.webp". The thumbnail and sticker templates take the same string-then-int
        // pair.
        AppKeys.framePathFormat = "/Frame/%s/%d.webp";
        AppKeys.frameThumbPathFormat = "/Frame_thumb/%s/%d.webp";
        AppKeys.stickerPathFormat = "/Sticker/%s/%d.webp";
        // Single-int templates from here down: index 7 yields "/uploads/bg/background7.png" here
        // and "/border/7.webp" on the next line.
        AppKeys.backgroundPathFormat = "/uploads/bg/background%d.png";
        AppKeys.borderPathFormat = "/border/%d.webp";
        AppKeys.borderThumbPathFormat = "/border_thumb/%d.webp";
        AppKeys.overlayPathFormat = "/overlays/%d.webp";
        AppKeys.overlayThumbPathFormat = "/overlay_thumb/%d.webp";
        AppKeys.texturePathFormat = "/texture/%d.webp";
        AppKeys.textureThumbPathFormat = "/texture_thumb/%d.webp";
        AppKeys.filmyOverlayPathFormat = "/filmyoverlay/%d.webp";
        AppKeys.filmyOverlayThumbPathFormat = "/filmyoverlay_thumb/%d.webp";
        AppKeys.filterPathFormat = "/filter/%d.webp";
        AppKeys.filterThumbPathFormat = "/filter_thumb/%d.webp";
        AppKeys.scratchesPathFormat = "/scratches/%d.webp";
        AppKeys.scratchesThumbPathFormat = "/scratches_thumb/%d.webp";
        // Suffixes keep the leading dot and list upper and lower case separately, so a
        // case-sensitive comparison still matches either form. AppPaths.imageExtensions is a
        // separate list without dots that adds mp4.
        AppKeys.imageExtensions = new String[]{".PNG", ".JPEG", ".jpg", ".png", ".jpeg", ".JPG", ".GIF", ".gif"};
    }

}
