/*
 * Holds the ad unit IDs and picks a native unit by app language and by placement.
 */
package com.telnolix.popyard.space.admob

import com.telnolix.popyard.space.model.PopYardManager

object AdmobSettings {
    const val TAG = "AdmobSettings"

    // app open ad
    const val openAppUnitID = "ca-app-pub-0000000000000000/0000000001"

    // native ad unit IDs
    private val nativeUnitIDs_cn = arrayOf (
        "ca-app-pub-0000000000000000/0000000002"
    )

    private val nativeUnitIDs_cn_list = arrayOf (
        "ca-app-pub-0000000000000000/0000000003"
    )

    private val nativeUnitIDs_en = arrayOf (
        "ca-app-pub-0000000000000000/0000000004"
    )

    private val nativeUnitIDs_en_list = arrayOf (
        "ca-app-pub-0000000000000000/0000000005"
    )

    /**
     * Chinese pools are used only when PopYardManager.language is exactly "cn", and English
     * otherwise. "list" picks the list pool and any other type picks the general pool, so "cn"
     * with "detail" gives nativeUnitIDs_cn. random() on an empty array would throw.
     */
    fun getNativeUnitID(type: String): String {
        return if (PopYardManager.language == "cn") {
            if (type == "list") nativeUnitIDs_cn_list.random() else nativeUnitIDs_cn.random()
        }
        else {
            if (type == "list") nativeUnitIDs_en_list.random() else nativeUnitIDs_en.random()
        }
    }
}
