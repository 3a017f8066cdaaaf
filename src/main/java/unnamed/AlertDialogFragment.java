/*
 * Supplies the dialog for a DialogFragment. onCreateDialog returns customDialog when it is set;
 * otherwise it builds an empty AlertDialog from the host activity and caches it. onCancel forwards
 * cancellation to cancelListener when one is set. customDialog must be assigned before the
 * framework asks for the dialog if it is to be used.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

public class AlertDialogFragment extends DialogFragment {
   public Dialog customDialog;
   public DialogInterface.OnCancelListener cancelListener;
   public AlertDialog alertDialog;

   public AlertDialogFragment() {
   }

   @Override
   public final void onCancel(DialogInterface dialog) {
      DialogInterface.OnCancelListener listener = this.cancelListener;
      if (listener != null) {
         listener.onCancel(dialog);
      }
   }

   @Override
   public final Dialog onCreateDialog(Bundle savedState) {
      Dialog dialog = this.customDialog;
      if (dialog == null) {
         this.setShowsDialog(false);
         if (this.alertDialog == null) {
            Activity activity = this.getActivity();
            // The activity is null while the fragment is not attached, so this check runs before
            // the builder needs it as a Context.
            ArgumentChecks.checkNotNull(activity);
            // Built only on the first fallback call; later calls return the same cached
            // AlertDialog object.
            this.alertDialog = new AlertDialog.Builder(activity).create();
         }

         return this.alertDialog;
      } else {
         return dialog;
      }
   }

   public AlertDialogFragment(int i) {
   }
}
