/*
 * Stateless dialog button handler shared through one static instance; any button it is attached to
 * cancels the dialog.
 */
package rating;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {
   public static final CancelClickListener instance = new CancelClickListener();

   @Override
   public void onClick(DialogInterface di, int which) {
      di.cancel();
   }
}
