/*
 * Shows a PeopleDetailListData in a RecyclerView with one cell layout for every row. The row count
 * and contents are read live from the shared list object, so that object must be filled before the
 * adapter is notified. Binding splits each entry's date into a day and a localized month line and
 * shows either pictures or a spacer. Tapping a row opens the post detail screen with the entry's
 * site, language and item id.
 */
package com.telnolix.popyard.space.people

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View

import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.telnolix.popyard.space.common.MyDateTime
import com.telnolix.popyard.space.common.MyImage
import com.telnolix.popyard.space.databinding.CellListPeopleDetailBinding
import com.telnolix.popyard.space.model.PopYardManager
import com.telnolix.popyard.space.post.PostDetailActivity

class PeopleDetailListAdapter(private val listData: PeopleDetailListData) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var viewTypeText = 0
    /**
     * Inflates through the binding class so the root view carries its binding, which
     * TextViewHolder fetches with DataBindingUtil.getBinding; a view inflated another way would
     * have no binding there and the !! would throw.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = CellListPeopleDetailBinding.inflate(inflater)
        return TextViewHolder(binding.root)
    }

    override fun getItemCount(): Int = listData.count

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = listData.getItemAt(position)
        when (holder) {
            is TextViewHolder -> {
                holder.bindUI(item)
            }
        }
    }

    /**
     * Every row reports the same view type, and onCreateViewHolder only builds TextViewHolder, so
     * the when below always takes that branch.
     */
    override fun getItemViewType(position: Int): Int = viewTypeText

    inner class TextViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val myBinding: CellListPeopleDetailBinding = DataBindingUtil.getBinding(view)!!

        fun bindUI(item: PeopleDetailItem) {
            // Expects the date as year-month-day joined by hyphens; 2021-03-07 gives year 2021,
            // month 3 once the leading zero is dropped, and day 07 kept as text.
            val dateParts: List<String> = item.date.split("-")
            val year: String = dateParts[0]
            val month: String = dateParts[1].removePrefix("0")
            val day = dateParts[2]

            val monthNum: Int = month.toInt()
            val monthText = MyDateTime.getMonthName(monthNum)

            myBinding.tvTitle.text = item.title
            myBinding.tvAbstract.text = item.abstract
            // With pictures the spacer is hidden and the picture container shown; without pictures
            // the container is hidden and the spacer shows only when the abstract is under 50
            // characters.
            if (item.pics != "") {
                val input = item.pics
                val container = myBinding.tlContainer
                MyImage.captainShowPictures(input, container)
                myBinding.spacer.visibility = View.GONE
                myBinding.tlContainer.visibility = View.VISIBLE
            } else {
                if (item.abstract.length < 50) {
                    myBinding.spacer.visibility = View.VISIBLE
                } else {
                    myBinding.spacer.visibility = View.GONE
                }
                myBinding.tlContainer.visibility = View.GONE
            }

            myBinding.tvDay.text = day
            // Chinese gives year, 年, month, 月, as in 2021年3月; other languages give the month name
            // from MyDateTime, a comma and the year.
            val datePart: String = if (PopYardManager.language == "cn") {
                "${year}年$month" + "月"
            } else {
                "$monthText, $year"
            }
            myBinding.tvMonth.text = datePart
        }

        init {
            val iv = itemView
            iv.setOnClickListener { view ->

                val pos = bindingAdapterPosition
                // bindingAdapterPosition is NO_POSITION while the holder is not tied to an adapter
                // position, such as during a pending data change, and such taps are ignored.
                if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
                val item = listData.getItemAt(pos)
                // The entry's site url gets the worker.cgi path appended, and itemId, not id, goes
                // under the id key.
                val bundle = bundleOf(
                    "from" to "portal",
                    "url" to "${item.url}/cgi-mod/worker.cgi",
                    "lan" to item.lan,
                    "serverId" to item.serverId,
                    "id" to item.itemId
                )

                PostDetailActivity.start(view.context, bundle)

            }

        } //end of init

    } //inner class TextViewHolder

    companion object {
        const val TAG: String = "PeopleDetailListAdapter"
    }

}
