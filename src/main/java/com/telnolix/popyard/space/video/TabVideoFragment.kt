/*
 * Builds the video tab's screen: it inflates the bound layout, records the video item as the
 * current bottom tab, and fills a ViewPager through a TabVideoAdapter that the TabLayout mirrors
 * as tabs. The active tab index lives in TabVideoManager. It is read once, after a post, to
 * reselect the saved tab. The selection listener writes it back each time the user picks a tab, so
 * the next creation of this fragment opens on the same page.
 */
package com.telnolix.popyard.space.video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener
import com.telnolix.popyard.space.R
import com.telnolix.popyard.space.databinding.FragmentVideoTabBinding
import com.telnolix.popyard.space.model.PopYardManager

class TabVideoFragment : Fragment() {

    companion object{
        const val TAG = "TabVideoFragment"
    }

    private lateinit var tabAdapter: TabVideoAdapter
    private lateinit var binding: FragmentVideoTabBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_video_tab, container, false)
        // Recorded on every view creation, so later reads of
        // PopYardManager.currentBottomTabSelectedID see the video item as the tab chosen last.
        PopYardManager.currentBottomTabSelectedID = R.id.navigation_video

        // The pages are nested in this fragment, so they use its child manager.
        tabAdapter = TabVideoAdapter(childFragmentManager)
        binding.viewPager.adapter = tabAdapter
        // setupWithViewPager builds the tabs from the adapter's pages and keeps tab selection and
        // page selection in step in both directions.
        binding.tabs.setupWithViewPager(binding.viewPager)

        // Posting waits until the tabs are laid out and filled from the pager, otherwise getTabAt
        // may return null.
        binding.tabs.postDelayed({
            // With index 2 saved and three tabs, tab 2 is selected and the pager moves to it. An
            // index past the tab count gives null, so nothing happens and the first tab stays.
            binding.tabs.getTabAt(TabVideoManager.currentActiveTabIndex)?.select()
        }, 0L)
        // The listener is added after the post is queued but before it runs. A restoring select
        // that changes the selection therefore also passes through onTabSelected and writes the
        // same index back.
        binding.tabs.addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab is ignored and leaves the saved index as it was.
                if( tab != null ) {
                    // Saved per language, so each language keeps its own active tab.
                    TabVideoManager.currentActiveTabIndex = tab.position
                }
            }
        })

        return binding.root
    }
}
