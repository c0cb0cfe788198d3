/*
 * Runs collection fetches and trash requests on the IO dispatcher and reports both through one
 * LiveData. The fragment's single observer tells the two apart by the result's dict keys.
 */
package com.telnolix.popyard.space.myard.collect

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnolix.popyard.space.model.FetchResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CollectListViewModel: ViewModel() {
	companion object {
		const val TAG = "CollectListViewModel"
	} // companion object

	private val _fetchResult = MutableLiveData<FetchResult>()
	val fetchResult : LiveData<FetchResult>
		get() = _fetchResult

	fun fetchList() {
		// The work runs off the main thread, so it uses postValue. If the LOADING value has not
		// been delivered before the result is posted, only the result reaches the observer.
		viewModelScope.launch(Dispatchers.IO) {
			_fetchResult.postValue(FetchResult.loading())
			val fetchResult = MyCollectListData.fetchCollectList()
			_fetchResult.postValue(fetchResult)
		} // post value
	} // fetchList

	/**
	 * Follows the same LOADING-then-result sequence as fetchList, passing position and memoId on
	 * to MyCollectListData.trashItem.
	 */
	fun trash(position: Int, memoId: Int) {
		viewModelScope.launch(Dispatchers.IO) {
			_fetchResult.postValue(FetchResult.loading())
			val fetchResult = MyCollectListData.trashItem(position, memoId)
			_fetchResult.postValue(fetchResult)
		} // postValue
	} // trash
} // CollectListViewModel
