/*
 * Top-level helpers: i18n reads a string resource, and optIntOrString reads an int stored either
 * as a number or as numeric text.
 */
@file:JvmName("HelpUtilsKt")

package com.telnolix.popyard.space.common

import com.telnolix.popyard.space.MyApplication

import org.json.JSONObject

fun i18n(resID: Int): String {
    return MyApplication.context.getString(resID)
}

/**
 * The JVM name differs because this function and the extension below would otherwise compile to
 * the same static signature.
 */
@JvmName("optIntOrStringOf")
fun optIntOrString(json: JSONObject, name: String, fallback: Int): Int = json.optIntOrString(name, fallback)

fun JSONObject.optIntOrString(name: String, fallback: Int): Int {

    var result = this.optInt( name, fallback )

    if( result == fallback ) {

        var text =  this.optString(name, "")

        if( text.isEmpty() ){
            return result
        }

        // Non-numeric text yields `fallback`.
        result = text.toIntOrNull() ?: fallback
    }

    return result
}
