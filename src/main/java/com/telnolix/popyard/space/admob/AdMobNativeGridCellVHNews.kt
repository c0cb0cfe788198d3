/*
 * Fills one RecyclerView grid cell with a native ad from the list-screen pool, or collapses the
 * cell when the pool is empty. createAdMobNativeViewHolder inflates the cell through DataBinding,
 * and the constructor recovers that binding from the view. bindUI fills the headline, advertiser
 * and icon views, registers them on the NativeAdView and attaches the ad last.
 */
package com.telnolix.popyard.space.admob

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.telnolix.popyard.space.R
import com.telnolix.popyard.space.databinding.AdmobNativeGridCellNewsBinding

class AdMobNativeGridCellVHNews(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Throws if the view was not inflated through DataBindingUtil, so holders should come from the
     * factory below.
     */
    private val binding = DataBindingUtil.getBinding<AdmobNativeGridCellNewsBinding>(itemView)!!

    companion object {
        const val TAG = "AdMobNativeGridCellVHNews"

        fun createAdMobNativeViewHolder(inflater: LayoutInflater, parent: ViewGroup): AdMobNativeGridCellVHNews {

            // Not attached to the parent here, because RecyclerView attaches item views itself.
            val binding = DataBindingUtil.inflate<AdmobNativeGridCellNewsBinding>(
                inflater,
                R.layout.admob_native_grid_cell_news,
                parent,
                false
            )
            return AdMobNativeGridCellVHNews(binding.root)
        }
    }

    fun bindUI() {
        populateAd()
    }

    private fun populateAd() {

        // A root that is not a NativeAdView leaves the cell as it was.
        val adView = binding.root as? NativeAdView ?: return
        val layout = adView.layoutParams

        if (!AdMobManagerForList.hasNativeAds()) {
            // Zero height hides the cell but keeps its adapter position.
            layout.height = 0
            adView.layoutParams = layout
            return
        }


        layout.height = ViewGroup.LayoutParams.WRAP_CONTENT
        adView.layoutParams = layout
        // The pool was just checked to be non-empty. Consecutive binds rotate through the pool, so
        // a pool smaller than the visible cells shows repeats.
        val aDItem: NativeAd = AdMobManagerForList.getOneAd()!!

        adView.headlineView = binding.adHeadline
        adView.advertiserView = binding.adAdvertiser
        adView.iconView = binding.adIcon

        (adView.headlineView as TextView).text = aDItem.headline

        // INVISIBLE rather than GONE keeps the cell's layout the same whether or not the ad has
        // this asset.
        if (aDItem.advertiser == null)
            adView.advertiserView?.visibility = View.INVISIBLE
        else {
            (adView.advertiserView as TextView).text = aDItem.advertiser
            adView.advertiserView?.visibility = View.VISIBLE
        }

        if (aDItem.icon == null)
            adView.iconView?.visibility = View.INVISIBLE
        else {
            (adView.iconView as ImageView).setImageDrawable(aDItem.icon?.drawable)
            adView.iconView?.visibility = View.VISIBLE
        }

        // Called after the asset views are set, so the SDK knows which views hold which ad assets.
        adView.setNativeAd(aDItem)
    }
}
