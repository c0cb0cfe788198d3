/*
 * Supplies the news ViewPager with one page per current label. Pages, count and ids come from
 * TabNewsManager, and titles come from NewsLabels. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,
 * only the visible page is moved to the resumed state.
 */
package com.telnolix.popyard.space.news

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.telnolix.popyard.space.forum.NewsLabels

class TabNewsAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    companion object{
        const val TAG = "TabNewsAdapter"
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
        // The id follows the tab's type, so a toggled tab gets a new fragment and the others keep
        // theirs.
        return TabNewsManager.getCurrentTabIdAt(position)
    }

    /**
     * POSITION_NONE makes every notifyDataSetChanged re-resolve all pages through getItemId. Pages
     * whose id is unchanged reattach their existing fragment, and a changed id gets a new one from
     * getItem.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }
}
