/*
 * Shows the followed people stored in MyFollowListData as swipeable rows, with one extra anchor
 * row after them. getItemCount recomputes count from the shared store on every call, and
 * getItemViewType reads that cached value to give the last position the anchor type. Each
 * ItemViewHolder reads its item from MyFollowListData by bindingAdapterPosition at click time. A
 * row tap opens the post detail, an avatar tap opens the person's portal, and the trash icon hands
 * the position and person ID to the view model. bindUI fills the text and avatar and formats the
 * post date by PopYardManager.language.
 */
package com.telnolix.popyard.space.myard.follow

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.telnolix.popyard.space.common.AnchorViewHolder
import com.telnolix.popyard.space.common.MyDateTime
import com.telnolix.popyard.space.databinding.CellListMyfollowBinding
import com.telnolix.popyard.space.model.PopYardManager
import com.telnolix.popyard.space.people.UserItem
import com.telnolix.popyard.space.post.PostDetailActivity
import com.telnolix.popyard.space.vendors.GlideApp

class FollowListAdapter(private val viewModel: FollowListViewModel) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val TAG = "FollowListAdapter"
    }

    private var viewTypeText = 0
    private val viewTypeAnchor = 1

    /**
     * Cached by getItemCount and read by getItemViewType; until getItemCount runs it stays 0 and
     * no row is typed as the anchor.
     */
    private var count = 0

    // the last row is the anchor cell
    override fun getItemViewType(position: Int): Int {
        // With 4 stored items, count is 5 and position 4 is the anchor; with none, count is 1 and
        // position 0 is the anchor.
        if (count > 0 && position == count - 1) {
            return viewTypeAnchor
        }
        return viewTypeText
    }

    override fun getItemCount(): Int {
        // The extra 1 is the anchor row, so the adapter always reports at least one row.
        count = MyFollowListData.getCount() + 1
        return count
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == viewTypeAnchor) {
            AnchorViewHolder.createViewHolder(LayoutInflater.from(parent.context), parent)
        } else {
            val binding =
                CellListMyfollowBinding.inflate(LayoutInflater.from(parent.context), parent,
                    false)
            ItemViewHolder(binding.root)

        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = MyFollowListData.getItemAt(position)
        // Only text rows are filled; the anchor holder is left as AnchorViewHolder created it.
        if (holder is ItemViewHolder) {
            holder.bindUI(item)
        }
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The view must come from CellListMyfollowBinding.inflate, as in onCreateViewHolder, for
         * getBinding to find it; otherwise the !! throws.
         */
        private val binding: CellListMyfollowBinding =
            DataBindingUtil.getBinding(itemView)!!

        /**
         * Listeners are set once per holder and look up the position on each click, because a
         * recycled holder shows different rows over time.
         */
        init {
            itemView.setOnClickListener {
                val position = bindingAdapterPosition
                val item = MyFollowListData.getItemAt(position)

                // The "from" value is fixed to "myfollow"; the other values are copied from the
                // tapped item's post fields.
                val bundle = bundleOf(
                    "from" to "myfollow",
                    "url" to item.postURL,
                    "lan" to item.postLanguage,
                    "serverId" to item.postSite,
                    "id" to item.postID)

                PostDetailActivity.start(itemView.context, bundle)
            }

            binding.avatarImageView.setOnClickListener {
                val position = bindingAdapterPosition
                val person = MyFollowListData.getItemAt(position)
                // The portal target is built only from the row's people fields, with registered
                // set to true.
                val userItem = UserItem()
                userItem.id = person.peopleID
                userItem.portal = person.peoplePortal
                userItem.userName = person.peopleName
                userItem.registered = true
                userItem.avatarUrl = person.peopleAvatar
                userItem.go2Portal(itemView.context)
            }

            binding.trashIV.setOnClickListener {
                val position = bindingAdapterPosition
                // The click is ignored while the holder has no adapter position.
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                val item = MyFollowListData.getItemAt(position)
                // The position goes to the view model with the ID; FollowListFragment later
                // removes the row at the "position" value it gets back.
                viewModel.trash(position, item.peopleID)

                binding.swipeLayout.close()
            }
        }

        fun bindUI(item: FollowItem) {
            binding.tvTitle.text = item.postSubject
            binding.tvAbstract.text = item.postAbstract

            binding.tvName.text = item.peopleName

            val date = item.postDate
            val epoch = item.postEpoch
            // postDate should hold three dash-separated parts, year-month-day, or no date is shown.
            // For example, "2020-03-07" gives year "2020", month "03" and day "07".
            val elements = date.split("-").toTypedArray()

            val year = elements.getOrElse(0) { "" }
            val month = elements.getOrElse(1) { "" }
            val day = elements.getOrElse(2) { "" }

            // The month is turned into a name only when it parses as an int, so "03" gives
            // getMonthName(3); any other text gives an empty name.
            val englishMonth = month.toIntOrNull()?.let { MyDateTime.getMonthName(it) } ?: ""

            // For "2020-03-07", the "cn" branch writes the year, month and day, each followed by
            // its Chinese unit character; otherwise it writes the month name, then "07, 2020".
            val showDate = if (elements.size < 3) {
                ""
            } else if (PopYardManager.language == "cn") {
                "${year}年${month}月${day}日"
            } else {
                "$englishMonth $day, $year"
            }

            binding.tvTime.text = showDate

            binding.tvTitle.text = item.postSubject
            binding.tvAbstract.text = item.postAbstract

            // The image request is tied to itemView, and the avatar URL goes to the image view as
            // given.
            GlideApp.with(itemView)
                .load(item.peopleAvatar)
                .into(binding.avatarImageView)
        }
    }
}
