/*
 * Fills a TableLayout with ImageViews for a space-separated list of picture URLs. Each image is
 * loaded through GlideApp with a placeholder drawable and center-cropped. captainShowPictures
 * picks a layout by count: up to three pictures go in one row, four go two per row, and more are
 * handed to showPictures, which fills rows of three. Both methods clear the container first, so
 * calling again replaces the earlier pictures.
 */
package com.telnolix.popyard.space.common

import android.widget.ImageView
import android.widget.TableLayout
import android.widget.TableRow
import com.telnolix.popyard.space.R
import com.telnolix.popyard.space.vendors.GlideApp

object MyImage {
  const val TAG = "MyImage"
  fun captainShowPictures(pictures: String, container: TableLayout) {
    // An empty string, or one with no spaces, splits into a single element, so at least one
    // ImageView is always added. Doubled spaces produce empty items, and each of those still gets
    // a view.
    val imgs = pictures.split(" ")
    val totalPics = imgs.size
    container.removeAllViews()
    if (totalPics <= 3) {
      var row = TableRow(container.context)
      val tablelayoutparams = TableLayout.LayoutParams(
        TableLayout.LayoutParams.MATCH_PARENT,
        TableLayout.LayoutParams.WRAP_CONTENT
      )
      row.layoutParams = tablelayoutparams
      container.addView(row)
      for (pic in imgs) {
        var imageView = ImageView(container.context)
        val layoutparams = TableRow.LayoutParams(
          TableLayout.LayoutParams.MATCH_PARENT,
        )
        layoutparams.marginEnd = dipToPixels(container.context, 8F).toInt()
        layoutparams.bottomMargin = dipToPixels(container.context, 8F).toInt()
        imageView.layoutParams = layoutparams
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        // GlideApp.with(container) ties the load to the container view, and the placeholder shows
        // until the image arrives.
        GlideApp.with(container)
          .load(pic)
          .placeholder(R.drawable.picture)
          .into(imageView)
        row.addView(imageView)
      }
    } else if(totalPics == 4) {
      // sol counts the pictures placed so far. After each even count a new row is added, so the
      // third and fourth pictures land in the second row.
      var sol = 0
      var row = TableRow(container.context)
      val tablelayoutparams = TableLayout.LayoutParams(
        TableLayout.LayoutParams.MATCH_PARENT,
        TableLayout.LayoutParams.WRAP_CONTENT
      )
      row.layoutParams = tablelayoutparams
      container.addView(row)
      for (pic in imgs) {
        sol += 1
        var imageView = ImageView(container.context)
        val layoutparams = TableRow.LayoutParams(
          TableLayout.LayoutParams.MATCH_PARENT,
        )
        layoutparams.marginEnd = dipToPixels(container.context, 8F).toInt()
        layoutparams.bottomMargin = dipToPixels(container.context, 8F).toInt()
        imageView.layoutParams = layoutparams
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        GlideApp.with(container)
          .load(pic)
          .placeholder(R.drawable.picture)
          .into(imageView)
        row.addView(imageView)
        // two pictures per row
        if( (sol % 2) == 0 ) {
          row = TableRow(container.context)
          row.layoutParams = tablelayoutparams
          container.addView(row)
        }
      }
    } else {
      // Five or more pictures go to the three-per-row grid. showPictures splits the string again
      // on its own.
      showPictures(pictures,container)
    }
  }
  fun showPictures(pictures: String, container: TableLayout) {
    val imgs = pictures.split(" ")

    var sol = 0
    container.removeAllViews()
    // This first row is replaced before use, because sol starts at 0 and the first pass always
    // opens a new row.
    var row = TableRow(container.context)
    for (i in imgs) {
      // For example, with 7 pictures, sol values 0, 3 and 6 open rows, giving rows of 3, 3 and 1.
      if ((sol % 3) == 0) { // 0, 3, 6...
        row = TableRow(container.context)
        val tablelayoutparams = TableLayout.LayoutParams(
          TableLayout.LayoutParams.MATCH_PARENT,
          TableLayout.LayoutParams.WRAP_CONTENT
        )
        row.layoutParams = tablelayoutparams
        container.addView(row)
      }
      sol += 1
      var imageView = ImageView(container.context)
      val layoutparams = TableRow.LayoutParams(
        TableLayout.LayoutParams.MATCH_PARENT,
      )
      layoutparams.marginEnd = dipToPixels(container.context, 8F).toInt()
      layoutparams.bottomMargin = dipToPixels(container.context, 8F).toInt()
      imageView.layoutParams = layoutparams
      imageView.scaleType = ImageView.ScaleType.CENTER_CROP
      GlideApp.with(container)
        .load(i)
        .placeholder(R.drawable.picture)
        .into(imageView)
      row.addView(imageView)
    }
  }
}
