/*
 * Loads a Glide image URL over OkHttp and hands Glide a stream of the response body. loadData
 * copies the URL and its headers into a request and enqueues it, and the OkHttp callback then
 * reports either a stream or an error to Glide. The callback stores the response body and stream
 * in fields so that cleanup can close them once Glide has finished reading. cancel may be called
 * while the request is in flight and aborts the stored call.
 */
package com.telnolix.popyard.space.vendors

import android.util.Log
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.HttpException
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.util.ContentLengthInputStream
import java.io.IOException
import java.io.InputStream
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

class OkHttpStreamFetcher(private val client: Call.Factory?, private val url: GlideUrl) : DataFetcher<InputStream> {
    internal var stream: InputStream? = null
    internal var responseBody: ResponseBody? = null
    /**
     * Volatile because cancel can run on a different thread from the one where loadData assigns
     * the call.
     */
    @Volatile
    private var call: Call? = null

    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
        val requestBuilder = Request.Builder().url(url.toStringUrl())
        // Copies every header attached to the GlideUrl; addHeader appends, so repeated names are
        // sent as separate values rather than replaced.
        for ((key, value) in url.headers) {
            requestBuilder.addHeader(key, value)
        }

        val request = requestBuilder.build()
        call = client?.newCall(request)
        call!!.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                if (Log.isLoggable(TAG, Log.DEBUG)) {
                    Log.d(TAG, "OkHttp failed to obtain result", e)
                }

                callback.onLoadFailed(e)
            }

            override fun onResponse(call: Call, response: Response) {
                // Kept before the success check so that cleanup also closes the body of a failed
                // response.
                responseBody = response.body
                if (response.isSuccessful) {
                    val contentLength = responseBody!!.contentLength()
                    // The wrapper is given the reported length so the stream can be checked
                    // against it as Glide reads.
                    stream = ContentLengthInputStream.obtain(responseBody!!.byteStream(), contentLength)
                    callback.onDataReady(stream)
                } else {
                    // Non-2xx statuses reach Glide as an HttpException that carries the status
                    // message and code.
                    callback.onLoadFailed(HttpException(response.message, response.code))
                }
            }
        })

    }

    override fun cleanup() {
        // Any failure while closing the stream is swallowed so that the response body below is
        // still closed.
        try {
            if (stream != null) {
                stream!!.close()
            }
        } catch (e: Exception) {

        }

        if (responseBody != null) {
            responseBody!!.close()
        }
    }

    override fun cancel() {
        call?.cancel()
    }

    override fun getDataClass(): Class<InputStream> = InputStream::class.java

    override fun getDataSource(): DataSource = DataSource.REMOTE

    companion object {
        const val TAG = "OkHttpFetcher"
    }
}
