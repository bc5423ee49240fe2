/*
 * Submit handler for the written-feedback dialog. Non-empty text is logged to Firebase Analytics
 * and the dialog closes, while empty text only shows a toast and leaves the dialog open.
 */
package rating;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.diwali.photoeditor.photoframe.R;

import com.google.firebase.analytics.FirebaseAnalytics;

import prefs.PrefsHelper;

public final class FeedbackSubmitListener implements View.OnClickListener {
   public final EditText feedbackInput;
   public final Dialog dialog;
   public final RatingDialog host;

   @Override
   public void onClick(View v) {
      // Only an exactly empty string is refused, so text made only of spaces passes and is logged.
      if (!this.feedbackInput.getText().toString().equals("")) {
         this.dialog.dismiss();
         Bundle bundle = new Bundle();
         // The text is lowercased before it is logged as the REVIEW parameter of a Review event,
         // and "rate" is then set to 1, as the cancel and store paths also do.
         bundle.putString("REVIEW", this.feedbackInput.getText().toString().toLowerCase());
         FirebaseAnalytics.getInstance(this.host.activity).logEvent("Review", bundle);
         PrefsHelper.putInt("rate", 1);
      } else {
         // The dialog stays open, so the user can type and tap submit again.
         Toast.makeText(this.host.activity, R.string.please_give_feedback, 0).show();
      }

   }

   public FeedbackSubmitListener(RatingDialog host, EditText feedbackInput, Dialog dialog) {
      this.host = host;
      this.feedbackInput = feedbackInput;
      this.dialog = dialog;
   }
}
