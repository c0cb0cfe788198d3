/*
 * Shows one memo's sections in a RecyclerView: row 0 is a separator and each later row is one
 * section, drawn as text or as an image. getItemViewType picks the row kind from the section's
 * type, onCreateViewHolder builds the matching holder, and onBindViewHolder passes that section's
 * data to it, shifting positions by one for the separator. Image rows load through Glide and, when
 * tapped, open a carousel of all of memoDetail's images starting at the tapped one.
 */
package com.telnolix.popyard.space.myard.memo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.telnolix.popyard.space.ImageCarousalActivity
import com.telnolix.popyard.space.R
import com.telnolix.popyard.space.admob.AdMobNativeListCellVHForum
import com.telnolix.popyard.space.common.PlaceHolderViewHolder
import com.telnolix.popyard.space.common.SeparatorViewHolder
import com.telnolix.popyard.space.common.TextViewHolder
import com.telnolix.popyard.space.databinding.CellDetailImageBinding
import com.telnolix.popyard.space.vendors.GlideApp

class MemoDetailRVAdapter(val memoDetail: MemoDetailData) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        // Recomputed on every call, so it follows changes to sections; for example, three sections
        // give four rows.
        count = 1 + memoDetail.sections.size
        return count
    }

    private var viewTypeMemoSeparator = 0
    private var viewTypeAdMobNative = 10
    private val viewTypeMemoText = 1
    private val viewTypeMemoImage = 2

    var count = 0

    /**
     * Any section type other than "text" is treated as an image, so position 2 with
     * sections[1].type "photo" yields viewTypeMemoImage.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) viewTypeMemoSeparator
        else if (memoDetail.sections[position - 1].type == "text") viewTypeMemoText
        else viewTypeMemoImage
    }

    /**
     * The ad holder is checked first because it binds without section data; the separator holder
     * matches no branch and gets nothing bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AdMobNativeListCellVHForum) {
            holder.bindUI()
            return
        }

        // position 0 is the separator row
        val index = position - 1
        if (holder is TextViewHolder) {
            val value = memoDetail.sections[index].data
            holder.bindUI(value)
        } else if (holder is ImageViewHolder) {
            val value = memoDetail.sections[index].data
            holder.bindUI(value)
        }
    }

    /**
     * Unknown view types fall through to a placeholder holder instead of failing.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == viewTypeAdMobNative) {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.admob_native_list_cell_forum,
                parent,
                false
            )
            return AdMobNativeListCellVHForum(view)
        }

        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == viewTypeMemoSeparator) {
            return SeparatorViewHolder.createViewHolder(inflater, parent)
        } else if (viewType == viewTypeMemoText) {
            return TextViewHolder.createViewHolder(inflater, parent)
        } else if (viewType == viewTypeMemoImage) {
            // Inflating through DataBindingUtil attaches the binding to the root view, which
            // ImageViewHolder later reads back with getBinding.
            val binding = DataBindingUtil.inflate<CellDetailImageBinding>(
                inflater, R.layout.cell_detail_image, parent, false
            )
            ImageViewHolder(binding.root)
        } else {
            PlaceHolderViewHolder.createViewHolder(inflater, parent)
        }
    }

    inner class ImageViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * The !! holds only for views inflated through data binding, as onCreateViewHolder does
         * for this holder.
         */
        val binding = DataBindingUtil.getBinding<CellDetailImageBinding>(itemView)!!

        /**
         * Stored at bind time so the click listener knows which image this row currently shows.
         */
        private var imageUrl = ""

        init {
            itemView.setOnClickListener { view ->

                val images = memoDetail.getImages()
                // Looks up the row's URL in the full image list; a URL that is not found (-1)
                // opens the carousel at index 0.
                val index = images.indexOf(imageUrl).let {
                    if (it == -1) 0 else it
                }

                ImageCarousalActivity.start(itemView.context, index, images)
            }
        }

        /**
         * Glide shows the picture drawable until the image has loaded.
         */
        fun bindUI(imageUrl: String) {
            this.imageUrl = imageUrl

            GlideApp.with(itemView)
                .load(imageUrl)
                .placeholder(R.drawable.picture)
                .into(binding.detailImageView)
        }
    }

    companion object {
        const val TAG = "MemoDetailRVAdapter"
    }
}
