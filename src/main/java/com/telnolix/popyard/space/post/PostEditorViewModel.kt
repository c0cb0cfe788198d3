/*
 * Runs the post-creation request off the main thread and exposes its result as LiveData.
 * createPost launches a coroutine on the IO dispatcher in viewModelScope, so it is cancelled when
 * the ViewModel is cleared. The result is published to observers such as the editor fragment.
 */
package com.telnolix.popyard.space.post

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnolix.popyard.space.common.MyPublisher
import com.telnolix.popyard.space.model.FetchResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PostEditorViewModel : ViewModel() {
    private val _fetchResult = MutableLiveData<FetchResult>()
    val fetchResult: LiveData<FetchResult> get() = _fetchResult

    fun createPost( lan: String,
        type: String,
        memoId: String,
        newsServerId: String,
        newsId: String,
        forumId: String,
        forumServerId: String,
        parentId: String,
        title: String,
        content: String,
        signature: String, ) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = MyPublisher.createPost(
                lan, type, memoId, newsServerId, newsId, forumId, forumServerId,
                parentId, title, content, signature)
            // postValue is needed because this runs on a background thread; if values are posted
            // in quick succession, observers may receive only the latest.
            _fetchResult.postValue(result)
        }
    }
}
