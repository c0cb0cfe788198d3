/*
 * Shows the memo list rows and routes each row's actions. Rows are counted and filled from the
 * MyMemoListData singleton, while the view model is kept only to receive delete requests. A tap on
 * a row goes to the memo detail screen, and the swipe menu offers edit, publish and delete. Edit
 * and detail go through the navigation controller, publish opens either the posted thread in
 * PostDetailActivity or CreateTopicActivity, and delete asks the view model to trash the memo,
 * whose result MemoListFragment then applies to the list.
 */
package com.telnolix.popyard.space.myard.memo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.telnolix.popyard.space.R
import com.telnolix.popyard.space.databinding.CellListMemoBinding
import com.telnolix.popyard.space.forum.CreateTopicActivity
import com.telnolix.popyard.space.model.PopYardManager
import com.telnolix.popyard.space.post.PostDetailActivity

/**
 * Reads directly from MyMemoListData; after changing its list, notify this adapter.
 */
class MemoListAdapter(
    private val viewModel: MemoListViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val TAG = "MemoListAdapter"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = CellListMemoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Only TextViewHolder is ever created, so the when in onBindViewHolder always takes its
        // one branch.
        return TextViewHolder(binding.root)
    }

    override fun getItemCount(): Int {
        return MyMemoListData.getCount()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // RecyclerView passes a position from 0 up to getItemCount minus one, so the read stays
        // within MyMemoListData's current count.
        val memo = MyMemoListData.getMemoAt(position)
        when (holder) {
            is TextViewHolder -> {
                holder.bindUI(memo)
            }
        }
    }

    inner class TextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Valid only because onCreateViewHolder inflates through the data binding class, which
         * attaches the binding to the root view.
         */
        private val myBinding = DataBindingUtil.getBinding<CellListMemoBinding>(itemView)!!

        init {
            // The position is read when the click happens, so it follows rows that have moved
            // since binding.
            itemView.setOnClickListener {
                val position = bindingAdapterPosition
                val memo = MyMemoListData.getMemoAt(position)
                // MemoDetailFragment reads "itemIndex" first, then "position" and "memoId".
                val data = bundleOf(
                    "itemIndex" to position,
                    "position" to position,
                    "memoId" to memo.id
                )
                // Navigating from itemView finds the NavController of the host that the list sits
                // in, which holds both the detail and edit destinations.
                itemView.findNavController().navigate(R.id.memoDetailFragment, data)
            }
            myBinding.memoEdit.setOnClickListener {
                val position = bindingAdapterPosition
                val memo = MyMemoListData.getMemoAt(position)
                val data = bundleOf("position" to position, "memoId" to memo.id)
                itemView.findNavController().navigate(R.id.editMemoFragment, data)
                // The swipe menu is shut after the action so that the row does not show it open
                // when the same holder appears again.
                myBinding.swipeLayout.close()
            }
            myBinding.memoPublish.setOnClickListener {
                val position = bindingAdapterPosition
                val memo = MyMemoListData.getMemoAt(position)
                // A published memo opens its post; otherwise it goes to the topic editor.
                if (memo.postId > 0) {
                    go2Post(memo)
                } else {
                    go2Publish(position, memo.id)
                }
                myBinding.swipeLayout.close()
            }
            myBinding.memoDelete.setOnClickListener {
                val position = bindingAdapterPosition
                // NO_POSITION (-1) means the row was removed or is waiting for layout, for example
                // after a quick second tap on a row just deleted; returning here keeps a wrong
                // index out of the trash request.
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                val memo = MyMemoListData.getMemoAt(position)
                // The row is not removed here; MemoListFragment removes it when the view model
                // reports trash_done with this position.
                viewModel.trash(position, memo.id)
                myBinding.swipeLayout.close()
            }
        }

        /**
         * This runs on every bind, so both branches set each view's state; otherwise a recycled
         * holder would keep the previous memo's visibility or icon.
         */
        fun bindUI(memo: MemoItem) {
            myBinding.titleTextView.text = memo.title
            myBinding.createTextView.text = memo.createdAt
            // An empty modifiedAt means the memo was never edited, so the line is hidden.
            if (memo.modifiedAt != "") {
                myBinding.modifiedTextView.text = memo.modifiedAt
                myBinding.modifiedTextView.visibility = View.VISIBLE
            } else {
                myBinding.modifiedTextView.visibility = View.GONE
            }
            // Same icons as the detail screen's publish button.
            if (memo.postId > 0) {
                myBinding.memoPublish.setImageResource(R.drawable.discuss_white)
            } else {
                myBinding.memoPublish.setImageResource(R.drawable.speakerphone)
            }
        }

        private fun go2Publish(position: Int, memoId: Int) {
            val bundle = Bundle()
            // "note" sets this call apart from TabForumFragment's "forum" call, and the memo's
            // position and id travel with it in place of a forum id.
            bundle.putString("type", "note")
            bundle.putString("lan", PopYardManager.language)
            bundle.putInt("position", position)
            bundle.putInt("memoId", memoId)
            CreateTopicActivity.start(itemView.context, bundle)
        }

        private fun go2Post(memo: MemoItem) {
            // Only reached when postId is above 0; the post is located by the forum url, language
            // and server id stored on the memo, with "from" set to "memo".
            val bundle = bundleOf(
                "from" to "memo",
                "url" to memo.forumUrl,
                "lan" to memo.lan,
                "serverId" to memo.forumServerId,
                "id" to memo.postId
            )
            PostDetailActivity.start(itemView.context, bundle)
        }
    }
}
