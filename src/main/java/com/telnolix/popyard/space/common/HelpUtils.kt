/*
 * Turns HTML-like strings into plain text with line breaks and splits article bodies into Section
 * items tagged image, video or text, which formatContent builds through separate. Section rewrites
 * text data as it is stored when PopYardManager.language is "tw". The other helpers pick avatar
 * asset names and bitmaps, check emails and verification codes, truncate text, map indices to
 * colour strings and build a search URL.
 */
package com.telnolix.popyard.space.common

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

import com.telnolix.popyard.space.MyApplication
import com.telnolix.popyard.space.R
import com.telnolix.popyard.space.model.PopYardManager

import java.net.URLEncoder

object HelpUtils {

    /**
     * The data setter reads type, so type must be set first. The constructor property is assigned
     * before the init block, which sends the initial value through the setter. Changing type later
     * does not convert data again.
     */
    class Section(var type: String, data:String){
        var isAdMobNative: Boolean = false
        var data: String = ""
            set(value) {
                var data = value

                if( this.type == "text" &&  PopYardManager.language  == "tw" ) {
                    data = data.toBig5()
                }

                field = data
            }

        init {
            this.data = data
        }
    }

    fun isValidEmail(email: String): Boolean {
        val regex = "[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,64}".toRegex()
        return email.matches(regex)
    }

    fun formatMessage(message:String): String {

        var content = message

        if( content.length == 0 ) return ""

        // Tag matching is case-sensitive, so only uppercase P tags become blank lines. List items
        // get a marker prefix here and a trailing blank line from the closing-tag replacement
        // below.
        content = content.replace("<P[^>]*>".toRegex(), "\n\n")
        content = content.replace("<li[^>]*>".toRegex(), "\u25aa ")
        content = content.replace("<P>", "\n")
        content = content.replace("</P>", "\n")
        content = content.replace("<b>", "\n")
        content = content.replace("</b>", "\n")
        content = content.replace("<ol>", "\n")
        content = content.replace("</ol>", "\n")
        content = content.replace("</li>", "\n\n")

        return content
    }

    /**
     * Removes a fixed set of bracketed markers in each listed pairing of opening and closing
     * brackets, then trims.
     */
    fun formatTitle(title: String): String {
        if( title.length == 0 ) return ""

        return title.replace("(\u56fe)", "")
            .replace("(\u7ec4\u56fe)", "")
            .replace("(\u56fe+\u89c6\u9891)", "")
            .replace("(\u7ec4\u56fe+\u89c6\u9891\uff09", "")

            .replace("\uff08\u56fe)", "")
            .replace("\uff08\u7ec4\u56fe)", "")
            .replace("\uff08\u56fe+\u89c6\u9891)", "")
            .replace("\uff08\u7ec4\u56fe+\u89c6\u9891\uff09", "")

            .replace("\uff08\u56fe\uff09", "")
            .replace("\uff08\u7ec4\u56fe\uff09", "")
            .replace("\uff08\u56fe+\u89c6\u9891\uff09", "")
            .replace("\uff08\u7ec4\u56fe+\u89c6\u9891\uff09", "")


            .replace("(\u56fe\uff09", "")
            .replace("(\u7ec4\u56fe\uff09", "")
            .replace("(\u56fe+\u89c6\u9891\uff09", "")
            .replace("(\u7ec4\u56fe+\u89c6\u9891\uff09", "").trim()
    }

    fun formatContent(content: String): MutableList<Section> {

        var lines = content.split("\n").map { it.replace("\r", "").trim() }.filter { it.length > 0 }

        val sections = lines.map { separate(it) }

        return sections.toMutableList()
    }

    fun formatError(error: String): String {
        var chars = error
        chars = chars.replace("</li>", "\n")
        chars = chars.replace("<li.+?>".toRegex(), "")
        chars = chars.replace("<i>", "")
        chars = chars.replace("</i>", "")

        return chars
    }

    fun formatNote(note: String): String {
        var chars = note
        // Every tag becomes a newline. The lazy dot never crosses a line break, so a tag split
        // across lines is left as it is.
        chars = chars.replace("<.+?>".toRegex(), "\n")
        return chars
    }

    fun itemize(message: String): String {
        var items = message.split("\n").filter { it.length != 0 }
        // Empty lines are dropped and each remaining line gets a marker prefix, so "a\n\nb" gives
        // two items separated by one blank line.
        return items.joinToString("\n\n") { "\u25b6\ufe0e " + it }
    }

    // Classifies a content line as an image, a video or plain text.
    private fun separate(text: String): Section {

        // A center or iframe line without a src attribute falls through to the later checks and,
        // since it does not start with http, becomes text.
        if (text.startsWith("<center")) {
            val url = regexMatch(" src=\"([^\"]+)\"", text)
            if (url.length > 0)
                return Section("image", url)
        }

        if (text.startsWith("<iframe")) {
            val url = regexMatch(" src=\"([^\"]+)\"", text)
            if (url.length > 0)
                return Section("video", url)
        }

        if (text.startsWith("ihttp")) {
            return Section("image", text.replace("ihttp", "http"))
        }

        if (text.startsWith("http")) {
            return Section("image", text)
        }

        return Section("text", text)
    }

    fun regexMatch(pattern: String, str: String): String {
        val matches = Regex(pattern).find(str)
        // pattern needs at least one capture group, or get(1) throws. When nothing matches, the
        // result is an empty string.
        return matches?.groupValues?.get(1) ?: ""
    }

    fun getRandomAvatarName(): String {
        return "picasso_" + this.getRandomAvatarIndex() + ".jpg"
    }

    fun getRandomAvatarIndex(): Int {
        // The range is inclusive, giving indices 0 to 65.
        return (0..65).random()
    }

    fun getAvatarNameByIndex(index: Int): String {
        return "picasso_" + index + ".jpg"
    }

    fun getAvatarByIndex(index: Int): Bitmap {
        val name = "picasso_" + index + ".jpg"
        val inputStream = MyApplication.context.getAssets().open(name)
        return BitmapFactory.decodeStream(inputStream)
    }

    fun getAvatarByName(imageName: String): Bitmap {
        val inputStream = MyApplication.context.getAssets().open(imageName)
        return BitmapFactory.decodeStream(inputStream)
    }

    // Truncates at the first punctuation mark, or at `length` characters (optionally adding "...").
    fun cutOffTail(language: String, content: String, length: Int, ext:Boolean): String {

        var output = ""
        var lan = language
        val chars = content.toCharArray()

        for (i in 0 until chars.size) {

            var flag = false

            // Stop marks count only before position length, and for "cn" a space is also a stop
            // mark. "Hello, world" with length 10 gives "Hello", and "abcdefgh" with length 3 and
            // ext gives "abc...". The ellipsis is added only when no stop mark comes first and the
            // content is longer than length.
            if( i < length ) {

                if ((lan == "cn" && (chars[i] == ',' || chars[i] == ' ' || chars[i] == '，' || chars[i] == '.' || chars[i] == '。')) ||
                    (lan != "cn" && (chars[i] == ',' || chars[i] == '，' || chars[i] == '.' || chars[i] == '。'))
                ) {
                    flag = true
                }

            }else{

                if( ext ) output +=  "..."

                flag = true
            }

            if (flag) break

            output = output + chars[i]

        }

        return output
    }

    fun validateVerificationCode( context: Context, vcode:String ):Boolean{

        val msg = i18n(R.string.invalid_verification_code)

        // Any length other than 6 shows the localized error note and returns false before the
        // pattern checks run.
        if( vcode.length != 6 ){
            MyMessage.captainShowNote(context, msg, "Error" )
            return false
        }

        if( "[0-9]".toRegex().matches(vcode) ){
            MyMessage.captainShowNote(context, msg, "Error" )
            return false
        }

        if( "[a-zA-Z]".toRegex().matches( vcode) ){
            MyMessage.captainShowNote(context, msg, "Error" )
            return false
        }

        return true
    }

    fun getRandomColor(): String {
        val index = (0..6).random()
        return getColor(index)
    }

    fun getColor(index:Int):String{
        // Indices outside 0 to 6 return the same string as index 1.
        return when (index){
            0-> "#ff0000"
            1-> "#FFA500"
            2-> "#ffff00"
            3-> "#009933"
            4-> "#000000"
            5-> "#0066cc"
            6-> "#800080"
            else-> "#FFA500"
        }
    }

    fun getSearchLink(term:String): String {

        // Only the term is URL-encoded as UTF-8, and the language code is inserted as it is.
        val encode = URLEncoder.encode(term,"UTF-8")

        return "https://search.newsportal.example/cgi-mod/query.cgi?lan="+PopYardManager.language+"&sub="+encode+"&m=1&app=1"
    }

    fun networkFailious( context: Context ){
        val msg = i18n(R.string.network_failious)
        MyMessage.showError(context, msg)
    }
}
