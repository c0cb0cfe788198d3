package com.telnolix.popyard.space.myard.memo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnolix.popyard.space.model.FetchResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Me-notebook view model helps to fetch memo list data
 */
class MemoListViewModel : ViewModel() {

    // read only for others
    // it gives observers a way of getting notified when the data state in MemoListViewModel change.
    val fetchResult: LiveData<FetchResult>
        get() = mutableFetchResult
    /**
     * Written only through postValue from IO coroutines, so observers see values on the main
     * thread and rapid posts may be merged, leaving only the last one delivered.
     */
    private val mutableFetchResult = MutableLiveData<FetchResult>()

    // reset to the "nothing" state
    fun resetFetchResult() {
        mutableFetchResult.postValue(FetchResult.nothing())
    }

    // fetch memo list
    fun fetchMemoList() {
        // Each call starts a new coroutine and nothing cancels the previous one, so two fetches
        // can both append to the shared list and advance the page twice.
        viewModelScope.launch(Dispatchers.IO) {
            // fetch result for loading
            mutableFetchResult.postValue(FetchResult.loading())
            // Appends the next page into the shared list in MyMemoListData rather than replacing
            // it; call its reset first to reload from page 1.
            val result = MyMemoListData.fetchMemoList()
            mutableFetchResult.postValue(result)
        }
    }

    fun submitNewMemo(subject: String, content: String) {
        viewModelScope.launch(context = Dispatchers.IO) {
            // fetch result for loading
            mutableFetchResult.postValue(FetchResult.loading())
            // result
            val result = MyMemoListData.createMemo(subject, content)
            mutableFetchResult.postValue(result)
        }
    }

    // delete memo
    fun trash(position: Int, memoId: Int) {
        viewModelScope.launch(context = Dispatchers.IO) {
            // fetch result for loading
            mutableFetchResult.postValue(FetchResult.loading())
            // result
            val result = MyMemoListData.trashMemo(position, memoId)
            mutableFetchResult.postValue(result)
        }
    }

    /**
     * TAG is not read anywhere in this class.
     */
    companion object {
        const val TAG = "MemoListViewModel"
    }

}
