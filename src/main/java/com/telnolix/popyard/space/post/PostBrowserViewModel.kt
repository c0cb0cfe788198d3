/*
 * Loads a TopicDetailItem off the main thread and publishes the loading state and then the outcome
 * through one LiveData that screens observe.
 */
package com.telnolix.popyard.space.post

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnolix.popyard.space.forum.TopicDetailItem
import com.telnolix.popyard.space.model.FetchResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PostBrowserViewModel : ViewModel() {

    private val _fetchResult = MutableLiveData<FetchResult>()
    val fetchResult: LiveData<FetchResult>
        get() = _fetchResult

    fun fetch(item: TopicDetailItem) {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is required here because this runs on an IO thread, where setValue would
            // throw.
            _fetchResult.postValue(FetchResult.loading())
            val result = item.fetch()
            _fetchResult.postValue(result)
        }
    }
}
