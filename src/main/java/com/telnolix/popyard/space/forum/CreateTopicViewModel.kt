/*
 * Runs topic creation and draft loading on a background coroutine and reports both through one
 * shared LiveData. Each call first posts a loading state, then the FetchResult returned by
 * MyPublisher.createTopic or MemoDetailData.fetch.
 */
package com.telnolix.popyard.space.forum

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.telnolix.popyard.space.common.MyPublisher
import com.telnolix.popyard.space.model.FetchResult
import com.telnolix.popyard.space.myard.memo.MemoDetailData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CreateTopicViewModel : ViewModel() {
    /**
     * Backing holder that only this class writes to.
     */
    private val _fetchResult : MutableLiveData<FetchResult> = MutableLiveData()

    val fetchResult: LiveData<FetchResult>
        get() = _fetchResult

    fun createNewTopic(
        type : String,
        memoId : Int,
        newsServerId : Int,
        newsId : Int,
        forumID : Int,
        forumServerId : Int,
        parentId : Int,
        title : String,
        content : String,
        signature : String
    ) {
        // The block runs on the IO dispatcher, so updates use postValue, because setValue off the
        // main thread throws. viewModelScope cancels the work when the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            _fetchResult.postValue(FetchResult.loading())

            val result = MyPublisher.createTopic(
                type,
                memoId,
                newsServerId,
                newsId,
                forumID,
                forumServerId,
                parentId,
                title,
                content,
                signature
            )

            // Returned result is forwarded unchanged.
            _fetchResult.postValue(result)
        }
    }

    fun loadDraft(memoData : MemoDetailData) {
        viewModelScope.launch(Dispatchers.IO) {
            _fetchResult.postValue(FetchResult.loading())

            // Fetch runs on the IO thread, not the caller's.
            val result = memoData.fetch()

            _fetchResult.postValue(result)
        }
    }

    companion object {
        const val TAG = "CreateTopicViewModel"
    }
}
