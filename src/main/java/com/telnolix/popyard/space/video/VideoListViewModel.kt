/*
 * Runs video list fetches off the main thread and publishes their outcome through a single
 * LiveData. Each call first posts a loading state. It then runs the matching VideoFetchers call
 * with the given VideoListManager and sets that result on Main. Ranked and stream fetches share
 * this LiveData, so observers see their results in arrival order.
 */
package com.telnolix.popyard.space.video

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.telnolix.popyard.space.model.FetchResult

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VideoListViewModel: ViewModel() {

    private val mutableFetchResult: MutableLiveData<FetchResult> = MutableLiveData()
    val fetchResult: LiveData<FetchResult>
        get() = mutableFetchResult

    fun fetchRankedList(manager: VideoListManager) {
        // Fetching runs on the IO dispatcher; results are set on Main, because postValue would
        // drop one of the two results that arrive together.
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is used here because this runs on an IO thread, where assigning value
            // directly would throw.
            mutableFetchResult.postValue(FetchResult.loading())
            var result = VideoFetchers.fetchRankedList(manager)
            withContext(Dispatchers.Main) { mutableFetchResult.value = result }
        }
    }

    fun fetchStreamList(manager: VideoListManager) {
        viewModelScope.launch(Dispatchers.IO) {
            mutableFetchResult.postValue(FetchResult.loading())
            val result = VideoFetchers.fetchStreamList(manager)
            withContext(Dispatchers.Main) { mutableFetchResult.value = result }
        }
    }
}
