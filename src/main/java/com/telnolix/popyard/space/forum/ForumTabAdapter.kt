/*
 * Supplies forum tab pages from TabForumManager: the fragment, title and page count for each
 * position. Only the visible page is resumed, so ForumListFragment's first-load setup runs for the
 * tab on screen.
 */
package com.telnolix.popyard.space.forum

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class ForumTabAdapter(fm: FragmentManager) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * This is called only when no fragment is attached yet for the position.
     */
    override fun getItem(position: Int): Fragment {
        return TabForumManager.getListFragment(position)
    }

    override fun getPageTitle(position: Int): CharSequence {
        return TabForumManager.getCurrentTopTabTitleAt(position)
    }

    override fun getCount(): Int {
        return TabForumManager.getCurrentTopTabCount()
    }

    /**
     * A stable id per position lets FragmentPagerAdapter find and reuse the fragment it already
     * added.
     */
    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }
}
