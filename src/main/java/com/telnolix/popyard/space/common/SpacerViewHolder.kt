/*
 * Spacer row whose visibility is the only thing bound. createViewHolder inflates through data
 * binding, so the constructor can find the binding again from the root view.
 */
package com.telnolix.popyard.space.common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.telnolix.popyard.space.R
import com.telnolix.popyard.space.databinding.CellSpacerBinding

class SpacerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Null if itemView was not inflated through data binding, and then bindUI changes nothing.
     */
    private val binding = DataBindingUtil.getBinding<CellSpacerBinding>(itemView)

    /**
     * isShow=false hides the spacer and frees its space.
     */
    fun bindUI(isShow: Boolean) {
        binding?.spacer?.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    companion object {
        fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): SpacerViewHolder {
            // Not attached here; RecyclerView attaches the view itself.
            val binding: CellSpacerBinding =
                DataBindingUtil.inflate(inflater, R.layout.cell_spacer, parent, false)
            return SpacerViewHolder(binding.root)
        }
    }
}
