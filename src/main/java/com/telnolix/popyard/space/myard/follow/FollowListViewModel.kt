/*
 * Runs follow-list network calls on the IO dispatcher and reports each stage through one LiveData:
 * first a loading value, then the FetchResult from MyFollowListData. fetchList and trash share
 * this stream, so observers tell them apart by the result's contents. resetFetchResult replaces
 * the last value, which LiveData would otherwise hand to the next observer.
 */
package com.telnolix.popyard.space.myard.follow

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.telnolix.popyard.space.model.FetchResult

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FollowListViewModel : ViewModel() {

    companion object {
        const val TAG = "MemoListViewModel"
    }

    private val mutableFetchResult = MutableLiveData<FetchResult>()
    val fetchResult: LiveData<FetchResult>
        get() = mutableFetchResult

    fun resetFetchResult() {
        mutableFetchResult.postValue(FetchResult.nothing())
    }

    fun fetchList() {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue from a background thread keeps only the newest pending value, so a fast
            // reply can replace loading before observers ever see it.
            mutableFetchResult.postValue(FetchResult.loading())
            val result = MyFollowListData.fetch()
            mutableFetchResult.postValue(result)
        }
    }

    fun trash(position: Int, peopleId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            mutableFetchResult.postValue(FetchResult.loading())
            val result: FetchResult = MyFollowListData.trash(position, peopleId)
            mutableFetchResult.postValue(result)
        }
    }
}
