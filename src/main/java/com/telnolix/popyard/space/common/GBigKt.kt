package com.telnolix.popyard.space.common

/**
 * convert big5 to GB, and vice versa
 */
fun String.toBig5(): String = GBig.traditionalize(this)
/**
 * Conversion is delegated entirely to GBig; these extensions only make it callable on any String.
 */
fun String.toGB(): String = GBig.simplify(this)
