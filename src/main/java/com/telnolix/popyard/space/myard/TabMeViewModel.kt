/*
 * Runs account actions (registration, captcha steps, password reset, login and logout) on the IO
 * dispatcher through TabMeManager, and reports each of them through one shared LiveData. Every
 * action first posts a loading result and then the manager's result, so a single observer can
 * drive the whole account UI. Because all actions share fetchResult, the call that finishes last
 * sets the value that observers see.
 */
package com.telnolix.popyard.space.myard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnolix.popyard.space.model.FetchResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TabMeViewModel : ViewModel() {

    /**
     * Written only with postValue, since the actions run off the main thread. postValue keeps only
     * the latest pending value, so a fast result can replace loading before observers receive it.
     */
    private val mutableFetchResult = MutableLiveData<FetchResult>()

    val fetchResult: LiveData<FetchResult> get() = mutableFetchResult

    /**
     * LiveData re-delivers its latest value to new observers, so posting nothing here stops a
     * finished result from being handled a second time.
     */
    fun resetFetchResult() {
        mutableFetchResult.postValue(FetchResult.nothing())
    }

    fun registerCheck(username: String, email: String, password1: String, password2: String) {
        viewModelScope.launch(Dispatchers.IO) {
            mutableFetchResult.postValue(FetchResult.loading())
            // The manager call runs synchronously inside the coroutine, and the FetchResult it
            // returns is posted unchanged.
            mutableFetchResult.postValue(TabMeManager.registerCheck(username, email, password1, password2))
        }
    }

    fun registerCaptcha(mi: String, me: String, code: String) {
        viewModelScope.launch(Dispatchers.IO) {
            mutableFetchResult.postValue(FetchResult.loading())
            mutableFetchResult.postValue(TabMeManager.registerCaptcha(mi, me, code))
        }
    }

    fun resetPasswordRequest() {
        viewModelScope.launch(Dispatchers.IO) {
            mutableFetchResult.postValue(FetchResult.loading())
            mutableFetchResult.postValue(TabMeManager.resetPasswordRequest())
        }
    }

    fun resetPasswordCaptcha(name: String, mi: String, me: String, code: String) {
        viewModelScope.launch(Dispatchers.IO) {
            mutableFetchResult.postValue(FetchResult.loading())
            mutableFetchResult.postValue(TabMeManager.resetPasswordCaptcha(name, mi, me, code))
        }
    }

    fun resetPasswordUpdate(mi: String, me: String, passwd1: String, passwd2: String) {
        viewModelScope.launch(Dispatchers.IO) {
            mutableFetchResult.postValue(FetchResult.loading())
            mutableFetchResult.postValue(TabMeManager.resetPasswordUpdate(mi, me, passwd1, passwd2))
        }
    }

    fun resetPasswordVerify(mi: String, me: String, code: String) {
        viewModelScope.launch(Dispatchers.IO) {
            mutableFetchResult.postValue(FetchResult.loading())
            mutableFetchResult.postValue(TabMeManager.resetPasswordVerify(mi, me, code))
        }
    }

    fun login(username: String, password: String) {
        viewModelScope.launch(Dispatchers.IO) {
            mutableFetchResult.postValue(FetchResult.loading())
            mutableFetchResult.postValue(TabMeManager.login(username, password))
        }
    }

    fun logout() {
        viewModelScope.launch(Dispatchers.IO) {
            mutableFetchResult.postValue(FetchResult.loading())
            mutableFetchResult.postValue(TabMeManager.logOut())
        }
    }
}
