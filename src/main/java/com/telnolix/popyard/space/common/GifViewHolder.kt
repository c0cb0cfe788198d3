/*
 * Recycler cell that shows one of two drawables, picked at random on each bind, or hides its image
 * view. Holders should come from createViewHolder so that the view carries a data binding.
 */
package com.telnolix.popyard.space.common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.telnolix.popyard.space.R
import com.telnolix.popyard.space.databinding.CellGifBinding

class GifViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * getBinding returns the binding attached by DataBindingUtil.inflate, or null for a view not
     * inflated that way, in which case bindUI does nothing.
     */
    private val binding = DataBindingUtil.getBinding<CellGifBinding>(itemView)
    private val gifs = listOf(R.drawable.sleepy_dogy, R.drawable.sitting_dogy)

    companion object {
        fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): GifViewHolder {
            val binding: CellGifBinding =
                DataBindingUtil.inflate(inflater, R.layout.cell_gif, parent, false)
            return GifViewHolder(binding.root)
        }
    }

    fun bindUI(isShow: Boolean) {
        binding?.apply {
            if (isShow)
                gifImageView.setImageResource(gifs.random())
            else
                gifImageView.visibility = View.GONE
        }

    }
}
