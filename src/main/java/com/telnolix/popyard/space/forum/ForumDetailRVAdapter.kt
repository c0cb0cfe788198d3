/*
 * Shows one forum topic as a vertical list: title, author row, separator, one row per section, a
 * GIF row, an optional native ad row, a spacer and an anchor. getItemCount works out the row count
 * from the topic's sections and adBit and caches it in count. getItemViewType uses that cached
 * count to place the trailing rows, so the count must be refreshed first. onBindViewHolder then
 * fills each holder from topicItem.topicDetailItem. The author avatar index is shared between the
 * adapter, the author model and the holder.
 */
package com.telnolix.popyard.space.forum

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.telnolix.popyard.space.ImageCarousalActivity
import com.telnolix.popyard.space.R
import com.telnolix.popyard.space.admob.AdMobNativeListCellVHDetail
import com.telnolix.popyard.space.common.AnchorViewHolder
import com.telnolix.popyard.space.common.GifViewHolder
import com.telnolix.popyard.space.common.HelpUtils
import com.telnolix.popyard.space.common.MyDateTime
import com.telnolix.popyard.space.common.PlaceHolderViewHolder
import com.telnolix.popyard.space.common.SeparatorViewHolder
import com.telnolix.popyard.space.common.SpacerViewHolder
import com.telnolix.popyard.space.common.TextViewHolder
import com.telnolix.popyard.space.common.TitleViewHolder
import com.telnolix.popyard.space.databinding.CellAuthorAvatarBinding
import com.telnolix.popyard.space.databinding.CellDetailImageBinding
import com.telnolix.popyard.space.people.UserItem
import com.telnolix.popyard.space.vendors.GlideApp

/**
 * With 2 sections and adBit 1, count is 9: rows 3 and 4 are sections, 5 is the GIF, 6 the ad, 7
 * the spacer and 8 the anchor.
 */
class ForumDetailRVAdapter(topicItem: TopicItem, avatarIndex: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val topicItem: TopicItem = topicItem
    /**
     * The ad type value 10 stays apart from the 0..7 values, so onCreateViewHolder can tell every
     * row type apart.
     */
    private var viewType_forum_title = 0
    private var viewType_adMobNative = 10
    private val viewType_forum_author = 1
    private val viewType_forum_separator = 2
    private val viewType_forum_text = 3
    private val viewType_forum_image = 4
    private val viewType_forum_gif = 5
    private val viewType_forum_spacer = 6
    private val viewType_forum_anchor = 7
    /**
     * Only getItemCount writes this; getItemViewType reads it to find the last rows.
     */
    var count = 0

    /**
     * When this is 0 or more it wins over the author's stored index; when it is negative it is
     * replaced by the author's index on the first author bind.
     */
    var avatarIndex = avatarIndex

    /**
     * Inner so the click handler can read the adapter's topicItem.
     */
    inner class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: CellDetailImageBinding = DataBindingUtil.getBinding(itemView)!!
        /**
         * Remembered at bind time so a click knows which image in the topic was tapped.
         */
        private var imageUrl = ""

        init {
            itemView.setOnClickListener {
                val urls = topicItem.topicDetailItem!!.getImages()
                var index = urls.indexOf(imageUrl)
                // If the URL is not in the topic's image list, the carousel opens at the first
                // image instead of getting -1.
                if (index == -1) {
                    index = 0
                }

                ImageCarousalActivity.start(itemView.context, index, urls)
            }
        }

        fun bindUI(imageUrl: String) {
            this.imageUrl = imageUrl
            GlideApp.with(itemView)
                .load(imageUrl)
                .placeholder(R.drawable.picture)
                .into(binding.detailImageView)
        }
    }

    /**
     * The click listeners copy these fields at click time, so they always act on the values from
     * the latest bind.
     */
    class AuthorAvatarViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: CellAuthorAvatarBinding = DataBindingUtil.getBinding(itemView)!!
        var size = 0
        var userPortal = ""
        var userID = 0
        var bRegistered = false

        var avatarUrl = ""
        var avatarIndex = -1
        var userName = ""
        var date = ""

        init {
            // One UserItem per holder, shared by both listeners and overwritten on each click.
            val item = UserItem()

            binding.avatarImageView.setOnClickListener {
                item.userName = userName
                item.portal = userPortal
                item.id = userID
                item.avatarUrl = avatarUrl
                item.avatarIndex = avatarIndex
                item.registered = bRegistered
                item.go2Portal(itemView.context)
            }
            binding.userNameTextView.setOnClickListener {
                item.userName = userName
                item.portal = userPortal
                item.id = userID
                item.avatarUrl = avatarUrl
                item.avatarIndex = avatarIndex
                item.registered = bRegistered
                item.go2Portal(itemView.context)
            }
        }

        /**
         * Takes the avatar from avatarIndex when it is 0 or more. Otherwise it uses a random
         * built-in avatar for a guest or a non-http URL, and loads the URL with Glide in any other
         * case.
         */
        fun bindUI() {

            // Date
            binding.dateTextView.text = MyDateTime.formatDate(date)
            binding.userNameTextView.text = userName

            // The registered badge is driven by userID > 1, not by bRegistered.
            if (userID > 1) {
                binding.registerImageView.visibility = View.VISIBLE
            } else {
                binding.registerImageView.visibility = View.GONE
            }

            // Clearing first stops a Glide load still pending from an earlier bind of this
            // recycled holder from replacing the bitmap set below.
            GlideApp.with(itemView).clear(binding.avatarImageView)
            if (avatarIndex >= 0) {
                var bMap = HelpUtils.getAvatarByIndex(avatarIndex)
                binding.avatarImageView.setImageBitmap(bMap)
            } else {
                if (userID < 1 || !avatarUrl.startsWith("http")) {
                    // The random index is stored only on this holder, not on the adapter or the
                    // author model.
                    avatarIndex = HelpUtils.getRandomAvatarIndex()
                    var bMap = HelpUtils.getAvatarByIndex(avatarIndex)
                    binding.avatarImageView.setImageBitmap(bMap)
                } else {
                    GlideApp.with(itemView)
                        .load(avatarUrl)
                        .placeholder(R.drawable.picture)
                        .into(binding.avatarImageView)
                }
            }
        }
    }

    /**
     * The when branches go by the constants from getItemViewType; any other value gets a
     * placeholder holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            viewType_adMobNative -> {
                AdMobNativeListCellVHDetail.createAdMobNativeViewHolder(inflater, parent)
            }
            viewType_forum_title -> {
                TitleViewHolder.createViewHolder(inflater, parent)
            }
            viewType_forum_author -> {
                val itemView = DataBindingUtil.inflate<CellAuthorAvatarBinding>(inflater, R.layout.cell_author_avatar, parent, false).root
                AuthorAvatarViewHolder(itemView)
            }
            viewType_forum_separator -> {
                SeparatorViewHolder.createViewHolder(inflater, parent)
            }
            viewType_forum_text -> {
                TextViewHolder.createViewHolder(inflater, parent)
            }
            viewType_forum_image -> {
                val itemView = DataBindingUtil.inflate<CellDetailImageBinding>(inflater, R.layout.cell_detail_image, parent, false).root
                ImageViewHolder(itemView)
            }
            viewType_forum_gif -> {
                GifViewHolder.createViewHolder(inflater, parent)
            }
            viewType_forum_spacer -> {
                SpacerViewHolder.createViewHolder(inflater, parent)
            }
            viewType_forum_anchor -> {
                AnchorViewHolder.createViewHolder(inflater, parent)
            }
            else -> {
                PlaceHolderViewHolder.createViewHolder(inflater, parent)
            }
        }
    }

    /**
     * A missing detail gives an empty list, so the !! uses in the bind and type methods run only
     * once detail exists. Otherwise the count is 6 fixed rows plus the sections, with one more
     * when adBit is above 0.
     */
    override fun getItemCount(): Int {
        if (topicItem.topicDetailItem == null) {
            return 0
        } else {
            if (topicItem.topicDetailItem!!.adBit > 0) {
                count = 7 + topicItem.topicDetailItem!!.sections.size
            } else {
                count = 6 + topicItem.topicDetailItem!!.sections.size
            }
        }

        return count
    }

    /**
     * Separator, spacer and anchor holders get no data here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AdMobNativeListCellVHDetail) {
            holder.bindUI()
        } else if (holder is GifViewHolder) {
            // Passes true only when size is in 0..79; a negative size or one of 80 or more gives
            // false.
            if (topicItem.topicDetailItem!!.size >=0 &&
                topicItem.topicDetailItem!!.size < 80) {
                holder.
                bindUI(true)
            } else {
                holder.bindUI(false)
            }

        } else if (holder is TitleViewHolder) {
            val title = topicItem.topicDetailItem!!.title
            holder.bindUI(title)
        } else if (holder is AuthorAvatarViewHolder) {
            val userName = topicItem.topicDetailItem!!.author.userName
            val userPortal = topicItem.topicDetailItem!!.author.portal
            val userID = topicItem.topicDetailItem!!.author.id
            val bRegistered = topicItem.topicDetailItem!!.author.registered

            val avatarUrl = topicItem.topicDetailItem!!.author.avatarUrl
            holder.avatarUrl = avatarUrl
            // Keeps the adapter, the author model and the holder on the same avatar index, so a
            // rebind of the author row shows the same avatar.
            if (avatarIndex >= 0) {
                holder.avatarIndex = avatarIndex
                topicItem.topicDetailItem!!.author.avatarIndex = avatarIndex
            } else {
                // A negative author index flows into the adapter as well, and bindUI then chooses
                // or loads the avatar.
                holder.avatarIndex = topicItem.topicDetailItem!!.author.avatarIndex
                avatarIndex = holder.avatarIndex
            }

            val date = topicItem.topicDetailItem!!.date

            holder.userName = userName
            holder.userPortal = userPortal
            holder.userID = userID
            holder.bRegistered = bRegistered
            holder.date = date
            holder.bindUI()

        } else if (holder is TextViewHolder) {
            // Section rows start after title, author and separator, so row 3 maps to section 0.
            val aPosition = position - 3
            val text =
                topicItem.topicDetailItem!!.sections[aPosition].data
            holder.bindUI(text)
        } else if (holder is ImageViewHolder) {
            val aPosition = position - 3
            val imageUrl =
                topicItem.topicDetailItem!!.sections[aPosition].data
            holder.bindUI(imageUrl)
        }
    }

    /**
     * The fixed head rows are checked first, then the tail rows from the end using count. Without
     * an ad (count = 6 + n), the GIF is at count-3. With an ad it moves to count-4, and the ad
     * takes count-3.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return viewType_forum_title
        } else if (position == 1) {
            return viewType_forum_author
        } else if (position == 2) {
            return viewType_forum_separator
        } else if (position == count - 1) {
            return viewType_forum_anchor
        } else if (position == count - 2) {
            return viewType_forum_spacer
        } else if (position == count-3 && topicItem.topicDetailItem!!.adBit > 0) {
            return viewType_adMobNative
        } else if (topicItem.topicDetailItem!!.adBit > 0 && position == count-4) {
            return viewType_forum_gif
        } else if (topicItem.topicDetailItem!!.adBit <= 0 && position == count-3) {
            return viewType_forum_gif
        } else {
            // Only section rows get here; a type of exactly "text" gives a text row, and every
            // other type is shown as an image.
            val aPosition = position - 3
            val type =
                topicItem.topicDetailItem!!.sections[aPosition].type
            return if (type == "text") {
                viewType_forum_text
            } else {
                viewType_forum_image
            }
        }
    }
}
