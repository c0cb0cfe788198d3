/*
 * Builds a RecyclerView row that shows one native ad from AdMobManagerForList in a people list.
 * The companion factory inflates the data-binding layout, whose root is cast to NativeAdView, and
 * the constructor reads that binding back from the view. Each bind either collapses the row to
 * zero height when the manager reports no ads, or expands it and fills the asset views from an ad
 * returned by getOneAd. The ad is handed to the view with setNativeAd only after its asset views
 * are registered.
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
import com.telnolix.popyard.space.databinding.AdmobNativeListCellPeopleBinding

class AdMobNativeListCellVHPeople(itemView: View): RecyclerView.ViewHolder(itemView) {
    /**
     * getBinding finds a binding only on a view inflated through DataBindingUtil, so holders must
     * come from createAdMobNativeViewHolder or the !! throws.
     */
    private val binding: AdmobNativeListCellPeopleBinding = DataBindingUtil.getBinding(itemView)!!

    companion object {
        const val TAG = "AdMobNativeVHListCellPeole"

        fun createAdMobNativeViewHolder(inflater: LayoutInflater, parent: ViewGroup): AdMobNativeListCellVHPeople {
            // attachToParent is false because RecyclerView attaches the row itself.
            val binding = DataBindingUtil.inflate<AdmobNativeListCellPeopleBinding>(inflater, R.layout.admob_native_list_cell_people, parent, false)
            return AdMobNativeListCellVHPeople(binding.root)
        }
    }

    /**
     * Each call re-runs populateAd, so a recycled row checks ad availability again and asks the
     * manager for another ad.
     */
    fun bindUI() {
        populateAd()
    }

    // show and hide the whole nativeAdView
    private fun populateAd() {
        val adView = binding.root as NativeAdView
        // The params are changed in place and then reassigned, which makes the view lay itself out
        // again with the new height.
        val clp = adView.layoutParams

        if (! AdMobManagerForList.hasNativeAds()) {
            // A zero height hides the row while it keeps its adapter position, so the item count
            // stays the same.
            clp.height = 0
            adView.layoutParams = clp
        }
        else {
            clp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            adView.layoutParams = clp

            // A null ad ends binding here, with the row already expanded and its views left as
            // they were.
            val ad = AdMobManagerForList.getOneAd() ?: return

            // The asset views are registered before setNativeAd so the ad view knows which child
            // holds each asset.
            adView.headlineView = binding.adHeadline
            adView.advertiserView = binding.adAdvertiser
            adView.bodyView = binding.adBody
            adView.starRatingView = binding.ratingBar
            adView.mediaView = binding.adMedia
            adView.iconView = binding.adIcon

            // INVISIBLE rather than GONE keeps the space reserved, so the cell keeps the same size
            // whether or not an asset is present.
            if (ad.mediaContent == null) {
                adView.mediaView?.visibility = View.INVISIBLE
            }
            else{
                adView.mediaView?.mediaContent = ad.mediaContent
                adView.mediaView?.visibility = View.VISIBLE
            }
            (adView.headlineView as TextView).text = ad.headline

            if (ad.body == null) {
                adView.bodyView?.visibility = View.INVISIBLE
            } else {
                (adView.bodyView as TextView).text = ad.body
                adView.bodyView?.visibility = View.VISIBLE
            }

            // Optional assets are hidden when the ad doesn't provide them.
            if (ad.advertiser == null) {
                adView.advertiserView?.visibility = View.INVISIBLE
            } else {
                (adView.advertiserView as TextView).text = ad.advertiser
                adView.advertiserView?.visibility = View.VISIBLE
            }

            if (ad.starRating == null) {
                adView.starRatingView?.visibility = View.INVISIBLE
            } else {
                (adView.starRatingView as RatingBar).rating = ad.starRating!!.toFloat()
                adView.starRatingView?.visibility = View.VISIBLE
            }

            if (ad.icon == null) {
                adView.iconView?.visibility = View.INVISIBLE
            } else {
                (adView.iconView as ImageView).setImageDrawable(ad.icon!!.drawable)
                adView.iconView?.visibility = View.VISIBLE
            }

            // Assign native ad object to the native view.
            adView.setNativeAd(ad)
        }
    }
}
