/*
 * Holds the trash-collect list state as one LiveData stream, with each action calling
 * TrashCollectData on the IO dispatcher and posting the returned FetchResult. Fetch, restore and
 * remove all write the same _fetchResult, so observers see whichever call finished last; only
 * fetchList emits a loading state first.
 */
package com.telnolix.popyard.space.myard.trash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.telnolix.popyard.space.model.FetchResult

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TrashCollectListViewModel : ViewModel() {
    companion object {
        const val TAG = "TrashCollectListViewModel"
    }

    // Fetch
    private val _fetchResult = MutableLiveData<FetchResult>()
    val fetchResult: LiveData<FetchResult>
        get() = _fetchResult

    fun fetchList() {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is required because this runs off the main thread, and the value is
            // delivered to observers on the main thread.
            _fetchResult.postValue(FetchResult.loading())
            val result = TrashCollectData.fetchList()
            _fetchResult.postValue(result)
        }
    }

    fun restoreItem(id: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = TrashCollectData.restoreItem(id)
            _fetchResult.postValue(result)
        }
    }

    /**
     * Takes a position index, unlike restoreItem, which takes an id.
     */
    fun removeItem(index: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = TrashCollectData.removeItem(index)
            _fetchResult.postValue(result)
        }
    }
}
