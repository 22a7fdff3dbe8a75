package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.net.callback.RewardRepository
import kotlinx.coroutines.launch

open class BaseViewModel : ViewModel(){

    lateinit var repository : RewardRepository

    public override fun onCleared() {
        viewModelScope.launch {
            repository.onAppExit()
        }
    }

    fun assignRepository(repository: RewardRepository){
        this.repository = repository
    }

    /** The repository the view model's requests go through (TaskViewModel, WalletViewModel). */
    fun onAppExit(): RewardRepository = repository

}
