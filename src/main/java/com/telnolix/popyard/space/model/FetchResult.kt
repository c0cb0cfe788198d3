/*
 * Carries the outcome of a fetch as a Status, a message and a string map. The companion factories
 * fill in the unused fields, so success(which) stores its argument as the message and leaves the
 * map empty.
 */
package com.telnolix.popyard.space.model

/**
 * Holds the outcome of a fetch: its status, a message and optional extra values.
*/
data class FetchResult(
    val status: Status,
    val message: String = "",
    val dict: Map<String, String> = mapOf()
) {
    companion object {
        fun success(which: String): FetchResult = FetchResult(Status.SUCCESS, message = which, dict = mapOf())
        /**
         * Returns an empty message, so callers read the values from dict instead.
         */
        fun success(dict: Map<String, String>): FetchResult = FetchResult(Status.SUCCESS, message = "", dict = dict)

        fun error(msg: String): FetchResult = FetchResult(Status.ERROR, msg, mapOf())
        fun error(msg: String, dict: Map<String, String>): FetchResult = FetchResult(Status.ERROR, msg, dict)
        fun loading(): FetchResult = FetchResult(Status.LOADING)
        fun nothing(): FetchResult = FetchResult(Status.NOTHING)
    }
}
