/*
 * Fills a RecyclerView grid from NewsListManager, which supplies both the item count and each item
 * by position. getItemViewType asks each item whether it is an AdMob native slot. Ad slots get an
 * AdMobNativeGridCellVHNews that binds without the item, and every other position gets a
 * TextImageViewHolder showing title, source, a recommended star and a cover image. Tapping a text
 * cell stores its item in TabNewsManager.currentSelectedNewsItem and then starts
 * NewsDetailActivity.
 */
package com.telnolix.popyard.space.news

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.telnolix.popyard.space.R
import com.telnolix.popyard.space.admob.AdMobNativeGridCellVHNews
import com.telnolix.popyard.space.databinding.CellGridTextImageBinding
import com.telnolix.popyard.space.vendors.GlideApp

class NewsGridAdapter(private val manager: NewsListManager)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        const val TAG = "NewsGridAdapter"
    }
    private  var viewTypeAdMobNative : Int = 10
    private val viewTypeTextImage : Int = 1
    /**
     * Reassigned on every text-cell inflate, so it only ever holds the most recent binding; each
     * holder fetches its own binding from its view instead.
     */
    private lateinit var bindingCellGridTextImage: CellGridTextImageBinding

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        return if (viewType == viewTypeAdMobNative) {
            AdMobNativeGridCellVHNews.createAdMobNativeViewHolder(inflater, parent)
        } else if (viewType == viewTypeTextImage) {
            bindingCellGridTextImage = CellGridTextImageBinding.inflate(inflater);
            val view = bindingCellGridTextImage.root
            TextImageViewHolder(view)
        } else {
            bindingCellGridTextImage = CellGridTextImageBinding.inflate(inflater);
            val view = bindingCellGridTextImage.root
            TextImageViewHolder(view)
        }
    }

    override  fun getItemCount(): Int {
        return manager.newsCount
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AdMobNativeGridCellVHNews) {
            holder.bindUI()
            return
        }
        val item =  manager.getItemAt(position)
        if (holder is TextImageViewHolder) {
            holder.bindUI(item)
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item =  manager.getItemAt(position)
        if (item.isAdMobNative) {
            return viewTypeAdMobNative
        }
        return viewTypeTextImage
    }

    class TextImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * getBinding returns a binding only for views inflated through data binding, as
         * CellGridTextImageBinding.inflate does; otherwise the !! throws.
         */
        val myardBinding = DataBindingUtil.getBinding<CellGridTextImageBinding>(itemView)!!
        var newsItem: NewsItem? = null
        init {
            itemView.setOnClickListener {
               // Read at click time, so a recycled holder opens the item it was last bound to;
               // before the first bind it is null and the click does nothing.
               val item = newsItem
               item?.let {
                   // The item reaches the detail screen through this shared field rather than the
                   // launch call, so it is set before start.
                   TabNewsManager.currentSelectedNewsItem = it
                   NewsDetailActivity.start(itemView.context)
               }
            }
        }

        fun bindUI(newsItem: NewsItem) {
            this.newsItem = newsItem
            myardBinding.titleTextView.text = newsItem.title
            myardBinding.sourceTextView.text = newsItem.source
            myardBinding.cornerStar.visibility = if (newsItem.recommended) {
                View.VISIBLE
            } else {
                View.GONE
            }
            GlideApp.with(itemView.context)
                .load(newsItem.cover)
                .placeholder(R.drawable.picture)
                .into(myardBinding.coverImageView)
        }
    }
}
