/*
 * Holds the paging state and loaded rows for one people tab. Tab index 0 pages with a table and
 * start ID cursor that also needs a login, while other tabs page by total and page number. reset
 * clears only the counters of the tab's own scheme, then the rows.
 */
package com.telnolix.popyard.space.people

import com.telnolix.popyard.space.myard.TabMeManager

class PeopleListManager(val language: String, val tabIndex: Int) {
    fun reset() {
        if (tabIndex == 0) {
            tableID = 0
            startID = 0
        } else {
            total = 0
            page = 1
        }

        list.clear()
    }

    var startID = 0
    var tableID = 0
    var total = 0
    var page = 1
    var list: MutableList<PeopleItem> = ArrayList()
    fun getRowCount(): Int {
        return list.size
    }
    fun hasData(): Boolean {
        return list.isNotEmpty()
    }
    fun hasMoreData(): Boolean {
        return if (tabIndex == 0) {
            TabMeManager.isLogin && tableID >= 0
        } else {
            page > 0
        }
    }
    fun getItemAt(row: Int): PeopleItem {
        if (row < list.size) {
            return list[row]
        }
        // A row at or past the end gives an empty item instead of throwing.
        return PeopleItem()
    }

    companion object {
        const val TAG = "PeopleListManager"
    }
}
