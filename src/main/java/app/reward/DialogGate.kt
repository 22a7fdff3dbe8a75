package app.reward

/** Whether a reward pop-up (ConfirmDialog) is showing, so the home screen opens no second one over it. */
class DialogGate {
    companion object {
        @JvmField
        var showing: Boolean = false

        @JvmStatic
        fun isShowing(): Boolean = showing
    }
}
