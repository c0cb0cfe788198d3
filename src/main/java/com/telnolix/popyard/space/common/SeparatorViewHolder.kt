/*
 * Factory for separator rows: createViewHolder inflates the separator layout through data binding
 * and wraps only its root view, keeping no binding reference.
 */
package com.telnolix.popyard.space.common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.telnolix.popyard.space.R
import com.telnolix.popyard.space.databinding.CellDetailSeparatorBinding

/**
 * Holds a fixed divider cell with no data to bind, so it has no bindUI.
 */
class SeparatorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    companion object {
        fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): SeparatorViewHolder {
            // attachToRoot is false because RecyclerView attaches item views itself; parent only
            // supplies layout params.
            val binding = DataBindingUtil.inflate<CellDetailSeparatorBinding>(inflater, R.layout.cell_detail_separator, parent, false)
            return SeparatorViewHolder(binding.root)
        }
    }
}
