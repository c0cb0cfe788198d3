/*
 * Shows one article image in a RecyclerView cell and, on tap, starts ImageCarousalActivity with
 * the image list and a starting index. createViewHolder inflates the data-bound layout, and bindUI
 * stores the image URL with the full list and loads the image through Glide. The click listener
 * set in init reads those stored fields when the cell is tapped.
 */
package com.telnolix.popyard.space.common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.telnolix.popyard.space.ImageCarousalActivity
import com.telnolix.popyard.space.R
import com.telnolix.popyard.space.databinding.CellDetailImageBinding
import com.telnolix.popyard.space.vendors.GlideApp

class ImageViewHolder(itemView : View) : RecyclerView.ViewHolder(itemView) {

    /**
     * getBinding returns null for a view that was not inflated through DataBindingUtil, so holders
     * must come from createViewHolder.
     */
    val binding:CellDetailImageBinding = DataBindingUtil.getBinding(itemView)!!
    private var imageUrl =""
    private var images = listOf<String>()

    init {
        itemView.setOnClickListener{

            val indexOf = images.indexOf( imageUrl )

            // A URL missing from the list opens the carousel at the first image.
            val index = if( indexOf == -1 ) 0 else indexOf

            ImageCarousalActivity.start( itemView.context, index, images )
        }
    }

    companion object{

        const val TAG = "ImageViewHolder"

        fun createViewHolder(inflater: LayoutInflater, parent : ViewGroup ): ImageViewHolder {
            val binding = DataBindingUtil.inflate(inflater, R.layout.cell_detail_image, parent, false ) as CellDetailImageBinding
            return ImageViewHolder( binding.root )
        }
    }

    fun bindUI(imageUrl:String, images:List<String>){

        this.imageUrl =imageUrl
        this.images =images

        GlideApp.with(itemView)
            .load( imageUrl )
            .placeholder(R.drawable.picture)
            .into(binding.detailImageView)
    }
}
