package com.telnolix.popyard.space.forum

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Only the visible page is resumed, so only its fragment sets the activity title.
 */
class ForumTabAdapter(fm: FragmentManager) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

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
     * Adding the current time gives a different id on each call, so FragmentPagerAdapter does not
     * reuse a fragment stored under an earlier id and asks getItem again.
     */
    override fun getItemId(position: Int): Long {
        return super.getItemId(position) + System.currentTimeMillis()
    }
}
