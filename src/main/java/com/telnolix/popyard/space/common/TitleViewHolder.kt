/*
 * Title row: the factory inflates the title cell through data binding, the holder finds that
 * binding again on its root view, and bindUI replaces the title text on each rebind.
 */
package com.telnolix.popyard.space.common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.telnolix.popyard.space.R
import com.telnolix.popyard.space.databinding.CellDetailTitleBinding

class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * getBinding yields null unless the root came from a data binding inflate, so build holders
     * with createViewHolder.
     */
    private val binding = DataBindingUtil.getBinding<CellDetailTitleBinding>(itemView)

    fun bindUI(title: String) {
        binding?.titleTextView?.text = title
    }

    companion object {
        fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): TitleViewHolder {
            val binding: CellDetailTitleBinding =
                DataBindingUtil.inflate(inflater, R.layout.cell_detail_title, parent, false)
            return TitleViewHolder(binding.root)
        }
    }
}
