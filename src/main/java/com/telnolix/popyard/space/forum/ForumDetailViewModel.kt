/*
 * Runs each request on a background coroutine tied to the ViewModel's lifetime and reports the
 * outcome through a single LiveData. fetch and collect both post a loading state and then their
 * result to that same LiveData, so an observer sees whichever finished last and cannot tell which
 * call produced it. doPlus and doStar only fire the counter call, and nothing records their
 * outcome.
 */
package com.telnolix.popyard.space.forum

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.telnolix.popyard.space.common.CollectAndShare
import com.telnolix.popyard.space.common.MyCounter
import com.telnolix.popyard.space.model.FetchResult

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ForumDetailViewModel: ViewModel() {

    private val _fetchResult= MutableLiveData<FetchResult>()
    val fetchResult:LiveData<FetchResult> = _fetchResult



    fun fetch(item: TopicDetailItem){
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is needed here because this runs on an IO thread, where setting the value
            // directly would fail.
            _fetchResult.postValue(FetchResult.loading())
            val result = item.fetch()
            _fetchResult.postValue(result)
        }
    }

    fun collect(lan:String, sid:Int, id:Int, subject:String){
        viewModelScope.launch(Dispatchers.IO){
            _fetchResult.postValue(FetchResult.loading())
            val result = CollectAndShare.collect(lan,"topic",sid,id,subject)
            _fetchResult.postValue(result)
        }
    }

    fun doPlus(language:String,plusURL:String,sid:Int,id:Int){
        viewModelScope.launch(Dispatchers.IO) {
            // The return value, if any, is dropped, so the UI gets no loading or result state for
            // this action.
            MyCounter.doPlus("post",plusURL,language,sid,id)
        }
    }

    fun doStar(language:String,starURL:String,fid:Int,uid:Int){
        viewModelScope.launch(Dispatchers.IO) {
            MyCounter.doStar(language,starURL,fid,uid)
        }
    }
}
