/*
 * Runs one image pick for a fragment: pickImage starts the system content picker through that
 * fragment, and the fragment passes its onActivityResult arguments here to get back a decoded
 * Bitmap. askPermissions and onRequestPermissionsResult keep the shape of a permission step but
 * grant nothing, so callers can go straight to pickImage.
 */
package com.telnolix.popyard.space.myard.portal

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.fragment.app.Fragment

/**
 * Picks one image through the system's content picker on behalf of a fragment, which forwards its
 * permission and activity results here. ACTION_GET_CONTENT grants read access to the chosen item,
 * so no storage permission is needed.
 */
class ImagePicker(private val fragment: Fragment) {

    companion object {
        const val TAG = "ImagePicker"
        /**
         * Results with any other request code are ignored, so the fragment can forward all of its
         * results here.
         */
        private const val REQUEST_PICK_IMAGE = 1001
    }

    /**
     * True when the picker may open now; nothing has to be granted first.
     */
    fun askPermissions(): Boolean {
        return true
    }

    fun pickImage() {
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            type = "image/*"
            // CATEGORY_OPENABLE limits the choice to items that openInputStream can read.
            addCategory(Intent.CATEGORY_OPENABLE)
        }
        fragment.startActivityForResult(intent, REQUEST_PICK_IMAGE)
    }

    /**
     * askPermissions never asks, so no permission result belongs to this picker.
     */
    fun onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    }

    /**
     * The picked image decoded, or null for another request, a cancelled pick or an unreadable
     * item.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Bitmap? {
        if (requestCode != REQUEST_PICK_IMAGE || resultCode != Activity.RESULT_OK) return null
        val uri = data?.data ?: return null
        return try {
            // use closes the stream after decoding or on failure; decodeStream returns null when
            // the bytes are not an image, and a null stream also yields null.
            fragment.requireContext().contentResolver.openInputStream(uri)?.use {
                BitmapFactory.decodeStream(it)
            }
        } catch (e: Exception) {
            null
        }
    }
}
