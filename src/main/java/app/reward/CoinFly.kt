package app.reward

/** The coin count of the earn tab's coin fly, reset before each fly (DialogSetupAction). */
object CoinFly {
    @JvmField
    var count = 0
}
