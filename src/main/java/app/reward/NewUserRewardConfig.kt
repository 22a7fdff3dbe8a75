package app.reward

/** The new-user reward flag the earn tab last found: 0 when sign-in and the task center are both off, else 1. */
object NewUserRewardConfig {
    var rewardFlag = 1
}
