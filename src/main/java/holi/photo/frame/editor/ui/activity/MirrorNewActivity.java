/*
 * Shows a photo as a mirrored collage and lets the user pick mirror layouts, 3D mask layers,
 * aspect ratios, effects, border overlays and text, then save the result. The activity loads the
 * source bitmap in onCreate and builds a MirrorView. MirrorView turns the ratio fields and the
 * view size into screen and source rectangles, then packs them into the FrameTransform layers that
 * onDraw and renderImage both draw through. Button clicks arrive through myClickHandler, which
 * changes the active layer, ratio or panel and asks the view to redraw. Saving goes through a
 * watermark choice, an ad step and SaveImageTask, which renders at a larger size and writes a file
 * under AppPaths.basePath.
 */
package holi.photo.frame.editor.ui.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.FragmentTransaction;

import com.facebook.ads.AdSize;

import app.ads.AdManager;
import app.ads.BannerAds;
import app.ads.InterstitialAds;

import app.ui.helper.CommonUtils;

import holi.photo.frame.editor.AppKeys;
import holi.photo.frame.editor.AppLog;
import holi.photo.frame.editor.AppPaths;
import holi.photo.frame.editor.BitmapLoader;
import holi.photo.frame.editor.R;
import holi.photo.frame.editor.adutils.AdIdRegistry;
import holi.photo.frame.editor.canvas.CanvasState;
import holi.photo.frame.editor.canvas.TextApplyListener;
import holi.photo.frame.editor.canvas.TextData;
import holi.photo.frame.editor.canvas.TextEditListener;
import holi.photo.frame.editor.ui.adapter.FilterAdapter;
import holi.photo.frame.editor.ui.fragment.EffectFragment;
import holi.photo.frame.editor.ui.fragment.FontFragment;
import holi.photo.frame.editor.ui.utils.FrameTransform;
import holi.photo.frame.editor.widget.ImageSizeUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * Single editing screen. The fields below are shared between the activity and the inner
 * MirrorView, which reads ratioWidth, ratioHeight, topOffset, the flip matrices, the bitmaps and
 * the text list directly.
 */
public class MirrorNewActivity extends AppCompatActivity {
	/**
	 * Text-editing overlay added to mirrorLayout by showTextEditor. It is non-null while text
	 * editing is open or until a back press clears it, and onBackPressed uses that to decide
	 * whether to close the editor.
	 */
	CanvasState canvasState;
	FontFragment fontFragment;
	EffectFragment effectFragment;
	/**
	 * sourceBitmap is loaded once in onCreate and must exist before MirrorView is built. When the
	 * effect fragment reports a bitmap, effectBitmap is drawn in its place. onDestroy recycles
	 * both.
	 */
	Bitmap sourceBitmap, effectBitmap;
	View[] menuButtons;
	/**
	 * These three counts size the lazily built button arrays. Each one must equal the number of
	 * findViewById assignments in its select method, or the reset loop hits a null entry.
	 */
	int buttonCount3d = 24;
	int mirrorButtonCount = 15;
	int ratioButtonCount = 11;
	TextView[] ratioTextViews;
	ViewFlipper viewFlipper;
	private Animation slideInLeft;
	private Animation slideOutLeft;
	private Animation slideInRight;
	private Animation slideOutRight;
	RelativeLayout mirrorLayout;
	MirrorView mirrorView;
	ImageView[] mirrorButtons;
	ImageView[] threeDButtons;
	private LinearLayout headerLayout;
	LinearLayout adsLayout;
	/**
	 * Index of the highlighted bottom menu button, or -1 when none is highlighted.
	 * restoreMenuIfNeeded reads it to tell whether the effect or frame menu is active.
	 */
	int selectedMenu = -1;
	/**
	 * Size of the drawing area measured in onCreate. Every refreshLayout call made from the
	 * activity uses it, and renderImage restores the layout to it after saving.
	 */
	int viewHeight, viewWidth;

	/**
	 * Mask drawable for each of the 24 3D buttons, indexed by button position. The first 16 come
	 * in pairs so that both buttons of a pair share a mask, while applyMirror3d picks layer 0 or 1
	 * by parity. Indexes 16 to 19 and 20 to 23 reuse two masks four times each. The length must
	 * stay equal to buttonCount3d.
	 */
	private int[] mirror3dDrawables = {

			R.drawable.mirror_3d_14, R.drawable.mirror_3d_14,
			R.drawable.mirror_3d_10, R.drawable.mirror_3d_10,
			R.drawable.mirror_3d_11, R.drawable.mirror_3d_11,
			R.drawable.mirror_3d_4, R.drawable.mirror_3d_4,
			R.drawable.mirror_3d_3, R.drawable.mirror_3d_3,
			R.drawable.mirror_3d_1, R.drawable.mirror_3d_1,
			R.drawable.mirror_3d_6, R.drawable.mirror_3d_6,
			R.drawable.mirror_3d_13, R.drawable.mirror_3d_13,
			R.drawable.mirror_3d_15, R.drawable.mirror_3d_15, R.drawable.mirror_3d_15, R.drawable.mirror_3d_15,
			R.drawable.mirror_3d_16, R.drawable.mirror_3d_16, R.drawable.mirror_3d_16, R.drawable.mirror_3d_16

	};
	/**
	 * Time of the last close-button tap, used by myClickHandler to ignore a repeat tap within two
	 * seconds.
	 */
	private long lastBackClickTime = 0;
	/**
	 * saveAd reruns the save when it closes, and backPressAd finishes the activity when it closes.
	 * onResume attaches these listeners.
	 */
	private InterstitialAds saveAd;
	private InterstitialAds backPressAd;
	/**
	 * Progress dialog shown while a rewarded ad loads. Each ad callback in showSaveAd dismisses
	 * it.
	 */
	Dialog loadingDialog;
	/**
	 * Removes the font fragment whether the user cancels or confirms. Only a confirm passes the
	 * new text to the editing overlay, so canvasState must be non-null when onConfirm runs.
	 */
	FontFragment.FontListener fontListener = new FontFragment.FontListener() {
		@Override
		public void onCancel() {
			FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
			ft.remove(fontFragment);
			ft.commit();
		}

		@Override
		public void onConfirm(TextData textData) {


			canvasState.addTextData(textData);

			FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
			ft.remove(fontFragment);
			ft.commit();
		}
	};

	public MirrorNewActivity() {
	}

	/**
	 * Reads the full display width in pixels through the window manager. showSaveOptionsDialog
	 * uses it to size its dialogs to 85 percent of the screen.
	 */
	public static int getScreenWidth(Context context) {
		DisplayMetrics displaymetrics = new DisplayMetrics();
		((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
				.getMetrics(displaymetrics);
		return displaymetrics.widthPixels;
	}


	/**
	 * Vertical offset added to the top of every layout rectangle. renderImage's centring translate
	 * assumes the rectangles are centred in the view, which holds while this stays 0.
	 */
	int topOffset = 0;
	/**
	 * Mirror matrices that resetMirrorMatrices rebuilds for each layout size. buildMirrorLayers
	 * hands them to the FrameTransforms, so they must be reset before the layers are rebuilt.
	 */
	Matrix flipHorizontalMatrix = new Matrix(), flipVerticalMatrix = new Matrix(), flipBothMatrix = new Matrix();
	/**
	 * Never changed in this file, so it stays identity and layers 8 and 9 draw their second copy
	 * without flipping it.
	 */
	Matrix scaleMatrix = new Matrix();
	/**
	 * Target aspect of the whole mirrored image. 16 by 16 is a square, the same as the 1:1 ratio
	 * button.
	 */
	float ratioWidth = 16, ratioHeight = 16;

	/**
	 * While false, onDraw skips the text items. showTextEditor clears it so the editing overlay
	 * alone shows text, and it is set again when editing ends.
	 */
	boolean hasTextItems = false;
	ArrayList<TextData> textItems = new ArrayList<TextData>();
	/**
	 * 0 makes renderImage stamp the watermark before writing the file. Any other value, which
	 * showSaveAd sets to 1, saves the image without it.
	 */
	int watermarkMode = 0;

	/**
	 * Asks AdManager for a rewarded ad with interstitial fallbacks and saves once the flow ends. A
	 * save follows an earned reward or a failed ad. A reward closed without being earned only
	 * dismisses the loading dialog and saves nothing.
	 */
	private void showSaveAd() {
		final AdManager adManager = new AdManager(MirrorNewActivity.this);
		// Local constant that shadows the field. The callbacks copy it into the field just before
		// each save, so the save runs without the watermark.
		final int watermarkMode = 1;

		adManager.loadReward(
				AdIdRegistry.rewardMirrorSaveId,
				AdIdRegistry.interSaveMirrorId,
				AdIdRegistry.interSaveMirrorAltId,
				AdIdRegistry.interSaveMirrorProvider,
				new AdManager.AdCallback() {
					@Override
					public void onRewardClosed(boolean rewarded) {
						if (loadingDialog != null && loadingDialog.isShowing()) {
							loadingDialog.dismiss();
						}

						// The image is saved here only when the reward was earned. Closing the ad
						// early leaves the image unsaved.
						if (rewarded) {
							// User earned reward
							MirrorNewActivity.this.watermarkMode = watermarkMode;
							new SaveImageTask().execute();
						}
					}

					@Override
					public void onRewardLoaded() {
						// No action required
					}

					@Override
					public void onInterstitialFailed() {
						if (loadingDialog != null && loadingDialog.isShowing()) {
							loadingDialog.dismiss();
						}
						// A failed interstitial still saves without the watermark, so an ad
						// failure never blocks the save.
						MirrorNewActivity.this.watermarkMode = watermarkMode;
						new SaveImageTask().execute();
					}

					@Override
					public void onInterstitialLoaded() {
						// No action required
					}

					@Override
					public void onAllFailed() {
						if (loadingDialog != null && loadingDialog.isShowing()) {
							loadingDialog.dismiss();
						}
						MirrorNewActivity.this.watermarkMode = watermarkMode;
						new SaveImageTask().execute();
					}
				});
	}

	/**
	 * Decodes a 3D mask resource into mirrorView.maskBitmap and reuses that bitmap's memory
	 * through inBitmap where possible. If no usable mask exists yet, a bounds-only decode sizes a
	 * fresh ARGB_8888 bitmap to the resource so the reuse has a target.
	 */
	private void decodeMirrorBitmap(int resId) {
		AppLog.error(MirrorNewActivity.class.getSimpleName(), "loadInBitmap");


		BitmapFactory.Options options = new BitmapFactory.Options();

		if (mirrorView.maskBitmap == null || mirrorView.maskBitmap.isRecycled()) {

			// With inJustDecodeBounds the call returns no pixels and only fills outWidth and
			// outHeight, which size the reusable bitmap.
			options.inJustDecodeBounds = true;
			options.inMutable = true;
			BitmapFactory.decodeResource(getResources(), resId, options);
			mirrorView.maskBitmap = Bitmap.createBitmap(options.outWidth, options.outHeight, Bitmap.Config.ARGB_8888);
		}
		// Switch back to a full decode at full size, since the bounds pass left inJustDecodeBounds
		// set on the same options object.
		options.inJustDecodeBounds = false;
		options.inSampleSize = 1;

		// Reuse the existing mask bitmap's memory for the new decode
		options.inBitmap = mirrorView.maskBitmap;
		// BitmapFactory throws when inBitmap cannot hold the new image. In that case the old mask
		// is recycled and the resource is decoded into a new bitmap instead.
		try {
			mirrorView.maskBitmap = BitmapFactory.decodeResource(getResources(), resId, options);
		} catch (Exception e) {
			AppLog.error(MirrorNewActivity.class.getSimpleName(), e.toString());
			if (mirrorView.maskBitmap != null && !mirrorView.maskBitmap.isRecycled())
				mirrorView.maskBitmap.recycle();
			mirrorView.maskBitmap = BitmapFactory.decodeResource(getResources(), resId);

		}

	}

	/**
	 * Applies 3D button i. Buttons 0 to 15 use mirror layer 0 for even i and layer 1 for odd i.
	 * Buttons 16 to 19 use layers 16 to 19. Buttons 20 to 23 use the same layers, since 20 maps to
	 * 16 and 23 maps to 19. Each button then loads its own mask from mirror3dDrawables. flipSet
	 * makes onDraw draw the mask.
	 */
	private void applyMirror3d(int i) {
		mirrorView.flipSet = true;
		if (i > 15 && i < 20) {
			mirrorView.setActiveLayer(i);

		} else if (i > 19) {
			mirrorView.setActiveLayer(i - 4);

		} else {

			mirrorView.setActiveLayer(i % 2 == 0 ? 0 : 1);
		}

		// Rebuilds the layers at screen size before the new mask is drawn, which also resets any
		// drag offset left on the previous layer.
		mirrorView.refreshLayout(viewWidth, viewHeight, false);
		// inBitmap reuse exists only from Honeycomb on. Older releases recycle the old mask and
		// decode a new one.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
			if (mirrorView.maskBitmap != null && !mirrorView.maskBitmap.isRecycled())
				mirrorView.maskBitmap.recycle();
			mirrorView.maskBitmap = BitmapFactory.decodeResource(getResources(), mirror3dDrawables[i]);
		} else {
			decodeMirrorBitmap(mirror3dDrawables[i]);
		}

		// postInvalidate only queues a redraw, so the button highlight below is set in the same
		// pass.
		mirrorView.postInvalidate();
		selectThreeDButton(i);
	}

	/**
	 * Looks up the 24 3D buttons on first use, then marks only button i as selected. i must be
	 * between 0 and 23.
	 */
	private void selectThreeDButton(int i) {

		if (threeDButtons == null) {
			threeDButtons = new ImageView[buttonCount3d];

			threeDButtons[0] = findViewById(R.id.button_3d_1);
			threeDButtons[1] = findViewById(R.id.button_3d_2);
			threeDButtons[2] = findViewById(R.id.button_3d_3);
			threeDButtons[3] = findViewById(R.id.button_3d_4);

			threeDButtons[4] = findViewById(R.id.button_3d_5);
			threeDButtons[5] = findViewById(R.id.button_3d_6);
			threeDButtons[6] = findViewById(R.id.button_3d_7);
			threeDButtons[7] = findViewById(R.id.button_3d_8);

			threeDButtons[8] = findViewById(R.id.button_3d_9);
			threeDButtons[9] = findViewById(R.id.button_3d_10);
			threeDButtons[10] = findViewById(R.id.button_3d_11);
			threeDButtons[11] = findViewById(R.id.button_3d_12);

			threeDButtons[12] = findViewById(R.id.button_3d_13);
			threeDButtons[13] = findViewById(R.id.button_3d_14);
			threeDButtons[14] = findViewById(R.id.button_3d_15);
			threeDButtons[15] = findViewById(R.id.button_3d_16);

			threeDButtons[16] = findViewById(R.id.button_3d_17);
			threeDButtons[17] = findViewById(R.id.button_3d_18);
			threeDButtons[18] = findViewById(R.id.button_3d_19);
			threeDButtons[19] = findViewById(R.id.button_3d_20);

			threeDButtons[20] = findViewById(R.id.button_3d_21);
			threeDButtons[21] = findViewById(R.id.button_3d_22);
			threeDButtons[22] = findViewById(R.id.button_3d_23);
			threeDButtons[23] = findViewById(R.id.button_3d_24);

		}

		for (int count = 0; count < buttonCount3d; count++) {
			threeDButtons[count].setSelected(false);
		}
		threeDButtons[i].setSelected(true);

	}

	/**
	 * Marks mirror button i by giving it the gradient background and setting every other button to
	 * transparent. The 15 views are looked up on first call, and i must be between 0 and 14.
	 */
	private void selectMirrorButton(int i) {
		if (mirrorButtons == null) {
			mirrorButtons = new ImageView[mirrorButtonCount];

			mirrorButtons[0] = findViewById(R.id.button_m1);
			mirrorButtons[1] = findViewById(R.id.button_m2);
			mirrorButtons[2] = findViewById(R.id.button_m3);
			mirrorButtons[3] = findViewById(R.id.button_m4);

			mirrorButtons[4] = findViewById(R.id.button_m5);
			mirrorButtons[5] = findViewById(R.id.button_m6);
			mirrorButtons[6] = findViewById(R.id.button_m7);
			mirrorButtons[7] = findViewById(R.id.button_m8);

			mirrorButtons[8] = findViewById(R.id.button_m9);
			mirrorButtons[9] = findViewById(R.id.button_m10);
			mirrorButtons[10] = findViewById(R.id.button_m11);
			mirrorButtons[11] = findViewById(R.id.button_m12);

			mirrorButtons[12] = findViewById(R.id.button_m13);
			mirrorButtons[13] = findViewById(R.id.button_m14);
			mirrorButtons[14] = findViewById(R.id.button_m15);

		}

		for (int count = 0; count < mirrorButtonCount; count++) {
			mirrorButtons[count].setBackgroundResource(R.color.transparent);
		}
		mirrorButtons[i].setBackgroundResource(R.color.gradient_1);

	}

	/**
	 * Highlights ratio button i. The array order matches the ratio order in myClickHandler, from
	 * 1:1 at index 0 to 9:16 at index 10.
	 */
	private void selectRatioButton(int i) {
		if (ratioTextViews == null) {
			ratioTextViews = new TextView[ratioButtonCount];

			ratioTextViews[0] = findViewById(R.id.button11);
			ratioTextViews[1] = findViewById(R.id.button21);
			ratioTextViews[2] = findViewById(R.id.button12);
			ratioTextViews[3] = findViewById(R.id.button32);
			ratioTextViews[4] = findViewById(R.id.button23);
			ratioTextViews[5] = findViewById(R.id.button43);
			ratioTextViews[6] = findViewById(R.id.button34);
			ratioTextViews[7] = findViewById(R.id.button45);
			ratioTextViews[8] = findViewById(R.id.button57);
			ratioTextViews[9] = findViewById(R.id.button169);
			ratioTextViews[10] = findViewById(R.id.button916);

		}

		for (int count = 0; count < ratioButtonCount; count++) {
			TextView v = ratioTextViews[count];

			// Index 1 of getCompoundDrawables is the top drawable. Each button must have one, or
			// the tint call gets null.
			DrawableCompat.setTintList(v.getCompoundDrawables()[1], (ContextCompat.getColorStateList(this, R.color.color_ratio_selector)));
			ratioTextViews[count].setSelected(false);

		}

		ratioTextViews[i].setSelected(true);
	}

	/**
	 * Records i as the selected menu and updates the bottom menu. Array slots are 0 mirror, 1 3D,
	 * 2 ratio, 3 effect, 4 frame, 5 adjust and 6 text. Any i of 0 or more selects that button and
	 * hides the header, while -1 clears the selection and shows the header.
	 */
	private void selectMenuButton(int i) {

		selectedMenu = (i);

		if (menuButtons == null) {
			menuButtons = new View[7];

			menuButtons[0] = findViewById(R.id.button_mirror);
			menuButtons[1] = findViewById(R.id.button_mirror_3d);

			menuButtons[3] = findViewById(R.id.button_mirror_effect);
			menuButtons[2] = findViewById(R.id.button_mirror_ratio);
			menuButtons[4] = findViewById(R.id.button_mirror_frame);
			menuButtons[5] = findViewById(R.id.button_mirror_adj);
			menuButtons[6] = findViewById(R.id.button_mirror_text);

		}

		for (View v : menuButtons) {
			// Each menu view is cast to Button to reach its compound drawables, so the layout must
			// declare all seven as Buttons.
			Button b = ((Button) v);
			DrawableCompat.setTintList(b.getCompoundDrawables()[1], (ContextCompat.getColorStateList(this, R.color.white)));
			b.setSelected(false);

		}
		if (i >= 0) {
			menuButtons[i].setSelected(true);
			headerLayout.setVisibility(View.GONE);
		} else {

			headerLayout.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * Canvas view that draws the photo, or the effect result when there is one, through one of 20
	 * mirror layers, with the mask, text and border above it. sourceWidth and sourceHeight
	 * hold the source bitmap size.
	 */
	class MirrorView extends View {
		/**
		 * Named frame layouts that buildMirrorLayers creates again on every refresh. The layers
		 * array below is what drawing and touch handling read.
		 */
		FrameTransform frameMain0;
		FrameTransform frameText0;
		FrameTransform frameMain1;
		FrameTransform frameText1;
		FrameTransform frameMirror0;
		FrameTransform frameLeft0;
		FrameTransform frameOverlay0;
		FrameTransform frameLeft1;
		FrameTransform frameLeft2;
		FrameTransform frameMirror1;
		FrameTransform frameMirror2;
		FrameTransform frameOverlay1;
		FrameTransform frameOverlay2;
		FrameTransform frameOverlay3;
		FrameTransform frameOverlay4;
		FrameTransform frameMain2;
		FrameTransform frameMain3;
		FrameTransform frameMain4;
		FrameTransform frameMirror3;
		/**
		 * Twenty mirror layouts indexed by currentLayer. Mirror buttons use slots 0 to 14, and 3D
		 * buttons use 0, 1 and 16 to 19.
		 */
		FrameTransform[] layers = new FrameTransform[20];
		/**
		 * Screen-space and source-space rectangles from the three compute methods. Each refresh
		 * makes new RectF objects, so any FrameTransform built earlier keeps the old ones.
		 */
		RectF topHalfRect, bottomHalfRect, sliceRectX, sliceA, sliceB, sliceC, fullFitRect,
				fitRect, textFitRect, topLeftRect, topRightRect, bottomLeftRect, bottomRightRect, wholeRect, leftRect,
				rightRect, halfRect, fullRect, mainFullRect;
		/**
		 * Cropping direction found by each compute method. mainMode is 1 when the source is cut at
		 * left and right, 5 when cut at top and bottom. fullMode is 1 or 0 for the same two cases.
		 * textMode is 0 when cut at top and bottom, 6 when cut at left and right.
		 * buildMirrorLayers passes these into the layers.
		 */
		int mainMode, textMode, fullMode;
		int currentLayer = 0;
		int sourceWidth, sourceHeight;
		/**
		 * flipX and flipY record whether the current drag began in the left or top half of the
		 * view. moveLayerRect uses them to reverse the drag direction.
		 */
		boolean flipX, flipY, touched;
		Paint bitmapPaint = new Paint();

		float touchX, touchY;
		/**
		 * True only while a 3D layout is active, so onDraw and renderImage draw maskBitmap. The
		 * plain mirror buttons clear it.
		 */
		boolean flipSet = false;
		/**
		 * Scratch matrices for drawMirrorLayer, reused on every draw so no Matrix is allocated per
		 * frame.
		 */
		Matrix layerMatrixA = new Matrix(), layerMatrixB = new Matrix(), layerMatrixC = new Matrix();
		Bitmap overlayBitmap, maskBitmap;
		final Matrix identityMatrix = new Matrix();
		/**
		 * Painted in the editor background colour. onDraw uses it to cover text that spills
		 * outside the frame.
		 */
		Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

		/**
		 * sourceBitmap must already be loaded, because its size is read first. The steps run in
		 * the same order as refreshLayout: matrices, then rectangles, then layers.
		 */
		public MirrorView(Context context, int desiredWidth, int desiredHeight) {
			super(context);
			this.sourceWidth = sourceBitmap.getWidth();
			this.sourceHeight = sourceBitmap.getHeight();

			resetMirrorMatrices(desiredWidth, desiredHeight);

			computeMainRects(desiredWidth, desiredHeight);

			computeTextRects(desiredWidth, desiredHeight);

			computeMirrorRects(desiredWidth, desiredHeight);

			buildMirrorLayers();

			bitmapPaint.setAntiAlias(true);
			bitmapPaint.setFilterBitmap(true);
			bitmapPaint.setDither(true);

			strokePaint.setColor(getResources().getColor(R.color.image_editor_bg));

		}

		/**
		 * Rebuilds the three flip matrices for a canvas of the given size. Each one mirrors about
		 * the canvas centre. For example, with a width of 1080, flipHorizontalMatrix maps x=100 to
		 * 1080-100=980.
		 */
		private void resetMirrorMatrices(int desiredWidth, int desiredHeight) {
			identityMatrix.reset();

			flipHorizontalMatrix.reset();
			flipHorizontalMatrix.postScale(-1, 1);
			flipHorizontalMatrix.postTranslate(desiredWidth, 0);

			flipVerticalMatrix.reset();
			flipVerticalMatrix.postScale(1, -1);
			flipVerticalMatrix.postTranslate(0, desiredHeight);

			flipBothMatrix.reset();
			flipBothMatrix.postScale(-1, -1);
			flipBothMatrix.postTranslate(desiredWidth, desiredHeight);
		}

		/**
		 * Builds every FrameTransform from the current rectangles, matrices and modes, then fills
		 * the layers array. It has to run after the three compute methods, since it reads the
		 * RectF objects they just made.
		 */
		private void buildMirrorLayers() {
			frameMain0 = new FrameTransform(4, fullFitRect, topLeftRect, topLeftRect, bottomLeftRect, bottomLeftRect,
					flipHorizontalMatrix, identityMatrix, flipHorizontalMatrix, fullMode, fullRect);
			frameMain1 = new FrameTransform(4, fullFitRect, topLeftRect, bottomRightRect, topLeftRect, bottomRightRect,
					flipHorizontalMatrix, flipHorizontalMatrix, identityMatrix, fullMode, fullRect);

			frameMain2 = new FrameTransform(4, fullFitRect, bottomLeftRect, topRightRect, bottomLeftRect, topRightRect,
					flipHorizontalMatrix, flipHorizontalMatrix, identityMatrix, fullMode, fullRect);
			frameMain3 = new FrameTransform(4, fullFitRect, topLeftRect, topLeftRect, topLeftRect, topLeftRect,
					flipHorizontalMatrix, flipVerticalMatrix, flipBothMatrix, fullMode, fullRect);
			frameMain4 = new FrameTransform(4, fullFitRect, topRightRect, topRightRect, topRightRect, topRightRect,
					flipHorizontalMatrix, flipVerticalMatrix, flipBothMatrix, fullMode == 0 ? 0 : 4, fullRect);

			frameText0 = new FrameTransform(4, fullFitRect, bottomLeftRect, bottomLeftRect, bottomLeftRect,
					bottomLeftRect, flipHorizontalMatrix, flipVerticalMatrix, flipBothMatrix,
					fullMode == 1 ? 1 : 3, fullRect);
			frameText1 = new FrameTransform(4, fullFitRect, bottomRightRect, bottomRightRect, bottomRightRect,
					bottomRightRect, flipHorizontalMatrix, flipVerticalMatrix, flipBothMatrix,
					fullMode == 0 ? 3 : 4, fullRect);
			// Two-copy layouts use index 2, and four-copy layouts use index 4, which
			// drawMirrorLayer reads to draw the extra copies.
			frameLeft0 = new FrameTransform(2, fitRect, leftRect, leftRect, flipHorizontalMatrix, mainMode, mainFullRect);
			frameLeft1 = new FrameTransform(2, fitRect, rightRect, rightRect, flipHorizontalMatrix, mainMode == 0 ? 0
					: mainMode == 5 ? 5 : 4, mainFullRect);
			frameMirror0 = new FrameTransform(2, textFitRect, topHalfRect, topHalfRect, flipVerticalMatrix, textMode,
					wholeRect);
			frameLeft2 = new FrameTransform(2, textFitRect, bottomHalfRect, bottomHalfRect, flipVerticalMatrix,
					textMode == 1 ? 1 : textMode == 6 ? 6 : 3, wholeRect);

			frameMirror1 = new FrameTransform(2, fitRect, leftRect, rightRect, scaleMatrix, mainMode, mainFullRect);
			frameMirror2 = new FrameTransform(2, textFitRect, topHalfRect, bottomHalfRect, scaleMatrix, textMode,
					wholeRect);

			frameOverlay0 = new FrameTransform(2, fitRect, leftRect, leftRect, flipBothMatrix, mainMode, mainFullRect);
			frameOverlay1 = new FrameTransform(2, textFitRect, topHalfRect, topHalfRect, flipBothMatrix, textMode,
					wholeRect);
			new FrameTransform(4, halfRect, sliceA, sliceB, sliceC, sliceRectX,
					flipHorizontalMatrix, flipHorizontalMatrix, identityMatrix, mainMode, mainFullRect);

			frameOverlay2 = new FrameTransform(4, halfRect, sliceA, sliceC, sliceC, sliceA, identityMatrix,
					flipHorizontalMatrix, flipHorizontalMatrix, mainMode, mainFullRect);
			frameOverlay3 = new FrameTransform(4, halfRect, sliceB, sliceRectX, sliceB, sliceRectX, identityMatrix,
					flipHorizontalMatrix, flipHorizontalMatrix, mainMode, mainFullRect);
			frameMirror3 = new FrameTransform(4, halfRect, sliceA, sliceB, sliceB, sliceA, identityMatrix,
					flipHorizontalMatrix, flipHorizontalMatrix, mainMode, mainFullRect);
			frameOverlay4 = new FrameTransform(4, halfRect, sliceRectX, sliceC, sliceC, sliceRectX,
					identityMatrix, flipHorizontalMatrix, flipHorizontalMatrix, mainMode, mainFullRect);
			// Fixed slot order. myClickHandler and applyMirror3d refer to layouts by these
			// indexes, so reordering changes what each button shows.
			layers[0] = frameLeft0;
			layers[1] = frameLeft1;
			layers[2] = frameMirror0;
			layers[3] = frameLeft2;
			layers[4] = frameMain3;
			layers[5] = frameMain4;
			layers[6] = frameText0;
			layers[7] = frameText1;
			layers[8] = frameMirror1;
			layers[9] = frameMirror2;
			layers[10] = frameOverlay0;
			layers[11] = frameOverlay1;
			layers[12] = frameMain0;
			layers[13] = frameMain1;
			layers[14] = frameMain2;
			// Layer 15 shares the frame of layer 3
			layers[15] = frameLeft2;
			layers[16] = frameOverlay2;
			layers[17] = frameOverlay3;
			layers[18] = frameMirror3;
			layers[19] = frameOverlay4;
		}

		/**
		 * Lays out the side-by-side screen halves and the source crop that fills one half.
		 * Example: a 1080x1500 view at 1:1 gives photoViewHeight 1080, which fits, so halfWidth is
		 * 540 and left is 0. top is (1500-1080)/2=210, leftRect is (0,210,540,1290) and rightRect
		 * is (540,210,1080,1290).
		 */
		private void computeMainRects(int desiredWidth, int desiredHeight) {
			float halfWidth, photoViewHeight;
			float left, top, middle, right, bottom;

			photoViewHeight = MirrorNewActivity.this.ratioHeight / MirrorNewActivity.this.ratioWidth * desiredWidth;
			// A frame too tall for the view is limited by height instead and centred horizontally.
			// For example, 9:16 in a 1080x1500 view would need 1920 pixels, so halfWidth becomes
			// 9/16*1500/2=421.875 and left becomes 540-421.875=118.125.
			if (photoViewHeight > desiredHeight) {
				halfWidth = MirrorNewActivity.this.ratioWidth / MirrorNewActivity.this.ratioHeight * desiredHeight / 2;
				left = desiredWidth / 2.0f - halfWidth;
				photoViewHeight = desiredHeight;
			} else {
				halfWidth = desiredWidth / 2.0f;
				left = 0;
			}
			top = topOffset + (desiredHeight - photoViewHeight) / 2;
			middle = halfWidth + left;
			right = halfWidth + middle;
			bottom = photoViewHeight + top;
			leftRect = new RectF(left, top, middle, bottom);
			rightRect = new RectF(middle, top, right, bottom);
			mainFullRect = new RectF(left, top, right, bottom);
			mainMode = 1;

			// Part of the source bitmap that fills one half of the mirrored area
			float srcLeft = 0, srcTop, srcRight = sourceWidth, srcBottom = sourceHeight;
			// Each half has aspect ratioWidth/2 to ratioHeight, so the crop has that aspect. For a
			// 1000x800 source at 1:1, 800 <= 2000 holds, which gives srcLeft (1000-400)/2=300 and
			// srcRight 700, a 400x800 centred crop. Otherwise the crop is cut at top and bottom
			// and mainMode becomes 5.
			if (sourceHeight * MirrorNewActivity.this.ratioWidth <= MirrorNewActivity.this.ratioHeight * 2
					* sourceWidth) {
				srcLeft = (sourceWidth - MirrorNewActivity.this.ratioWidth / MirrorNewActivity.this.ratioHeight
						* sourceHeight / 2) / 2;
				srcRight = srcLeft + MirrorNewActivity.this.ratioWidth / MirrorNewActivity.this.ratioHeight
						* sourceHeight / 2;
				srcTop = 0;
			} else {
				srcTop = (sourceHeight - sourceWidth * 2 * (MirrorNewActivity.this.ratioHeight
						/ MirrorNewActivity.this.ratioWidth)) / 2;
				mainMode = 5;
				srcBottom = srcTop + sourceWidth * 2
						* (MirrorNewActivity.this.ratioHeight / MirrorNewActivity.this.ratioWidth);
			}

			fitRect = new RectF(srcLeft, srcTop, srcRight, srcBottom);
			// Left half of the source crop, drawn into each of the four quarter slices.
			halfRect = new RectF(srcLeft, srcTop, (srcRight - srcLeft) / 2 + srcLeft, srcBottom);

			// Splits the frame width into four equal vertical slices, used by the four-slice
			// layers 16 to 19.
			float quarterWidth = halfWidth / 2;
			float sliceEndA = quarterWidth + left;
			float sliceEndB = quarterWidth + sliceEndA;
			float sliceEndC = quarterWidth + sliceEndB;
			sliceA = new RectF(left, top, sliceEndA, bottom);
			sliceB = new RectF(sliceEndA, top, sliceEndB, bottom);
			sliceC = new RectF(sliceEndB, top, sliceEndC, bottom);
			sliceRectX = new RectF(sliceEndC, top, quarterWidth + sliceEndC, bottom);

		}

		/**
		 * Lays out four screen quadrants and a source crop that has the full frame's aspect.
		 * Example: a 1080x1500 view at 1:1 gives halfHeight 540 and top 210, so the quadrants
		 * split at x=540 and y=750. A 1000x800 source is cut at left and right to (100,0,900,800)
		 * with fullMode 1.
		 */
		private void computeMirrorRects(int desiredWidth, int desiredHeight) {
			float halfWidth, halfHeight;
			float left, top, middle, right, centerY, bottom;

			halfHeight = MirrorNewActivity.this.ratioHeight / MirrorNewActivity.this.ratioWidth * desiredWidth / 2;
			if (halfHeight * 2 > desiredHeight) {
				halfWidth = MirrorNewActivity.this.ratioWidth / MirrorNewActivity.this.ratioHeight * desiredHeight / 2;
				left = desiredWidth / 2.0f - halfWidth;
				halfHeight = desiredHeight / 2.0f;
			} else {
				halfWidth = desiredWidth / 2.0f;
				left = 0;
			}
			top = topOffset + (desiredHeight - halfHeight * 2) / 2;
			middle = halfWidth + left;
			right = halfWidth + middle;
			centerY = halfHeight + top;
			bottom = halfHeight + centerY;

			topLeftRect = new RectF(left, top, middle, centerY);
			topRightRect = new RectF(middle, top, right, centerY);
			bottomLeftRect = new RectF(left, centerY, middle, bottom);
			bottomRightRect = new RectF(middle, centerY, right, bottom);
			fullRect = new RectF(left, top, right, bottom);

			float srcLeft = 0, srcTop, srcRight = sourceWidth, srcBottom = sourceHeight;
			if (sourceHeight * MirrorNewActivity.this.ratioWidth <= sourceWidth
					* MirrorNewActivity.this.ratioHeight) {
				srcLeft = (sourceWidth - MirrorNewActivity.this.ratioWidth / MirrorNewActivity.this.ratioHeight
						* sourceHeight) / 2;
				fullMode = 1;
				srcRight = srcLeft + MirrorNewActivity.this.ratioWidth / MirrorNewActivity.this.ratioHeight
						* sourceHeight;
				srcTop = 0;
			} else {

				srcTop = (sourceHeight - sourceWidth
						* (MirrorNewActivity.this.ratioHeight / MirrorNewActivity.this.ratioWidth)) / 2;
				fullMode = 0;
				srcBottom = srcTop + sourceWidth
						* (MirrorNewActivity.this.ratioHeight / MirrorNewActivity.this.ratioWidth);

			}

			fullFitRect = new RectF(srcLeft, srcTop, srcRight, srcBottom);

		}

		/**
		 * Lays out top and bottom halves of the frame and a source crop with the aspect of one
		 * half, ratioWidth to ratioHeight/2. For a 1000x800 source at 1:1, 1600 > 1000 holds, so
		 * the crop is cut at top and bottom to rows 150 to 650, a 1000x500 strip, and textMode
		 * stays 0.
		 */
		private void computeTextRects(int desiredWidth, int desiredHeight) {
			float photoViewWidth, halfHeight;
			float left, top, right, centerY, bottom;

			halfHeight = MirrorNewActivity.this.ratioHeight / MirrorNewActivity.this.ratioWidth * desiredWidth / 2;
			if (halfHeight * 2 > desiredHeight) {
				photoViewWidth = MirrorNewActivity.this.ratioWidth / MirrorNewActivity.this.ratioHeight
						* desiredHeight;
				left = desiredWidth / 2.0f - photoViewWidth / 2;
				halfHeight = desiredHeight / 2.0f;
			} else {
				photoViewWidth = desiredWidth;
				left = 0;
			}
			top = topOffset + (desiredHeight - halfHeight * 2) / 2;
			right = photoViewWidth + left;
			centerY = halfHeight + top;
			bottom = halfHeight + centerY;
			topHalfRect = new RectF(left, top, right, centerY);
			bottomHalfRect = new RectF(left, centerY, right, bottom);
			wholeRect = new RectF(left, top, right, bottom);

			float srcLeft = 0, srcTop, srcRight = sourceWidth, srcBottom = sourceHeight;
			textMode = 0;
			// When the source is relatively wider than a half strip, the crop is cut at left and
			// right instead and textMode becomes 6.
			if (MirrorNewActivity.this.ratioWidth * 2 * sourceHeight > sourceWidth
					* MirrorNewActivity.this.ratioHeight) {
				srcTop = (sourceHeight - MirrorNewActivity.this.ratioHeight / MirrorNewActivity.this.ratioWidth
						* sourceWidth / 2) / 2;
				srcBottom = srcTop + MirrorNewActivity.this.ratioHeight / MirrorNewActivity.this.ratioWidth
						* sourceWidth / 2;
			} else {

				srcLeft = (sourceWidth - sourceHeight * 2 * (MirrorNewActivity.this.ratioWidth
						/ MirrorNewActivity.this.ratioHeight)) / 2;
				srcRight = sourceHeight * 2
						* (MirrorNewActivity.this.ratioWidth / MirrorNewActivity.this.ratioHeight) + srcLeft;
				textMode = 6;
				srcTop = 0;

			}

			textFitRect = new RectF(srcLeft, srcTop, srcRight, srcBottom);

		}

		/**
		 * Draws in layer order: background, mirrored photo, 3D mask, text, then border overlay.
		 * Every layer that aligns with the frame is drawn into the current layer's rectJ.
		 */
		@Override
		public void onDraw(Canvas canvas) {

			canvas.drawColor(getResources().getColor(R.color.image_editor_bg));

			// Once the effect fragment has reported a bitmap, it is drawn instead of the original
			// photo.
			if (effectBitmap == null)
				drawMirrorLayer(canvas, sourceBitmap, layers[currentLayer], identityMatrix);
			else
				drawMirrorLayer(canvas, effectBitmap, layers[currentLayer], identityMatrix);

			if (flipSet && maskBitmap != null && !maskBitmap.isRecycled()) {
				canvas.setMatrix(identityMatrix);
				canvas.drawBitmap(maskBitmap, null, layers[currentLayer].rectJ, bitmapPaint);
			}
			if (hasTextItems) {
				for (int i = 0; i < textItems.size(); i++) {
					// Each text item has its own matrix. It is combined with identityMatrix here
					// so the same code path could take a view matrix.
					textMatrix.set(textItems.get(i).matrix);
					textMatrix.postConcat(identityMatrix);
					canvas.setMatrix(textMatrix);
					canvas.drawText(textItems.get(i).text, textItems.get(i).x, textItems.get(i).y,
							textItems.get(i).paint);

					// Cover everything outside the frame
					canvas.setMatrix(identityMatrix);
					// The four background-coloured strips hide any part of the text outside rectJ.
					// They are redrawn after every item, so the last text drawn is still trimmed.
					canvas.drawRect(0, 0, layers[currentLayer].rectJ.left, viewHeight, strokePaint);
					canvas.drawRect(0, 0, viewWidth, layers[currentLayer].rectJ.top, strokePaint);
					canvas.drawRect(layers[currentLayer].rectJ.right, 0, viewWidth, viewHeight, strokePaint);
					canvas.drawRect(0, layers[currentLayer].rectJ.bottom, viewWidth, viewHeight, strokePaint);

				}
			}

			// The border overlay goes last and is stretched to rectJ, so it sits above the text
			// and the mask.
			if (overlayBitmap != null && !overlayBitmap.isRecycled()) {
				canvas.setMatrix(identityMatrix);
				canvas.drawBitmap(overlayBitmap, null, layers[currentLayer].rectJ, bitmapPaint);
			}

			super.onDraw(canvas);
		}

		/**
		 * Draws the bitmap's crop from getBounds into rectF unchanged, then again into rectG
		 * through matrixC. Index-4 layers add two more copies through matrixD and matrixE. matrix
		 * is applied after each layer matrix, which lets renderImage move the whole collage.
		 */
		private void drawMirrorLayer(Canvas canvas, Bitmap bitmap, FrameTransform frameTrans, Matrix matrix) {
			canvas.setMatrix(matrix);
			canvas.drawBitmap(bitmap, frameTrans.getBounds(), frameTrans.rectF, bitmapPaint);

			// postConcat applies the layer's flip first and the outer matrix second. Reversing the
			// order would flip about the wrong centre whenever the outer matrix translates.
			layerMatrixA.set(frameTrans.matrixC);
			layerMatrixA.postConcat(matrix);
			canvas.setMatrix(layerMatrixA);

			if (bitmap != null && !bitmap.isRecycled())
				canvas.drawBitmap(bitmap, frameTrans.getBounds(), frameTrans.rectG, bitmapPaint);

			if (frameTrans.index == 4) {
				layerMatrixB.set(frameTrans.matrixD);
				layerMatrixB.postConcat(matrix);
				canvas.setMatrix(layerMatrixB);
				if (bitmap != null && !bitmap.isRecycled())
					canvas.drawBitmap(bitmap, frameTrans.getBounds(), frameTrans.rectH, bitmapPaint);

				layerMatrixC.set(frameTrans.matrixE);
				layerMatrixC.postConcat(matrix);
				canvas.setMatrix(layerMatrixC);
				if (bitmap != null && !bitmap.isRecycled())
					canvas.drawBitmap(bitmap, frameTrans.getBounds(), frameTrans.rectI, bitmapPaint);
			}
		}

		Matrix textMatrix = new Matrix();

		/**
		 * On press, records the start point and which half of the view it lies in. Each move
		 * slides the current layer's source crop by the finger delta and refreshes its bounds. The
		 * event is always consumed, so this view receives the rest of the gesture.
		 */
		@Override
		public boolean onTouchEvent(MotionEvent event) {
			float x = event.getX();
			float y = event.getY();

			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					// The halves are measured against the activity's viewWidth and viewHeight, not
					// the frame rectangle.
					if (x < viewWidth / 2)
						flipX = true;
					else
						flipX = false;
					if (y < viewHeight / 2)
						flipY = true;
					else
						flipY = false;
					touchX = x;
					touchY = y;
					break;
				case MotionEvent.ACTION_MOVE:
					// The delta is taken from the last move event, not the first press, so each
					// step moves only by the new distance.
					moveLayerRect(layers[currentLayer].getSourceRect(), x - touchX, y - touchY);
					layers[currentLayer].updateBounds();
					touchX = x;
					touchY = y;
					break;

			}

			postInvalidate();
			return true;
		}

		/**
		 * Replaces the border overlay. Position 0 removes it. Any other position formats the
		 * position into AppKeys.borderPathFormat and loads that bitmap through
		 * CommonUtils.loadBitmapFromUrl. The previous bitmap is recycled first.
		 */
		public void setOverlayEffect(int pos) {
			if (overlayBitmap != null && !overlayBitmap.isRecycled()) {
				overlayBitmap.recycle();
				overlayBitmap = null;
			}

			if (pos == 0) {
				postInvalidate();
				return;
			}
			String path = String.format(Locale.US, AppKeys.domainUrl + AppKeys.borderPathFormat, pos);
			overlayBitmap = CommonUtils.loadBitmapFromUrl(path);
			postInvalidate();
		}

		/**
		 * Returns a new bitmap the size of source, with the watermark icon in the bottom right
		 * corner. source itself is not drawn on.
		 */
		public Bitmap addWatermark(Resources res, Bitmap source) {
			int w, h;
			Canvas c;
			Paint paint;
			Bitmap bmp, watermark;
			Matrix matrix;
			float scale;
			RectF r;
			w = source.getWidth();
			h = source.getHeight();

			// Create the new bitmap

			bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

			paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG | Paint.ANTI_ALIAS_FLAG);

			// Draw the original bitmap

			c = new Canvas(bmp);
			c.drawBitmap(source, 0, 0, paint);

			// Draw the watermark

			watermark = BitmapFactory.decodeResource(res, R.drawable.watermark_icon);
			// Scales the icon to 10 percent of the image height. For example, for a
			// 2000-pixel-high image and a 100-pixel icon, scale is 200/100=2.
			scale = (float) ((0.1 * h) / ((float) watermark.getHeight()));

			// Scale and place it in the bottom right corner

			matrix = new Matrix();
			matrix.postScale(scale, scale);
			r = new RectF(0, 0, watermark.getWidth(), watermark.getHeight());
			matrix.mapRect(r);
			// Mapping the icon rectangle through the scale gives its drawn size, which places it
			// 25 pixels in from the right and bottom. A 2160-wide image with a 200-pixel-wide
			// scaled icon puts its left edge at 2160-200-25=1935.
			matrix.postTranslate(w - r.width() - 25, h - r.height() - 25);
			AppLog.error(MirrorNewActivity.class.getSimpleName(),
					"addWatermark: == " + (w - r.width()) + " " + (w - r.height()));
			c.drawBitmap(watermark, matrix, paint);

			// The icon is decoded anew on each call and recycled once it is drawn.
			watermark.recycle();

			return bmp;
		}

		/**
		 * Returns the layout for currentLayer. renderImage reads rectJ from it after the layout is
		 * rebuilt.
		 */
		public FrameTransform getCurrentLayer() {

			return layers[currentLayer];
		}

		/**
		 * Slides the layer's source region by the drag delta, clamped to 0..sourceWidth or
		 * 0..sourceHeight. Modes 1, 4 and 6 move horizontally and modes 0, 3 and 5 move
		 * vertically. Modes 4 and 3 reverse the delta. A touch that started in the left or top
		 * half reverses it again, except in modes 6 and 5. The rect changes in place.
		 */
		void moveLayerRect(RectF r, float dx, float dy) {

			// Example for a count-1 layer with no flip: r from 300 to 700 in a 1000-wide source
			// and dx of 400 would give right 1100. dx is cut to 300, so r becomes 600 to 1000.
			if (layers[currentLayer].count == 1 || layers[currentLayer].count == 4
					|| layers[currentLayer].count == 6) {
				if (layers[currentLayer].count == 4)
					dx = -dx;
				if (flipX && layers[currentLayer].count != 6)
					dx = -dx;

				if (r.left + dx < 0)
					dx = -r.left;
				if (r.right + dx >= sourceWidth)
					dx = sourceWidth - r.right;
				r.left += dx;
				r.right += dx;

			} else if (layers[currentLayer].count == 0 || layers[currentLayer].count == 3
					|| layers[currentLayer].count == 5) {
				if (layers[currentLayer].count == 3)
					dy = -dy;
				if (flipY && layers[currentLayer].count != 5)
					dy = -dy;

				if (r.top + dy < 0)
					dy = -r.top;
				if (r.bottom + dy >= sourceHeight)
					dy = sourceHeight - r.bottom;
				r.top += dy;
				r.bottom += dy;

			}

		}

		/**
		 * Only stores the index. Callers must refresh or invalidate to see the change, and the
		 * index must be between 0 and 19.
		 */
		private void setActiveLayer(int currentLayer) {

			this.currentLayer = currentLayer;

		}

		/**
		 * Renders the collage at a larger size for saving and returns the file path, or null when
		 * save is false. The layout is rebuilt at the scaled size and the drag crop is carried
		 * over. Only the frame rectangle is drawn into an even-sized bitmap. The layout is then
		 * restored to the screen size.
		 */
		private String renderImage(boolean save, int width, int height) {
			float upperScale = ImageSizeUtil.getUpperScale();
			// scale makes the shorter side of the view equal ImageSizeUtil.getUpperScale. For
			// example, an upper scale of 2160 on a 1080x1500 view gives scale 2, so the layout is
			// rebuilt at 2160x3000.
			float scale = upperScale / Math.min(width, height);

			AppLog.error(MirrorNewActivity.class.getSimpleName(), "upperScale" + upperScale);
			AppLog.error(MirrorNewActivity.class.getSimpleName(), "scale" + scale);

			// A result of zero or below falls back to screen size, so the render bitmap is never
			// empty.
			if (scale <= 0)
				scale = 1;
			AppLog.error(MirrorNewActivity.class.getSimpleName(), "scale" + scale);
			Matrix matrix;
			final Bitmap btm;

			int scaledWidth = Math.round(width * scale);
			int scaledHeight = Math.round(height * scale);

			// The crop the user dragged to. refreshLayout builds new layers with centred crops, so
			// r is put back afterwards to keep the drag.
			RectF r = layers[currentLayer].getSourceRect();

			refreshLayout(scaledWidth, scaledHeight, false);

			// rectJ of the rebuilt layer is the frame at scaled size, and it becomes the output
			// size.
			int newWidth = Math.round(MirrorNewActivity.this.mirrorView.getCurrentLayer().rectJ.width());
			int newHeight = Math.round(MirrorNewActivity.this.mirrorView.getCurrentLayer().rectJ.height());

			// Keep the output dimensions even
			if (newWidth % 2 == 1) {
				newWidth--;
			}
			if (newHeight % 2 == 1) {
				newHeight--;
			}
			String path = null;

			int btmWidth = newWidth;
			int btmHeight = newHeight;
			btm = Bitmap.createBitmap(btmWidth, btmHeight, Bitmap.Config.ARGB_8888);
			final Canvas c = new Canvas(btm);

			matrix = new Matrix();
			matrix.reset();
			AppLog.error(MirrorNewActivity.class.getSimpleName(), "btmWidth " + btmWidth);
			AppLog.error(MirrorNewActivity.class.getSimpleName(), "btmHeight " + btmHeight);

			// The compute methods centre the frame in the scaled canvas, so moving by half the
			// spare width and height puts the frame at the bitmap origin. Example: scaledWidth
			// 2160 with btmWidth 2160 gives translateX 0, and scaledHeight 3000 with btmHeight
			// 2160 gives translateY -420.
			float translateX = -(scaledWidth - btmWidth) / 2.0f;
			float translateY = -(scaledHeight - btmHeight) / 2.0f;
			matrix.postTranslate(translateX, translateY);

			FrameTransform btmFrameTransform = layers[this.currentLayer];
			// Puts the user's crop into the rebuilt layer before drawing, so the saved image
			// matches the screen.
			btmFrameTransform.setSourceRect(r);

			if (effectBitmap == null)
				drawMirrorLayer(c, sourceBitmap, btmFrameTransform, matrix);
			else
				drawMirrorLayer(c, effectBitmap, btmFrameTransform, matrix);

			// The mask, text and overlay use the same translate as the photo, so they stay lined
			// up within the output.
			if (flipSet && maskBitmap != null && !maskBitmap.isRecycled()) {
				c.setMatrix(matrix);
				c.drawBitmap(maskBitmap, null, layers[currentLayer].rectJ, bitmapPaint);
			}
			// Text matrices are in screen pixels, so they are scaled by the render scale before
			// the centring translate.
			if (textItems != null) {
				Matrix m;
				for (int i = 0; i < textItems.size(); i++) {
					m = new Matrix();
					m.set(textItems.get(i).matrix);
					m.postScale(scale, scale);
					m.postTranslate(translateX, translateY);
					c.setMatrix(m);
					c.drawText(textItems.get(i).text, textItems.get(i).x, textItems.get(i).y, textItems.get(i).paint);

				}

			}

			if (overlayBitmap != null && !overlayBitmap.isRecycled()) {
				c.setMatrix(matrix);
				c.drawBitmap(overlayBitmap, null, layers[currentLayer].rectJ, bitmapPaint);

			}

			// The file name is the current time in milliseconds. mkdirs creates the folder if it
			// is missing.
			if (save) {
				File directory = new File(AppPaths.basePath);
				String fileName = Calendar.getInstance().getTime().getTime() + ".png";
				path = new File(directory, fileName).getAbsolutePath();
				final String filePath = path;
				new File(path).getParentFile().mkdirs();
				try {
					final FileOutputStream stream = new FileOutputStream(filePath);
					// renderImage runs on the UI thread, where Activity.runOnUiThread runs the
					// Runnable at once. So the compress finishes before the stream is flushed and
					// closed, and before btm is recycled.
					runOnUiThread(new Runnable() {
						@Override
						public void run() {

							Bitmap output = btm;
							// Watermark mode 0 writes a watermarked copy. Otherwise btm itself is
							// compressed as JPEG at quality 90.
							if (watermarkMode == 0) {
								output = MirrorView.this.addWatermark(MirrorView.this.getResources(), btm);
							}
							output.compress(Bitmap.CompressFormat.JPEG, 90, stream);
						}
					});

					stream.flush();
					stream.close();
				} catch (FileNotFoundException e1) {
					e1.printStackTrace();
				} catch (IOException e1) {

					e1.printStackTrace();
				}

			}

			// Frees the large render bitmap. Nothing refers to it after the file is written.
			btm.recycle();

			// Rebuilds the layout at screen size so the on-screen view matches what the user saw,
			// then restores the dragged crop again.
			refreshLayout(width, height, false);

			layers[currentLayer].setSourceRect(r);
			return path;
		}

		/**
		 * Recomputes everything that depends on size or ratio, in the order the layers need:
		 * matrices, rectangles, then layers. invalidate asks for a redraw. renderImage passes
		 * false, since its canvas is offscreen.
		 */
		private void refreshLayout(int desiredWidth, int desiredHeight, boolean invalidate) {
			resetMirrorMatrices(desiredWidth, desiredHeight);

			computeMainRects(desiredWidth, desiredHeight);

			computeTextRects(desiredWidth, desiredHeight);

			computeMirrorRects(desiredWidth, desiredHeight);

			buildMirrorLayers();

			if (invalidate)
				postInvalidate();
		}
	}

	/**
	 * Saves the image behind a progress dialog. The rendering itself is posted to the UI thread
	 * because it rebuilds the view's layout. When done, it opens the saved-photo screen and starts
	 * a media scan of the new file.
	 */
	private class SaveImageTask extends AsyncTask<Object, Object, Object> {
		String savedPath = null;
		ProgressDialog progressDialog;

		@Override
		protected Object doInBackground(Object... params) {
			// The render touches mirrorView's layers and rectangles, which onDraw also reads, so
			// it runs on the UI thread rather than the worker thread.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					savedPath = mirrorView.renderImage(true, viewWidth, viewHeight);

				}
			});

			return null;
		}

		@Override
		protected void onPostExecute(Object result) {
			super.onPostExecute(result);
			// Make sure we close the progress dialog when we finish saving the
			// image
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.cancel();
			}

			if (savedPath != null) {
				Intent intent = new Intent(MirrorNewActivity.this, SavedPhotoActivity.class);
				intent.putExtra("BUNDLE_KEY_PHOTO_SAVED_PATH", savedPath);
				startActivity(intent);
			}
			// This is to trigger the indexing of the new image in MediaStore
			new MediaScanClient(MirrorNewActivity.this.getApplicationContext(), new File(savedPath), null);
		}

		@Override
		protected void onPreExecute() {
			// Runs on the UI thread before the work starts, so the dialog is visible while saving.
			progressDialog = new ProgressDialog(MirrorNewActivity.this, R.style.CustomProgressbar);
			progressDialog.setMessage("Saving image ...");
			progressDialog.show();
		}
	}

	/**
	 * Connects to the media scanner as soon as it is constructed, scans the single file once
	 * connected, and disconnects when the scan finishes. No reference is kept, so its lifetime is
	 * tied to the scanner callbacks.
	 */
	final class MediaScanClient implements MediaScannerConnection.MediaScannerConnectionClient {

		private MediaScannerConnection scannerConnection;
		private String scanFilePath;
		private String scanMimeType;

		public MediaScanClient(Context context, File file, String mimeType) {

			scanFilePath = file.getAbsolutePath();
			scannerConnection = new MediaScannerConnection(context, this);
			scannerConnection.connect();
		}

		@Override
		public void onMediaScannerConnected() {
			// The scan can only begin after connect succeeds, which is why it is started from this
			// callback and not the constructor.
			scannerConnection.scanFile(scanFilePath, scanMimeType);
		}

		@Override
		public void onScanCompleted(String path, Uri uri) {
			scannerConnection.disconnect();
		}
	}

	/**
	 * Loads the chosen photo at MAX_SIZE, measures the drawing area, builds MirrorView, sets up
	 * ads, the flipper animations and the effect fragment, then opens the mirror panel. If the
	 * photo cannot be loaded, it shows a toast and finishes before any view is created.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		Bundle args = getIntent().getExtras();

		String selectedImagePath;
		int maxSize;
		selectedImagePath = args.getString("selectedImagePath");
		maxSize = args.getInt("MAX_SIZE");
		// The intent must carry selectedImagePath and MAX_SIZE. A missing extras bundle would fail
		// at getString.
		sourceBitmap = BitmapLoader.loadBitmap(selectedImagePath, maxSize);

		if (sourceBitmap == null) {
			Toast toast = Toast.makeText(this, R.string.Could_not_load_the_photo, Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, toast.getXOffset() / 2, toast.getYOffset() / 2);

			toast.show();
			finish();

			return;
		}

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// The drawing area is the screen height minus 130 dp, which is left for the surrounding
		// bars. For example, a 1920-pixel screen at density 3 gives 1920-390=1530.
		viewHeight = metrics.heightPixels - CommonUtils.dpToPxContext(this, 130);
		viewWidth = metrics.widthPixels;
		Display display = getWindowManager().getDefaultDisplay();
		int dw = display.getWidth();
		int dh = display.getHeight();
		// If a metric comes out zero or negative, the older Display size is used instead, so
		// MirrorView never gets an empty size.
		if (viewWidth <= 0)
			viewWidth = dw;
		if (viewHeight <= 0)
			viewHeight = dh;

		// MirrorView reads sourceBitmap in its constructor, so it has to be created after the null
		// check above.
		mirrorView = new MirrorView(this, viewWidth, viewHeight);

		setContentView(R.layout.activity_mirror_new);
		headerLayout = findViewById(R.id.mirror_header);
		adsLayout = findViewById(R.id.linearAds);
		AdIdRegistry.loadAds(this, false);
		saveAd = new InterstitialAds(this);
		backPressAd = new InterstitialAds(this);

		BannerAds.showBanner(this, adsLayout, null,
				AdIdRegistry.bannerMirrorId,
				AdIdRegistry.bannerMirrorAltId,
				AdIdRegistry.bannerMirrorProvider,
				com.google.android.gms.ads.AdSize.BANNER,
				AdSize.BANNER_HEIGHT_50);

		mirrorLayout = findViewById(R.id.layout_mirror_activity);
		// The mirror view is added to the layout, so bringToFront calls below keep the panels,
		// header and ads above it.
		mirrorLayout.addView(mirrorView);
		viewFlipper = findViewById(R.id.mirror_view_flipper);
		viewFlipper.bringToFront();
		findViewById(R.id.mirror_footer).bringToFront();
		slideInLeft = AnimationUtils.loadAnimation(this, R.anim.slide_in_left);
		slideOutLeft = AnimationUtils.loadAnimation(this, R.anim.slide_out_left);
		slideInRight = AnimationUtils.loadAnimation(this, R.anim.slide_in_right);
		slideOutRight = AnimationUtils.loadAnimation(this, R.anim.slide_out_right);

		findViewById(R.id.mirror_header).bringToFront();
		findViewById(R.id.linearAds).bringToFront();
		// Must run before showPanel, since the panel code calls methods on effectFragment.
		setupEffectFragment();

		showPanel(0);
		headerLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * Handles back in priority order. An open font fragment is closed first. The effect panel
	 * returns to the main menu. An open text editor is closed next. On the main menu the discard
	 * dialog is shown. Any other panel goes back to the main menu.
	 */
	@Override
	public void onBackPressed() {
		if (fontFragment != null && fontFragment.isVisible()) {
			FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
			ft.remove(fontFragment);
			ft.commit();
		} else if (viewFlipper.getDisplayedChild() == 3) {
			restoreMenuIfNeeded();
			showMainMenu();
		} else if (!hasTextItems && canvasState != null) {
			// Leaving the text editor makes the saved text visible in MirrorView again and drops
			// the editing overlay.
			hasTextItems = true;

			mirrorLayout.removeView(canvasState);
			mirrorView.postInvalidate();
			canvasState = null;
			AppLog.error(MirrorNewActivity.class.getSimpleName(), "replace fragment");


		} else if (viewFlipper.getDisplayedChild() == 4) {
			showDiscardDialog();
		} else {
			showMainMenu();
		}
	}

	/**
	 * Returns to the main menu when the effect or frame menu is active and the effect fragment is
	 * on tab 0 or 1.
	 */
	private void restoreMenuIfNeeded() {
		int selectedTab = effectFragment.getSelectedTab();

		if (this.selectedMenu == 3 || this.selectedMenu == 4) {
			if (selectedTab == 0 || selectedTab == 1) {
				showMainMenu();
			}
		}
	}

	/**
	 * Child 4 of the flipper is the main menu. It switches without animation and clears the menu
	 * selection, which also shows the header.
	 */
	void showMainMenu() {

		viewFlipper.setInAnimation(null);
		viewFlipper.setOutAnimation(null);
		viewFlipper.setDisplayedChild(4);
		headerLayout.setVisibility(View.VISIBLE);

		selectMenuButton(-1);
	}

	/**
	 * Stores the text list and its visibility so that onRestoreInstanceState can put the text
	 * back. An open font fragment is removed before super saves the fragment state.
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
		outState.putBoolean("show_text", hasTextItems);
		outState.putSerializable("text_data", textItems);
		try {
			// Failures while removing the fragment are logged, so they never stop the state save.
			if (fontFragment != null && fontFragment.isVisible()) {

				FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
				ft.remove(fontFragment);
				ft.commit();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onSaveInstanceState(outState);
	}

	/**
	 * Restores the text saved above. A missing list becomes an empty one, because onDraw and
	 * renderImage iterate it without a null check.
	 */
	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		hasTextItems = savedInstanceState.getBoolean("show_text");
		textItems = (ArrayList<TextData>) savedInstanceState.getSerializable("text_data");
		if (textItems == null)
			textItems = new ArrayList<TextData>();

	}

	/**
	 * Sets up each interstitial again if it has not loaded. The save ad's close listener reruns
	 * the save, and the back-press ad's close listener finishes the activity.
	 */
	@Override
	public void onResume() {
		super.onResume();

		if (saveAd != null && !saveAd.adLoaded) {
			saveAd.configure(
					AdIdRegistry.interSaveMirrorProvider,
					AdIdRegistry.interSaveMirrorId,
					AdIdRegistry.interSaveMirrorAltId,
					false,
					new AdRetryListener()
			);
		}
		if (backPressAd != null && !backPressAd.adLoaded) {
			backPressAd.configure(
					AdIdRegistry.interBackPressProvider,
					AdIdRegistry.interBackPressId,
					AdIdRegistry.interBackPressAltId,
					false,
					new AdFinishListener()
			);
		}

	}

	/**
	 * Finishes the activity once the back-press ad closes, which completes a discard.
	 */
	class AdFinishListener implements InterstitialAds.AdClosedListener {
		@Override
		public void onClosed() {
			finish();
		}
	}

	/**
	 * Starts the save once the save ad closes, which completes the save with watermark.
	 */
	class AdRetryListener implements InterstitialAds.AdClosedListener {
		@Override
		public void onClosed() {
			new SaveImageTask().execute();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	/**
	 * Frees both photo bitmaps once the activity is gone. Nothing draws them after this.
	 */
	@Override
	public void onDestroy() {

		super.onDestroy();
		if (sourceBitmap != null)
			sourceBitmap.recycle();
		if (effectBitmap != null)
			effectBitmap.recycle();

	}

	/**
	 * Asks before leaving. Save opens the save options, Discard finishes through the back-press
	 * ad, and Cancel closes the dialog.
	 */
	public void showDiscardDialog() {

		// custom dialog
		final Dialog dialog = new Dialog(MirrorNewActivity.this, R.style.ThemeWithCorners);
		dialog.setContentView(R.layout.pf_dialog);
		// The dialog cannot be dismissed by tapping outside or pressing back, so one of the three
		// buttons must be used.
		dialog.setCancelable(false);
		dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationTransition;
		TextView text = dialog.findViewById(R.id.txtmsg);
		Button cancelButton = dialog.findViewById(R.id.btncancel);
		Button confirmButton = dialog.findViewById(R.id.btndiscard);

		Button saveAndFinishButton = dialog.findViewById(R.id.btnsave);
		saveAndFinishButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				showSaveOptionsDialog();
				dialog.dismiss();
			}

		});

		text.setText("Are you sure, \n do you want to discard?");
		confirmButton.setText("Discard");
		cancelButton.setText("Cancel");

		CommonUtils.animateOnPress(MirrorNewActivity.this, confirmButton);
		CommonUtils.animateOnPress(MirrorNewActivity.this, cancelButton);

		cancelButton.setTypeface((Typeface.createFromAsset(getAssets(), AppPaths.fontPath)));
		confirmButton.setTypeface((Typeface.createFromAsset(getAssets(), AppPaths.fontPath)));
		text.setTypeface((Typeface.createFromAsset(getAssets(), AppPaths.defaultFontPath)));
		confirmButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				dialog.dismiss();

				// Finishing is left to AdFinishListener once the ad closes. finish is called
				// directly only when no ad object exists.
				if (backPressAd != null)
					backPressAd.showAd();

				else
					finish();

			}
		});

		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				dialog.dismiss();
			}
		});

		dialog.show();

	}

	public void clearPanelSelection() {
	}

	/**
	 * Handles every clickable view in the layout by id. Panel buttons switch the flipper. 3D,
	 * ratio and mirror buttons change the view. Text opens the editor. Any other id is passed to
	 * the effect fragment. touched is cleared on every click.
	 */
	public void myClickHandler(View v) {
		int id = v.getId();
		mirrorView.touched = false;
		if (id == R.id.button_save_mirror) {
			showSaveOptionsDialog();
		} else if (id == R.id.closeScreen) {
			// Close taps within 2000 ms of the previous one are ignored, so a double tap does not
			// back out twice.
			if (System.currentTimeMillis() - lastBackClickTime < 2000) {
				return;
			}

			lastBackClickTime = System.currentTimeMillis();
			onBackPressed();
		} else if (id == R.id.button_mirror) {
			showPanel(0);
		} else if (id == R.id.button_mirror_frame) {

			clearPanelSelection();

			showPanel(4);

		} else if (id == R.id.button_mirror_ratio) {

			clearPanelSelection();

			showPanel(2);
		} else if (id == R.id.button_mirror_effect) {

			clearPanelSelection();

			showPanel(3);

		} else if (id == R.id.button_mirror_adj) {

			showPanel(5);

		} else if (id == R.id.button_mirror_3d) {

			showPanel(1);
		} else if (id == R.id.button_3d_1) {
			// 3D buttons 1 to 24 map to indexes 0 to 23, the same positions used in
			// mirror3dDrawables and threeDButtons.
			applyMirror3d(0);

		} else if (id == R.id.button_3d_2) {
			applyMirror3d(1);

		} else if (id == R.id.button_3d_3) {
			applyMirror3d(2);

		} else if (id == R.id.button_3d_4) {
			applyMirror3d(3);

		} else if (id == R.id.button_3d_5) {
			applyMirror3d(4);

		} else if (id == R.id.button_3d_6) {
			applyMirror3d(5);

		} else if (id == R.id.button_3d_7) {
			applyMirror3d(6);

		} else if (id == R.id.button_3d_8) {
			applyMirror3d(7);

		} else if (id == R.id.button_3d_9) {
			applyMirror3d(8);

		} else if (id == R.id.button_3d_10) {
			applyMirror3d(9);

		} else if (id == R.id.button_3d_11) {
			applyMirror3d(10);

		} else if (id == R.id.button_3d_12) {
			applyMirror3d(11);

		} else if (id == R.id.button_3d_13) {
			applyMirror3d(12);

		} else if (id == R.id.button_3d_14) {
			applyMirror3d(13);

		} else if (id == R.id.button_3d_15) {
			applyMirror3d(14);

		} else if (id == R.id.button_3d_16) {
			applyMirror3d(15);

		} else if (id == R.id.button_3d_17) {
			applyMirror3d(16);

		} else if (id == R.id.button_3d_18) {
			applyMirror3d(17);

		} else if (id == R.id.button_3d_19) {
			applyMirror3d(18);

		} else if (id == R.id.button_3d_20) {
			applyMirror3d(19);

		} else if (id == R.id.button_3d_21) {
			applyMirror3d(20);

		} else if (id == R.id.button_3d_22) {
			applyMirror3d(21);

		} else if (id == R.id.button_3d_23) {
			applyMirror3d(22);

		} else if (id == R.id.button_3d_24) {
			applyMirror3d(23);

		} else if (id == R.id.button11) {

			// Each ratio button sets the target aspect and rebuilds the layout at screen size.
			// Rebuilding resets the drag crop of every layer.
			ratioWidth = 1;
			ratioHeight = 1;
			mirrorView.refreshLayout(viewWidth, viewHeight, true);
			selectRatioButton(0);
		} else if (id == R.id.button21) {

			ratioWidth = 2;
			ratioHeight = 1;
			mirrorView.refreshLayout(viewWidth, viewHeight, true);
			selectRatioButton(1);
		} else if (id == R.id.button12) {

			ratioWidth = 1;
			ratioHeight = 2;
			mirrorView.refreshLayout(viewWidth, viewHeight, true);
			selectRatioButton(2);
		} else if (id == R.id.button32) {

			ratioWidth = 3;
			ratioHeight = 2;
			mirrorView.refreshLayout(viewWidth, viewHeight, true);
			selectRatioButton(3);
		} else if (id == R.id.button23) {

			ratioWidth = 2;
			ratioHeight = 3;
			mirrorView.refreshLayout(viewWidth, viewHeight, true);
			selectRatioButton(4);
		} else if (id == R.id.button43) {

			ratioWidth = 4;
			ratioHeight = 3;
			mirrorView.refreshLayout(viewWidth, viewHeight, true);
			selectRatioButton(5);
		} else if (id == R.id.button34) {

			ratioWidth = 3;
			ratioHeight = 4;
			mirrorView.refreshLayout(viewWidth, viewHeight, true);
			selectRatioButton(6);
		} else if (id == R.id.button45) {

			ratioWidth = 4;
			ratioHeight = 5;
			mirrorView.refreshLayout(viewWidth, viewHeight, true);
			selectRatioButton(7);
		} else if (id == R.id.button57) {

			ratioWidth = 5;
			ratioHeight = 7;
			mirrorView.refreshLayout(viewWidth, viewHeight, true);
			selectRatioButton(8);
		} else if (id == R.id.button169) {

			ratioWidth = 16;
			ratioHeight = 9;
			mirrorView.refreshLayout(viewWidth, viewHeight, true);
			selectRatioButton(9);
		} else if (id == R.id.button916) {

			ratioWidth = 9;
			ratioHeight = 16;
			mirrorView.refreshLayout(viewWidth, viewHeight, true);
			selectRatioButton(10);
		} else if (id == R.id.button_m1) {

			// Mirror buttons 1 to 15 select layers 0 to 14 in order.
			mirrorView.setActiveLayer(0);
			// Plain mirror layouts have no 3D mask, so flipSet is cleared to stop the mask being
			// drawn.
			mirrorView.flipSet = false;

			mirrorView.refreshLayout(viewWidth, viewHeight, true);
			selectMirrorButton(0);
		} else if (id == R.id.button_m2) {

			mirrorView.setActiveLayer(1);
			mirrorView.flipSet = false;
			mirrorView.refreshLayout(viewWidth, viewHeight, true);
			selectMirrorButton(1);
		} else if (id == R.id.button_m3) {

			mirrorView.setActiveLayer(2);
			mirrorView.flipSet = false;

			mirrorView.refreshLayout(viewWidth, viewHeight, true);
			selectMirrorButton(2);
		} else if (id == R.id.button_m4) {

			mirrorView.setActiveLayer(3);
			mirrorView.flipSet = false;

			mirrorView.refreshLayout(viewWidth, viewHeight, true);
			selectMirrorButton(3);
		} else if (id == R.id.button_m5) {

			mirrorView.setActiveLayer(4);
			mirrorView.flipSet = false;

			mirrorView.refreshLayout(viewWidth, viewHeight, true);
			selectMirrorButton(4);
		} else if (id == R.id.button_m6) {

			mirrorView.setActiveLayer(5);
			mirrorView.flipSet = false;

			mirrorView.refreshLayout(viewWidth, viewHeight, true);
			selectMirrorButton(5);
		} else if (id == R.id.button_m7) {

			mirrorView.setActiveLayer(6);
			mirrorView.flipSet = false;

			mirrorView.refreshLayout(viewWidth, viewHeight, true);
			selectMirrorButton(6);
		} else if (id == R.id.button_m8) {

			mirrorView.setActiveLayer(7);
			mirrorView.flipSet = false;

			mirrorView.refreshLayout(viewWidth, viewHeight, true);
			selectMirrorButton(7);
		} else if (id == R.id.button_m9) {

			mirrorView.setActiveLayer(8);
			mirrorView.flipSet = false;

			mirrorView.refreshLayout(viewWidth, viewHeight, true);
			selectMirrorButton(8);

		} else if (id == R.id.button_m10) {

			mirrorView.setActiveLayer(9);
			mirrorView.flipSet = false;

			mirrorView.refreshLayout(viewWidth, viewHeight, true);
			selectMirrorButton(9);
		} else if (id == R.id.button_m11) {

			mirrorView.setActiveLayer(10);
			mirrorView.flipSet = false;

			mirrorView.refreshLayout(viewWidth, viewHeight, true);
			selectMirrorButton(10);
		} else if (id == R.id.button_m12) {

			mirrorView.setActiveLayer(11);
			mirrorView.flipSet = false;

			mirrorView.refreshLayout(viewWidth, viewHeight, true);
			selectMirrorButton(11);
		} else if (id == R.id.button_m13) {

			mirrorView.setActiveLayer(12);
			mirrorView.flipSet = false;

			mirrorView.refreshLayout(viewWidth, viewHeight, true);
			selectMirrorButton(12);
		} else if (id == R.id.button_m14) {

			mirrorView.setActiveLayer(13);
			mirrorView.flipSet = false;

			mirrorView.refreshLayout(viewWidth, viewHeight, true);
			selectMirrorButton(13);
		} else if (id == R.id.button_m15) {

			mirrorView.setActiveLayer(14);
			mirrorView.flipSet = false;

			mirrorView.refreshLayout(viewWidth, viewHeight, true);
			selectMirrorButton(14);
		}

		else if (id == R.id.button_mirror_text) {

			// Returns to the main menu before opening the text editor, so no panel stays on screen
			// under it.
			showMainMenu();
			showTextEditor();
			clearPanelSelection();

		} else if (id == R.id.button_mirror_sticker) {

		} else {


			// Any other id belongs to the effect fragment's controls. Its OK and cancel buttons
			// may also return to the main menu.
			clearPanelSelection();

			effectFragment.onMenuClick(id);
			if (id == R.id.button_lib_cancel || id == R.id.button_lib_ok) {
				restoreMenuIfNeeded();
			}
		}

	}

	/**
	 * Opens text editing. A CanvasState overlay is placed over the mirror view with the current
	 * text list, and an empty font fragment is added for new text. The overlay's callbacks either
	 * hide it or replace textItems with the edited list, then show the text in MirrorView again.
	 */
	void showTextEditor() {
		// Each text edit request replaces the font fragment with one holding that text's data, in
		// the same container.
		canvasState = new CanvasState(this, textItems, mirrorView.identityMatrix, new TextEditListener() {
			@Override
			public void onTextRequested(TextData textData) {
				fontFragment = new FontFragment();
				Bundle args = new Bundle();
				args.putSerializable("text_data", textData);
				fontFragment.setArguments(args);
				FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
				ft.replace(R.id.text_view_fragment_container, fontFragment, "FONT_FRAGMENT");
				ft.commit();
				AppLog.error(MirrorNewActivity.class.getSimpleName(), "replace fragment");

				fontFragment.setFontListener(fontListener);
			}
		});
		// Both callbacks remove the overlay and show the header. Only onTextsApplied replaces
		// textItems.
		canvasState.setApplyTextListener(new TextApplyListener() {

			@Override
			public void onTextDone() {
				hasTextItems = true;

				mirrorLayout.removeView(canvasState);
				mirrorView.postInvalidate();

				headerLayout.setVisibility(View.VISIBLE);
			}

			@Override
			public void onTextsApplied(ArrayList<TextData> items) {
				// Applies identityMatrix to each returned item before it becomes the list that
				// onDraw and renderImage draw.
				for (TextData it : items) {
					it.applyMatrix(mirrorView.identityMatrix);
				}
				textItems = items;
				hasTextItems = true;
				if (mirrorLayout == null)
					mirrorLayout = findViewById(R.id.layout_mirror_activity);
				mirrorLayout.removeView(canvasState);
				mirrorView.postInvalidate();
				headerLayout.setVisibility(View.VISIBLE);
			}




		});

		// Hides the stored text while the overlay edits it, so the text is not drawn twice.
		hasTextItems = false;
		mirrorView.invalidate();

		mirrorLayout.addView(canvasState);

		findViewById(R.id.text_view_fragment_container).bringToFront();

		// The fragment starts with empty arguments, which means a new text with no existing data.
		fontFragment = new FontFragment();
		Bundle args = new Bundle();

		fontFragment.setArguments(args);
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		ft.add(R.id.text_view_fragment_container, fontFragment, "FONT_FRAGMENT");
		ft.commit();
		AppLog.error(MirrorNewActivity.class.getSimpleName(), "add fragment");

		fontFragment.setFontListener(fontListener);
		headerLayout.setVisibility(View.GONE);

	}

	/**
	 * Creates the effect fragment once, or reuses the one the fragment manager kept under
	 * MY_EFFECT_FRAGMENT after recreation. Either way it gets the current sourceBitmap and fresh
	 * listeners that point at this activity.
	 */
	void setupEffectFragment() {
		if (effectFragment == null) {

			// After a configuration change the manager restores the old fragment, so looking it up
			// by tag avoids adding a second one.
			effectFragment = (EffectFragment) getSupportFragmentManager().findFragmentByTag("MY_EFFECT_FRAGMENT");

			if (effectFragment == null) {

				effectFragment = new EffectFragment();
				AppLog.error(MirrorNewActivity.class.getSimpleName(), "EffectFragment == null");
				effectFragment.setSourceBitmap(sourceBitmap);
				// The fragment gets the intent extras plus arg_is_mirror set to true.
				Bundle bundle = getIntent().getExtras();
				bundle.putBoolean("arg_is_mirror", true);
				effectFragment.setArguments(bundle);
				FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
				ft.add(R.id.mirror_effect_fragment_container, effectFragment, "MY_EFFECT_FRAGMENT");
				ft.commit();
			} else {
				effectFragment.setSourceBitmap(sourceBitmap);
				effectFragment.selectTab(0);
			}

			// An effect result becomes effectBitmap, which onDraw and renderImage draw in place of
			// the photo.
			effectFragment.setBitmapListener(new EffectFragment.EffectBitmapListener() {

				@Override
				public void onBitmapChanged(Bitmap bitmap) {

					effectBitmap = bitmap;

					mirrorView.postInvalidate();

				}
			});
			// A filter list position selects the border overlay. Position 0 removes it.
			effectFragment.setFilterListener(new FilterAdapter.FilterClickListener() {
				@Override
				public void onFilterClick(int pos) {
					mirrorView.setOverlayEffect(pos);
				}
			});

		}
	}

	/**
	 * Shows the panel for pos. Flipper children are 0 mirror, 1 3D, 2 ratio, 3 effect fragment and
	 * 4 main menu, and positions 3, 4 and 5 all use child 3 with a different tab. A child further
	 * right slides in from the right, and moving back slides in from the left. Showing the child
	 * already displayed returns early.
	 */
	void showPanel(int pos) {

		// Selecting button 0 first hides the header and clears other highlights. The branch below
		// then moves the highlight to the real menu.
		selectMenuButton(0);

		int displayedChild = viewFlipper.getDisplayedChild();
		if (pos == 0) {

			// For pos 0 this early return skips the rest of the method, so selectMenuButton(0)
			// above is the final selection.
			if (displayedChild == 0)
				return;

			viewFlipper.setInAnimation(slideInLeft);
			viewFlipper.setOutAnimation(slideOutRight);
			viewFlipper.setDisplayedChild(0);
		}

		if (pos == 1) {
			selectMenuButton(1);
			if (displayedChild == 1)
				return;
			// Coming from the mirror panel, child 0, this panel slides in from the right. From
			// anywhere else it slides in from the left.
			if (displayedChild == 0) {

				viewFlipper.setInAnimation(slideInRight);
				viewFlipper.setOutAnimation(slideOutLeft);
			} else {

				viewFlipper.setInAnimation(slideInLeft);
				viewFlipper.setOutAnimation(slideOutRight);
			}
			viewFlipper.setDisplayedChild(1);
		}

		if (pos == 2) {
			selectMenuButton(2);
			if (displayedChild == 2)
				return;
			if (displayedChild == 0) {

				viewFlipper.setInAnimation(slideInRight);
				viewFlipper.setOutAnimation(slideOutLeft);
			} else {

				viewFlipper.setInAnimation(slideInLeft);
				viewFlipper.setOutAnimation(slideOutRight);
			}
			viewFlipper.setDisplayedChild(2);
		}

		if (pos == 3) {
			selectMenuButton(3);

			effectFragment.selectTab(0);

			if (displayedChild == 3)
				return;
			// The effect panel sits to the right of the mirror and ratio panels, so they slide it
			// in from the right.
			if (displayedChild == 0 || displayedChild == 2) {

				viewFlipper.setInAnimation(slideInRight);
				viewFlipper.setOutAnimation(slideOutLeft);
			} else {

				viewFlipper.setInAnimation(slideInLeft);
				viewFlipper.setOutAnimation(slideOutRight);
			}
			viewFlipper.setDisplayedChild(3);
		}
		if (pos == 4) {
			selectMenuButton(4);
			effectFragment.selectTab(1);

			// The tab is chosen before this check, so pressing Frame while the effect panel is
			// open switches to tab 1 without animating.
			if (displayedChild == 3)
				return;
			if (displayedChild == 5) {

				viewFlipper.setInAnimation(slideInLeft);
				viewFlipper.setOutAnimation(slideOutRight);
			} else {

				viewFlipper.setInAnimation(slideInRight);
				viewFlipper.setOutAnimation(slideOutLeft);
			}
			viewFlipper.setDisplayedChild(3);
		}
		if (pos == 5) {
			selectMenuButton(5);
			effectFragment.resetTab();


			if (displayedChild == 3)
				return;

			viewFlipper.setInAnimation(slideInRight);
			viewFlipper.setOutAnimation(slideOutLeft);
			viewFlipper.setDisplayedChild(3);
		}
		// Position 7 opens the main menu with a slide and clears the menu selection. No call in
		// this file passes 7.
		if (pos == 7) {
			selectMenuButton(-1);
			if (displayedChild == 4)
				return;
			viewFlipper.setInAnimation(slideInRight);
			viewFlipper.setOutAnimation(slideOutLeft);
			viewFlipper.setDisplayedChild(4);

		}

	}

	/**
	 * Offers two ways to save. Without a watermark needs a network connection and goes through the
	 * rewarded ad in showSaveAd. With a watermark sets watermarkMode to 0 and shows the save
	 * interstitial, and the save runs when that ad closes.
	 */
	public void showSaveOptionsDialog() {

		// custom dialog
		final Dialog dialog = new Dialog(MirrorNewActivity.this);
		dialog.setContentView(R.layout.layout_add_more_dialog);
		dialog.setCancelable(false);

		try {
			dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
			// The window is sized to 85 percent of the screen width. Errors here are logged so the
			// dialog still opens.
			dialog.getWindow().setLayout((int) (MirrorNewActivity.getScreenWidth(MirrorNewActivity.this) * 0.85),
					LinearLayout.LayoutParams.WRAP_CONTENT);
		} catch (Exception e) {
			e.printStackTrace();
		}

		TextView txtTitle = dialog.findViewById(R.id.txtTitle);
		TextView description = dialog.findViewById(R.id.video_txtDescription);
		Button withoutwatermark = dialog.findViewById(R.id.withoutwatermark);
		Button withwatermark = dialog.findViewById(R.id.withwatermark);

		txtTitle.setTypeface((Typeface.createFromAsset(getAssets(), AppPaths.defaultFontPath)));
		description.setTypeface((Typeface.createFromAsset(getAssets(), AppPaths.defaultFontPath)));
		ImageView close = dialog.findViewById(R.id.close);

		close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		withoutwatermark.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Without a network connection the user sees a no-internet notice and nothing is
				// saved.
				if (CommonUtils.getInstance().isNetworkAvailable(MirrorNewActivity.this)) {

					loadingDialog = new Dialog(MirrorNewActivity.this);
					loadingDialog.setContentView(R.layout.custom_dialog_progress);
					loadingDialog.setCancelable(false);
					ProgressBar progressBar = loadingDialog.findViewById(R.id.progressBar);
					progressBar.getIndeterminateDrawable().setColorFilter(
							getResources().getColor(R.color.themeColor),
							PorterDuff.Mode.MULTIPLY);

					loadingDialog.getWindow().setLayout((int) (MirrorNewActivity.getScreenWidth(MirrorNewActivity.this) * 0.85),
							LinearLayout.LayoutParams.WRAP_CONTENT);
					loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
					TextView dialogTitle = loadingDialog.findViewById(R.id.tv_history);
					dialogTitle.setVisibility(View.GONE);
					loadingDialog.show();
					// The loading dialog stays up until an ad callback dismisses it, and the
					// options dialog is closed now.
					showSaveAd();
					try {


						dialog.dismiss();

					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					CommonUtils.showNoInternetDialog(MirrorNewActivity.this);
				}
			}
		});


		withwatermark.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Set before the ad shows, so the later render adds the watermark.
				watermarkMode = 0;
				if (saveAd != null)
					saveAd.showAd();


				try {


					dialog.dismiss();

				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});

		try {
			dialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
