/*
 * Shows the videos of TabVideoManager.currentSelectedVideo as a carousel that mixes AdMob native
 * ad cells with cover cells. getItemViewType picks a type from each item's isAdMobNative flag,
 * onCreateViewHolder inflates the matching holder, and onBindViewHolder dispatches on the holder's
 * class. The adapter remembers a selected index, moves it on each click before calling the
 * listener, and uses it to style the rank badge.
 */
package com.telnolix.popyard.space.video

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.telnolix.popyard.space.R
import com.telnolix.popyard.space.admob.AdMobNativeVHVideoDetail
import com.telnolix.popyard.space.databinding.CellVideoDetailCarouselBinding
import com.telnolix.popyard.space.vendors.GlideApp

class VideoCarouselAdapter(initialPosition: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type codes; they only need to differ from each other.
     */
    private val videoCarouselCell = 0
    private val adMobNativeAd = 10

    private var mOnItemClickListener: OnItemClickListener? = null
    /**
     * Starts at the constructor's position and afterwards changes only through clicks.
     */
    private var currentSelectedIndex = initialPosition

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        mOnItemClickListener = onItemClickListener
    }

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

    override fun getItemCount(): Int {
        // Reads the shared singleton on every call, so callers must notify the adapter whenever
        // that list changes.
        return TabVideoManager.currentSelectedVideo.videos.size
    }

    override fun getItemViewType(position: Int) : Int {
        // Every entry must be a VideoDetailItem.
        val item = TabVideoManager.currentSelectedVideo.videos[position]
        // An item flagged as an AdMob native ad gets type 10; every other item gets type 0.
        if (item.isAdMobNative) {
            return adMobNativeAd
        }
        else {
            return videoCarouselCell
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        when (viewType) {
            adMobNativeAd -> {
                return AdMobNativeVHVideoDetail.createAdMobNativeViewHolder(inflater, parent)
            }
            else -> {
                val binding = CellVideoDetailCarouselBinding.inflate(inflater, parent, false)
                val rootView = binding.root
                return VideoCarouselViewHolder(rootView)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Ad holders bind without a position, while cover cells need the position to look up their
        // item.
        if (holder is AdMobNativeVHVideoDetail){
            holder.bindUI()
        } else if(holder is VideoCarouselViewHolder) {
            holder.bindUI(position)
        }
    }

    inner class VideoCarouselViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding: CellVideoDetailCarouselBinding
        private val coverImageView: ImageView
        private val rankTextView: TextView

        init {
            // A binding exists here because onCreateViewHolder built this view through
            // CellVideoDetailCarouselBinding.inflate.
            this.binding = DataBindingUtil.getBinding<CellVideoDetailCarouselBinding>(itemView)!!
            this.coverImageView = binding.coverImageView
            this.rankTextView = binding.rankTV

            itemView.setOnClickListener {
                if (mOnItemClickListener != null) {
                    // The adapter does not refresh itself after this, so the previously selected
                    // cell keeps its highlight until something rebinds it.
                    currentSelectedIndex = this.layoutPosition
                    mOnItemClickListener!!.onItemClick(itemView, this.layoutPosition)
                }
            }
        }

        fun bindUI(position: Int) {
            val item = TabVideoManager.currentSelectedVideo.videos[position]

            rankTextView.text = item.order
            // For example, with index 2 selected, the cell at position 2 shows black text on the
            // white rounded background and every other cell shows white text on the transparent
            // one.
            if (currentSelectedIndex == position) {
                rankTextView.setBackground(AppCompatResources.getDrawable(itemView.context, R.drawable.round_corner_while))
                rankTextView.setTextColor(Color.BLACK)
            } else {
                rankTextView.setBackground(AppCompatResources.getDrawable(itemView.context, R.drawable.round_corner_transparent_white))
                rankTextView.setTextColor(Color.WHITE)
            }

            // Glide ties the load to the view's lifecycle, and a recycled ImageView drops its
            // earlier request; the placeholder shows until the cover arrives.
            GlideApp.with(itemView)
                .load(item.cover)
                .placeholder(R.drawable.placeholder)
                .into(coverImageView)

        }
    }

    companion object {

        const val TAG = "VideoCarouselAdapter"
    }
}
