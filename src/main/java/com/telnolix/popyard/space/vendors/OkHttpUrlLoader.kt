/*
 * Plugs an OkHttp call factory into Glide's loading chain: the Factory is registered with Glide
 * and builds one loader per request, and each loader hands its URL to OkHttpStreamFetcher, which
 * streams the response body.
 */
package com.telnolix.popyard.space.vendors

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import java.io.InputStream
import okhttp3.Call

/**
 * Glide ModelLoader that fetches GlideUrls through OkHttpStreamFetcher with the given client.
 */
class OkHttpUrlLoader(private val client: Call.Factory) : ModelLoader<GlideUrl, InputStream> {

    /**
     * Accepts every GlideUrl, so once registered this loader takes all such models.
     */
    override fun handles(model: GlideUrl): Boolean = true

    override fun buildLoadData(model: GlideUrl, width: Int, height: Int, options: Options): ModelLoader.LoadData<InputStream> {
        // The model itself serves as the cache key, and width, height and options play no part
        // because the fetcher streams the whole response.
        return ModelLoader.LoadData(model, OkHttpStreamFetcher(client, model))
    }

    class Factory(private val client: Call.Factory) : ModelLoaderFactory<GlideUrl, InputStream> {

        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<GlideUrl, InputStream> {
            // Each build returns a new loader around the same client, so no loader owns it.
            return OkHttpUrlLoader(client)
        }

        override fun teardown() {
            // The client is shared with the rest of the app, so it is not shut down here.
        }
    }
}
