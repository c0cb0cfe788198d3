/*
 * Lists the four states a FetchResult can report.
 */
package com.telnolix.popyard.space.model

enum class Status {
    SUCCESS,
    ERROR,
    LOADING,
    NOTHING
}
