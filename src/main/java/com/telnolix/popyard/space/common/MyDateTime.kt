/*
 * Turns post dates into display strings. getPostEpoch reads a "yyyy-MM-dd" date and an "HH:mm:ss"
 * time in the device's default time zone and returns epoch seconds. getPostTimestamp compares that
 * value with a current time in seconds and picks a relative label, switching to a month-day label
 * after a week. formatDate reorders the date for English. Every label depends on
 * PopYardManager.language and on the i18n strings.
 */
package com.telnolix.popyard.space.common

import com.telnolix.popyard.space.R
import com.telnolix.popyard.space.model.PopYardManager
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object MyDateTime {
  fun getPostEpoch(date: String, time: String): Long {
    val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    val parsed: Date? = formatter.parse("$date $time")
    return parsed?.toInstant()?.epochSecond ?: 0L
  }
  fun getMonthName(index: Int): String {
    val monthNames = listOf(
      "Jan", "Feb", "Mar", "Apr", "May", "Jun",
      "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"
    )
    // The index is 1-based, so 1 gives Jan and 12 gives Dec. Any other value returns "error".
    if (1 <= index && index < 13) return monthNames[index - 1]
    return "error"
  }
  private fun getMMDDYYLabel(date: String, lan: String): String {
    var result = ""
    // Expects at least three dash-separated parts in year-month-day order. Leading zeros are
    // removed, so a month of "04" and a day of "07" give "Apr 7".
    val parts = date.split("-")
    var year = parts[0]
    var month = parts[1]
    month = month.removePrefix("0")
    var day = parts[2]
    day = day.removePrefix("0")
    val now = Calendar.getInstance()
    val nowYear = now.get(Calendar.YEAR)
    // The year is shown only when it differs from the current calendar year. For "cn" the month
    // and day are joined with characters, and other languages use the month abbreviation.
    if (year != nowYear.toString()) {
      if (lan == "cn") result = "${year}年${month}月${day}日"
      else result = "${getMonthName(month.toIntOrNull() ?: 1)} $day $year"
    } else {
      if (lan == "cn") result = "${month}月${day}日"
      else result = "${getMonthName(month.toIntOrNull() ?: 1)} $day"
    }
    return result
  }
  fun getPostTimestamp(postDate: String, postEpoch: Long, currentTime: Long): String {
    val lan = PopYardManager.language
    var result = ""
    var elapsedSeconds = currentTime - postEpoch
    // 604800 is seven days in seconds. Older posts get a date label instead of a relative one.
    if (elapsedSeconds > 604800) result = getMMDDYYLabel(postDate, lan)
    else if (elapsedSeconds >= 3600 * 24) { // >= 24hours
      // Entered from 86400 s, so days is at least 1, and one day reads "yesterday".
      val days = (elapsedSeconds / (3600 * 24)).toInt()
      if (days == 1) result = i18n(R.string.yesterday)
      else result = "$days ${i18n(R.string.days)}"
    } else if (elapsedSeconds >= 3600) {
      // For example, 5400 s gives hours 1 with a remainder of 1800 s, which is 30 mins, so the
      // label is "1 hour 30 minutes". Zero leftover minutes add nothing.
      val hours = (elapsedSeconds / 3600).toInt()
      if (hours == 1) result = "$hours ${i18n(R.string.hour)}"
      else result = "$hours ${i18n(R.string.hours)}"
      elapsedSeconds -= hours * 3600
      val mins = (elapsedSeconds / 60).toInt()
      if (mins == 1) result += " $mins ${i18n(R.string.minute)}"
      if (mins > 1) result += " $mins ${i18n(R.string.minutes)}"
    } else if (elapsedSeconds >= 60) {
      // For example, 125 s gives 2 mins with 5 s left over, so the label is "2 minutes 5 seconds".
      val mins = (elapsedSeconds / 60).toInt()
      if (mins == 1) result += "$mins ${i18n(R.string.minute)}"
      else result += "$mins ${i18n(R.string.minutes)}"
      elapsedSeconds -= mins * 60
      val secs = elapsedSeconds.toInt()
      if (secs == 1) result += " $secs ${i18n(R.string.second)}"
      if (secs > 1) result += " $secs ${i18n(R.string.seconds)}"
    } else { // 0 ~ 59 seconds
      if (elapsedSeconds.toInt() == 1) result = " 0 ${i18n(R.string.second)}"
      else result = " 0 ${i18n(R.string.seconds)}"
    }
    return result
  }
  fun formatDate(inputDate: String): String {
    // Only "en" reorders the date. A date Y-M-D with time T comes out as M-D-Y T. Input without a
    // space keeps a trailing space after the date.
    return if (PopYardManager.language == "en") {
      // move the first date part (the year) to the end, keeping the time after a space
      val result1 = inputDate.split(" ")
      var timeStr = ""
      if (result1.size > 1) timeStr = result1.last()
      val dateParts = result1.first().split("-").toMutableList()
      val last = dateParts.removeAt(0)
      dateParts.add(last)
      "${dateParts.joinToString(separator="-")} $timeStr"
    } else inputDate
  }
}
