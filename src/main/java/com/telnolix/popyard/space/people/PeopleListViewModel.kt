/*
 * Runs people-list fetches on the IO dispatcher and exposes each outcome as LiveData. Each call
 * posts a loading state, then whatever PeopleHelper returns for the given manager. Calls are not
 * serialized, so two overlapping fetches can post their results in either order.
 */
package com.telnolix.popyard.space.people

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.telnolix.popyard.space.model.FetchResult

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PeopleListViewModel: ViewModel() {
    private val mutableFetchResult = MutableLiveData<FetchResult>()
    val fetchResult: LiveData<FetchResult> get() = mutableFetchResult

    fun fetchRankedList(manager: PeopleListManager) {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is used because this block runs off the main thread.
            mutableFetchResult.postValue(FetchResult.loading())
            mutableFetchResult.postValue(PeopleHelper.fetchRankedList(manager))
        }
    }

    fun fetchFollowedList(manager: PeopleListManager) {
        viewModelScope.launch(Dispatchers.IO) {
            mutableFetchResult.postValue(FetchResult.loading())
            mutableFetchResult.postValue(PeopleHelper.fetchFollowedList(manager))
        }
    }
}
