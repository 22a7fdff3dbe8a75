package app.dialog

import android.app.Dialog

/** The punch flow's open dialogs: the progress shown while its ad runs, and the punch dialog's reference. */
class MainLooperHolder {
    var progressDialog: Dialog? = null
    var dialogRef: Dialog? = null
}
