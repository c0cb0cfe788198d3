/*
 * Binds one native ad into a RecyclerView cell for the detail screen. The companion factory
 * inflates the cell's layout through data binding, and the constructor recovers that binding from
 * the item view. bindUI asks AdMobManagerForDetail whether any ads exist and collapses the cell to
 * zero height if none do. Otherwise it takes one ad, fills each asset view and shows or hides it
 * by whether the ad supplies that asset, and finally hands the ad to the NativeAdView.
 */
package com.telnolix.popyard.space.admob

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.nativead.NativeAdView
import com.telnolix.popyard.space.R
import com.telnolix.popyard.space.databinding.AdmobNativeListCellDetailBinding

class AdMobNativeListCellVHDetail(itemView: View) : RecyclerView.ViewHolder(itemView) {
    companion object {
        const val TAG = "AdMobNativeVHListCellDetail"

        /**
         * The layout is inflated with the parent but attachToRoot false, so the RecyclerView
         * attaches the cell itself while the root still receives parent-generated layout params,
         * which populateAd later edits.
         */
        fun createAdMobNativeViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): AdMobNativeListCellVHDetail {
            val binding = DataBindingUtil.inflate<AdmobNativeListCellDetailBinding>(
                inflater, R.layout.admob_native_list_cell_detail,
                parent, false
            )
            return AdMobNativeListCellVHDetail(binding.root)
        }
    }

    /**
     * getBinding only finds a binding for a view inflated through DataBindingUtil, so this holder
     * has to be built by createAdMobNativeViewHolder or the !! throws.
     */
    private val binding = DataBindingUtil.getBinding<AdmobNativeListCellDetailBinding>(itemView)!!

    fun bindUI() {
        populateAd()
    }

    private fun populateAd() {
        val adView = binding.root as NativeAdView
        val layoutParams = adView.layoutParams
        // Collapse the cell when no ad is available
        if (AdMobManagerForDetail.hasNativeAds()) {
            // Height is set back to WRAP_CONTENT on every bind because a recycled holder may still
            // be collapsed from an earlier bind that found no ads.
            layoutParams.height = RecyclerView.LayoutParams.WRAP_CONTENT
            adView.layoutParams = layoutParams
        } else {
            layoutParams.height = 0
            adView.layoutParams = layoutParams
            return
        }
        // If no ad comes back, the cell stays expanded but nothing new is bound.
        val nativeAd = AdMobManagerForDetail.getOneAd() ?: return
        // Asset views are registered on the NativeAdView before setNativeAd at the end, so the SDK
        // can tie clicks and impressions to them.
        adView.headlineView = binding.adHeadline
        adView.advertiserView = binding.adAdvertiser
        adView.bodyView = binding.adBody
        adView.starRatingView = binding.ratingBar
        adView.mediaView = binding.adMedia
        adView.priceView = binding.adPrice
        adView.callToActionView = binding.adActionButton
        adView.iconView = binding.adIcon

        // Every branch sets visibility explicitly because a recycled cell keeps whatever the
        // previous ad left; INVISIBLE keeps an empty asset's space, while GONE, used for
        // advertiser, rating, button and price, removes it.
        if (nativeAd.mediaContent == null) adView.mediaView?.visibility = View.INVISIBLE
        else {
            adView.mediaView?.mediaContent = nativeAd.mediaContent!!
            adView.mediaView?.visibility = View.VISIBLE
        }
        (adView.headlineView as TextView).text = nativeAd.headline
        if (nativeAd.body == null) adView.bodyView?.visibility = View.INVISIBLE
        else {
            (adView.bodyView as TextView).text = nativeAd.body
            adView.bodyView?.visibility = View.VISIBLE
        }
        if (nativeAd.advertiser == null) adView.advertiserView?.visibility = View.GONE
        else {
            (adView.advertiserView as TextView).text = nativeAd.advertiser
            adView.advertiserView?.visibility = View.VISIBLE
        }
        if (nativeAd.starRating == null) adView.starRatingView?.visibility = View.GONE
        else {
            (adView.starRatingView as RatingBar).rating =
                nativeAd.starRating!!.toFloat()
            adView.starRatingView?.visibility = View.VISIBLE
        }
        if (nativeAd.icon == null) adView.iconView?.visibility = View.INVISIBLE
        else {
            (adView.iconView as ImageView).setImageDrawable(nativeAd.icon!!.drawable)
            adView.iconView?.visibility = View.VISIBLE
        }
        if (nativeAd.callToAction == null) adView.callToActionView?.visibility = View.GONE
        else {
            (adView.callToActionView as Button).text = nativeAd.callToAction
            adView.callToActionView?.visibility = View.VISIBLE
        }
        if (nativeAd.price == null) adView.priceView?.visibility = View.GONE
        else {
            (adView.priceView as TextView).text = nativeAd.price
            adView.priceView?.visibility = View.VISIBLE
        }
        // Called last, once every registered view has been filled.
        adView.setNativeAd(nativeAd)
    }
}
