/*
 * Shows the trash list in a pull-to-refresh RecyclerView and lets the user restore or delete
 * entries one at a time. The rows live in the shared TrashCollectData object, which the activity
 * reads and changes by position, and onDestroy resets it. Row clicks reach delete or restore
 * through OnTrashOperationsListener; these flag the row, call the view model and remember its
 * index. Every result arrives through the single fetchResult observer, which removes or unflags
 * the remembered row and ends whichever loading indicator is in use.
 */
package com.telnolix.popyard.space.myard.trash

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telnolix.popyard.space.R
import com.telnolix.popyard.space.common.MyMessage
import com.telnolix.popyard.space.common.i18n
import com.telnolix.popyard.space.common.startActivityIndicator
import com.telnolix.popyard.space.common.stopActivityIndicator
import com.telnolix.popyard.space.databinding.ActivityMytrashCollectBinding
import com.telnolix.popyard.space.model.Status

class TrashCollectActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMytrashCollectBinding
    /**
     * Chooses which indicator a result closes: true for refresh and load-more, which use the
     * refresh layout, false for the first load, which uses the centred activity image.
     */
    private var isLoadMore: Boolean = false
    // Index of the item being removed or restored; -1 when no operation is pending
    private var currentOperateIndex: Int = -1
    /**
     * Built on first use; NewInstanceFactory needs a no-argument constructor, and the provider
     * returns the same instance for this activity's store.
     */
    private val viewModel: TrashCollectListViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(TrashCollectListViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mytrash_collect)

        setSupportActionBar(binding.infoToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.collect_trash)

        setupUI()
        setupObserver()
        setupData()
    }

    private fun setupUI() {

        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = RecyclerView.VERTICAL
        binding.recyclerView.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        binding.recyclerView.layoutManager = layoutManager
        val collectListAdapter = TrashCollectListAdapter()
        collectListAdapter.setOnTrashOperationsListener(object : OnTrashOperationsListener {
            override fun onDeleteClick(view: View, position: Int) {
                this@TrashCollectActivity.delete(position)
            }

            override fun onRestoreClick(view: View, position: Int) {
                this@TrashCollectActivity.restore(position)
            }
        })
        binding.recyclerView.adapter = collectListAdapter
        binding.refreshLayout.setOnLoadMoreListener {
            this@TrashCollectActivity.loadMoreData()
        }

        binding.refreshLayout.setOnRefreshListener {
            this@TrashCollectActivity.refreshHeader()
        }
    }

    private fun delete(position: Int) {
        val titleRestore = i18n(R.string.delete)
        val message = TrashCollectData.getTitleAt(position)
        // Only the confirm action runs doDelete, so cancelling leaves the row and
        // currentOperateIndex unchanged; restore skips this step and runs at once.
        MyMessage.deleteConfirmation(this, titleRestore, message) {
            doDelete(position)
        }
    }

    private fun doDelete(position: Int) {
        // A second delete or restore is ignored while one is pending; the index goes back to -1
        // only after a success, an error or a refresh.
        if (currentOperateIndex >= 0) return
        val listID = TrashCollectData.getIDAt(position)
        // The index is remembered so the fetch result can remove or unflag this row; another
        // operation waits until the first returns.
        currentOperateIndex = position
        TrashCollectData.setIsRemovingAt(index = position, status = true)
        viewModel.removeItem(listID)
        // Redraws just this row so its removing flag shows until the result comes back.
        binding.recyclerView.adapter?.notifyItemChanged(position)
    }

    private fun restore(position: Int) {
        if (currentOperateIndex >= 0) return
        val listID = TrashCollectData.getIDAt(position)
        currentOperateIndex = position
        TrashCollectData.setIsRestoringAt(index = position, status = true)
        viewModel.restoreItem(listID)
        binding.recyclerView.adapter?.notifyItemChanged(position)
    }

    private fun loadMoreData() {
        isLoadMore = true
        viewModel.fetchList()
    }

    private fun refreshHeader() {
        // Dropping the data also drops the pending row, so the index is cleared; otherwise the
        // next success would remove a row from the new list.
        TrashCollectData.reset()
        currentOperateIndex = -1
        binding.recyclerView.adapter?.notifyDataSetChanged()

        // Treated as load-more so the result finishes the refresh layout and LOADING starts no
        // centred indicator.
        isLoadMore = true
        viewModel.fetchList()
    }

    private fun setupObserver() {
        viewModel.fetchResult.observe(this, { result ->
            when (result.status) {
                Status.SUCCESS -> {
                    changedCollectList(result.message)
                }
                Status.LOADING -> {
                    // Only the first load from setupData shows the centred indicator.
                    if (!isLoadMore) {
                        binding.activityImageView.startActivityIndicator(false)
                    }
                }
                Status.ERROR -> changedCollectError(result.message)
                else -> {}
            }
        })
    }

    private fun setupData() {
        // Fetches only when TrashCollectData has no rows; otherwise the rows already held are
        // shown without a request.
        if (TrashCollectData.hasData()) return
        isLoadMore = false
        viewModel.fetchList()
    }

    private fun changedCollectList(message: String) {
        // A success while an operation is pending counts as that operation's result: restoring row
        // 3 sets the index to 3, and the success removes row 3 and sets the index back to -1.
        if (currentOperateIndex >= 0) {
            TrashCollectData.removeItemFromListAt(index = currentOperateIndex)
            currentOperateIndex = -1
        }

        // The whole list is redrawn because a removal shifts later rows and a fetch may add rows.
        binding.recyclerView.adapter?.notifyDataSetChanged()

        if (isLoadMore) {
            binding.refreshLayout.finishLoadMore(true)
            binding.refreshLayout.finishRefresh()
        } else {
            binding.activityImageView.stopActivityIndicator(true)
        }
    }

    private fun changedCollectError(error: String) {
        // On failure the row stays; both flags are cleared because only the index is remembered,
        // not which operation was running.
        if (currentOperateIndex >= 0) {
            TrashCollectData.setIsRestoringAt(index = currentOperateIndex, status = false)
            TrashCollectData.setIsRemovingAt(index = currentOperateIndex, status = false)
            binding.recyclerView.adapter?.notifyItemChanged(currentOperateIndex)
            currentOperateIndex = -1
        }

        if (isLoadMore) {
            binding.refreshLayout.finishLoadMore()
            binding.refreshLayout.finishRefresh()
        } else {
            binding.activityImageView.stopActivityIndicator(false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resets the shared TrashCollectData, which is held outside this activity.
        TrashCollectData.reset()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    companion object {

        const val TAG = "TrashCollectActivity"

        fun start(context: Context) {
            context.startActivity(Intent(context, TrashCollectActivity::class.java))
        }
    }
}
