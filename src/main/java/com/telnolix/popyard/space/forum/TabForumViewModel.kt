/*
 * Runs forum list fetches in viewModelScope on the IO dispatcher and exposes their outcome through
 * one LiveData. Each call posts a loading result first and then whatever ForumListFetchers
 * returns. Both methods share the same LiveData, so when calls overlap, whichever posts last
 * decides what observers end up seeing.
 */
package com.telnolix.popyard.space.forum

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnolix.popyard.space.model.FetchResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TabForumViewModel : ViewModel() {
    private val _fetchResult = MutableLiveData<FetchResult>()
    val fetchResult: LiveData<FetchResult>
        get() = _fetchResult

    fun fetchStreamList(manager: ForumListManager) {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is used because this coroutine runs off the main thread, where setValue is
            // not allowed.
            _fetchResult.postValue(FetchResult.loading())
            val result = ForumListFetchers.fetchStreamList(manager)
            _fetchResult.postValue(result)
        }
    }

    fun fetchRankedList(manager: ForumListManager) {
        viewModelScope.launch(Dispatchers.IO) {
            _fetchResult.postValue(FetchResult.loading())
            val result = ForumListFetchers.fetchRankedList(manager)
            _fetchResult.postValue(result)
        }
    }

    companion object {
        const val TAG = "TabForumViewModel"
    }
}
