/*
 * Row holding one text view: createViewHolder inflates the detail text layout through data
 * binding, and bindUI writes a string into it through the binding looked up from the root.
 */
package com.telnolix.popyard.space.common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.telnolix.popyard.space.R
import com.telnolix.popyard.space.databinding.CellDetailTextBinding

class TextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Stays null for a view not inflated through data binding, and then bindUI does nothing.
     */
    private val binding = DataBindingUtil.getBinding<CellDetailTextBinding>(itemView)

    fun bindUI(text: String) {
        binding?.detailTextView?.text = text
    }

    companion object {
        fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): TextViewHolder {
            val binding: CellDetailTextBinding =
                DataBindingUtil.inflate(inflater, R.layout.cell_detail_text, parent, false)
            return TextViewHolder(binding.root)
        }
    }
}
