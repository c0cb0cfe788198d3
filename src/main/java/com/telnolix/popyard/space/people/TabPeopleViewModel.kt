/*
 * Uses the same fetch-and-publish pattern as PeopleListViewModel, for the tab screen. Each call
 * launches on the IO dispatcher, posts a loading state and then posts the PeopleHelper result for
 * the manager.
 */
package com.telnolix.popyard.space.people

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.telnolix.popyard.space.model.FetchResult

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TabPeopleViewModel : ViewModel() {
    private val mutableFetchResult = MutableLiveData<FetchResult>()
    val fetchResult: LiveData<FetchResult> get() = mutableFetchResult

    fun fetchFollowedList(manager: PeopleListManager) {
        viewModelScope.launch(Dispatchers.IO) {
            // Both values go through postValue. If the second is posted before the main thread
            // delivers the first, observers see only the result.
            mutableFetchResult.postValue(FetchResult.loading())
            mutableFetchResult.postValue(PeopleHelper.fetchFollowedList(manager))
        }
    }

    fun fetchRankedList(manager: PeopleListManager) {
        viewModelScope.launch(Dispatchers.IO) {
            mutableFetchResult.postValue(FetchResult.loading())
            mutableFetchResult.postValue(PeopleHelper.fetchRankedList(manager))
        }
    }
}
