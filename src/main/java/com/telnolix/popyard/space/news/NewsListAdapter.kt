/*
 * Shows a NewsListManager's items in a RecyclerView as three kinds of row: ad cells, stories
 * without a cover and stories with a cover image. getItemViewType picks the kind from the item at
 * a position, and onCreateViewHolder inflates the matching layout. onBindViewHolder then fills the
 * row from manager.getItemAt. The adapter keeps no list of its own, so the item count and contents
 * come from the manager on each call.
 */
package com.telnolix.popyard.space.news

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.telnolix.popyard.space.R
import com.telnolix.popyard.space.admob.AdMobNativeListCellVHNews
import com.telnolix.popyard.space.databinding.CellListTextBinding
import com.telnolix.popyard.space.databinding.CellListTextImageBinding
import com.telnolix.popyard.space.vendors.GlideApp

class NewsListAdapter(private val manager: NewsListManager) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var viewType_text = 0
    private var viewType_adMobNative = 10
    private val viewType_text_image = 1
    private val viewType_tipLogin = 2

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val inflater = parent.context.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE
        ) as LayoutInflater
        // Any view type other than the ad and cover-image kinds gets the plain text row, including
        // the text kind 0.
        if (viewType == viewType_adMobNative) {
            return AdMobNativeListCellVHNews.createAdMobNativeViewHolder(inflater, parent)
        } else if (viewType == viewType_text_image) {
            val binding = DataBindingUtil.inflate<CellListTextImageBinding>(
                inflater, R.layout.cell_list_text_image, parent, false
            )
            // DataBindingUtil.inflate attaches the binding to the root view, which lets the holder
            // get it back with DataBindingUtil.getBinding.
            return TextImageViewHolder(binding.root)
        } else {
            val binding = DataBindingUtil.inflate<CellListTextBinding>(
                inflater, R.layout.cell_list_text, parent, false
            )
            return TextViewHolder(binding.root)
        }
    }

    override fun getItemCount(): Int {
        return manager.newsCount
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Ad rows are bound without reading their item, so the manager is not queried for those
        // positions.
        if (holder is AdMobNativeListCellVHNews) {
            holder.bindUI()
            return
        }
        val newsItem = manager.getItemAt(position)
        if (holder is TextViewHolder) {
            holder.bindUI(newsItem)
        } else if (holder is TextImageViewHolder) {
            holder.bindUI(newsItem)
        }
    }

    override fun getItemViewType(position: Int): Int {
        val newsItem = manager.getItemAt(position)
        // An ad marker takes priority over the cover check. After that, an empty cover string
        // gives the text row (0) and any other cover gives the image row (1).
        if (newsItem.isAdMobNative) {
            return this.viewType_adMobNative
        }
        return if (newsItem.cover.isEmpty()) {
            viewType_text
        } else {
            viewType_text_image
        }
    }

    inner class TextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * This is null if the view was not inflated through data binding. bindUI then still
         * records the item so that taps work, but it sets no text.
         */
        private val binding: CellListTextBinding? = DataBindingUtil.getBinding(itemView)
        private var newsItem: NewsItem? = null

        fun bindUI(newsItem: NewsItem) {
            this.newsItem = newsItem
            binding ?: return
            binding.titleTextViewText.text = newsItem.title
            binding.sourceTextViewText.text = newsItem.source
            // Both branches set the background and the hot icon, so a recycled row never keeps the
            // look of the story it showed before.
            if (newsItem.recommended) {
                itemView.setBackgroundColor(Color.parseColor("#F4F6F6"))
                binding.hotImageView.visibility = View.VISIBLE
            } else {
                itemView.setBackgroundColor(Color.TRANSPARENT)
                binding.hotImageView.visibility = View.INVISIBLE
            }
        }

        init {
            // The listener is set once per holder and reads newsItem at tap time, so it opens the
            // story bound last. A tap before the first bind does nothing.
            itemView.setOnClickListener {
                val copy = newsItem
                if (copy != null) {
                    // The detail screen is started only after this shared field holds the tapped
                    // story.
                    TabNewsManager.currentSelectedNewsItem = copy
                    NewsDetailActivity.start(itemView.context)
                }
            }
        }
    }

    inner class TextImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding: CellListTextImageBinding? = DataBindingUtil.getBinding(itemView)
        private var newsItem: NewsItem? = null

        fun bindUI(newsItem: NewsItem) {
            this.newsItem = newsItem
            binding ?: return
            binding.titleTextView.text = newsItem.title
            binding.sourceTextView.text = newsItem.source
            if (newsItem.recommended) {
                itemView.setBackgroundColor(Color.parseColor("#F4F6F6"))
                binding.hotImageView.visibility = View.VISIBLE
            } else {
                itemView.setBackgroundColor(Color.TRANSPARENT)
                binding.hotImageView.visibility = View.INVISIBLE
            }
            // Glide ties the request to this view and replaces any earlier load into
            // coverImageView, so a recycled row does not keep an old cover. The placeholder shows
            // until the image arrives.
            GlideApp.with(itemView)
                .load(newsItem.cover)
                .placeholder(R.drawable.picture)
                .into(binding.coverImageView)
        }

        init {
            itemView.setOnClickListener {
                val copy = newsItem
                if (copy != null) {
                    TabNewsManager.currentSelectedNewsItem = copy
                    NewsDetailActivity.start(itemView.context)
                }
            }
        }
    }

    companion object {
        const val TAG = "NewsListAdapter"
    }
}
