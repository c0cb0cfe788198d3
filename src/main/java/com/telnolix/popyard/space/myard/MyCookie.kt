/*
 * Plain mutable holder of ten fields, each starting at 0 or an empty string until assigned.
 */
package com.telnolix.popyard.space.myard

class MyCookie {
    var expires = 0
    var uid = 0
    var myfollowUrl = ""
    var mycollectUrl = ""
    var mynoteUrl = ""
    var myportUrl = ""
    var myshdUrl = ""
    var mylogUrl = ""
    var username = ""
    var status = ""
}
