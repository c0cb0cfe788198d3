/*
 * Feeds the carousel's ViewPager2 one page per URL, each showing an image loaded by Glide with a
 * placeholder. onCreateViewHolder inflates the data-binding layout, the holder recovers that
 * binding from its root view, and onBindViewHolder passes the URL at each position to bindUI.
 */
package com.telnolix.popyard.space

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.telnolix.popyard.space.databinding.CellViewpagerImageBinding
import com.telnolix.popyard.space.vendors.GlideApp

import java.util.ArrayList

class ImageCarousalAdapter(val images: ArrayList<String>) :
    RecyclerView.Adapter<ImageCarousalAdapter.ImageViewHolder>() {

    class ImageViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * Finds the binding that inflate attached in onCreateViewHolder. It is nullable, so bindUI
         * uses safe calls and skips every step if it is absent.
         */
        val binding: CellViewpagerImageBinding? = DataBindingUtil.getBinding(itemView)

        fun bindUI(url: String) {
            binding?.imageView?.enable()
            binding?.imageView?.setMaxScale(4.0f)
            binding?.imageView?.let {
                // Loading into the same view again replaces any earlier request, so a recycled
                // page does not show a stale image.
                GlideApp.with(itemView)
                    .load(url)
                    .placeholder(R.drawable.placeholder)
                    .into(it)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val binding: CellViewpagerImageBinding = CellViewpagerImageBinding.inflate(
            LayoutInflater.from(parent.context), parent,
            false
        )
        return ImageViewHolder(binding.root)
    }

    override fun getItemCount(): Int {
        return images.size
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        holder.bindUI(images[position])
    }
}
