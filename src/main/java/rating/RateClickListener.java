/*
 * Action-button handler of the rating dialog that branches on the chosen rating. A rating of 5
 * opens the store details page for this app. Any lower rating replaces the rating dialog with a
 * written-feedback dialog wired to FeedbackCancelListener and FeedbackSubmitListener.
 */
package rating;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.diwali.photoeditor.photoframe.R;

import com.google.firebase.analytics.FirebaseAnalytics;

import prefs.PrefsHelper;

public final class RateClickListener implements View.OnClickListener {
   public final RatingDialog host;
   public final Dialog dialog;
   public final Activity activity;

   @Override
   public void onClick(View view) {
      RatingDialog host;
      // Only a rating of 5 passes this test, so a rating of 4 takes the feedback path. If the
      // activity is finishing, a low rating does nothing and the rating dialog stays open.
      if (this.host.rating > 4) {
         // High rating: open the store page
         this.dialog.dismiss();
         host = this.host;
         Intent intent = new Intent("android.intent.action.VIEW");
         intent.setData(Uri.parse("market://details?id=" + host.activity.getPackageName()));
         // The store intent starts only when some activity can handle it, but "rate" is stored and
         // the Rate event is logged either way.
         if (host.activity.getPackageManager().queryIntentActivities(intent, 65536).size() >= 1) {
            host.activity.startActivity(intent);
         }

         PrefsHelper.putInt("rate", 1);
         Bundle bundle = new Bundle();
         bundle.putString("Rate", "rate");
         FirebaseAnalytics.getInstance(this.activity).logEvent("Rate", bundle);
      } else if (!this.activity.isFinishing()) {
         // Lower rating: ask for written feedback instead
         this.dialog.dismiss();
         host = this.host;
         // The feedback dialog is built on the host's activity with its own listeners. Cancel
         // always dismisses it, and submit dismisses it only for non-empty text; both of those
         // paths set "rate" to 1.
         Dialog dialog = new Dialog(host.activity, R.style.ThemeWithCorners2);
         dialog.setContentView(R.layout.dialog_user_feedback);
         TextView textView1 = (TextView)dialog.findViewById(R.id.txtCancel);
         TextView textView2 = (TextView)dialog.findViewById(R.id.txtSubmit);
         EditText editText = (EditText)dialog.findViewById(R.id.editfeedback);
         textView1.setOnClickListener(new FeedbackCancelListener(dialog));
         textView2.setOnClickListener(new FeedbackSubmitListener(host, editText, dialog));
         dialog.show();
         if (!host.activity.isFinishing()) {
            dialog.show();
         }
      }

   }

   public RateClickListener(RatingDialog host, Dialog dialog, Activity activity) {
      this.host = host;
      this.dialog = dialog;
      this.activity = activity;
   }
}
