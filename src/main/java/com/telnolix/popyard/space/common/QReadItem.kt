/*
 * A serializable record of a server id, an item id and a date.
 */
package com.telnolix.popyard.space.common

import java.io.Serializable
import java.util.Date

class QReadItem(val sid: Int, val id: Int, val date: Date) : Serializable  { }
