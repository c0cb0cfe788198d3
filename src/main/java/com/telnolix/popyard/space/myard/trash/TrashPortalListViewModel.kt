/*
 * Feeds the trash list screen through a single LiveData stream. Each operation runs a
 * TrashPortalData call on the IO dispatcher within viewModelScope and posts the returned
 * FetchResult, so loading, restoring and deleting all update the same observed value.
 */
package com.telnolix.popyard.space.myard.trash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnolix.popyard.space.model.FetchResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TrashPortalListViewModel : ViewModel() {

    private val _fetchResult = MutableLiveData<FetchResult>()
    val fetchResult: LiveData<FetchResult>
        get() = _fetchResult

    fun fetchList() {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is used because this runs off the main thread; if both posts land before
            // the main thread dispatches, observers receive only the later list result.
            _fetchResult.postValue(FetchResult.loading())
            _fetchResult.postValue(TrashPortalData.fetchList())
        }
    }

    fun restoreItem(
        position: Int,
        id: Int
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // The result replaces the current value, so observers must read the outcome from that
            // FetchResult itself.
            _fetchResult.postValue(TrashPortalData.restoreItem(position, id))
        }
    }

    fun deleteItem(
        position: Int,
        id: Int
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            _fetchResult.postValue(TrashPortalData.deleteItem(position, id))
        }
    }

    companion object {
        const val TAG = "TrashPortalListViewModel"
    }
}
