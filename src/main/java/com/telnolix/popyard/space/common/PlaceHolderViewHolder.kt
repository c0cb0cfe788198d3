/*
 * A RecyclerView view holder for the cell_placeholder layout. createViewHolder inflates the layout
 * through data binding, and the holder reads that binding back from its root view. bindUI sets no
 * data.
 */
package com.telnolix.popyard.space.common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.telnolix.popyard.space.R
import com.telnolix.popyard.space.databinding.CellPlaceholderBinding

class PlaceHolderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val binding = DataBindingUtil.getBinding<CellPlaceholderBinding>(itemView)

    fun bindUI() {

    }


    companion object {

        fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): PlaceHolderViewHolder {

            // The view is not attached to the parent, because RecyclerView adds item views itself.
            val binding = DataBindingUtil.inflate<CellPlaceholderBinding>(inflater, R.layout.cell_placeholder, parent, false)
            val itemView = binding.root

            return PlaceHolderViewHolder(itemView)        
        }
    }


}
