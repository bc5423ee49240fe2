/*
 * Closes the written-feedback dialog without sending anything, yet still stores 1 under the "rate"
 * key, just as a submit or a store rating does.
 */
package rating;

import android.app.Dialog;
import android.view.View;

import prefs.PrefsHelper;

public final class FeedbackCancelListener implements View.OnClickListener {
   public final Dialog dialog;

   @Override
   public void onClick(View view) {
      PrefsHelper.putInt("rate", 1);
      this.dialog.dismiss();
   }

   public FeedbackCancelListener(Dialog dialog) {
      this.dialog = dialog;
   }
}
