/*
 * Renders each post of a topic as a row in a reply tree. Each row has a left gutter whose width
 * grows with the post's generation g, vertical connector lines for the ancestor levels that the
 * topic chooses, a short horizontal stub, and the post's title, date, size, author name and
 * avatar. The adapter copies the fields of the post at a position into the holder, together with
 * the topic and the row index, and then calls bindUI. Because holders are recycled, bindUI
 * rebuilds the gutter from scratch on every bind. Tapping the row or the title opens the post
 * detail screen for the holder's current row, and tapping the avatar or the name opens the
 * author's portal.
 */
package com.telnolix.popyard.space.post

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.telnolix.popyard.space.R
import com.telnolix.popyard.space.common.HelpUtils
import com.telnolix.popyard.space.common.MyDateTime
import com.telnolix.popyard.space.common.PlaceHolderViewHolder
import com.telnolix.popyard.space.common.dipToPixels
import com.telnolix.popyard.space.databinding.CellPostItemTreeBinding
import com.telnolix.popyard.space.forum.TopicDetailItem
import com.telnolix.popyard.space.people.UserItem
import com.telnolix.popyard.space.vendors.GlideApp

class PostBrowserRVAdapter(val topicDetailItem: TopicDetailItem) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val TAG = "PostBrowserRVAdapter"
    }

    /**
     * getItemViewType returns only this value, so onCreateViewHolder takes the tree cell branch
     * for every position.
     */
    private val viewType_post_cell = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == viewType_post_cell) {
            var cellBinding = DataBindingUtil.inflate<CellPostItemTreeBinding>(inflater, R.layout.cell_post_item_tree,parent,false)
            return PostItemTreeCellViewHolder(cellBinding.root)
        } else {
            return PlaceHolderViewHolder.createViewHolder(inflater,parent)
        }
    }

    override fun getItemCount(): Int {
        return topicDetailItem.posts.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PostItemTreeCellViewHolder) {
            val postItem = topicDetailItem.posts[position]
            // An author with id 1 or lower and no avatar index gets a random index written onto
            // the post's author object, so later rebinds of that post show the same image.
            if (postItem.author.id <= 1 && postItem.author.avatarIndex == -1) {
                postItem.author.avatarIndex = HelpUtils.getRandomAvatarIndex()
            }
            holder.apply {
                this.author = postItem.author
                this.title = postItem.title
                this.date = postItem.date
                this.size = postItem.size
                this.g = postItem.g
                this.topicDetailItem = this@PostBrowserRVAdapter.topicDetailItem
                this.currentRow = position
                bindUI()
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return viewType_post_cell
    }


    inner class PostItemTreeCellViewHolder(itemView : View) : RecyclerView.ViewHolder(itemView){
        /**
         * Gutter width per generation in dip; the line positions below are all derived from it.
         */
        var indent = 24 //dip

        lateinit var topicDetailItem: TopicDetailItem
        lateinit var author: UserItem
        var title: String = ""
        var date: String = ""
        var size: Int = 0
        var g: Int = 0

        val binding : CellPostItemTreeBinding
        var currentRow = 0 // index into topicDetailItem.posts

        /**
         * The listeners are set once per holder but read currentRow when tapped, so a recycled
         * holder opens the post it shows now, not the one it was created for.
         */
        init {
            binding = DataBindingUtil.getBinding(itemView)!!
            binding.avatarImageView.setOnClickListener { author.go2Portal(itemView.context) }
            binding.userNameTextView.setOnClickListener { author.go2Portal(itemView.context) }
            itemView.setOnClickListener {
                var postItem = topicDetailItem.posts[currentRow]
                val bundle = bundleOf("from" to "topic",
                    "url" to postItem.url,
                    "lan" to postItem.lan,
                    "serverId" to postItem.serverId,
                    "id" to postItem.id)
                PostDetailActivity.start(it.context, bundle)
            }
            binding.titleTextView.setOnClickListener {
                var postItem = topicDetailItem.posts[currentRow]
                val bundle = bundleOf("from" to "topic",
                    "url" to postItem.url,
                    "lan" to postItem.lan,
                    "serverId" to postItem.serverId,
                    "id" to postItem.id)
                PostDetailActivity.start(it.context, bundle)
            }
        }

        private fun addHLine() {
            val hLineView = View(itemView.context)
            // The width is 24 + 8 - 20 = 12 dip, anchored to the gutter's end. For g = 1 the
            // gutter is 48 dip, so the stub starts at 36 dip, exactly where the vertical line for
            // generation 0 is drawn.
            val hLineWidth = dipToPixels(itemView.context, (indent + 8 - 20).toFloat())
            val hLineHeight = dipToPixels(itemView.context, 1.0f)
            hLineView.setBackgroundColor(Color.parseColor("#999999"))
            hLineView.id = View.generateViewId()

            val hLineParams = ConstraintLayout.LayoutParams(hLineWidth.toInt(), hLineHeight.toInt())
            hLineParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            hLineParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            hLineParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID

            hLineView.layoutParams = hLineParams

            binding.gConstraintLayout.addView(hLineView)
        }

        private fun addVLine(generation: Int, length: Float) {
            val vLineView = View(itemView.context)
            val vLineWidth = dipToPixels(itemView.context, 1.0f)
            vLineView.setBackgroundColor(Color.parseColor("#999999"))
            vLineView.id = View.generateViewId()

            val vLineParams = ConstraintLayout.LayoutParams(
                vLineWidth.toInt(),
                0
            )
            vLineParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            // The line is top-aligned and its height is a fraction of the gutter's height: 1.0
            // spans the whole row and 0.5 stops at the middle, where the horizontal stub sits.
            vLineParams.matchConstraintPercentHeight = length
            vLineParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            // The offset is (generation + 1) * 24 + 12 dip, giving 36 dip for generation 0 and 60
            // dip for generation 1.
            val marginStart = dipToPixels(itemView.context, (((generation + 1) * indent) + 20 - 8).toFloat()).toInt()
            vLineParams.marginStart = marginStart

            vLineView.layoutParams = vLineParams

            binding.gConstraintLayout.addView(vLineView)
        }

        private fun setLeftIndent(){
            // The gutter is (g + 1) * 24 dip wide, so a top-level post (g = 0) gets 24 dip and g =
            // 2 gets 72 dip.
            val width = (dipToPixels(itemView.context, ((g + 1) * indent).toFloat())).toInt()
            val set = ConstraintSet() //constraintSet is similar to layout params bind to views
            // Cloning the current constraints first keeps all other constraints and changes only
            // the gutter width.
            set.clone(binding.constraintLayout)
            set.constrainWidth(R.id.gConstraintLayout,width)
            set.applyTo(binding.constraintLayout)
        }

        private fun clearLeftContainer() {
            binding.gConstraintLayout.removeAllViews()
        }

        fun bindUI() {
            // A recycled holder still carries the lines from its previous post, so they are
            // removed before new ones are drawn.
            clearLeftContainer()
            setLeftIndent()
            for (i in 0 until g) {
                // One value is checked per ancestor level; any value other than 1.0 or 0.5 draws
                // no line at that level.
                val verticalForGeneration = topicDetailItem.captainDrawVerticalLineAt(currentRow,i)
                if (verticalForGeneration == 1.0f) {
                    addVLine(i, 1.0f)
                } else if (verticalForGeneration == 0.5f) {
                    addVLine(i, 0.5f)
                }
            }
            addHLine()

            val b = itemView.context.getString(R.string.B_byte)
            binding.dateTextView.text = MyDateTime.formatDate(date)
            binding.titleTextView.text = title
            val t = "$b : $size"
            binding.sizeTextView.text = t
            binding.userNameTextView.text = author.userName

            // Cancels any image load still pending for the previous post, so it cannot land in
            // this recycled view after the new avatar is set.
            GlideApp.with(itemView).clear(binding.avatarImageView)
            // A positive id with an http URL loads the remote image; otherwise a stored avatar
            // index picks a local bitmap. With neither, a random bitmap is chosen on each bind, so
            // the image can change when the row is rebound.
            if (author.id > 0 && author.avatarUrl.startsWith("http")) {
                GlideApp.with(itemView).load(author.avatarUrl).placeholder(R.drawable.picture).into(binding.avatarImageView)
            } else {
                //not avatar, use default image
                if (author.avatarIndex >= 0) {
                    val avatarBitmap = HelpUtils.getAvatarByIndex(author.avatarIndex)
                    binding.avatarImageView.setImageBitmap(avatarBitmap)
                } else {
                    //for special user -1, 1, not avatarIndex
                    val defaultIndex = HelpUtils.getRandomAvatarIndex()
                    val avatarBitmap = HelpUtils.getAvatarByIndex(defaultIndex)
                    binding.avatarImageView.setImageBitmap(avatarBitmap)
                }
            }
            // The register badge shows only for ids above 1; ids 1 and below hide it.
            if (author.id > 1) {
                binding.registerImageView.visibility = View.VISIBLE
            } else {
                binding.registerImageView.visibility = View.GONE
            }
        }
    }


}
