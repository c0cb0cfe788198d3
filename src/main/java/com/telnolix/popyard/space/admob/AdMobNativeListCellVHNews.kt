/*
 * Binds one native ad into a RecyclerView cell for the news list, using headline, advertiser, body
 * and media. The companion factory inflates the layout through data binding so the constructor can
 * recover that binding from the item view. bindUI checks AdMobManagerForList and collapses the
 * cell to zero height when no ads exist. Otherwise it fills and registers each asset view and then
 * attaches the ad.
 */
package com.telnolix.popyard.space.admob

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.nativead.NativeAdView
import com.telnolix.popyard.space.R
import com.telnolix.popyard.space.databinding.AdmobNativeListCellNewsBinding

class AdMobNativeListCellVHNews(itemView: View) : RecyclerView.ViewHolder(itemView) {
    companion object {
        const val TAG = "AdMobNativeListCellVHNews"

        fun createAdMobNativeViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): AdMobNativeListCellVHNews {
            val binding = DataBindingUtil.inflate<AdmobNativeListCellNewsBinding>(
                inflater, R.layout.admob_native_list_cell_news,
                parent, false
            )
            return AdMobNativeListCellVHNews(binding.root)
        }
    }

    /**
     * getBinding only succeeds for a view inflated through DataBindingUtil, so this holder must
     * come from createAdMobNativeViewHolder or the !! throws.
     */
    private val binding = DataBindingUtil.getBinding<AdmobNativeListCellNewsBinding>(itemView)!!

    fun bindUI() {
        populateAd()
    }

    private fun populateAd() {
        val adView = binding.root as NativeAdView
        val layoutParams = adView.layoutParams
        // Collapse the cell when no ad is available
        if (AdMobManagerForList.hasNativeAds()) {
            // The height is reset on every bind because a recycled holder may have been collapsed
            // earlier.
            layoutParams.height = RecyclerView.LayoutParams.WRAP_CONTENT
            adView.layoutParams = layoutParams
        } else {
            layoutParams.height = 0
            adView.layoutParams = layoutParams
            return
        }
        val nativeAd = AdMobManagerForList.getOneAd() ?: return
        adView.headlineView = binding.adHeadline
        adView.advertiserView = binding.adAdvertiser
        adView.bodyView = binding.adBody
        adView.mediaView = binding.adMedia

        // When the ad has no media, the MediaView is hidden but keeps its space; otherwise the
        // content is handed to the MediaView to render.
        if (nativeAd.mediaContent == null) adView.mediaView?.visibility = View.INVISIBLE
        else {
            adView.mediaView?.mediaContent = nativeAd.mediaContent!!
            adView.mediaView?.visibility = View.VISIBLE
        }
        (adView.headlineView as TextView).text = nativeAd.headline
        // Unlike the other assets in this cell, a missing body uses GONE, so the layout closes the
        // gap instead of leaving a blank area.
        if (nativeAd.body == null) adView.bodyView?.visibility = View.GONE
        else {
            (adView.bodyView as TextView).text = nativeAd.body
            adView.bodyView?.visibility = View.VISIBLE
        }
        if (nativeAd.advertiser == null) adView.advertiserView?.visibility = View.INVISIBLE
        else {
            (adView.advertiserView as TextView).text = nativeAd.advertiser
            adView.advertiserView?.visibility = View.VISIBLE
        }
        // Attached last, after the registered views are filled, so the SDK sees the finished asset
        // views.
        adView.setNativeAd(nativeAd)
    }
}
