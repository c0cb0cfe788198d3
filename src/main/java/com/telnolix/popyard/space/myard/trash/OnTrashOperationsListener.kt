/*
 * Callback for the restore and delete actions on a trash row, by position.
 */
package com.telnolix.popyard.space.myard.trash

import android.view.View

interface OnTrashOperationsListener {

    fun onRestoreClick(view: View, position: Int)
    fun onDeleteClick(view: View, position: Int)

}
