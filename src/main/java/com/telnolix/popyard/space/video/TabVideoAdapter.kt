package com.telnolix.popyard.space.video

class TabVideoAdapter(fm: androidx.fragment.app.FragmentManager) : androidx.fragment.app.FragmentPagerAdapter(fm, androidx.fragment.app.FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int {
        return VideoLabels.currentTopTabCount
    }

    override fun getItem(position: Int): androidx.fragment.app.Fragment {
        return TabVideoManager.getTabFragment(position)
    }

    /**
     * Adding the current time gives a new id on every call, so the pager never reuses a fragment
     * stored under an earlier id and asks getItem for a fresh one.
     */
    override fun getItemId(position: Int): Long {
        val baseId = super.getItemId(position)
        return baseId + System.currentTimeMillis()
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return VideoLabels.getCurrentTopTabTitleAt(position)
    }
}
