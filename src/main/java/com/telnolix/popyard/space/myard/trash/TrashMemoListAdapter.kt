/*
 * Shows the rows of TrashMemoData in a RecyclerView, reading its count and its items straight from
 * that singleton, so whoever changes the list must also notify the adapter. Each row shows the
 * memo's title and creation time and has a restore icon and a delete icon. A click passes the
 * holder's current adapter position, which is an index into TrashMemoData.list, to the registered
 * listener. While a memo's isRestoring or isRemoving flag is set, the matching icon is swapped for
 * an animated drawable. Every position uses the same view type and layout.
 */
package com.telnolix.popyard.space.myard.trash

import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.telnolix.popyard.space.R
import com.telnolix.popyard.space.databinding.CellListTrashMemoBinding
import com.telnolix.popyard.space.myard.memo.MemoItem

class TrashMemoListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        const val TAG = "TrashMemoListAdapter"
    }

    /**
     * getItemViewType returns this for every position.
     */
    private var viewTypeText: Int = 0
    private var viewTypeAdMobNative: Int = 10

    /**
     * While this is null, icon clicks do nothing.
     */
    var mOnTrashOperationsClickListener: OnTrashOperationsListener? = null

    fun setOnTrashOperationsListener(onTrashOperationsListener: OnTrashOperationsListener) {
        mOnTrashOperationsClickListener = onTrashOperationsListener
    }

    /**
     * Both branches inflate the same binding; attachToParent is false because RecyclerView
     * attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            viewTypeText -> {
                val binding = CellListTrashMemoBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                val view = binding.root
                TextViewHolder(view)
            }

            else -> {
                val binding = CellListTrashMemoBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                val view = binding.root
                TextViewHolder(view)
            }
        }
    }

    override fun getItemCount(): Int {
        // This is read live, so every change to TrashMemoData.list needs a matching notify call,
        // or RecyclerView can find counts that disagree with its layout.
        return TrashMemoData.count
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // An out-of-range position gets a blank MemoItem instead of a crash.
        val memo = TrashMemoData.getMemoAt(position)

        when (holder) {
            is TextViewHolder -> {
                holder.bindUI(memo)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return viewTypeText
    }

    inner class TextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * getBinding finds the binding only because the view was created by
         * CellListTrashMemoBinding.inflate; a view created any other way makes !! throw.
         */
        private val myBinding = DataBindingUtil.getBinding<CellListTrashMemoBinding>(itemView)!!
        private val titleTV = myBinding.titleTextView
        private val dateTV = myBinding.dateTextView
        private val memoRestoreIV = myBinding.memoRestore
        private val memoDeleteIV = myBinding.memoDelete

        init {
            memoDeleteIV.setOnClickListener { v ->
                val position = adapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener

                mOnTrashOperationsClickListener?.onDeleteClick(v, position)
            }
            memoRestoreIV.setOnClickListener { v ->
                val position = adapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener

                mOnTrashOperationsClickListener?.onRestoreClick(v, position)
            }
        }

        /**
         * Each branch sets both icons on every bind, because holders are recycled and a reused row
         * would otherwise keep another memo's spinner.
         */
        fun bindUI(memoItem: MemoItem) {
            titleTV.text = memoItem.title
            dateTV.text = memoItem.createdAt
            if (memoItem.isRestoring) {
                memoRestoreIV.setImageResource(R.drawable.dog_running_small)
                val drawable = memoRestoreIV.drawable
                // The animation starts only if the resource inflates to an AnimationDrawable; any
                // other drawable stays still.
                val animationDrawable = if (drawable is AnimationDrawable) {
                    drawable
                } else {
                    null
                }
                animationDrawable?.start()
            } else {
                memoRestoreIV.setImageResource(R.drawable.recover_green)
            }
            if (memoItem.isRemoving) {
                memoDeleteIV.setImageResource(R.drawable.dog_running_small)
                val drawable = memoDeleteIV.drawable
                val animationDrawable = if (drawable is AnimationDrawable) {
                    drawable
                } else {
                    null
                }
                animationDrawable?.start()
            } else {
                memoDeleteIV.setImageResource(R.drawable.empty_red)
            }
        }
    }
}
