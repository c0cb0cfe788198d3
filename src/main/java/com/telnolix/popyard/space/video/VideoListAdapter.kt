/*
 * Backs a vertical RecyclerView of video rows and native-ad rows drawn from a VideoListManager,
 * which supplies both the row count and each row's item. getItemViewType asks the item whether it
 * is an ad, onCreateViewHolder builds the matching holder, and onBindViewHolder binds ad holders
 * without data and video holders with the item at that position. Tapping a video row copies the
 * bound item into a VideoDetail, stores it in TabVideoManager and opens VideoDetailActivity.
 */
package com.telnolix.popyard.space.video

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.telnolix.popyard.space.R
import com.telnolix.popyard.space.databinding.CellVideoListBinding
import com.telnolix.popyard.space.vendors.GlideApp

import com.telnolix.popyard.space.admob.AdMobNativeListCellVHVideo

class VideoListAdapter(private val manager: VideoListManager) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val TAG = "VideoListAdapter"
    var viewTypeAdMobNative: Int
    val viewTypeVideoList: Int

    init {
        // Ad rows use 10 and video rows use 0; onCreateViewHolder treats any other value as a
        // video row.
        viewTypeAdMobNative = 10
        viewTypeVideoList = 0
    }

    override fun getItemViewType(position: Int): Int {
        val item = manager.getItemAt(position)
        return if (item.isAdMobNative) viewTypeAdMobNative else viewTypeVideoList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = CellVideoListBinding.inflate(layoutInflater, parent, false)
        if (viewType == viewTypeAdMobNative) {
            return AdMobNativeListCellVHVideo.createAdMobNativeViewHolder(layoutInflater, parent)
        } else if (viewType == viewTypeVideoList) {
            return VideoListViewHolder(binding.root)
        } else {
            return VideoListViewHolder(binding.root)
        }
    }

    override fun getItemCount(): Int {
        return manager.getRowCount()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is AdMobNativeListCellVHVideo -> {
                holder.bindUI()
            }
            is VideoListViewHolder -> {
                val item = manager.getItemAt(position)
                holder.bindUI(item)
            }
        }
    }

    inner class VideoListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var videoItem: VideoItem
        var binding: CellVideoListBinding
        private val titleTextView: TextView
        private val sourceTextView: TextView
        private val coverImageView: ImageView
        private val hotImageView: ImageView

        init {
            // getBinding finds a binding only because itemView is the root that
            // CellVideoListBinding inflated in onCreateViewHolder; for any other view the !!
            // throws.
            binding = DataBindingUtil.getBinding(itemView)!!
            titleTextView = binding.titleTextView
            sourceTextView = binding.sourceTextView
            coverImageView = binding.coverImageView
            hotImageView = binding.hotImageView

            // Reads videoItem when the row is tapped, so it uses whatever item bindUI last set on
            // this recycled holder; bindUI must have run first.
            itemView.setOnClickListener {
                val detail = VideoDetail(
                    videoItem.lan,
                    videoItem.id,
                    videoItem.serverId,
                    videoItem.url,
                    videoItem.source,
                    videoItem.title,
                )
                com.telnolix.popyard.space.video.TabVideoManager.currentSelectedVideo = detail
                VideoDetailActivity.start(itemView.context)
            }
        }

        fun bindUI(videoItem: VideoItem) {
            this.videoItem = videoItem
            titleTextView.text = videoItem.title
            sourceTextView.text = videoItem.source
            // GONE also frees the icon's space for unranked items.
            hotImageView.visibility = if (videoItem.ranked) View.VISIBLE else View.GONE
            // Glide replaces any earlier request on coverImageView, so a recycled holder shows the
            // placeholder and then this item's cover, not the previous item's cover.
            GlideApp.with(itemView)
                .load(videoItem.cover)
                .placeholder(R.drawable.placeholder)
                .into(coverImageView)
        }

    }
}
