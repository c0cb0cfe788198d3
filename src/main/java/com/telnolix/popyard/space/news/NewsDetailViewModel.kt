/*
 * Runs news-detail work on the IO dispatcher inside viewModelScope and reports it through one
 * LiveData. fetch, collect and fetchTopicDetail each post a loading FetchResult first and then the
 * operation's result. An observer of fetchResult therefore sees loading followed by whichever of
 * the three finished last, and nothing marks which call produced it. doPlus, doStar and
 * doFootPrint only hand their arguments to MyCounter and post nothing. postValue is used because
 * the work runs off the main thread.
 */
package com.telnolix.popyard.space.news

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnolix.popyard.space.common.CollectAndShare
import com.telnolix.popyard.space.common.MyCounter
import com.telnolix.popyard.space.forum.TopicDetailItem
import com.telnolix.popyard.space.model.FetchResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NewsDetailViewModel : ViewModel() {
    companion object {
        const val TAG = "NewsDetailViewModel"
    }

    /**
     * Backing store for fetchResult; only this class writes to it, and observers get the read-only
     * view.
     */
    private val mutableFetchResult = MutableLiveData<FetchResult>()
    val fetchResult: LiveData<FetchResult>
        get() {
            return mutableFetchResult
        }

    fun fetch(newsItem: NewsItem) {
        viewModelScope.launch(Dispatchers.IO) {
            mutableFetchResult.postValue(FetchResult.loading())
            val result = newsItem.fetchDetail()
            mutableFetchResult.postValue(result)
        }
    }

    fun collect(lan: String, sid: Int, id: Int, subject: String, type: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            mutableFetchResult.postValue(FetchResult.loading())
            // A null type falls back to "news"; an empty string is passed on unchanged.
            var result: FetchResult? = if (type == null) {
                CollectAndShare.collect(lan, "news", sid, id, subject)
            } else {
                CollectAndShare.collect(lan, type, sid, id, subject)
            }
            mutableFetchResult.postValue(result)
        }
    }

    fun fetchTopicDetail(item: TopicDetailItem) {
        viewModelScope.launch(Dispatchers.IO) {
            mutableFetchResult.postValue(FetchResult.loading())
            val result = item.fetch()
            mutableFetchResult.postValue(result)
        }
    }

    fun doPlus(language: String, plusURL: String, sid: Int, id: Int, type: String?) {
        viewModelScope.launch(Dispatchers.IO){
            // Unlike collect, an empty type also falls back to "news" here.
            if ((type != null) && (type.isNotEmpty())) {
                MyCounter.doPlus(type, plusURL, language, sid, id)
            } else {
                MyCounter.doPlus("news", plusURL, language, sid, id)
            }
        }
    }

    fun doStar(language: String, url: String, fid: Int, uid: Int){
        viewModelScope.launch(Dispatchers.IO){
            MyCounter.doStar(language, url, fid, uid)
        }
    }

    fun doFootPrint(language: String,
                    sid: Int, id: Int, date: String) {
        viewModelScope.launch(Dispatchers.IO) {
            MyCounter.doFootPrint( language,
                sid, id, date)
        }
    }
}
