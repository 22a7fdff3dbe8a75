/*
 * Loads withdraw data for the wallet screen and publishes progress through withdrawState. Loading
 * is set before the request starts. The callback then sets Success carrying the returned entity,
 * or Failure when no entity arrives, and both results carry redPackageSuc = false.
 */
package app.wallet

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.net.callback.ResultCallback
import app.viewmodel.BaseViewModel
import com.weldeza.bridge.base.entity.Result
import com.weldeza.stepcount.mine.bean.WithdrawEntity
import kotlinx.coroutines.launch
import wallet.Task

class WalletViewModel: BaseViewModel() {
    val withdrawState = MutableLiveData<WithdrawState>()

    fun loadRedPackageData() {
        withdrawState.value = WithdrawState.Loading
        viewModelScope.launch {
            onAppExit().execute(
                Task(null),
                object : ResultCallback<WithdrawEntity>() {
                    override fun onResult(data: Result<WithdrawEntity>?) {
                        // A null result or null data leads to Failure. LiveData.value may only be
                        // set on the main thread, so this callback has to be delivered there.
                        val entity = (data as Result<*>?)?.data as WithdrawEntity?
                        if (entity != null) {
                            withdrawState.value = WithdrawState.Success(
                                redPackageSuc = false,
                                redPackageInfo = entity
                            )
                        } else {
                            withdrawState.value =
                                WithdrawState.Failure(redPackageSuc = false)
                        }
                    }
                })
        }
    }

}
