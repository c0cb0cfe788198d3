/*
 * Draws the trash list straight from TrashCollectData and keeps no copy of its own, so whoever
 * changes that list must notify this adapter. Each row shows a type icon, the title, the date, and
 * restore and delete buttons. Button taps go to the listener with the row's position. When an item
 * is restoring or being removed, its button switches to an animated busy image.
 */
package com.telnolix.popyard.space.myard.trash

import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.telnolix.popyard.space.R
import com.telnolix.popyard.space.databinding.CellListTrashCollectBinding
import com.telnolix.popyard.space.myard.collect.CollectItem

class TrashCollectListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var viewTypeText = 0
    private var viewTypeAdMobNative = 10

    /**
     * While this is null, button taps do nothing.
     */
    var mOnTrashOperationsClickListener: OnTrashOperationsListener? = null

    fun setOnTrashOperationsListener(onTrashOperationsListener: OnTrashOperationsListener) {
        mOnTrashOperationsClickListener = onTrashOperationsListener

    }

    /**
     * viewType is ignored, so every row gets a TextViewHolder. attachToParent is false because
     * RecyclerView adds the view itself.
     */
    override fun onCreateViewHolder( parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = CellListTrashCollectBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        val view: View = binding.root
        return TextViewHolder(view)
    }


    override fun getItemCount(): Int {
        return TrashCollectData.getCollectCount()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getCollectAt gives a blank item for an index past the end, so binding does not throw if
        // the list shrank before notify.
        val collectItem: CollectItem = TrashCollectData.getCollectAt(position)

        if (holder is TextViewHolder) {
            holder.bindUI(collectItem)
        }
    }

    /**
     * Every position reports the text view type.
     */
    override fun getItemViewType(position: Int): Int {
        return viewTypeText
    }



    companion object {
        const val TAG = "TrashCollectListAdapter";
    }

    inner class TextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val typeIV: ImageView
        private val titleTV: TextView
        private val timeTV: TextView
        private val restoreIV: ImageView
        private val deleteIV: ImageView
        private val myBinding: CellListTrashCollectBinding

        init {
            // This returns the binding that inflate attached in onCreateViewHolder. The !! throws
            // if the view was not inflated through data binding.
            myBinding = DataBindingUtil.getBinding<CellListTrashCollectBinding>(itemView)!!
            typeIV = myBinding.itemTypeImage
            titleTV = myBinding.titleTextView
            timeTV = myBinding.dateTextView
            restoreIV = myBinding.collectRestore
            deleteIV = myBinding.collectDelete

            // adapterPosition is read at click time, not bind time, so it follows later inserts
            // and removals; a tap while it is RecyclerView.NO_POSITION, as the row is removed, is
            // ignored.
            restoreIV.setOnClickListener { v: View ->
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                mOnTrashOperationsClickListener?.onRestoreClick(v, adapterPosition)
            }
            deleteIV.setOnClickListener { v: View ->
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                mOnTrashOperationsClickListener?.onDeleteClick(v, adapterPosition)
            }

        }

        fun bindUI(collectItem: CollectItem) {

            titleTV.text = collectItem.title
            timeTV.text = collectItem.date

            // 通过collectItem得到图标类型并显示
            when (collectItem.type) {
                "news"->typeIV.setImageResource(R.drawable.ic_newspaper)
                "topic"->typeIV.setImageResource(R.drawable.ic_chat)
                "post"->typeIV.setImageResource(R.drawable.ic_talk)
                "video"->typeIV.setImageResource(R.drawable.ic_movie)
            }
                // The dark gray tint is applied on every bind, whatever the item type.
                typeIV.setColorFilter(Color.DKGRAY)



            // Held views are reused for other rows, so each bind sets either the busy or the
            // normal image. start() is needed because an AnimationDrawable does not run by itself.
            // as? skips it if the resource is not animated.
            if (collectItem.isRestoring){
                restoreIV.setImageResource(R.drawable.dog_running_small)
                (restoreIV.drawable as? AnimationDrawable)?.start()
            }
            else{
                restoreIV.setImageResource(R.drawable.recover_green)
            }

             // Same as restore, but reads isRemoving, which setIsRemovingAt sets, and drives the
             // delete button.
             if (collectItem.isRemoving){
                 deleteIV.setImageResource(R.drawable.dog_running_small)
                 (deleteIV.drawable as? AnimationDrawable)?.start()
             }
            else{
                 deleteIV.setImageResource(R.drawable.empty_red)
             }

        }

    }
}
