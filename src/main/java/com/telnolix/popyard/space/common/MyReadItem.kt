/*
 * Pairs an sid and id with a Date, as a Serializable value.
 */
package com.telnolix.popyard.space.common

import java.io.Serializable
import java.util.Date

class MyReadItem(val sid: Int, val id: Int, val date: Date): Serializable
