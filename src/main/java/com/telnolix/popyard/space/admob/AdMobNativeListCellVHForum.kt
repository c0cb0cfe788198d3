/*
 * Binds one native ad into a RecyclerView cell for the forum list, using only headline,
 * advertiser, body and icon. The companion factory inflates the layout through data binding so the
 * constructor can recover that binding from the item view. bindUI checks AdMobManagerForList and
 * collapses the cell to zero height when no ads exist. Otherwise it fills and registers each asset
 * view and then attaches the ad.
 */
package com.telnolix.popyard.space.admob

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.nativead.NativeAdView
import com.telnolix.popyard.space.R
import com.telnolix.popyard.space.databinding.AdmobNativeListCellForumBinding

class AdMobNativeListCellVHForum(itemView: View) : RecyclerView.ViewHolder(itemView) {
    companion object {
        const val TAG = "AdMobNativeVHListCellForum"

        fun createAdMobNativeViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): AdMobNativeListCellVHForum {
            val binding = DataBindingUtil.inflate<AdmobNativeListCellForumBinding>(
                inflater, R.layout.admob_native_list_cell_forum, parent, false
            )
            return AdMobNativeListCellVHForum(binding.root)
        }
    }

    /**
     * getBinding only succeeds for a view inflated through DataBindingUtil, so this holder must
     * come from createAdMobNativeViewHolder or the !! throws.
     */
    private val binding = DataBindingUtil.getBinding<AdmobNativeListCellForumBinding>(itemView)!!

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
        // Views are registered before setNativeAd so the SDK can attribute clicks and impressions
        // to them.
        adView.headlineView = binding.adHeadline
        adView.advertiserView = binding.adAdvertiser
        adView.bodyView = binding.adBody
        adView.iconView = binding.adIcon

        (adView.headlineView as TextView).text = nativeAd.headline
        if (nativeAd.body == null) adView.bodyView?.visibility = View.INVISIBLE
        else {
            (adView.bodyView as TextView).text = nativeAd.body
            adView.bodyView?.visibility = View.VISIBLE
        }
        // Missing assets here become INVISIBLE rather than GONE, so the cell keeps the same layout
        // whether or not the ad supplies them, and visibility is reset each time because holders
        // are recycled.
        if (nativeAd.advertiser == null) adView.advertiserView?.visibility = View.INVISIBLE
        else {
            (adView.advertiserView as TextView).text = nativeAd.advertiser
            adView.advertiserView?.visibility = View.VISIBLE
        }
        if (nativeAd.icon == null) adView.iconView?.visibility = View.INVISIBLE
        else {
            (adView.iconView as ImageView).setImageDrawable(nativeAd.icon!!.drawable)
            adView.iconView?.visibility = View.VISIBLE
        }
        // Attached only after all four asset views are filled.
        adView.setNativeAd(nativeAd)
    }
}
