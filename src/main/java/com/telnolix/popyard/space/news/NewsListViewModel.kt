package com.telnolix.popyard.space.news

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.telnolix.popyard.space.model.FetchResult

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NewsListViewModel : ViewModel() {
    // Live object for externally observable
    private val _fetchResult = MutableLiveData<FetchResult>()
    val fetchResult: LiveData<FetchResult>
        get() = _fetchResult

    fun fetchStreamList(manager: NewsListManager) {
        // Runs on the IO dispatcher because the fetch blocks on a synchronous HTTP call; postValue
        // is used since setValue requires the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            // Observers see loading before the result; both fetch kinds share one LiveData, so each
            // result is set on the main thread (postValue would keep only the last pending value).
            _fetchResult.postValue(FetchResult.loading())
            val fetchResult = NewsListFetchers.doStreamList(manager)
            withContext(Dispatchers.Main) { _fetchResult.value = fetchResult }
        }
    }

    fun fetchRankedList(manager: NewsListManager) {
        viewModelScope.launch(Dispatchers.IO) {
            _fetchResult.postValue(FetchResult.loading())
            val fetchResult = NewsListFetchers.doRankedList(manager)
            withContext(Dispatchers.Main) { _fetchResult.value = fetchResult }
        }
    }
}
