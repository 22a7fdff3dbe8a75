/*
 * Holds a context, an AlertDialog and a DialogHolder callback. Only the context is set by the
 * constructor.
 */
package app.charging;

import android.app.AlertDialog;
import android.content.Context;

public final class DialogHelper {
   public Context context;
   public AlertDialog dialog;
   public DialogHolder callback;

   public DialogHelper(Context context) {
      this.context = context;
   }
}
