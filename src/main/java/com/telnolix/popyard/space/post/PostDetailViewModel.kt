/*
 * Runs post actions on the IO dispatcher inside viewModelScope, which cancels them when the
 * ViewModel is cleared. fetch and collect share one LiveData: each posts a loading state and then
 * its FetchResult, so observers cannot tell which call produced a value. doPlus and doStar post
 * nothing back.
 */
package com.telnolix.popyard.space.post

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.telnolix.popyard.space.common.CollectAndShare
import com.telnolix.popyard.space.common.MyCounter
import com.telnolix.popyard.space.forum.PostDetailItem
import com.telnolix.popyard.space.model.FetchResult

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PostDetailViewModel : ViewModel() {
    private val mutableFetchResult = MutableLiveData<FetchResult>()
    val fetchResult: LiveData<FetchResult> get() = mutableFetchResult

    fun fetch(postDetailItem: PostDetailItem)
    {
        viewModelScope.launch(Dispatchers.IO){
            // postValue is needed off the main thread; if both posts land before the main thread
            // dispatches, observers may see only the final result.
            mutableFetchResult.postValue(FetchResult.loading())
            val result = postDetailItem.fetch() // run in a background thread
            mutableFetchResult.postValue(result)
        }
    }

    fun collect(lan: String,sid: Int,id: Int,subject: String){
        viewModelScope.launch (Dispatchers.IO){
            mutableFetchResult.postValue(FetchResult.loading())
            val result = CollectAndShare.collect (lan,"post",sid,id,subject)
            mutableFetchResult.postValue(result)
        }
    }

    fun doPlus(language: String, plusURL: String, sid: Int,id: Int){
        viewModelScope.launch (Dispatchers.IO){
            // Argument order differs from this method's: plusURL is passed before language.
            MyCounter.doPlus("post",plusURL,language,sid, id)
        }
    }

    fun doStar(lan: String, url: String, fid: Int, uid: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            MyCounter.doStar(lan,url,fid, uid)
        }
    }
}
