/*
 * Drives a five-star rating prompt. StarClickListener turns a tap into a rating from 0 to 5,
 * updateRatingView redraws the emoji, texts and action button for that value, and StarHandler
 * steps an intro animation across the stars. The handler, the rating and the view fields are
 * shared with RateClickListener, which acts on the rating, and with RateDismissListener, which
 * clears pending messages and stops animations when the dialog closes. Every view field must be
 * assigned before these methods run; only resetAnimation checks for null.
 */
package rating;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import app.diwali.photoeditor.photoframe.R;

import com.airbnb.lottie.LottieAnimationView;

public final class RatingDialog {
   public AppCompatTextView footerText;
   public TextView messageText;
   public TextView titleText;
   public AlphaAnimation fadeAnim;
   public ImageView hintImage;
   /**
    * Set by the first startStarAnimation call so that its reset and the star5 wiggle happen only
    * once; nothing here clears it.
    */
   public boolean animationStarted;
   public LottieAnimationView star1;
   public LottieAnimationView star2;
   public LottieAnimationView star3;
   public LottieAnimationView star4;
   public LottieAnimationView star5;
   public AppCompatButton actionButton;
   public ImageView emojiView;
   /**
    * Current star count from 0 to 5 as set by StarClickListener. A value of 0 means no choice and
    * keeps the action button disabled. RateClickListener reads it and treats only 5 as a store
    * rating.
    */
   public int rating = 0;
   public TextView hintText;
   public Activity activity;
   /**
    * Created lazily in updateRatingView and reused on each rating change, together with fadeAnim.
    */
   public ScaleAnimation scaleAnim;
   /**
    * Built on the first startStarAnimation call and targets star5 only.
    */
   public ObjectAnimator rotateAnim;
   /**
    * Carries the star sequence: a message with what value n from 0 to 4 plays star n+1, and a
    * value of 5 hands over to startStarAnimation.
    */
   public StarHandler handler = new StarHandler();

   // Updates emoji, texts and button for the current rating
   public static void updateRatingView(RatingDialog ratingDialog, Context context) {
      String title = "";
      String message = "";
      String buttonText = "";
      String footer;
      // Rating 0 returns early. The hint text replaces the title and message, and the button is
      // disabled with a different text color, so none of the code after the switch runs.
      switch(ratingDialog.rating) {
      case 0:
         ratingDialog.emojiView.setImageResource(R.drawable.rate_emoji_rate_4);
         ratingDialog.hintText.setVisibility(View.VISIBLE);
         ratingDialog.hintText.setText(context.getResources().getString(R.string.rate_des3));
         ratingDialog.titleText.setVisibility(View.INVISIBLE);
         ratingDialog.messageText.setVisibility(View.INVISIBLE);
         ratingDialog.actionButton.setEnabled(false);
         ratingDialog.actionButton.setTextColor(-1996488705);
         return;
      // Ratings 1 to 3 share the same title, message, button and footer texts and differ only in
      // the emoji. Rating 4 swaps the title and message.
      case 1:
         title = context.getString(R.string.rate_msg_no);
         message = context.getString(R.string.rate_give_feedback);
         buttonText = context.getString(R.string.rate);
         footer = context.getString(R.string.rate_the_best_we_can_get);
         ratingDialog.hintImage.setVisibility(View.VISIBLE);
         ratingDialog.emojiView.setImageResource(R.drawable.rate_emoji_1star);
         break;
      case 2:
         title = context.getString(R.string.rate_msg_no);
         message = context.getString(R.string.rate_give_feedback);
         buttonText = context.getString(R.string.rate);
         footer = context.getString(R.string.rate_the_best_we_can_get);
         ratingDialog.hintImage.setVisibility(View.VISIBLE);
         ratingDialog.emojiView.setImageResource(R.drawable.rate_emoji_2star);
         break;
      case 3:
         title = context.getString(R.string.rate_msg_no);
         message = context.getString(R.string.rate_give_feedback);
         buttonText = context.getString(R.string.rate);
         footer = context.getString(R.string.rate_the_best_we_can_get);
         ratingDialog.hintImage.setVisibility(View.VISIBLE);
         ratingDialog.emojiView.setImageResource(R.drawable.rate_emoji_3star);
         break;
      case 4:
         title = context.getString(R.string.rate_like_you_too);
         message = context.getString(R.string.rate_feedback_msg);
         buttonText = context.getString(R.string.rate);
         footer = context.getString(R.string.rate_the_best_we_can_get);
         ratingDialog.hintImage.setVisibility(View.VISIBLE);
         ratingDialog.emojiView.setImageResource(R.drawable.rate_emoji_4star);
         break;
      // Only rating 5 changes the button and footer texts and hides hintImage.
      case 5:
         title = context.getString(R.string.rate_like_you_too);
         message = context.getString(R.string.rate_feedback_msg);
         buttonText = context.getString(R.string.rate_on_google_play);
         footer = context.getString(R.string.rate_plz_leave_review_on_google);
         ratingDialog.hintImage.setVisibility(View.GONE);
         ratingDialog.emojiView.setImageResource(R.drawable.rate_emoji_5star);
         break;
      // A value outside 0 to 5 gets empty title, message, button and footer texts.
      default:
         footer = "";
      }

      // From here on the texts are applied, the emoji pops in, and the hint gives way to a visible
      // title, message and enabled button. Example: going from 0 to 3 stars shows the 3-star emoji
      // with the shared low-rating texts and enables the button.
      ratingDialog.titleText.setText(title);
      ratingDialog.messageText.setText(message);
      ratingDialog.footerText.setText(footer);
      ratingDialog.actionButton.setText(buttonText);
      // Both animations are built on the first non-zero rating and reused afterwards; the scale
      // runs from half size to full size on both axes.
      if (ratingDialog.scaleAnim == null) {
         ratingDialog.scaleAnim = new ScaleAnimation(0.5F, 1.0F, 0.5F, 1.0F, 1, 0.5F, 1, 0.5F);
      }

      if (ratingDialog.fadeAnim == null) {
         ratingDialog.fadeAnim = new AlphaAnimation(0.1F, 1.0F);
      }

      // A fresh set is built on each call, and setDuration on an AnimationSet is pushed to its
      // children, so both the scale and the fade last 200 ms.
      AnimationSet animationSet = new AnimationSet(false);
      animationSet.addAnimation(ratingDialog.scaleAnim);
      animationSet.addAnimation(ratingDialog.fadeAnim);
      animationSet.setDuration(200L);
      ratingDialog.emojiView.startAnimation(animationSet);
      ratingDialog.hintText.setVisibility(View.INVISIBLE);
      ratingDialog.titleText.setVisibility(View.VISIBLE);
      ratingDialog.messageText.setVisibility(View.VISIBLE);
      ratingDialog.actionButton.setEnabled(true);
      ratingDialog.actionButton.setTextColor(-1);
   }

   // Plays one star and schedules the next step of the sequence
   public static void playStarAnimation(RatingDialog ratingDialog, LottieAnimationView star, int index) {
      // index is the 1-based star position, and values above 5 do nothing. The next message reuses
      // index as its what value, so StarHandler moves on to the following star. For example, index
      // 2 sends what 2 after 400 ms, which plays star3 with index 3. Star 5 waits 1000 ms and
      // sends what 5, which ends the chain in startStarAnimation.
      if (index <= 5) {
         star.playAnimation();
         if (index < 5) {
            ratingDialog.handler.sendEmptyMessageDelayed(index, 400L);
         } else {
            ratingDialog.handler.sendEmptyMessageDelayed(index, 1000L);
         }

      }
   }

   /**
    * Uses the no-argument Handler constructor, so messages run on the looper of the thread that
    * built the RatingDialog. A chain started with what 0 visits all five stars in order and then
    * calls startStarAnimation; any other what value is ignored.
    */
   public final class StarHandler extends Handler {
      public final RatingDialog outer = RatingDialog.this;

      @Override
      public void handleMessage(Message msg) {
         switch(msg.what) {
         case 0:
            RatingDialog.playStarAnimation(this.outer, this.outer.star1, 1);
            break;
         case 1:
            RatingDialog.playStarAnimation(this.outer, this.outer.star2, 2);
            break;
         case 2:
            RatingDialog.playStarAnimation(this.outer, this.outer.star3, 3);
            break;
         case 3:
            RatingDialog.playStarAnimation(this.outer, this.outer.star4, 4);
            break;
         case 4:
            RatingDialog.playStarAnimation(this.outer, this.outer.star5, 5);
            break;
         case 5:
            RatingDialog.startStarAnimation(this.outer);
         }

      }
   }

   /**
    * Points the view at the star animation in the "anim_res/" asset folder with a repeat count of
    * 0, so each playAnimation call plays it once.
    */
   public static void configureStarAnimation(LottieAnimationView star) {
      star.setImageAssetsFolder("anim_res/");
      star.setAnimation("anim_star_1to4.json");
      star.setRepeatCount(0);
   }

   public static void startStarAnimation(RatingDialog ratingDialog) {
      // Guarded by animationStarted, so only the first call per instance stops running star
      // animations, shows all stars empty and wiggles star5. Every later call does nothing,
      // including those from star taps and from the end of the handler chain.
      if (!ratingDialog.animationStarted) {
         ratingDialog.animationStarted = true;
         resetAnimation(ratingDialog.star1);
         resetAnimation(ratingDialog.star2);
         resetAnimation(ratingDialog.star3);
         resetAnimation(ratingDialog.star4);
         resetAnimation(ratingDialog.star5);
         ratingDialog.star1.setImageResource(R.drawable.rate_star_empty);
         ratingDialog.star2.setImageResource(R.drawable.rate_star_empty);
         ratingDialog.star3.setImageResource(R.drawable.rate_star_empty);
         ratingDialog.star4.setImageResource(R.drawable.rate_star_empty);
         ratingDialog.star5.setImageResource(R.drawable.rate_star_empty_5);
         ratingDialog.star5.setImageResource(R.drawable.rate_star_empty_5);
         if (ratingDialog.rotateAnim == null) {
            // The keyframes swing star5 from 0 to -50 to 50 and back to 0 degrees. The
            // interpolator and the 800 ms duration are set again before each start.
            ratingDialog.rotateAnim = ObjectAnimator.ofFloat(ratingDialog.star5, "rotation", new float[]{0.0F, -50.0F, 50.0F, 0.0F});
         }

         ObjectAnimator animator = ratingDialog.rotateAnim;
         animator.setInterpolator(new BounceInterpolator());
         animator.setDuration(800L);
         animator.start();
      }
   }

   // Cancels the star's Lottie animation if it is running
   public static void resetAnimation(LottieAnimationView view) {
      // Null views and views that are not animating are left untouched.
      if (view != null) {
         if (view.isAnimating()) {
            view.cancelAnimation();
         }

      }
   }

   /**
    * Handles taps on the five star views by id. A tap on the star that matches the current rating
    * lowers it by one, and a tap on any other star sets the rating to that star's number and
    * repaints all five. Example: at rating 3, tapping star3 gives 2 with star3 emptied, and
    * tapping it again gives 3 with stars 1 to 3 filled. Views with other ids change nothing.
    */
   public final class StarClickListener implements View.OnClickListener {
      @Override
      public void onClick(View view) {
         // Pending sequence messages are dropped first so no queued intro step plays over the
         // stars painted below. startStarAnimation then runs its one-time reset before the rating
         // images are set.
         RatingDialog.this.handler.removeCallbacksAndMessages(null);
         RatingDialog.startStarAnimation(RatingDialog.this);

         int id = view.getId();
         if (id == R.id.lav_star1) {
            if (RatingDialog.this.rating == 1) {
               // Tapping star1 at rating 1 clears the rating to 0, which updateRatingView shows as
               // the prompt state with the button disabled.
               RatingDialog.this.rating = 0;
               RatingDialog.this.star1.setImageResource(R.drawable.rate_star_empty);
            } else {
               RatingDialog.this.rating = 1;
               RatingDialog.this.star1.setImageResource(R.drawable.rate_star_fill);
               RatingDialog.this.star2.setImageResource(R.drawable.rate_star_empty);
               RatingDialog.this.star3.setImageResource(R.drawable.rate_star_empty);
               RatingDialog.this.star4.setImageResource(R.drawable.rate_star_empty);
               RatingDialog.this.star5.setImageResource(R.drawable.rate_star_empty_5);
            }

            RatingDialog.updateRatingView(RatingDialog.this, view.getContext());
            return;
         }

         if (id == R.id.lav_star2) {
            if (RatingDialog.this.rating == 2) {
               RatingDialog.this.rating = 1;
               RatingDialog.this.star2.setImageResource(R.drawable.rate_star_empty);
            } else {
               RatingDialog.this.rating = 2;
               RatingDialog.this.star1.setImageResource(R.drawable.rate_star_fill);
               RatingDialog.this.star2.setImageResource(R.drawable.rate_star_fill);
               RatingDialog.this.star3.setImageResource(R.drawable.rate_star_empty);
               RatingDialog.this.star4.setImageResource(R.drawable.rate_star_empty);
               RatingDialog.this.star5.setImageResource(R.drawable.rate_star_empty_5);
            }

            RatingDialog.updateRatingView(RatingDialog.this, view.getContext());
            return;
         }

         if (id == R.id.lav_star3) {
            if (RatingDialog.this.rating == 3) {
               RatingDialog.this.rating = 2;
               RatingDialog.this.star3.setImageResource(R.drawable.rate_star_empty);
            } else {
               RatingDialog.this.rating = 3;
               RatingDialog.this.star1.setImageResource(R.drawable.rate_star_fill);
               RatingDialog.this.star2.setImageResource(R.drawable.rate_star_fill);
               RatingDialog.this.star3.setImageResource(R.drawable.rate_star_fill);
               RatingDialog.this.star4.setImageResource(R.drawable.rate_star_empty);
               RatingDialog.this.star5.setImageResource(R.drawable.rate_star_empty_5);
            }

            RatingDialog.updateRatingView(RatingDialog.this, view.getContext());
            return;
         }

         if (id == R.id.lav_star4) {
            if (RatingDialog.this.rating == 4) {
               RatingDialog.this.rating = 3;
               RatingDialog.this.star4.setImageResource(R.drawable.rate_star_empty);
            } else {
               RatingDialog.this.rating = 4;
               RatingDialog.this.star1.setImageResource(R.drawable.rate_star_fill);
               RatingDialog.this.star2.setImageResource(R.drawable.rate_star_fill);
               RatingDialog.this.star3.setImageResource(R.drawable.rate_star_fill);
               RatingDialog.this.star4.setImageResource(R.drawable.rate_star_fill);
               RatingDialog.this.star5.setImageResource(R.drawable.rate_star_empty_5);
            }

            RatingDialog.updateRatingView(RatingDialog.this, view.getContext());
            return;
         }

         if (id == R.id.lav_star5) {
            if (RatingDialog.this.rating == 5) {
               RatingDialog.this.rating = 4;
               RatingDialog.this.star5.setImageResource(R.drawable.rate_star_empty);
            } else {
               RatingDialog.this.rating = 5;
               RatingDialog.this.star1.setImageResource(R.drawable.rate_star_fill);
               RatingDialog.this.star2.setImageResource(R.drawable.rate_star_fill);
               RatingDialog.this.star3.setImageResource(R.drawable.rate_star_fill);
               RatingDialog.this.star4.setImageResource(R.drawable.rate_star_fill);
               RatingDialog.this.star5.setImageResource(R.drawable.rate_star_fill);
            }

            // Each branch ends in updateRatingView, so the emoji, texts and button follow the new
            // rating.
            RatingDialog.updateRatingView(RatingDialog.this, view.getContext());
         }

      }
   }
}
