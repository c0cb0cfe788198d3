package com.telnolix.popyard.space.video

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.telnolix.popyard.space.model.FetchResult

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VideoListViewModel: ViewModel() {

    private val mutableFetchResult: MutableLiveData<FetchResult> = MutableLiveData()
    val fetchResult: LiveData<FetchResult>
        get() = mutableFetchResult

    fun fetchRankedList(manager: VideoListManager) {
        // Fetching runs on the IO dispatcher, so postValue is used instead of setting the value
        // directly.
        viewModelScope.launch(Dispatchers.IO) {
            // Observers get a loading state before each result, and both fetch types share this
            // one LiveData.
            mutableFetchResult.postValue(FetchResult.loading())
            var result = VideoFetchers.fetchRankedList(manager)
            mutableFetchResult.postValue(result)
        }
    }

    fun fetchStreamList(manager: VideoListManager) {
        viewModelScope.launch(Dispatchers.IO) {
            mutableFetchResult.postValue(FetchResult.loading())
            val result = VideoFetchers.fetchStreamList(manager)
            mutableFetchResult.postValue(result)
        }
    }
}
