/*
 * Runs memo fetch, update and trash work on the IO dispatcher inside viewModelScope, so each job
 * is cancelled when the ViewModel is cleared. Every operation posts loading first and then its
 * outcome to the single fetchResult LiveData. Because all three share that one stream, an observer
 * sees whichever result was posted last.
 */
package com.telnolix.popyard.space.myard.memo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.telnolix.popyard.space.model.FetchResult

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MemoDetailViewModel: ViewModel() {

    companion object {
        const val TAG = "MemoListViewModel"
    }

    private val mutableFetchResult = MutableLiveData<FetchResult>()
    val fetchResult: LiveData<FetchResult>
        get() = mutableFetchResult

    /**
     * Posts the nothing state, which replaces the last loading, success or failure result.
     */
    fun resetFetchResult() { mutableFetchResult.postValue(FetchResult.nothing()) }

    fun fetch(memoDetail: MemoDetailData) {
        // postValue is used because this coroutine runs off the main thread, where setValue is not
        // allowed.
        viewModelScope.launch(Dispatchers.IO) {
            mutableFetchResult.postValue(FetchResult.loading())

            val fetchedResult = memoDetail.fetch()
            mutableFetchResult.postValue(fetchedResult)
        }
    }

    fun update(memoDetail: MemoDetailData) {
        viewModelScope.launch(Dispatchers.IO) {
            mutableFetchResult.postValue(FetchResult.loading())

            val updateResult = memoDetail.update()
            mutableFetchResult.postValue(updateResult)
        }
    }

    fun trash(position: Int, memoId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            mutableFetchResult.postValue(FetchResult.loading())

            // The list position is passed along with the memo id to MyMemoListData.trashMemo.
            val updateResult = MyMemoListData.trashMemo(position, memoId)
            mutableFetchResult.postValue(updateResult)
        }
    }
}
