/*
 * Holds a single FetchResult LiveData that the screen observes, written by both fetch and follow,
 * so an observer can tell the two apart only by the content of the result. Each of these posts a
 * loading state and then the result from a coroutine on the IO dispatcher. resetFetchResult posts
 * the nothing state. clearGlideCache and updateFollow run side work and post nothing.
 */
package com.telnolix.popyard.space.people

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnolix.popyard.space.common.CollectAndShare
import com.telnolix.popyard.space.common.MyCounter
import com.telnolix.popyard.space.model.FetchResult
import com.telnolix.popyard.space.model.PopYardManager
import com.telnolix.popyard.space.vendors.GlideApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PeopleDetailViewModel : ViewModel() {
    companion object {
        const val TAG = "PeopleDetailListViewModel"
    }

    private val fetchResult: MutableLiveData<FetchResult> = MutableLiveData()

    fun getFetchResult(): LiveData<FetchResult> = fetchResult


    fun resetFetchResult() {
        fetchResult.postValue(FetchResult.nothing())
    }

    fun fetch(peopleDetailListData: PeopleDetailListData) {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue hands the value to the main thread later, so if the result is posted
            // before that happens, observers may get only the final value and never see loading.
            fetchResult.postValue(FetchResult.loading())
            // This local shadows the field, which is why the next line qualifies the field with
            // this@.
            val fetchResult = peopleDetailListData.fetch()
            this@PeopleDetailViewModel.fetchResult.postValue(fetchResult)
        }
    }

    fun clearGlideCache(context: Context) {
        // Glide requires clearMemory on the main thread and clearDiskCache off it, which is why
        // only the disk clear goes to the IO coroutine.
        GlideApp.get(context).clearMemory()
        viewModelScope.launch(Dispatchers.IO) {
            GlideApp.get(context).clearDiskCache()
        }
    }


    fun follow(userId: Int, userName: String) {
        // The language is read when follow is called, not when the coroutine runs.
        val lan = PopYardManager.language
        viewModelScope.launch(Dispatchers.IO) {
            fetchResult.postValue(FetchResult.loading())
            val result = CollectAndShare.follow(lan, userId, userName)
            fetchResult.postValue(result)
        }
    }
    fun updateFollow(uid: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            MyCounter.updateFollow(uid)
        }
    }

}
