/*
 * Binds the collections list straight from the shared MyCollectListData store instead of keeping
 * its own copy, using a single cell layout and holder type. Tapping a cell opens the detail screen
 * for the item's type. For news, videos and topics it builds an item and stores it in a manager's
 * current-selection field before starting the activity, and for posts it passes a Bundle instead.
 * The delete icon passes the position and collection id to the view model's trash and closes the
 * cell's swipe layout.
 */
package com.telnolix.popyard.space.myard.collect

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.telnolix.popyard.space.R
import com.telnolix.popyard.space.databinding.CellListCollectBinding
import com.telnolix.popyard.space.forum.ForumDetailActivity
import com.telnolix.popyard.space.forum.TabForumManager
import com.telnolix.popyard.space.forum.TopicItem
import com.telnolix.popyard.space.news.NewsDetailActivity
import com.telnolix.popyard.space.news.NewsItem
import com.telnolix.popyard.space.news.TabNewsManager
import com.telnolix.popyard.space.post.PostDetailActivity
import com.telnolix.popyard.space.video.TabVideoManager
import com.telnolix.popyard.space.video.VideoDetail
import com.telnolix.popyard.space.video.VideoDetailActivity

class CollectListAdapter(private val context: Context,
                         private val viewModel: CollectListViewModel)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Always 0, and getItemViewType always returns it, so onCreateViewHolder can ignore viewType.
     */
    private var viewTypeText = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View
        val binding = CellListCollectBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        view = binding.root
        return TextViewHolder(view)
    }

    override fun getItemCount(): Int {
        // The count is read live from the shared store, so changes to that store must be matched
        // by adapter notifications.
        return MyCollectListData.getCollectCount()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = MyCollectListData.getCollectAt(position)

        when (holder) {
            is TextViewHolder -> {
                holder.bindUI(item)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return viewTypeText
    }


    /***
     * Text View Holder
     */
    inner class TextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * This works because onCreateViewHolder inflates with CellListCollectBinding, which
         * attaches the binding to the root view. Any other view would make !! throw.
         */
        private val myBinding = DataBindingUtil.getBinding<CellListCollectBinding>(itemView)!!

        init {
            itemView.setOnClickListener {
                val pos = adapterPosition
                val item = MyCollectListData.getCollectAt(pos)
                // Only these four type strings do anything, and any other type ignores the tap.
                when (item.type) {
                    "news" -> {
                        go2News(item)
                    }
                    "post" -> {
                        go2Post(item)
                    }
                    "topic" -> {
                        go2Topic(item)
                    }

                    "video" -> {
                        go2Video(item)
                    }
                }
            }

            myBinding.deleteIV.setOnClickListener {
                val pos = adapterPosition
                // NO_POSITION (-1) means the holder is being removed or not yet laid out, and this
                // check keeps it out of getCollectAt.
                if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
                val item = MyCollectListData.getCollectAt(pos)
                // This passes the collection entry's own id, not itemId, which is the id of the
                // target content.
                viewModel.trash(pos, item.id)

                // Closes the swipe so the reused cell doesn't stay opened.
                myBinding.swipeLayout.close()
            }
        }

        /* bind UI according to model data */
        fun bindUI(item: CollectItem) {
            myBinding.titleTV.text = item.title
            myBinding.timeTV.text = item.date
            when (item.type) {
                "news" -> {
                    myBinding.typeIV.setImageResource(R.drawable.ic_newspaper)
                }
                "post" -> {
                    myBinding.typeIV.setImageResource(R.drawable.ic_talk)
                }
                "topic" -> {
                    myBinding.typeIV.setImageResource(R.drawable.ic_chat)
                }

                "video" -> {
                    myBinding.typeIV.setImageResource(R.drawable.ic_movie)
                }
            }
            myBinding.typeIV.setColorFilter(Color.DKGRAY)
        }

        private fun go2News(item: CollectItem) {
            val w = context.getString(R.string.mycollections)
            val n = context.getString(R.string.news)

            val newsItem = NewsItem()
            newsItem.lan = item.lan
            newsItem.serverId = item.serverId
            newsItem.id = item.itemId
            newsItem.url = item.url
            // Builds a label from the two strings with a separator, for example "<mycollections>
            // ▪︎ <news>".
            newsItem.path = "$w ▪︎ $n"
            // Set before start, so the selection is ready when the detail activity launches.
            TabNewsManager.currentSelectedNewsItem = newsItem

            NewsDetailActivity.start(itemView.context)
        }

        private fun go2Video(item: CollectItem) {
            // here we need to construct a video detail item
            val v = VideoDetail(item.lan, item.itemId, item.serverId, item.url, "")
            TabVideoManager.currentSelectedVideo = v

            VideoDetailActivity.start(itemView.context)
        }

        private fun go2Post(item: CollectItem) {
            // Unlike the other types, a post gets its data through the Intent extras, tagged with
            // "from" as "mycollect".
            val bundle = bundleOf(
                "from" to "mycollect",
                "url" to item.url,
                "lan" to item.lan,
                "serverId" to item.serverId,
                "id" to item.itemId
            )

            PostDetailActivity.start(itemView.context, bundle)
        }

        private fun go2Topic(item: CollectItem) {
            val topicItem = TopicItem()
            topicItem.url = item.url
            topicItem.lan = item.lan
            topicItem.serverId = item.serverId
            // The topic id comes from itemId, not from the collection entry's id.
            topicItem.id = item.itemId
            TabForumManager.currentSelectedForumItem = topicItem

            ForumDetailActivity.start(itemView.context, false, -1, "collect")
        }
    }

    companion object {
        const val TAG = "CollectListAdapter"
    }
}
