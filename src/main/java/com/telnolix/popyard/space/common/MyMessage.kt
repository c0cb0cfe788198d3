/*
 * Shows modal MaterialDialog notices for a given Context. Most helpers build a dialog with a title
 * or message, an icon chosen from a type string by getIconId, and an OK button that dismisses the
 * dialog before running an optional callback. captainShowThatsAll, captainShowDone,
 * captainShowSuccess and showError(resID) only pick the text and type, then hand off to
 * captainShowNote.
 */
package com.telnolix.popyard.space.common

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import com.afollestad.materialdialogs.MaterialDialog
import com.telnolix.popyard.space.R

object MyMessage {

    /**
     * A null text is shown as an empty message. Only the "CheckEmail" type also sets a title, and
     * type picks the icon. The action is called only from the OK button handler, after dismiss.
     */
    fun captainShowNote(context: Context, text:String?, type:String , action:(()->Unit)? = null) {
        val dialog = MaterialDialog(context)
        if (type == "CheckEmail") dialog.title(R.string.check_email)

        dialog.message(text = text ?: "")
        dialog.positiveButton(R.string.ok) {
            dialog.dismiss()
            action?.invoke()
        }

        dialog.icon(getIconId(type))
        dialog.show()
    }

    /**
     * Same as the overload above, but the caller supplies the title for every type, and both
     * strings must be non-null.
     */
    fun captainShowNote(context: Context, title:String,  text:String, type:String , action:(()->Unit)? = null) {
        val dialog = MaterialDialog(context)
        dialog.title(text = title)
        dialog.message(text = text)
        dialog.positiveButton(R.string.ok) {
            dialog.dismiss()
            action?.invoke()
        }
        dialog.icon(getIconId(type))
        dialog.show()
    }

    /**
     * This one has no button: it dismisses itself on the main looper after the given time, so
     * seconds = 3 posts the dismiss 3000 ms later.
     */
    fun captainShowNote(context: Context, title:String,  text:String, type:String , seconds: Int) {

        val dialog = MaterialDialog(context)

        dialog.title( text = title)
        dialog.message(text = text)
        dialog.icon(getIconId(type))
        dialog.show()
        Handler(Looper.getMainLooper()).postDelayed({ dialog.dismiss() }, (seconds*1000).toLong())
    }


    /**
     * The title comes from that_all and the message reads "<how_about_a_tip> : <tip>", shown with
     * the "Tip" icon.
     */
    fun captainShowThatsAll(context: Context, tip:String) {
        val thatAll = context.getString(R.string.that_all)
        val howAboutATip = context.getString(R.string.how_about_a_tip)
        captainShowNote(context, thatAll, "$howAboutATip : $tip", "Tip")
    }

    fun captainShowDone(context: Context, text:String) {
        captainShowNote(context, text, "Done")
    }

    /**
     * Behaves exactly like captainShowDone, since both pass the "Done" type.
     */
    fun captainShowSuccess(context: Context, text:String) {
        captainShowNote(context, text, "Done")
    }

    fun showError(context: Context, resID: Int) {
        val message = context.getString(resID)
        captainShowNote(context, message, "Error")
    }


    /**
     * Always uses the red warning icon without going through getIconId; the title defaults to an
     * empty string.
     */
    fun showError(context: Context, text: String, title: String = ""){
        val dialog = MaterialDialog(context)
        dialog.title(text = title)

        dialog.icon(R.drawable.ic_warning_red_28)
        dialog.message(text = text)
        dialog.positiveButton(R.string.ok) { dialog.dismiss() }
        dialog.show()
    }

    /**
     * OK dismisses the dialog and then runs the action, while Cancel only dismisses, so the action
     * never runs from Cancel.
     */
    fun deleteConfirmation(context: Context, title: String, text: String, action:(()->Unit)? = null){
        val dialog = MaterialDialog(context)
        dialog.title(text = title)
        dialog.message(text = text)
        dialog.positiveButton(R.string.ok) {
            dialog.dismiss()
            action?.invoke() }
        dialog.negativeButton(R.string.cancel){
            dialog.dismiss()

        }
        dialog.show()
    }

    fun showCookie(context: Context, message: String){

        MaterialDialog(context).window?.setBackgroundDrawable(ColorDrawable(Color.RED))
        val dialog = MaterialDialog(context)
        dialog.icon(R.drawable.ic_lucky_cloud_red_right)
        dialog.title(R.string.chinese_cookie)
        dialog.message(text = message)
        dialog.positiveButton(R.string.ok) { dialog.dismiss() }

        dialog.show()
    }


    /**
     * Any unlisted type string falls back to the same warning icon as "Error".
     */
    private fun getIconId(type:String): Int {
        return when (type) {
            "Error" -> R.drawable.ic_warning_red_28
            "Victory" -> R.drawable.ic_victory_red_28
            "Done" -> R.drawable.ic_done_green_28
            "Info" -> R.drawable.ic_info_blue_28
            "Tip"-> R.drawable.ic_lucky_cloud_red_left
            "CheckEmail" -> R.drawable.ic_check_mail_red_28
            else -> R.drawable.ic_warning_red_28
        }
    }

}
