/*
 * Shows one author row with date, name, registered badge and avatar. Callers set the public fields
 * and then call bindUI. A tap on the avatar or name opens PeopleDetailActivity with the field
 * values current at tap time.
 */
package com.telnolix.popyard.space.common

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.telnolix.popyard.space.R
import com.telnolix.popyard.space.databinding.CellAuthorAvatarBinding
import com.telnolix.popyard.space.people.PeopleDetailActivity
import com.telnolix.popyard.space.vendors.GlideApp

class AuthorAvatarViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
    val binding: CellAuthorAvatarBinding = DataBindingUtil.getBinding(itemView)!!
    var size = 0
    var userID = 0
    var avatarUrl = ""
    var bRegistered = false
    /**
     * -1 means no built-in avatar. bindUI may store a random index here, which later binds and the
     * detail screen then reuse.
     */
    var avatarIndex = -1
    var userName = ""
    var date = ""
    var portal = ""

    companion object {
        const val TAG = "AuthorAvatarViewHolder"

        fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): AuthorAvatarViewHolder {
            val binding = DataBindingUtil.inflate<CellAuthorAvatarBinding>(inflater, R.layout.cell_author_avatar, parent, false)
            return AuthorAvatarViewHolder(binding.root)
        }
    }

    // avatar, username on click to show PeopleDetailActivity
    init {
        // The listeners are set once per holder and read the fields when tapped, so they reflect
        // the latest bind.
        binding.avatarImageView.setOnClickListener{
            gotoUserPortal(it.context)
        }
        binding.userNameTextView.setOnClickListener{
            gotoUserPortal(it.context)
        }
    }

    /**
     * The portal field is sent under the key "port".
     */
    private fun gotoUserPortal(context: Context) {
        // rank and adBit are always 0 from this cell.
        val bd = bundleOf (
            "id" to userID,
            "userName" to userName,
            "registered" to bRegistered,
            "port" to portal,
            "avatarUrl" to avatarUrl,
            "avatarIndex" to avatarIndex,
            "rank" to 0,
            "adBit" to 0
        )

        // call People detail Activity
        PeopleDetailActivity.start(context, bd)
    }

    /**
     * The badge depends on userID > 1, not on bRegistered: 2 shows it, while 1 or 0 hides it.
     */
    fun bindUI() {
        // date
        binding.dateTextView.text = MyDateTime.formatDate(date)

        // userName
        binding.userNameTextView.text = userName

        // registered
        if (userID > 1) {
            // registered
            binding.registerImageView.visibility = View.VISIBLE
        }
        else {
            binding.registerImageView.visibility = View.GONE
        }

        // avatar
        GlideApp.with(itemView).clear(binding.avatarImageView)
        // The Glide clear above cancels any load left from an earlier bind, so a late image cannot
        // overwrite this row.
        if (avatarIndex >= 0) {
            val bm = HelpUtils.getAvatarByIndex(avatarIndex)
            binding.avatarImageView.setImageBitmap(bm)
        }
        else {
            // A remote load needs userID ≥ 1 and a URL starting with "http", so userID 1 can load
            // an image yet shows no badge.
            if (userID >= 1  &&  avatarUrl.startsWith("http")) {
                GlideApp.with(itemView)
                    .load(avatarUrl)
                    .placeholder(R.drawable.picture)
                    .into(binding.avatarImageView)
            }
            else {
                // change to random avatar
                avatarIndex = HelpUtils.getRandomAvatarIndex()
                // The random index is stored in avatarIndex, so rebinding this holder keeps the
                // same avatar until the field is reset.
                val bm = HelpUtils.getAvatarByIndex(avatarIndex)
                binding.avatarImageView.setImageBitmap(bm)
            }
        }
    }
}
