package app.wallet

import com.weldeza.stepcount.mine.bean.WithdrawEntity

/** The wallet info request as the wallet page shows it: loading, loaded, or failed. */
sealed class WithdrawState {
    object Loading : WithdrawState()

    data class Success(val redPackageSuc: Boolean, val redPackageInfo: WithdrawEntity) : WithdrawState()

    data class Failure(val redPackageSuc: Boolean) : WithdrawState()
}
