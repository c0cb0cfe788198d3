/*
 * Gives the UI one LiveData stream of trash memo results. Each operation runs a TrashMemoData call
 * on the IO dispatcher and posts the FetchResult it returns, so list pages and restore or remove
 * replies all arrive through fetchResult, and only fetchList posts a loading state first.
 */
package com.telnolix.popyard.space.myard.trash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnolix.popyard.space.model.FetchResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TrashMemoListViewModel : ViewModel() {

    /**
     * Updated with postValue because the coroutines run off the main thread; posts that come close
     * together may be merged, so an observer sees only the latest.
     */
    private val _fetchResult = MutableLiveData<FetchResult>()
    val fetchResult: LiveData<FetchResult>
        get() = _fetchResult


    fun fetchList() {
        viewModelScope.launch(Dispatchers.IO) {
            _fetchResult.postValue(FetchResult.loading())
            val result = TrashMemoData.fetchList()
            _fetchResult.postValue(result)
        }
    }

    fun restoreItem(id: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = TrashMemoData.restoreItem(id)
            _fetchResult.postValue(result)
        }
    }

    fun removeItem(id: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = TrashMemoData.removeItem(id)
            _fetchResult.postValue(result)
        }
    }

    companion object {
        const val TAG = "TrashMemoListViewModel"
    }
}
