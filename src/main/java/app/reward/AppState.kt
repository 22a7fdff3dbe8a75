package app.reward

/** The reward page's state the home screen reads before it pops up a dialog (1: no pop-ups). */
object AppState {
    @JvmField
    var state: Int = 0
}
