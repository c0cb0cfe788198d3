package com.telnolix.popyard.space.news

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.telnolix.popyard.space.forum.NewsLabels

/**
 * Only the visible page is resumed; pages are rebuilt from TabNewsManager on every data change.
 */
class TabNewsAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    companion object{
        const val TAG = "TabNewsAdapter"
    }

    private var generation = 0L

    override fun notifyDataSetChanged() {
        generation++
        super.notifyDataSetChanged()
    }

    override fun getItem(position: Int): Fragment {
        return TabNewsManager.getListFragment(position)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return NewsLabels.getTheLabelAt(position)
    }

    override fun getCount(): Int {
        return TabNewsManager.getCurrentTabCount()
    }

    override fun getItemId(position: Int): Long {
        // Adding the data generation makes every id new after a data change, so the pager never
        // reuses a cached fragment after a type toggle.
        return (generation shl 32) + TabNewsManager.getCurrentTabIdAt(position)
    }

    override fun getItemPosition(`object`: Any): Int {
        // POSITION_NONE makes notifyDataSetChanged recreate every page, so a toggled tab switches
        // between list and grid.
        return POSITION_NONE
    }
}
