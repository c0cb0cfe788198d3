/*
 * Declares a class with no members, so its instances hold no state.
 */
package com.telnolix.popyard.space.model

class TopTabListManager {
}
