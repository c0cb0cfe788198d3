/*
 * Runs detail work for one video and publishes every outcome through one LiveData, so the screen
 * observes a single stream for both the detail fetch and the collect action. Each action runs on
 * the IO dispatcher inside viewModelScope, which cancels it when the ViewModel is cleared, and
 * uses postValue because it runs off the main thread. Because postValue may merge values that
 * arrive quickly, an observer can miss the loading state and see only the final result. doPlus
 * publishes nothing.
 */
package com.telnolix.popyard.space.video

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnolix.popyard.space.common.CollectAndShare
import com.telnolix.popyard.space.common.MyCounter
import com.telnolix.popyard.space.model.FetchResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VideoDetailViewModel : ViewModel() {

    private val mutableFetchResult = MutableLiveData<FetchResult>()
    val fetchResult: LiveData<FetchResult>
        get() = mutableFetchResult

    fun fetch() {
        viewModelScope.launch(Dispatchers.IO) {
            mutableFetchResult.postValue(FetchResult.loading())
            // Fetches whichever video TabVideoManager currently holds as selected, so that
            // selection must be set before fetch() is called.
            val result = TabVideoManager.currentSelectedVideo.fetch()
            mutableFetchResult.postValue(result)
        }
    }

    fun collect(lan: String, sid: Int, id: Int, subject: String) {
        viewModelScope.launch(Dispatchers.IO) {
            mutableFetchResult.postValue(FetchResult.loading())
            val result = CollectAndShare.collect(lan, "video", sid, id, subject)
            mutableFetchResult.postValue(result)
        }
    }

    fun doPlus(plusURL: String, language: String, sid: Int, id: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            MyCounter.doPlus("video", plusURL, language, sid, id)
        }
    }
}
