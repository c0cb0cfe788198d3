/*
 * Hosts the forum section: it fills a ViewPager with ForumTabAdapter pages, links the TabLayout to
 * it and brings back the tab last recorded in TabForumManager. Selecting a tab writes its position
 * back to TabForumManager.currentActiveTabIndex, and the floating button reads that same index
 * when it opens the topic editor, so the visible tab and the editor's forum stay in step. Each
 * time the view is built it also records the forum item as PopYardManager's current bottom tab.
 */
package com.telnolix.popyard.space.forum

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener
import com.telnolix.popyard.space.R
import com.telnolix.popyard.space.databinding.FragmentForumTabBinding
import com.telnolix.popyard.space.model.PopYardManager

class TabForumFragment : Fragment() {

    companion object{
        const val TAG = "TabForumFragment"
    }

    private lateinit var tabAdapter: ForumTabAdapter
    private lateinit var binding: FragmentForumTabBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_forum_tab, container, false)
        PopYardManager.currentBottomTabSelectedID = R.id.navigation_forum

        // The pages are nested in this fragment, so they use its child manager.
        tabAdapter = ForumTabAdapter(childFragmentManager)
        binding.viewPager.adapter = tabAdapter
        // setupWithViewPager rebuilds the tabs from the adapter's pages, so the adapter must be
        // set first.
        binding.tabs.setupWithViewPager(binding.viewPager)

        // Posting waits until the tabs are laid out and filled from the pager, otherwise getTabAt
        // may return null.
        binding.tabs.postDelayed({
            // An index past the last tab gives null, and the ?. call then does nothing, leaving
            // the pager's first page selected.
            binding.tabs.getTabAt(TabForumManager.currentActiveTabIndex)?.select()
        }, 0L)
        binding.tabs.addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            // TabLayout does not call this when the current tab is tapped again, so the stored
            // index changes only on a real switch.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if( tab != null ) {
                    // Saved per language, so each language keeps its own active tab.
                    TabForumManager.currentActiveTabIndex = tab.position
                }
            }
        })

        setupFlb()

        return binding.root
    }

    /**
     * Opens the topic editor for the forum of the active tab; tab n is forum n of the editor's
     * spinner, and tab 0 (no single forum) leaves the choice to the spinner.
     */
    private fun setupFlb(){
        binding.flb.setOnClickListener {
            val bundle = Bundle()
            // MemoListAdapter opens the same activity with type "note" and a memo id in place of
            // forumId.
            bundle.putString("type", "forum")
            bundle.putString("lan", PopYardManager.language)
            bundle.putInt("forumId", TabForumManager.currentActiveTabIndex)
            CreateTopicActivity.start(requireContext(), bundle)
        }
    }
}
