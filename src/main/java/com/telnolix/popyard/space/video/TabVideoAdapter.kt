package com.telnolix.popyard.space.video

class TabVideoAdapter(fm: androidx.fragment.app.FragmentManager) : androidx.fragment.app.FragmentPagerAdapter(fm, androidx.fragment.app.FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int {
        return VideoLabels.currentTopTabCount
    }

    override fun getItem(position: Int): androidx.fragment.app.Fragment {
        return TabVideoManager.getTabFragment(position)
    }

    /**
     * A stable id per position lets the pager find and reuse the fragment it already added.
     */
    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return VideoLabels.getCurrentTopTabTitleAt(position)
    }
}
