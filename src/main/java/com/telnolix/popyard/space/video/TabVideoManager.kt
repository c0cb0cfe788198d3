/*
 * Keeps the video tabs' shared state for the whole app: the active tab index for each language, a
 * cache of list managers keyed by language and category, and a factory for tab fragments.
 * currentSelectedVideo is lateinit, so it must be assigned before anything reads it, such as the
 * carousel adapter.
 */
package com.telnolix.popyard.space.video

import com.telnolix.popyard.space.model.PopYardManager

object TabVideoManager{

	const val TAG = "TabVideoManager"

	lateinit var currentSelectedVideo: VideoDetail

	private var tw_currentActiveTabIndex = 0
	private var cn_currentActiveTabIndex = 0
	private var en_currentActiveTabIndex = 0
	/**
	 * Reads and writes depend on PopYardManager.language at the moment of the call. Any language
	 * other than "tw" or "cn" shares the en slot, so "jp" would read and write
	 * en_currentActiveTabIndex.
	 */
	var currentActiveTabIndex: Int
		get() {
			return when (PopYardManager.language) {
				"tw" -> tw_currentActiveTabIndex
				"cn" -> cn_currentActiveTabIndex
				else -> en_currentActiveTabIndex
			}
		}
		set(newIndex) {
			if (PopYardManager.language == "cn")
				cn_currentActiveTabIndex = newIndex
			else if (PopYardManager.language == "tw")
				tw_currentActiveTabIndex = newIndex
			else
				en_currentActiveTabIndex = newIndex
		}

	private val listManagerDict = mutableMapOf<String, VideoListManager>()

	fun getListManager(language: String, categoryID: Int): VideoListManager {
		// For example, "tw" and category 3 give the key "tw-3", so repeated calls with that pair
		// return the same cached manager.
		val key = "$language-$categoryID"
		if (listManagerDict.containsKey(key)) {
			return listManagerDict[key]!!
		}
		val newInstance = VideoListManager(language, categoryID)
		listManagerDict[key] = newInstance

		return newInstance
	}

	/**
	 * Creates a new fragment on every call, titled with the current language's tab title at that
	 * position.
	 */
	fun getTabFragment(position: Int): VideoListFragment {
		val title = VideoLabels.getCurrentTopTabTitleAt(position)

		val language = PopYardManager.language

		return VideoListFragment.newInstance(position, title, language)
	}
}
