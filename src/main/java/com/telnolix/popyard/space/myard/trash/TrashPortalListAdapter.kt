/*
 * Shows the TrashPortalData list in a RecyclerView, one row per item with its title, its date and
 * restore and delete buttons. The adapter keeps no copy of the items: it reads the count and each
 * item from the shared object on every call. Taps go to the registered OnTrashOperationsListener
 * with the row's current position. Each button shows a running animation while its item's
 * restoring or removing flag is set, and its static icon otherwise.
 */
package com.telnolix.popyard.space.myard.trash

import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.telnolix.popyard.space.R
import com.telnolix.popyard.space.databinding.CellListTrashPortalBinding
import com.telnolix.popyard.space.myard.portal.MyPortalItem

class TrashPortalListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val viewTypeText = 0
    private val viewTypeAdMobNative = 10

    /**
     * Stays null until a listener is registered, and taps made before that do nothing.
     */
    var mOnTrashOperationsClickListener: OnTrashOperationsListener? = null

    fun setOnTrashOperationsListener(onTrashOperationsListener: OnTrashOperationsListener) {
        this.mOnTrashOperationsClickListener = onTrashOperationsListener
    }

    /**
     * Every position uses the text type, so onCreateViewHolder can ignore viewType.
     */
    override fun getItemViewType(position: Int): Int {
        return viewTypeText
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return TextViewHolder(
            CellListTrashPortalBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).root
        )
    }

    override fun getItemCount(): Int {
        // Read live from the shared list, so the owner must notify the adapter after the list
        // changes.
        return TrashPortalData.getCount()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = TrashPortalData.getItemAt(position)
        // Only a TextViewHolder is bound; any other holder type would be left unchanged.
        when (holder) {
            is TextViewHolder -> {
                holder.bindUI(item)
            }
        }
    }

    inner class TextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * getBinding finds a binding because onCreateViewHolder inflates the row through
         * CellListTrashPortalBinding; a view inflated any other way would make the non-null
         * assertion throw.
         */
        private val myBinding: CellListTrashPortalBinding = DataBindingUtil.getBinding(itemView)!!
        private val titleTV = myBinding.titleTextView
        private val dateTV = myBinding.dateTextView
        private val restoreIV: ImageView = myBinding.postRestore
        private val deleteIV: ImageView = myBinding.postDelete

        init {
            deleteIV.setOnClickListener {
                // Read at click time so the position stays valid after rows are inserted or
                // removed; it is NO_POSITION while the row is detached, and then the tap is ignored.
                val position = adapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                mOnTrashOperationsClickListener?.onDeleteClick(
                    it,
                    position = position
                )
            }
            restoreIV.setOnClickListener {
                // The same click-time position check as the delete button applies here.
                val position = adapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                mOnTrashOperationsClickListener?.onRestoreClick(
                    it,
                    position = position
                )
            }

        }

        /**
         * Both icons are reset on every bind, so a recycled row never keeps the animation of the
         * item it showed before. An animation is started only when the image resource actually
         * loads as an AnimationDrawable.
         */
        fun bindUI(item: MyPortalItem) {
            titleTV.text = item.title
            dateTV.text = item.date
            if (item.isRestoring ) {
                restoreIV.setImageResource(R.drawable.dog_running_small)
                val d = restoreIV.drawable
                if (d is AnimationDrawable) {
                    d.start()
                }
            } else {
                restoreIV.setImageResource(R.drawable.recover_green)
            }
            if (item.isRemoving ) {
                deleteIV.setImageResource(R.drawable.dog_running_small)
                val d = deleteIV.drawable
                if (d is AnimationDrawable) {
                    d.start()
                }
            } else {
                deleteIV.setImageResource(R.drawable.empty_red)
            }
        }
    }

    companion object {
        const val TAG = "TrashMemoListAdapter"
    }
}
