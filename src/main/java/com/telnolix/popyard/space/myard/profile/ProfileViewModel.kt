/*
 * Runs profile calls from MyProfileData on the IO dispatcher and funnels every outcome into a
 * single LiveData stream. Each operation posts a loading marker, then the FetchResult that its
 * MyProfileData call returns. fetch, the email steps and the password steps all share this one
 * stream, so an observer sees whichever result was posted last. postValue hands values to the main
 * thread, and values posted before it runs are merged so only the newest is delivered. All jobs
 * live in viewModelScope and are cancelled when the ViewModel is cleared.
 */
package com.telnolix.popyard.space.myard.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnolix.popyard.space.model.FetchResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProfileViewModel : ViewModel() {
    companion object {
        const val TAG = "ProfileViewModel"
    }

    private val _fetchResult = MutableLiveData<FetchResult>()
    /**
     * The stream is exposed read-only, so only this class can post to it.
     */
    val fetchResult: LiveData<FetchResult>
        get() = _fetchResult

    /**
     * LiveData replays its latest value to new observers, so posting the nothing marker keeps an
     * observer attached later from acting on the previous outcome.
     */
    fun resetFetchResult() {
        _fetchResult.postValue(FetchResult.nothing())
    }

    fun fetch() {
        // Account and stats info are fetched concurrently, both reporting through fetchResult
        viewModelScope.launch(Dispatchers.IO) {
            _fetchResult.postValue(FetchResult.loading())
            val result = MyProfileData.fetchAccountInfo()
            _fetchResult.postValue(result)
        }
        // Neither job waits for the other, so the loading and result values of the two requests
        // can interleave in any order.
        viewModelScope.launch(Dispatchers.IO) {
            _fetchResult.postValue(FetchResult.loading())
            val result = MyProfileData.fetchStatsInfo()
            _fetchResult.postValue(result)
        }
    }

    fun changeEmailStep1(newEmail: String, password: String) {
        viewModelScope.launch(Dispatchers.IO) {
            _fetchResult.postValue(FetchResult.loading())
            val result = MyProfileData.changeEmailStep1(newEmail, password)
            _fetchResult.postValue(result)
        }
    }

    fun changeEmailStep2(session: String, code: String) {
        viewModelScope.launch(Dispatchers.IO) {
            _fetchResult.postValue(FetchResult.loading())
            val result = MyProfileData.changeEmailStep2(session, code)
            _fetchResult.postValue(result)
        }
    }

    fun changePasswordStep1(passwd1: String, passwd2: String, lan: String) {
        viewModelScope.launch(Dispatchers.IO) {
            _fetchResult.postValue(FetchResult.loading())
            val result = MyProfileData.changePasswordStep1(passwd1, passwd2, lan)
            _fetchResult.postValue(result)
        }
    }

    fun changePasswordStep2(session: String, vcode: String, lan: String) {
        viewModelScope.launch(Dispatchers.IO) {
            _fetchResult.postValue(FetchResult.loading())
            val result = MyProfileData.changePasswordStep2(session, vcode, lan)
            _fetchResult.postValue(result)
        }
    }
}
