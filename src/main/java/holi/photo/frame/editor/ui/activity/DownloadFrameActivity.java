/*
 * Shows a preview of one remote frame, downloads the full frame image into app-private storage,
 * and hands its local path back to the caller once an interstitial ad reports closed. onCreate
 * binds views, creates the ad, then reads the folder name and position extras; these size the
 * preview card, load the thumbnail and build the download request. Completion makes the download
 * button visible, tapping it shows the ad, and the listener registered in onResume sets the result
 * and finishes. The fields folderName and position feed both the download path and the returned
 * path, so both must stay in step.
 */
package holi.photo.frame.editor.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import app.ads.InterstitialAds;
import app.download.FileDownloader;
import app.download.error.DownloadError;
import app.download.listener.DownloadListener;
import app.download.request.DownloadRequest;
import app.ui.helper.CommonUtils;

import com.bumptech.glide.Glide;

import holi.photo.frame.editor.AppKeys;
import holi.photo.frame.editor.AppPaths;
import holi.photo.frame.editor.R;
import holi.photo.frame.editor.adutils.AdIdRegistry;

import java.io.File;
import java.util.Locale;

public class DownloadFrameActivity extends AppCompatActivity {

    /**
     * Folder segment used in the remote URLs and in the local directory; stays null if the
     * activity started without extras.
     */
    String folderName;

    InterstitialAds interstitialAd;

    /**
     * Frame number from the POSITION extra; it fills the URL formats and the local file name
     * .image_<position>.png.
     */
    int position;

    ImageView imageFrame;
    ImageView imageClose;

    Button buttonDownload;
    TextView textDownload;

    CardView cardFrame;

    TextView textProgress;

    private void setupClickListeners() {

        buttonDownload.setOnClickListener(v -> DownloadFrameActivity.this.onDownloadClick(v));
        imageClose.setOnClickListener(v -> DownloadFrameActivity.this.onCloseClick(v));
    }

    private void onDownloadClick(View view) {
        // The file was already requested in setupFrame; this only shows the ad, and the result is
        // set later in FrameReadyListener.onClosed.
        interstitialAd.showAd();
    }

    private void onCloseClick(View view) {
        // Calls the superclass directly because this class's own onBackPressed override is empty,
        // so this path, unlike the back button, actually leaves the screen.
        super.onBackPressed();
    }

    private void onDownloadProgress(long downloadedBytes, long totalBytes) {
        // Multiplies before dividing so small fractions are not lost to integer division; for
        // example 512 of 2048 bytes gives 51200 / 2048 = 25%.
        textProgress.setText(((int) (downloadedBytes * 100L / totalBytes)) + "%");
    }

    private void loadFromExtras() {

        // Without extras nothing is shown or downloaded; Bundle.getInt yields 0 when POSITION is
        // absent.
        if (getIntent().getExtras() != null) {
            this.folderName = getIntent().getExtras().getString("FOLDERNAME");
            this.position = getIntent().getExtras().getInt("POSITION");
            setupFrame(this.folderName, this.position);
        }


    }

    private void setupFrame(String folder, int frameIndex) {
        String ratio;
        LinearLayout.LayoutParams layoutParams;
        // Both URLs join the same base with a format that takes the folder first and the index
        // second; Locale.US keeps the number in ASCII digits whatever the device locale.
        String frameUrl = String.format(Locale.US, AppKeys.domainUrl + AppKeys.framePathFormat, new Object[]{folder, Integer.valueOf(frameIndex)});
        String thumbUrl = String.format(Locale.US, AppKeys.domainUrl + AppKeys.frameThumbPathFormat, new Object[]{folder, Integer.valueOf(frameIndex)});
        // The card height changes only when AppPaths.cachePath holds a non-empty string; otherwise
        // the layout's own size is kept.
        if (!(AppPaths.cachePath == null || AppPaths.cachePath.equals(""))) {
            ratio = AppPaths.cachePath;
            int ratioIndex = -1;
            // The string is matched as an aspect ratio and turned into an index whose order
            // differs from the case order ("9:16" maps to 9, "16:7" to 7), so both switches must
            // be edited together; an unlisted string leaves -1.
            switch (ratio) {
                case "1:1":
                    ratioIndex = 0;
                    break;
                case "2:1":
                    ratioIndex = 1;
                    break;
                case "2:3":
                    ratioIndex = 2;
                    break;
                case "3:1":
                    ratioIndex = 3;
                    break;
                case "3:2":
                    ratioIndex = 4;
                    break;
                case "3:4":
                    ratioIndex = 5;
                    break;
                case "4:3":
                    ratioIndex = 6;
                    break;
                case "9:16":
                    ratioIndex = 9;
                    break;
                case "16:7":
                    ratioIndex = 7;
                    break;
                case "16:9":
                    ratioIndex = 8;
                    break;
            }
            // Each index gets full width and a fixed height in dp; for instance "16:9" gives index
            // 8 and 101 dp, while -1 falls to the default 140 dp.
            switch (ratioIndex) {
                case 0:
                    layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, CommonUtils.dpToPxContext(this, 180));
                    break;
                case 1:
                    layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, CommonUtils.dpToPxContext(this, 90));
                    break;
                case 2:
                    layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, CommonUtils.dpToPxContext(this, 270));
                    break;
                case 3:
                    layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, CommonUtils.dpToPxContext(this, 60));
                    break;
                case 4:
                    layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, CommonUtils.dpToPxContext(this, 120));
                    break;
                case 5:
                    layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, CommonUtils.dpToPxContext(this, 240));
                    break;
                case 6:
                    layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, CommonUtils.dpToPxContext(this, 135));
                    break;
                case 7:
                    layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, CommonUtils.dpToPxContext(this, 80));
                    break;
                case 8:
                    layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, CommonUtils.dpToPxContext(this, 101));
                    break;
                case 9:
                    layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, CommonUtils.dpToPxContext(this, 320));
                    break;
                default:
                    layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, CommonUtils.dpToPxContext(this, 140));
                    break;
            }
            cardFrame.setLayoutParams(layoutParams);
        }
        // The thumbnail shows at once while the full image is requested separately below.
        Glide.with(this).load(thumbUrl).into(imageFrame);
        downloadFrame(frameUrl);
    }

    private void bindViews() {
        this.imageFrame = findViewById(R.id.img_frame);
        this.imageClose = findViewById(R.id.imgClose);
        this.buttonDownload = findViewById(R.id.btn_dowmload);
        this.textDownload = findViewById(R.id.txt_download);
        this.cardFrame = findViewById(R.id.card_frame);
        this.textProgress = findViewById(R.id.txtProgress);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Views must be bound before loadFromExtras, since setupFrame resizes cardFrame and loads
        // into imageFrame.
        setContentView(R.layout.activity_download_frame);
        bindViews();
        // Created here so that onResume, which runs after onCreate, can configure it.
        this.interstitialAd = new InterstitialAds(this);
        loadFromExtras();
        setupClickListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Configures the ad only while nothing is loaded, so resuming after a load does not
        // reconfigure it; FrameReadyListener is what sets the result and finishes.
        if (!interstitialAd.adLoaded) {
            interstitialAd.configure(
                    AdIdRegistry.interDownloadFrameProvider,
                    AdIdRegistry.interDownloadFrameId,
                    AdIdRegistry.interDownloadFrameAltId,
                    false,
                    new FrameReadyListener()
            );
        }
    }

    public void downloadFrame(String frameUrl) {

        // Target is filesDir/<folderName>/; mkdir creates only that last level, which suffices
        // because getFilesDir supplies an existing parent.
        File file = new File(DownloadFrameActivity.this.getFilesDir().getAbsolutePath() + "/" + this.folderName + "/");

        if (!file.exists()) {
            file.mkdir();
        }

        // This name must match the one rebuilt in FrameReadyListener.onClosed, which returns the
        // path to the caller.
        String frameImageName = ".image_" + this.position + ".png";

        DownloadRequest request = FileDownloader.newRequest(frameUrl, file.getPath(), frameImageName).build();

        // Progress updates the percentage text through onDownloadProgress.
        request.setProgressListener(this::onDownloadProgress);

        request.setListener(new DownloadListener() {
            @Override
            public void onError(DownloadError errorCode) {

            }

            @Override
            public void onComplete() {
                // Completion updates the label and makes the download button visible.
                DownloadFrameActivity.this.textDownload.setText(" Download Complete");
                DownloadFrameActivity.this.buttonDownload.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onBackPressed() {
    }

    /**
     * Returns the downloaded frame to the caller when InterstitialAds reports the ad closed.
     */
    class FrameReadyListener implements InterstitialAds.AdClosedListener {

        @Override
        public void onClosed() {
            // Rebuilds the same path downloadFrame writes to, returns it under
            // BUNDLE_KEY_FRAME_PATH with the folder under foldername, and finishes with RESULT_OK.
            String framePath = String.format(Locale.US,
                    DownloadFrameActivity.this.getFilesDir().getAbsolutePath() + "/" + DownloadFrameActivity.this.folderName + "/" + ".image_%d.png",
                    new Object[]{Integer.valueOf(DownloadFrameActivity.this.position)});
            Intent intent = new Intent();
            intent.putExtra("BUNDLE_KEY_FRAME_PATH", framePath);
            intent.putExtra("foldername", DownloadFrameActivity.this.folderName);
            DownloadFrameActivity.this.setResult(RESULT_OK, intent);
            DownloadFrameActivity.this.finish();
        }
    }

}
