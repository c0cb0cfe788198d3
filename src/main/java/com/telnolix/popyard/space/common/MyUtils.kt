/*
 * Shared helpers: one OkHttp client with 60 second read and connect timeouts and myCookieJar,
 * builders for GET and form POST calls on that client, showing and hiding an animated loading
 * image, hiding the soft keyboard, and converting dip to pixels. The call builders only create a
 * Call; the caller runs it with execute or enqueue. Every call goes through the same client and
 * cookie jar.
 */
package com.telnolix.popyard.space.common

import android.app.Activity
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import okhttp3.Call
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import java.net.InetSocketAddress
import java.net.Proxy
import java.util.concurrent.TimeUnit

// Simple http POST/GET functions

val myCookieJar = MyCookieJar()

/**
 * useStandIn runs on the builder before build, so any proxy and interceptor it adds apply to every
 * call made on this client.
 */
val okHttpClient = OkHttpClient.Builder()
            .readTimeout(60, TimeUnit.SECONDS)
            .connectTimeout(60, TimeUnit.SECONDS)
            .cookieJar(myCookieJar)
            .also { useStandIn(it) }
            .build()

/**
 * The shared client as a function. The JVM name differs because the property's getter already
 * takes getOkHttpClient().
 */
@JvmName("sharedOkHttpClient")
fun getOkHttpClient(): OkHttpClient = okHttpClient

/**
 * With the JVM property popyard.standin=HOST:PORT (tests and the README's start command), every request
 * goes to that stand-in server as an HTTP proxy, https turned into http, so the original host is kept.
 */
private fun useStandIn(builder: OkHttpClient.Builder) {
    // With no property set, the client gets no proxy and no interceptor. For "HOST:8080" the host
    // is "HOST" and the port is 8080. Splitting at the last colon lets the host part contain
    // colons. A port that is not a number makes toInt throw while the client is built.
    val standIn = System.getProperty("popyard.standin") ?: return
    val address = InetSocketAddress(standIn.substringBeforeLast(':'), standIn.substringAfterLast(':').toInt())
    builder.proxy(Proxy(Proxy.Type.HTTP, address)).addInterceptor { chain ->
        val request = chain.request()
        // Runs as an application interceptor, so the scheme is rewritten before the request
        // reaches the proxy connection.
        chain.proceed(request.newBuilder().url(request.url.newBuilder().scheme("http").build()).build())
    }
}


/**
 * Builds a GET Call on the shared client. Nothing is sent until the Call is executed or enqueued,
 * and each Call runs only once.
 */
fun getSyncHttpCall(url: String): Call {

    val request = Request.Builder()
            .url(url)
            .get()
            .build()

    return okHttpClient.newCall(request)
}

@JvmName("getSyncHttpCallExt")
fun String.getSyncHttpCall(): Call = getSyncHttpCall(this)

/**
 * Each map entry becomes one url-encoded form field, in the map's iteration order; an empty map
 * gives an empty body.
 */
fun postSyncHttpCall(url: String, params: Map<String, String>): Call {

    val bodyBuilder: FormBody.Builder = FormBody.Builder()
    for (param in params) {
        bodyBuilder.add(param.key, param.value)
    }
    val body: RequestBody = bodyBuilder.build()

    val request = Request.Builder()
            .url(url)
            .post(body)
            .build()

    return okHttpClient.newCall(request)
}


// Networking activity indicator

fun startActivityIndicator(activityImageView: ImageView, showOtherViews: Boolean) {
    // Any drawable other than an AnimationDrawable is only made visible, with nothing started.
    activityImageView.visibility = View.VISIBLE
    // for the loading animation
    val drawable = activityImageView.drawable
    if (drawable is AnimationDrawable) {
        drawable.start()
    }
}

/**
 * With clear true the view becomes GONE and gives up its layout space. With false it becomes
 * INVISIBLE and keeps that space. Both stop the frame animation when the drawable is an
 * AnimationDrawable.
 */
fun stopActivityIndicator(activityImageView: ImageView, clear: Boolean = true) {
    if (clear) {
        val drawable = activityImageView.drawable
        (drawable as? AnimationDrawable)?.stop()
        activityImageView.visibility = View.GONE
    } else {
        activityImageView.visibility = View.INVISIBLE
        val drawable = activityImageView.drawable
        (drawable as? AnimationDrawable)?.stop()
    }
}

@JvmName("startActivityIndicatorExt")
fun ImageView.startActivityIndicator(showOtherViews: Boolean) = startActivityIndicator(this, showOtherViews)

@JvmName("stopActivityIndicatorExt")
fun ImageView.stopActivityIndicator(clear: Boolean = true) = stopActivityIndicator(this, clear)


// Keyboard

fun hideKeyboard(activity: Activity) {
    // Does nothing when no view has focus, since the window token comes from the focused view.
    val view = activity.currentFocus
    if (view != null) {
        val imm = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }
}

// Layout

fun Context.dipToPixels(dipValue: Float): Float{
    // Scales by the display density: at density 2.0, 16 dip gives 32.0 pixels.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dipValue, this.resources.displayMetrics)
}

fun Context.dipToPixels(dipValue: Int): Float{
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dipValue.toFloat(), this.resources.displayMetrics)
}

/**
 * The Float extension compiles to the same JVM signature, dipToPixels(Context, float), so this
 * function needs another JVM name.
 */
@JvmName("dipToPixelsOf")
fun dipToPixels(context: Context, dipValue: Float): Float = context.dipToPixels(dipValue)

val Context.screenWidth: Int
    get() = resources.displayMetrics.widthPixels

val Context.screenHeight: Int
    get() = resources.displayMetrics.heightPixels
