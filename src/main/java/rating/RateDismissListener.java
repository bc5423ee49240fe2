/*
 * Cleanup for when the rating dialog closes: it stops the queued star sequence and any star
 * animation still playing.
 */
package rating;

import android.content.DialogInterface;

public final class RateDismissListener implements DialogInterface.OnDismissListener {
   public final RatingDialog host;

   @Override
   public void onDismiss(DialogInterface di) {
      // A null token removes every pending message, so no queued step plays a star after the
      // dialog is gone.
      this.host.handler.removeCallbacksAndMessages(null);
      RatingDialog.resetAnimation(this.host.star1);
      RatingDialog.resetAnimation(this.host.star2);
      RatingDialog.resetAnimation(this.host.star3);
      RatingDialog.resetAnimation(this.host.star4);
      RatingDialog.resetAnimation(this.host.star5);
   }

   public RateDismissListener(RatingDialog host) {
      this.host = host;
   }
}
