/*
 * Sets up Glide for the app: network image loads go through OkHttpUrlLoader instead of Glide's
 * default URL loader.
 */
package com.telnolix.popyard.space.vendors

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import com.telnolix.popyard.space.common.getOkHttpClient
import java.io.InputStream

/**
 * The app's Glide module: image URLs load through the app's shared OkHttp client, so they share
 * its cookie jar and timeouts.
 */
@GlideModule
class MyAppGlideModule : AppGlideModule() {

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // replace drops every loader registered for GlideUrl to InputStream and installs this
        // factory, so all network loads use it; getOkHttpClient is read once here, while Glide
        // starts up.
        registry.replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(getOkHttpClient()))
    }
}
