/*
 * Fills a RecyclerView cell with a native ad taken from AdMobManagerForList. The companion factory
 * inflates the data-binding layout, the holder recovers that binding from its root view, and
 * bindUI hands off to populateAd. populateAd collapses the cell to zero height when hasNativeAds
 * is false. Otherwise it restores wrap-content height, takes one ad, registers each asset view on
 * the NativeAdView, fills or hides each asset, and then attaches the ad.
 */
package com.telnolix.popyard.space.admob

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.nativead.NativeAdView
import com.telnolix.popyard.space.R
import com.telnolix.popyard.space.databinding.AdmobNativeListCellVideoBinding

class AdMobNativeListCellVHVideo(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * getBinding returns the binding attached at inflation, so the view must come from a
     * DataBindingUtil inflate such as createAdMobNativeViewHolder; on a plain view it returns null
     * and the !! throws.
     */
    private val binding: AdmobNativeListCellVideoBinding = DataBindingUtil.getBinding(itemView)!!

    fun bindUI() {
        populateAd()
    }

    private fun populateAd() {
        // The cast requires the layout's outer element to be a NativeAdView.
        var adView: NativeAdView = binding.root as NativeAdView
        var layoutParams: ViewGroup.LayoutParams = adView.layoutParams

        // A zero-height cell keeps its row in the list but shows nothing; because holders are
        // recycled, the height is set back to WRAP_CONTENT on any later bind that has ads.
        if (!AdMobManagerForList.hasNativeAds()) {
            layoutParams.height = 0
            adView.layoutParams = layoutParams
            return
        }

        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        adView.layoutParams = layoutParams

        var nativeAd = AdMobManagerForList.getOneAd() ?: return
        // Register the asset views.
        adView.iconView = binding.adIcon
        adView.advertiserView = binding.adAdvertiser
        adView.starRatingView = binding.ratingBar
        adView.headlineView = binding.adHeadline
        adView.bodyView = binding.adBody
        adView.mediaView = binding.adMedia

        // Missing assets use INVISIBLE rather than GONE, so their space stays reserved and the
        // cell's layout does not shift from ad to ad.
        if (nativeAd.mediaContent == null) {
            adView.mediaView?.visibility = View.INVISIBLE
        } else {
            adView.mediaView?.setMediaContent(nativeAd.mediaContent!!)
        }
        (adView.headlineView as TextView).text = nativeAd.headline

        if (nativeAd.body == null) {
            adView.bodyView?.visibility = View.INVISIBLE
        } else {
            (adView.bodyView as TextView).text = nativeAd.body
            // VISIBLE is set explicitly because a recycled holder may have hidden this view for an
            // earlier ad.
            adView.bodyView?.visibility = View.VISIBLE
        }

        if (nativeAd.advertiser == null) {
            adView.advertiserView?.visibility = View.INVISIBLE
        } else {
            (adView.advertiserView as TextView).text = nativeAd.advertiser
            adView.advertiserView?.visibility = View.VISIBLE
        }

        if (nativeAd.starRating == null) {
            adView.starRatingView?.visibility = View.INVISIBLE
        } else {
            (adView.starRatingView as RatingBar).rating = nativeAd.starRating!!.toFloat()
            adView.starRatingView?.visibility = View.VISIBLE
        }

        if (nativeAd.icon == null) {
            adView.iconView?.visibility = View.INVISIBLE
        } else {
            (adView.iconView as ImageView).setImageDrawable(nativeAd.icon!!.drawable)
            adView.iconView?.visibility = View.VISIBLE
        }

        // Assign native ad object to the native view.
        adView.setNativeAd(nativeAd)
    }

    companion object {
        const val TAG = "AdMobNativeVHListCellVideo"

        /**
         * attachToParent is false because RecyclerView attaches item views itself.
         */
        fun createAdMobNativeViewHolder(inflater: LayoutInflater, parent: ViewGroup): AdMobNativeListCellVHVideo {
            val binding : AdmobNativeListCellVideoBinding = DataBindingUtil.inflate(
                    inflater,
                    R.layout.admob_native_list_cell_video,
                    parent,
                    false
            )
            val view = binding.root
            return AdMobNativeListCellVHVideo(view)
        }
    }
}
