/*
 * Hosts the news tabs: a TabLayout tied to a ViewPager through TabNewsAdapter, plus a floating
 * button that switches the active tab between list and grid type. The selected tab index is kept
 * in TabNewsManager per language and restored once the tabs exist. A click on the button toggles
 * the type in the manager and then refreshes the adapter, so the page is rebuilt under a new id.
 * The button image is refreshed whenever a tab is selected. The fragment stores itself in
 * defaultInstance so other code can call scrollToActiveTab.
 */
package com.telnolix.popyard.space.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener
import com.telnolix.popyard.space.R
import com.telnolix.popyard.space.databinding.FragmentNewsTabBinding
import com.telnolix.popyard.space.model.PopYardManager

class TabNewsFragment : Fragment() {

    companion object{
        const val TAG = "TabNewsFragment"

        var defaultInstance: TabNewsFragment? = null
    }

    private lateinit var tabAdapter: TabNewsAdapter
    private lateinit var binding: FragmentNewsTabBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_news_tab, container, false)
        // Records in PopYardManager that the news bottom tab is the current one.
        PopYardManager.currentBottomTabSelectedID = R.id.navigation_news

        // Uses the child manager, so page fragments belong to this fragment rather than the
        // parent.
        tabAdapter = TabNewsAdapter(childFragmentManager)
        binding.viewPager.adapter = tabAdapter
        binding.tabs.setupWithViewPager(binding.viewPager)
        defaultInstance = this

        // Posting with zero delay runs the selection after setupWithViewPager has built the tabs.
        // It also runs after the listener below is added, so a restored selection updates the
        // button too.
        binding.tabs.postDelayed({
            binding.tabs.getTabAt(TabNewsManager.currentActiveTabIndex)?.select()
        }, 0L)
        binding.tabs.addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                if( tab != null ) {
                    // Stored per language through the manager's setter.
                    TabNewsManager.currentActiveTabIndex = tab.position
                    updateFlb()
                }
            }
        })

        setupFlb()

        return binding.root
    }

    /**
     * Uses binding, so it may only be called after onCreateView has run.
     */
    fun scrollToActiveTab(){
        binding.tabs.getTabAt(TabNewsManager.currentActiveTabIndex)?.select()
    }

    private fun setupFlb(){
        val resID = TabNewsManager.getNextTypeImage()
        binding.flb.setImageResource(resID)
        binding.flb.setOnClickListener {
            TabNewsManager.toggleType()
            // The id change from toggleType plus POSITION_NONE in the adapter replaces only the
            // toggled page.
            binding.viewPager.adapter?.notifyDataSetChanged()
        }
    }

    private fun updateFlb(){
        val resID = TabNewsManager.getNextTypeImage()
        binding.flb.setImageResource(resID)
    }
}
