/*
 * An activity class that adds nothing to AppCompatActivity's own behavior.
 */
package com.telnolix.popyard.space.common

import androidx.appcompat.app.AppCompatActivity

class MyWebView : AppCompatActivity() {
}
