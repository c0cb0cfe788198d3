/*
 * Creates an empty row holder with no binding or state. Its only job is to inflate cell_anchor
 * under the parent without attaching it.
 */
package com.telnolix.popyard.space.common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.telnolix.popyard.space.R
import com.telnolix.popyard.space.databinding.CellAnchorBinding

class AnchorViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

    companion object {
        fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): AnchorViewHolder {
            val binding = DataBindingUtil.inflate<CellAnchorBinding>(inflater, R.layout.cell_anchor, parent, false)
            return AnchorViewHolder(binding.root)
        }
    }
}
