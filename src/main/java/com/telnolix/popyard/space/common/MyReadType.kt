/*
 * Kinds of read items, each with its own list per language.
 */
package com.telnolix.popyard.space.common

enum class MyReadType {
    News,
    Video,
    Forum
}
