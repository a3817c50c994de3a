/*
 * Runs a five-star rating dialog. show builds the views and starts an intro chain on the handler:
 * StarHandler plays each star's Lottie animation in turn and then rocks the fifth star. Tapping a
 * star cancels the chain, sets rating between 0 and 5, and updateRatingUi redraws the emoji, texts
 * and button. The rate button opens the Play Store when rating is 5; for 1 to 4 it opens a
 * feedback dialog instead. Dismissing the dialog clears pending messages and stops the star
 * animations. All view fields are assigned in show, so no other method works before show has run.
 */
package holi.photo.frame.editor;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import app.ui.helper.CommonUtils;
import app.ui.helper.PrefsUtil;

import com.airbnb.lottie.LottieAnimationView;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class RateAppDialog {
    Activity activity;
    private Button rateButton;
    private TextView tipText;
    LottieAnimationView star1;
    LottieAnimationView star2;
    LottieAnimationView star3;
    LottieAnimationView star4;
    LottieAnimationView star5;
    /**
     * 0 means no star is chosen. Star taps keep the value between 0 and 5.
     */
    public int rating = 0;
    private ImageView emojiImage;
    private TextView resultTip1;
    private TextView resultTip2;
    private ImageView handImage;
    AppCompatTextView bestWeCanText;
    /**
     * Only playHandAnimation sets this, to true, and nothing resets it. So the reset-and-rock
     * sequence runs at most once per instance.
     */
    boolean animating;

    /**
     * Built with the no-argument Handler constructor, so the instance must be created on a thread
     * with a Looper; messages are handled on that thread.
     */
    public Handler handler = new StarHandler(this);
    /**
     * Built lazily on the first rating change and reused on later changes.
     */
    private AlphaAnimation alphaAnim;
    private ScaleAnimation scaleAnim;
    /**
     * Created once and restarted on each call that passes the animating guard.
     */
    private ObjectAnimator handAnim;

    public void show(final Activity activity) {
        this.activity = activity;

        final Dialog dialog = new Dialog(activity, R.style.ThemeWithCorners);
        dialog.setContentView(R.layout.pm_rateapp_dialog1);
        tipText = dialog.findViewById(R.id.rate_tip);
        resultTip1 = dialog.findViewById(R.id.rate_result_tip1);
        resultTip2 = dialog.findViewById(R.id.rate_result_tip2);
        bestWeCanText = dialog.findViewById(R.id.txtBestWeCan);

        rateButton = dialog.findViewById(R.id.btn_rate);
        // The button stays disabled until a star is chosen. updateRatingUi enables it for ratings
        // 1 to 5 and disables it again for 0.
        rateButton.setEnabled(false);
        CommonUtils.animateOnPress(activity, rateButton);
        rateButton.setText(activity.getString(R.string.rate).toUpperCase());
        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppLog.error("CustomRateDialog", "onClick: m value++" + rating);

                // Only rating 5 passes this test. A rating of 4 or lower goes to the feedback
                // dialog instead.
                if (rating > 4) {
                    dialog.dismiss();
                    openPlayStore();
                    // The flag is stored before the analytics event, whether or not a store app
                    // was found to open.
                    PrefsUtil.putInt("isRated", 1);
                    Bundle bundle = new Bundle();
                    bundle.putString("Rate", "rate");
                    FirebaseAnalytics.getInstance(activity).logEvent("Rate", bundle);
                } else {
                    // This avoids opening a second window on an activity that is closing.
                    if (!activity.isFinishing()) {
                        dialog.dismiss();
                        showFeedbackDialog();
                    }
                }
            }
        });

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Drops any intro messages still queued, so no star animation fires after the
                // dialog is gone.
                handler.removeCallbacksAndMessages(null);
                stopAnimation(star1);
                stopAnimation(star2);
                stopAnimation(star3);
                stopAnimation(star4);
                stopAnimation(star5);
            }
        });

        emojiImage = dialog.findViewById(R.id.ivRateEmoJi);
        handImage = dialog.findViewById(R.id.rate_hand);
        star1 = dialog.findViewById(R.id.lav_star1);
        star2 = dialog.findViewById(R.id.lav_star2);
        star3 = dialog.findViewById(R.id.lav_star3);
        star4 = dialog.findViewById(R.id.lav_star4);
        star5 = dialog.findViewById(R.id.lav_star5);

        // Any exception while loading the animation assets is ignored. If it happens before the
        // first message is sent, the intro chain never starts, but the dialog is still shown.
        try {
            prepareStar(star1);
            prepareStar(star2);
            prepareStar(star3);
            prepareStar(star4);
            // The fifth star uses its own animation asset, not the shared one from prepareStar.
            star5.setImageAssetsFolder("anim_res/");
            star5.setAnimation("anim_rate_star.json");
            star5.setRepeatCount(0);
            // Message 0 after 400 ms starts the chain: StarHandler plays star1, which schedules
            // star2, and so on.
            handler.sendEmptyMessageDelayed(0, 400);
        } catch (Exception e) {
        }

        // One listener serves all five stars and tells them apart by view id.
        StarClickListener starClickListener = new StarClickListener();
        star1.setOnClickListener(starClickListener);
        star2.setOnClickListener(starClickListener);
        star3.setOnClickListener(starClickListener);
        star4.setOnClickListener(starClickListener);
        star5.setOnClickListener(starClickListener);
        if (!this.activity.isFinishing()) {
            dialog.show();
        }
    }

    public void openPlayStore() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Uses the market scheme with this app's own package name.
        intent.setData(Uri.parse("market://details?id=" + activity.getPackageName()));
        // The intent starts only if at least one activity can handle it; otherwise the click does
        // nothing visible.
        if (activity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() >= 1) {
            activity.startActivity(intent);
        }
    }

    /**
     * Opens a second dialog that asks for written feedback. Both of its buttons mark the app as
     * rated, except Submit with empty text.
     */
    void showFeedbackDialog() {
        final Dialog dialog = new Dialog(activity, R.style.ThemeWithCorners);
        dialog.setContentView(R.layout.pf_user_feedback);
        if (dialog.getWindow() != null) {
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationTransition;
        }
        TextView txtCancel = dialog.findViewById(R.id.txtCancel);
        TextView txtSubmit = dialog.findViewById(R.id.txtSubmit);
        final EditText feedback = dialog.findViewById(R.id.editfeedback);
        txtCancel.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                PrefsUtil.putInt("isRated", 1);
                dialog.dismiss();
            }
        });
        txtSubmit.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                // Empty text shows a toast and keeps the dialog open. Non-empty text is logged in
                // lower case as a Review event.
                if (!feedback.getText().toString().equals("")) {
                    dialog.dismiss();
                    Bundle bundle = new Bundle();
                    bundle.putString("REVIEW", feedback.getText().toString().toLowerCase());
                    FirebaseAnalytics.getInstance(activity).logEvent("Review", bundle);
                    PrefsUtil.putInt("isRated", 1);
                } else {
                    Toast.makeText(activity, R.string.please_give_feedback, Toast.LENGTH_SHORT).show();
                }
            }
        });
        dialog.show();
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Safe to call with null. It cancels only a star that is currently animating.
     */
    public static void stopAnimation(LottieAnimationView star) {
        if (star != null && star.isAnimating()) {
            star.cancelAnimation();
        }
    }

    /**
     * Stars 1-4 share one animation; star5 uses its own asset set up in show.
     */
    private static void prepareStar(LottieAnimationView star) {
        star.setImageAssetsFolder("anim_res/");
        star.setAnimation("anim_star_1to4.json");
        star.setRepeatCount(0);
    }

    /**
     * Plays the given star and queues the next message, whose code equals starNumber. For example,
     * star 3 queues message 3 after 400 ms, which plays star 4. Star 5 queues message 5 after 1000
     * ms, which runs playHandAnimation. A starNumber above 5 does nothing.
     */
    static void playStar(RateAppDialog rateAppDialog, LottieAnimationView star, int starNumber) {
        if (starNumber <= 5) {
            star.playAnimation();
            Handler handler = rateAppDialog.handler;
            if (starNumber < 5) {
                handler.sendEmptyMessageDelayed(starNumber, 400);
            } else {
                handler.sendEmptyMessageDelayed(starNumber, 1000);
            }
        }
    }

    static void playHandAnimation(final RateAppDialog rateAppDialog) {
        // The first caller, either the end of the intro chain or the first star tap, resets every
        // star to its empty drawable. Later calls skip all of this, so a tap after that relies on
        // the click listener alone to set the images.
        if (!rateAppDialog.animating) {
            rateAppDialog.animating = true;

            stopAnimation(rateAppDialog.star1);
            stopAnimation(rateAppDialog.star2);
            stopAnimation(rateAppDialog.star3);
            stopAnimation(rateAppDialog.star4);
            stopAnimation(rateAppDialog.star5);

            // Setting a drawable replaces the Lottie frame left behind by the intro.
            rateAppDialog.star1.setImageResource(R.drawable.rate_star_empty);
            rateAppDialog.star2.setImageResource(R.drawable.rate_star_empty);
            rateAppDialog.star3.setImageResource(R.drawable.rate_star_empty);
            rateAppDialog.star4.setImageResource(R.drawable.rate_star_empty);
            rateAppDialog.star5.setImageResource(R.drawable.rate_star_empty_5);

            if (rateAppDialog.handAnim == null) {
                // Rotates star5 from 0 to -50 to 50 and back to 0 degrees. The animator is created
                // once and reused.
                rateAppDialog.handAnim = ObjectAnimator.ofFloat(rateAppDialog.star5, "rotation", new float[]{0.0F, -50.0F, 50.0F, 0.0F});
            }
            rateAppDialog.handAnim.setInterpolator(new BounceInterpolator());
            rateAppDialog.handAnim.setDuration(800L);
            rateAppDialog.handAnim.start();
        }
    }

    /**
     * Each tap first cancels the intro and runs playHandAnimation; on the first tap that resets
     * every star to empty. It then picks the new rating from the tapped star. Tapping the star
     * that matches the current rating lowers it by one and empties only that star; for example,
     * rating 3 plus a tap on star3 gives 2. Tapping any other star sets the rating to that star's
     * number and redraws all five.
     */
    final class StarClickListener implements View.OnClickListener {
        @Override
        public final void onClick(View view) {
            // Without this, a queued intro message could replay a star animation over the user's
            // choice.
            handler.removeCallbacksAndMessages(null);
            playHandAnimation(RateAppDialog.this);
            int id = view.getId();
            if (id == R.id.lav_star1) {
                if (rating == 1) {
                    // Going down to 0 makes updateRatingUi disable the rate button again.
                    rating = 0;
                    star1.setImageResource(R.drawable.rate_star_empty);
                } else {
                    rating = 1;
                    star1.setImageResource(R.drawable.rate_star_fill);
                    star2.setImageResource(R.drawable.rate_star_empty);
                    star3.setImageResource(R.drawable.rate_star_empty);
                    star4.setImageResource(R.drawable.rate_star_empty);
                    star5.setImageResource(R.drawable.rate_star_empty_5);

                }

            } else if (id == R.id.lav_star2) {
                if (rating == 2) {
                    rating = 1;
                    star2.setImageResource(R.drawable.rate_star_empty);

                } else {
                    rating = 2;
                    star1.setImageResource(R.drawable.rate_star_fill);
                    star2.setImageResource(R.drawable.rate_star_fill);
                    star3.setImageResource(R.drawable.rate_star_empty);
                    star4.setImageResource(R.drawable.rate_star_empty);
                    star5.setImageResource(R.drawable.rate_star_empty_5);
                }

            } else if (id == R.id.lav_star3) {
                if (rating == 3) {
                    rating = 2;
                    star3.setImageResource(R.drawable.rate_star_empty);
                } else {
                    rating = 3;
                    star1.setImageResource(R.drawable.rate_star_fill);
                    star2.setImageResource(R.drawable.rate_star_fill);
                    star3.setImageResource(R.drawable.rate_star_fill);
                    star4.setImageResource(R.drawable.rate_star_empty);
                    star5.setImageResource(R.drawable.rate_star_empty_5);
                }

            } else if (id == R.id.lav_star4) {
                if (rating == 4) {
                    rating = 3;
                    star4.setImageResource(R.drawable.rate_star_empty);
                } else {
                    rating = 4;
                    star1.setImageResource(R.drawable.rate_star_fill);
                    star2.setImageResource(R.drawable.rate_star_fill);
                    star3.setImageResource(R.drawable.rate_star_fill);
                    star4.setImageResource(R.drawable.rate_star_fill);
                    star5.setImageResource(R.drawable.rate_star_empty_5);
                }

            } else if (id == R.id.lav_star5) {
                if (rating == 5) {
                    rating = 4;
                    star5.setImageResource(R.drawable.rate_star_empty);
                } else {
                    rating = 5;
                    star1.setImageResource(R.drawable.rate_star_fill);
                    star2.setImageResource(R.drawable.rate_star_fill);
                    star3.setImageResource(R.drawable.rate_star_fill);
                    star4.setImageResource(R.drawable.rate_star_fill);
                    star5.setImageResource(R.drawable.rate_star_fill);
                }

            } else {
                // An unknown id returns before the UI update, leaving the rating and texts
                // unchanged.
                return;
            }
            updateRatingUi(RateAppDialog.this, view.getContext());
        }
    }

    /**
     * Reads the current rating and updates the emoji, tips and button to match. Rating 0 restores
     * the prompt and returns early. Ratings 1 to 3 share the negative texts, 4 uses the positive
     * texts, and 5 also changes the button and hides the hand image. Only non-zero ratings play
     * the emoji pop animation.
     */
    static void updateRatingUi(RateAppDialog rateAppDialog, Context context) {
        int rating = rateAppDialog.rating;
        // All four texts start blank and are filled only by cases 1 to 5.
        String tip1Text = "";
        String tip2Text = tip1Text;
        String buttonText = tip2Text;
        String bestWeCanMessage = buttonText;
        switch (rating) {
            case 0:
                rateAppDialog.emojiImage.setImageResource(R.drawable.rate_emoji_rate_4);
                rateAppDialog.tipText.setVisibility(View.VISIBLE);
                rateAppDialog.tipText.setText(context.getResources().getString(R.string.rate_des3));
                rateAppDialog.resultTip1.setVisibility(View.INVISIBLE);
                rateAppDialog.resultTip2.setVisibility(View.INVISIBLE);
                rateAppDialog.rateButton.setEnabled(false);
                rateAppDialog.rateButton.setTextColor(-1996488705);
                // Returning here skips the emoji animation and leaves the result texts as they
                // were, now hidden.
                return;
            case 1:
                tip1Text = context.getString(R.string.rate_msg_no);
                tip2Text = context.getString(R.string.rate_give_feedback);
                buttonText = context.getString(R.string.rate);
                bestWeCanMessage = context.getString(R.string.rate_the_best_we_can_get);
                rateAppDialog.handImage.setVisibility(View.VISIBLE);
                rateAppDialog.emojiImage.setImageResource(R.drawable.rate_emoji_1star);
                break;
            case 2:
                tip1Text = context.getString(R.string.rate_msg_no);
                tip2Text = context.getString(R.string.rate_give_feedback);
                buttonText = context.getString(R.string.rate);
                bestWeCanMessage = context.getString(R.string.rate_the_best_we_can_get);
                rateAppDialog.handImage.setVisibility(View.VISIBLE);
                rateAppDialog.emojiImage.setImageResource(R.drawable.rate_emoji_2star);
                break;
            case 3:
                tip1Text = context.getString(R.string.rate_msg_no);
                tip2Text = context.getString(R.string.rate_give_feedback);
                buttonText = context.getString(R.string.rate);
                bestWeCanMessage = context.getString(R.string.rate_the_best_we_can_get);
                rateAppDialog.handImage.setVisibility(View.VISIBLE);
                rateAppDialog.emojiImage.setImageResource(R.drawable.rate_emoji_3star);
                break;
            case 4:
                tip1Text = context.getString(R.string.rate_like_you_too);
                tip2Text = context.getString(R.string.rate_feedback_msg);
                buttonText = context.getString(R.string.rate);
                bestWeCanMessage = context.getString(R.string.rate_the_best_we_can_get);
                rateAppDialog.handImage.setVisibility(View.VISIBLE);
                rateAppDialog.emojiImage.setImageResource(R.drawable.rate_emoji_4star);
                break;
            case 5:
                tip1Text = context.getString(R.string.rate_like_you_too);
                tip2Text = context.getString(R.string.rate_feedback_msg);
                buttonText = context.getString(R.string.rate_on_google_play);
                bestWeCanMessage = context.getString(R.string.rate_plz_leave_review_on_google);
                // With 5 stars the hand image is hidden. Lower ratings show it again.
                rateAppDialog.handImage.setVisibility(View.GONE);
                rateAppDialog.emojiImage.setImageResource(R.drawable.rate_emoji_5star);
                break;
        }
        rateAppDialog.resultTip1.setText(tip1Text);
        rateAppDialog.resultTip2.setText(tip2Text);
        rateAppDialog.bestWeCanText.setText(bestWeCanMessage);
        rateAppDialog.rateButton.setText(buttonText);

        // Animations are built once and reused; scale pivots at the centre.
        if (rateAppDialog.scaleAnim == null) {
            rateAppDialog.scaleAnim = new ScaleAnimation(0.5F, 1.0F, 0.5F, 1.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        }
        if (rateAppDialog.alphaAnim == null) {
            rateAppDialog.alphaAnim = new AlphaAnimation(0.1F, 1.0F);
        }
        // A new set is built each time, and shareInterpolator is false. setDuration on the set
        // gives both child animations 200 ms.
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(rateAppDialog.scaleAnim);
        animationSet.addAnimation(rateAppDialog.alphaAnim);
        animationSet.setDuration(200);
        rateAppDialog.emojiImage.startAnimation(animationSet);

        // For any non-zero rating, the prompt is hidden, the result tips are shown and the button
        // is enabled.
        rateAppDialog.tipText.setVisibility(View.INVISIBLE);
        rateAppDialog.resultTip1.setVisibility(View.VISIBLE);
        rateAppDialog.resultTip2.setVisibility(View.VISIBLE);
        rateAppDialog.rateButton.setEnabled(true);
        rateAppDialog.rateButton.setTextColor(Color.WHITE);
    }

    /**
     * Static class holding an explicit reference to the dialog; message codes match the intro
     * chain started in show.
     */
    final static class StarHandler extends Handler {
        final RateAppDialog rateDialog;

        StarHandler(RateAppDialog rateAppDialog) {
            rateDialog = rateAppDialog;
        }

        @Override
        public final void handleMessage(Message message) {
            // Codes 0 to 4 play stars 1 to 5, and each play queues the next code. Code 5 ends the
            // chain with the hand animation. Any other code is ignored.
            switch (message.what) {
                case 0:
                    playStar(rateDialog, rateDialog.star1, 1);
                    break;
                case 1:
                    playStar(rateDialog, rateDialog.star2, 2);
                    break;
                case 2:
                    playStar(rateDialog, rateDialog.star3, 3);
                    break;
                case 3:
                    playStar(rateDialog, rateDialog.star4, 4);
                    break;
                case 4:
                    playStar(rateDialog, rateDialog.star5, 5);
                    break;
                case 5:
                    playHandAnimation(rateDialog);
                    break;
            }
        }
    }
}
