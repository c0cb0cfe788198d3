/*
 * Mutable holder for one video clip: every text field defaults to "", and both flags default to
 * false.
 */
package com.telnolix.popyard.space.video

class VideoDetailItem {
    var tabId: String = ""
    var url: String = ""
    var url_plus: String = ""
    var date: String = ""
    var id: String = ""
    var cover: String = ""
    var source: String = ""
    var title: String = ""
    var time: String = ""
    var order: String = ""
    var content: String = ""
    var isSelected: Boolean = false
    var isAdMobNative: Boolean = false
}
