/*
 * Feeds the people tab pager from TabPeopleManager, so the page count, titles and fragments follow
 * the current language's title list. Only the visible page is resumed.
 */
package com.telnolix.popyard.space.people

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class TabPeopleAdapter(private val context: Context, fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getItem(position: Int): Fragment {
        // Builds a new fragment on each call. The base adapter calls this only when no fragment
        // for that item ID exists yet.
        return TabPeopleManager.getTabFragment(position)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return TabPeopleManager.getCurrentTopTabTitleAt(position)
    }

    override fun getCount(): Int {
        return TabPeopleManager.getCurrentTopTabCount()
    }

    override fun getItemId(position: Int): Long {
        // A stable ID per position lets the pager find and reuse the fragment it already added.
        return super.getItemId(position)
    }
}
