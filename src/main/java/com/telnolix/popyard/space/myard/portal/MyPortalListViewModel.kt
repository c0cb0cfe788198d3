/*
 * Runs each portal-list operation on the IO dispatcher and reports it through one LiveData: each
 * action except cache clearing posts FetchResult.loading() and then whatever MyPortalListData or
 * its setting object returns. All actions share that stream, so with overlapping calls the
 * observer sees whichever result was posted last. Because postValue hands values to the main
 * thread, a loading value posted just before a fast result can be replaced before observers run.
 * Glide cache clearing is the one action that posts nothing.
 */
package com.telnolix.popyard.space.myard.portal

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnolix.popyard.space.model.FetchResult
import com.telnolix.popyard.space.vendors.GlideApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MyPortalListViewModel : ViewModel() {

    /**
     * Written only through postValue, which is why the coroutines running on IO threads can update
     * it.
     */
    private val _fetchResult = MutableLiveData<FetchResult>()
    val fetchResult: LiveData<FetchResult>
        get() = _fetchResult


    /**
     * LiveData gives its latest value to each new observer, so posting nothing() stops an earlier
     * outcome from being delivered again.
     */
    fun resetFetchResult() {
        _fetchResult.postValue(FetchResult.nothing())
    }

    fun fetch() {
        viewModelScope.launch(Dispatchers.IO) {
            _fetchResult.postValue(FetchResult.loading())
            _fetchResult.postValue(MyPortalListData.fetch())
        }
    }

    fun submitItem(position: Int, itemId: Int, title: String, abstract: String) {
        viewModelScope.launch(Dispatchers.IO) {
            _fetchResult.postValue(FetchResult.loading())
            _fetchResult.postValue(
                MyPortalListData.submitItem(
                    position,
                    itemId,
                    title,
                    abstract
                )
            )
        }
    }

    fun trash(position: Int, itemId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            _fetchResult.postValue(FetchResult.loading())
            _fetchResult.postValue(
                MyPortalListData.trash(position, itemId)
            )
        }
    }

    fun show(position: Int, itemId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            _fetchResult.postValue(FetchResult.loading())
            _fetchResult.postValue(
                MyPortalListData.requestToggleShow(position, itemId)
            )
        }
    }

    fun uploadPortalAvatar(byteArray: ByteArray) {
        viewModelScope.launch(Dispatchers.IO) {
            _fetchResult.postValue(FetchResult.loading())
            _fetchResult.postValue(
                MyPortalListData.setting.uploadPortalAvatar(byteArray)
            )
        }
    }

    fun clearGlideCache(context: Context){
        // Glide requires clearMemory on the main thread and clearDiskCache off it, hence the split
        // between this call and the IO coroutine.
        GlideApp.get(context).clearMemory()
        viewModelScope.launch(Dispatchers.IO) {
            GlideApp.get(context).clearDiskCache()
        }
    }

    fun updateSetting(setting: MyPortalSetting){
        viewModelScope.launch(Dispatchers.IO) {
            _fetchResult.postValue(FetchResult.loading())
            _fetchResult.postValue(
                MyPortalListData.setting.update(setting)
            )
        }
    }

    companion object {
        const val TAG = "MyPortalListViewModel"
    }
}
