package app.viewmodel

import androidx.lifecycle.ViewModel
import app.net.callback.RewardRepository

open class BaseViewModel : ViewModel(){

    lateinit var repository : RewardRepository

    // viewModelScope is already cancelled here, so the requests are cancelled directly.
    public override fun onCleared() {
        repository.onAppExit()
    }

    fun assignRepository(repository: RewardRepository){
        this.repository = repository
    }

    /** The repository the view model's requests go through (TaskViewModel, WalletViewModel). */
    fun onAppExit(): RewardRepository = repository

}
