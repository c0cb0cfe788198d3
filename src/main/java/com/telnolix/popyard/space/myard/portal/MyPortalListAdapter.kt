/*
 * Shows the user's portal entries from the shared MyPortalListData store in a RecyclerView, with
 * every row using the same swipeable cell layout. onCreateViewHolder inflates the cell, and
 * onBindViewHolder looks up the item by position and passes it to TextViewHolder.bindUI, which
 * formats the date and dims hidden entries. Each click handler re-reads its item at the holder's
 * current position. A row click opens PostDetailActivity and the edit icon navigates to the edit
 * fragment. The show and trash icons pass position and id to the view model, then close the swipe
 * layout.
 */
package com.telnolix.popyard.space.myard.portal

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.telnolix.popyard.space.R
import com.telnolix.popyard.space.common.MyDateTime
import com.telnolix.popyard.space.databinding.CellListMyportalBinding
import com.telnolix.popyard.space.model.PopYardManager
import com.telnolix.popyard.space.post.PostDetailActivity

class MyPortalListAdapter(
    private val viewModel: MyPortalListViewModel
)
    :RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        const val TAG = "MyPortalListAdapter"
    }

        /**
         * Every position reports this single type, 0, so onCreateViewHolder ignores viewType and
         * always builds a TextViewHolder.
         */
        private var viewTypeText = 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int)
        : RecyclerView.ViewHolder {
            val inflater:LayoutInflater
                    = LayoutInflater.from(parent.context)
            val binding
                    = CellListMyportalBinding.inflate(inflater,parent,false)
            val v = binding.root
            return TextViewHolder(v)
        }


        override fun getItemCount(): Int {
            // Count and items come from MyPortalListData, not from the view model, so that store
            // must already hold the changed list when the adapter is notified.
            return MyPortalListData.getCount()
        }

        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int,
        ) {
            val item = MyPortalListData.getItemAt(position)
            when(holder) {
                is TextViewHolder -> {
                    holder.bindUI(item)
                }
            }
        }

        override fun getItemViewType(position: Int): Int {
            return viewTypeText //fix type TEXT
        }

        inner class TextViewHolder(itemView: View)
            : RecyclerView.ViewHolder(itemView) {
            /**
             * This only works because itemView is the root inflated by CellListMyportalBinding in
             * onCreateViewHolder; for any other view getBinding returns null and the !! throws.
             */
            private val myBinding: CellListMyportalBinding
                    = DataBindingUtil.getBinding(itemView)!!

            init {
                itemView.setOnClickListener {
                    // The position is read at click time rather than at bind time, so the
                    // looked-up item matches the row's current place after inserts or removals.
                    val position = bindingAdapterPosition
                    val item = MyPortalListData.getItemAt(position)
                    // The detail screen gets the item's itemId rather than its id, and a url built
                    // from the item's url: a url of X becomes X/cgi-mod/worker.cgi.
                    val data = bundleOf(
                        "from" to "myposts",
                        "url" to item.url + "/cgi-mod/worker.cgi",
                        "lan" to item.lan,
                        "serverId" to item.serverId,
                        "id" to item.itemId
                    )
                    PostDetailActivity.start(itemView.context,data)
                }
                myBinding.editIV.setOnClickListener {
                    val position = bindingAdapterPosition
                    val item = MyPortalListData.getItemAt(position)
                    val id = item.id
                    // The edit fragment receives both the adapter position and the portal id.
                    val data = Bundle()
                    data.putInt("position",position)
                    data.putInt("portalId",id)

                    itemView.findNavController().navigate(
                        R.id.editMyPortalFragment,
                        data
                    )
                    // Closing the swipe layout after the action returns the row to its unswiped
                    // state.
                    myBinding.swipeLayout.close()
                }
                myBinding.showIV.setOnClickListener {
                    val position = bindingAdapterPosition
                    val item = MyPortalListData.getItemAt(position)
                    val id = item.id
                    viewModel.show(position,id)
                    myBinding.swipeLayout.close()
                }

                myBinding.trashIV.setOnClickListener {
                    val position = bindingAdapterPosition
                    // NO_POSITION means the holder is no longer bound to a row, for example just
                    // after removal, so the click is dropped instead of indexing the store.
                    if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                    val item = MyPortalListData.getItemAt(position)
                    val id = item.id
                    viewModel.trash(position,id)
                    myBinding.swipeLayout.close()
                }

            }

            fun bindUI(item: MyPortalItem) {
                // The date must have at least three dash-separated parts and a numeric month, or
                // the indexing or toInt below throws.
                val dateArr
                        = item.date.split("-")
                        //item.date is "YYYY-MM-DD"
                val year = dateArr[0] //YYYY
                // removePrefix drops one leading zero, so "09" becomes "9" while "10" is
                // unchanged.
                val month //MM
                        = dateArr[1].removePrefix("0")
                        // "01" --> "1"
                val monthStr
                        = MyDateTime.getMonthName(
                            month.toInt()
                        )
                // The day keeps its leading zero, so "05" is shown as "05", unlike the month.
                val day = dateArr[2] //DD

                // Shown items use dark gray text and hidden items light gray.
                if(item.show) {
                    myBinding.tvTitle.setTextColor(Color.DKGRAY)
                    myBinding.tvAbstract.setTextColor(Color.DKGRAY)
                    myBinding.tvMonth.setTextColor(Color.DKGRAY)
                    myBinding.tvDay.setTextColor(Color.DKGRAY)
                }
                else {
                    myBinding.tvTitle.setTextColor(Color.LTGRAY)
                    myBinding.tvAbstract.setTextColor(Color.LTGRAY)
                    myBinding.tvMonth.setTextColor(Color.LTGRAY)
                    myBinding.tvDay.setTextColor(Color.LTGRAY)
                }
                myBinding.tvTitle.text = item.title
                myBinding.tvAbstract.text = item.abstract
                myBinding.tvDay.text = day
                // With language "cn" and month "09", the label is the year followed by 年9月;
                // otherwise it is the name from getMonthName(9), a comma and the year.
                val monthText = if(PopYardManager.language == "cn") {
                    year + "年" + month + "月"
                }
                else { monthStr + ", " + year }

                myBinding.tvMonth.text = monthText

                // The eye icon mirrors item.show: open when shown, closed when hidden.
                if(item.show) {
                    myBinding.showIV
                        .setImageResource(R.drawable.ic_eye_open_28)
                }
                else {
                    myBinding.showIV
                        .setImageResource(R.drawable.ic_eye_close_28)
                }
            }
        }
    }
