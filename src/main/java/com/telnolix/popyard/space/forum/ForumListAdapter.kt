/*
 * Shows a forum's topic list in a RecyclerView, reading the count, each item and a ranked flag
 * from a ForumListManager at call time. Positions whose TopicItem is flagged as an ad get an
 * AdMobNativeListCellVHForum, and all others get a TopicItemViewHolder inflated from a
 * data-binding layout. On bind, the holder copies the topic's fields into its own properties,
 * styles the row by the ranked flag, then fills avatar, author name and reply count from those
 * copies. Taps store the topic in TabForumManager.currentSelectedForumItem before opening
 * ForumDetailActivity, so that shared field is set before the detail screen starts.
 */
package com.telnolix.popyard.space.forum

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.telnolix.popyard.space.R
import com.telnolix.popyard.space.admob.AdMobNativeListCellVHForum
import com.telnolix.popyard.space.common.HelpUtils
import com.telnolix.popyard.space.common.MyDateTime
import com.telnolix.popyard.space.common.i18n
import com.telnolix.popyard.space.databinding.CellListTopicItemBinding
import com.telnolix.popyard.space.model.PopYardManager
import com.telnolix.popyard.space.vendors.GlideApp

/**
 * Keeps no list of its own, so changes to the manager's items must be paired with a RecyclerView
 * notify call or counts and positions drift apart.
 */
class ForumListAdapter(private val manager: ForumListManager) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val TAG = "ForumListAdeptor"
    }

    /**
     * View type values are 0 for topics and 10 for ads; onCreateViewHolder treats any value other
     * than 10 as a topic.
     */
    private var viewType_topic_item: Int = 0
    private var viewType_adMobNative: Int = 10
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        if (viewType == viewType_adMobNative)
            return AdMobNativeListCellVHForum.createAdMobNativeViewHolder(layoutInflater, parent)

        val binding =
            DataBindingUtil.inflate<CellListTopicItemBinding>(
                layoutInflater,
                R.layout.cell_list_topic_item, parent, false
            )
        // TopicItemViewHolder reads the binding back from this root with
        // DataBindingUtil.getBinding, so the root must come from this DataBindingUtil inflate.
        return TopicItemViewHolder(binding.root)
    }

    override fun getItemCount(): Int = manager.count

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The ad check comes first because ad holders take no topic; the manager is queried only
        // for topic rows.
        if (holder is AdMobNativeListCellVHForum) {
            holder.bindUI()
            return
        }
        val topic = manager.getItemAt(position)
        val isRankedPart = manager.isRankedPart(position)
        if (holder is TopicItemViewHolder)
            holder.bindUI(topic, isRankedPart)
    }

    /**
     * Ad positions hold placeholder TopicItems with isAdMobNative set, as inserted by
     * ForumListFetchers.insertAdMobNative.
     */
    override fun getItemViewType(position: Int): Int {
        val topic = manager.getItemAt(position)
        if (topic.isAdMobNative)
            return viewType_adMobNative
        return viewType_topic_item

    }

    /**
     * Listeners are set once in init but read topicItem when tapped, so a reused holder always
     * acts on the topic bound most recently.
     */
    inner class TopicItemViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val binding = DataBindingUtil.getBinding<CellListTopicItemBinding>(itemView)!!
        var topicItem: TopicItem? = null

        var avatarUrl: String = ""
        /**
         * -1 means no built-in avatar; setupData fills either this or avatarUrl for each topic.
         */
        var avatarIndex: Int = -1
        var userName: String = ""
        var userID: Int = 0
        var bRegistered: Boolean = false
        var title: String = ""
        var date: String = ""
        var size = 0
        var descendant = 0

        init {
            // The row passes false as the second argument to ForumDetailActivity.start, while the
            // discussion icon and number pass true; all pass the author's avatar index.
            itemView.setOnClickListener {
                topicItem?.let {
                    TabForumManager.currentSelectedForumItem = it
                    val authorAvatarIndex = topicItem!!.author.avatarIndex
                    ForumDetailActivity.start(
                        itemView.context,
                        false,
                        authorAvatarIndex,
                        "forum"
                    )
                }
            }
            binding.discussionIcon.setOnClickListener {
                TabForumManager.currentSelectedForumItem = topicItem!!
                val authorAvatarIndex = topicItem!!.author.avatarIndex
                ForumDetailActivity.start(
                    itemView.context,
                    true,
                    authorAvatarIndex,
                    "forum"
                )
            }
            binding.discussionNumber.setOnClickListener {
                TabForumManager.currentSelectedForumItem = topicItem!!
                val authorAvatarIndex = topicItem!!.author.avatarIndex
                ForumDetailActivity.start(
                    itemView.context,
                    true,
                    authorAvatarIndex,
                    "forum"
                )
            }
            // Avatar and name taps open the author's portal and do nothing before a topic is
            // bound.
            binding.avatarImageView.setOnClickListener {
                topicItem?.author?.go2Portal(itemView.context)
            }
            binding.userNameTextView.setOnClickListener {
                topicItem?.author?.go2Portal(itemView.context)
            }
        }

        fun bindUI(topic: TopicItem, isRankedPart: Boolean) {
            topicItem = topic
            // setupData must run first because the text and the do* helpers read the copied fields
            // rather than topic.
            setupData(topic, isRankedPart)
            val suffix_bytes = i18n(R.string.Byte)
            // For size 2048 the line reads "2048", the localized Byte string, " | ", then
            // MyDateTime.formatDate of the raw date.
            val descStr = "${this.size} ${suffix_bytes} | ${MyDateTime.formatDate(date)}"
            binding.titleTextView.text = this.title
            binding.dateTextView.text = descStr
            // Both branches set background and icon so a recycled holder drops ranked styling left
            // from another position.
            if (isRankedPart) {
                this.itemView.setBackgroundColor(Color.parseColor("#F4F6F6"))
                binding.hotImageView.visibility = View.VISIBLE
            } else {
                this.itemView.setBackgroundColor(Color.TRANSPARENT)
                binding.hotImageView.visibility = View.INVISIBLE
            }
            doAvatar()
            doAuthorName()
            doDescendant()
        }

        private fun setupData(topic: TopicItem, isRank: Boolean) {
            // Authors with id 1 or lower use a built-in avatar by index; others use the URL with
            // the index reset to -1 so doAvatar skips the index branch. For example id 1 with
            // avatarIndex 3 gives index 3 and an empty URL.
            if (topic.author.id <= 1) {
                avatarIndex = topic.author.avatarIndex
                avatarUrl = ""
            } else {
                avatarUrl = topic.author.avatarUrl
                avatarIndex = -1
            }

            // Title size is 18 for ranked and 16 for other rows when the language is "cn", and 20
            // in both cases otherwise.
            if (isRank) {
                if (PopYardManager.language == "cn")
                    binding.titleTextView.textSize = 18f
                else
                    binding.titleTextView.textSize = 20f
            } else {
                if (PopYardManager.language == "cn")
                    binding.titleTextView.textSize = 16f
                else
                    binding.titleTextView.textSize = 20f
            }
            title = topic.title
            userName = topic.author.userName
            userID = topic.author.id
            bRegistered = topic.author.registered
            date = topic.date
            size = topic.size
            descendant = topic.descendant
        }

        private fun doAvatar() {
            val imageView = binding.avatarImageView
            // Clearing any pending Glide request first keeps an earlier row's image from landing
            // in this reused view.
            GlideApp.with(itemView).clear(imageView)
            // Choice order is built-in index, then an http URL for ids above 1, then the fixed
            // masked_beauty.jpg bitmap; id 5 with an empty URL falls to the last.
            if (avatarIndex >= 0) {
                imageView.setImageBitmap(HelpUtils.getAvatarByIndex(avatarIndex))
            } else if (avatarUrl.startsWith("http") && userID > 1) {
                val imgUrl = avatarUrl
                GlideApp
                    .with(itemView)
                    .load(imgUrl)
                    .placeholder(R.drawable.picture)
                    .into(imageView)
            } else {
                imageView.setImageBitmap(HelpUtils.getAvatarByName("masked_beauty.jpg"))
            }
            // GONE rather than INVISIBLE lets the badge take no space for unregistered authors or
            // ids of 1 or lower.
            if (bRegistered && userID > 1) {
                binding.registerImageView.visibility = View.VISIBLE
                binding.registerImageView.setImageBitmap(HelpUtils.getAvatarByName("reg.jpg"))
            } else {
                binding.registerImageView.visibility = View.GONE
            }
        }

        private fun doAuthorName() {
            binding.userNameTextView.text = userName
        }

        private fun doDescendant() {
            // Zero or negative counts hide icon and number with INVISIBLE, keeping their space so
            // the row layout does not shift.
            if (descendant > 0) {
                binding.discussionNumber.setTextColor(Color.RED)
                binding.discussionNumber.text = descendant.toString()
                binding.discussionIcon.visibility = View.VISIBLE
                binding.discussionNumber.visibility = View.VISIBLE
            } else {
                binding.discussionIcon.visibility = View.INVISIBLE
                binding.discussionNumber.visibility = View.INVISIBLE
            }
        }
    }
}
