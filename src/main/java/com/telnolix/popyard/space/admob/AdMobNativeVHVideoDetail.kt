/*
 * Builds the RecyclerView row for a native ad on the detail screen, taking ads from
 * AdMobManagerForDetail. It follows the same steps as the list cell: collapse the row when there
 * are no ads, otherwise expand it, register the media view, show or hide it, and call setNativeAd.
 */
package com.telnolix.popyard.space.admob

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.nativead.NativeAdView
import com.telnolix.popyard.space.R
import com.telnolix.popyard.space.databinding.AdmobNativeVideoDetailBinding

class AdMobNativeVHVideoDetail(itemView: View): RecyclerView.ViewHolder(itemView) {
    /**
     * The !! throws unless the view was inflated through DataBindingUtil, as the companion factory
     * does.
     */
    private val binding: AdmobNativeVideoDetailBinding = DataBindingUtil.getBinding(itemView)!!

    companion object {
        const val TAG = "AdMobNativeListCellVHNews"

        fun createAdMobNativeViewHolder(inflater: LayoutInflater, parent: ViewGroup): AdMobNativeVHVideoDetail {
            val binding = DataBindingUtil.inflate<AdmobNativeVideoDetailBinding>(inflater, R.layout.admob_native_video_detail, parent, false)
            return AdMobNativeVHVideoDetail(binding.root)
        }
    }

    fun bindUI() {
        populateAd()
    }

    // show and hide the whole nativeAdView
    private fun populateAd() {
        val adView = binding.root as NativeAdView

        val clp = adView.layoutParams

        if (! AdMobManagerForDetail.hasNativeAds()) {
            clp.height = 0
            adView.layoutParams = clp
            // Returning here skips every step that expands the row or binds an ad.
            return
        }
        clp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        adView.layoutParams = clp

        val ad = AdMobManagerForDetail.getOneAd() ?: return

        // Only the media view is registered with the ad view here.
        adView.mediaView = binding.adMedia

        if (ad.mediaContent == null) {
            adView.mediaView?.visibility = View.INVISIBLE
        }
        else{
            adView.mediaView?.visibility = View.VISIBLE
            adView.mediaView?.mediaContent = ad.mediaContent
        }

        // Assign native ad object to the native view.
        adView.setNativeAd(ad)
    }
}
