/*
 * Hosts the people section: it fills a ViewPager with TabPeopleAdapter pages, links the TabLayout
 * to it and restores the tab last recorded in TabPeopleManager. Every tab switch writes its
 * position back to TabPeopleManager.currentActiveTabIndex, so a rebuilt view opens on the same
 * tab. Building the view also records the people item as PopYardManager's current bottom tab.
 */
package com.telnolix.popyard.space.people

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener
import com.telnolix.popyard.space.R
import com.telnolix.popyard.space.databinding.FragmentPeopleTabBinding
import com.telnolix.popyard.space.model.PopYardManager

class TabPeopleFragment : Fragment() {

    companion object{
        const val TAG = "TabPeopleFragment"
    }

    private lateinit var tabAdapter: TabPeopleAdapter
    private lateinit var binding: FragmentPeopleTabBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_people_tab, container, false)
        PopYardManager.currentBottomTabSelectedID = R.id.navigation_people

        // The pages are nested in this fragment, so they use its child manager.
        tabAdapter = TabPeopleAdapter(requireContext(), childFragmentManager)
        binding.viewPager.adapter = tabAdapter
        // setupWithViewPager builds the tabs from the adapter's pages, so the adapter must be set
        // first.
        binding.tabs.setupWithViewPager(binding.viewPager)

        // Posting waits until the tabs are laid out and filled from the pager, otherwise getTabAt
        // may return null.
        binding.tabs.postDelayed({
            // An index past the last tab gives null, and the ?. call then leaves the first page
            // selected.
            binding.tabs.getTabAt(TabPeopleManager.currentActiveTabIndex)?.select()
        }, 0L)
        binding.tabs.addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            // Not called when the current tab is tapped again, so the index is only written on a
            // real switch.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if( tab != null ) {
                    // Saved per language, so each language keeps its own active tab.
                    TabPeopleManager.currentActiveTabIndex = tab.position
                }
            }
        })

        return binding.root
    }
}
