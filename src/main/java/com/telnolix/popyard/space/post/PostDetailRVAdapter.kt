/*
 * Feeds a post's title, author, body sections and trailing rows into a RecyclerView. Positions
 * follow a fixed frame: three header rows at 0 to 2, one row per section from position 3, then
 * four footer rows counted back from the end. getItemCount stores the total in count, and
 * getItemViewType reads that value to find the footer rows, so count must be set before view types
 * are requested. onCreateViewHolder turns each type into a holder, and onBindViewHolder fills that
 * holder from postDetail according to its class.
 */
package com.telnolix.popyard.space.post

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.telnolix.popyard.space.admob.AdMobNativeListCellVHDetail
import com.telnolix.popyard.space.common.AnchorViewHolder
import com.telnolix.popyard.space.common.AuthorAvatarViewHolder
import com.telnolix.popyard.space.common.GifViewHolder
import com.telnolix.popyard.space.common.ImageViewHolder
import com.telnolix.popyard.space.common.PlaceHolderViewHolder
import com.telnolix.popyard.space.common.SeparatorViewHolder
import com.telnolix.popyard.space.common.SpacerViewHolder
import com.telnolix.popyard.space.common.TextViewHolder
import com.telnolix.popyard.space.common.TitleViewHolder
import com.telnolix.popyard.space.forum.PostDetailItem

class PostDetailRVAdapter(val postDetail: PostDetailItem) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Total row count cached by getItemCount; it stays 0 until that runs, and then count - 1 and
     * the other footer positions are negative, so no footer row matches.
     */
    private var count = 0


    //title
    private var viewType_post_title = 0
    private val viewType_adMobNativeListCellForum = 10
    private val viewType_post_placeholder = 11


    private val viewType_post_author = 1
    private val viewType_post_separator = 2

    //from section
    private val viewType_post_text = 3
    private val viewType_post_image = 4

    //gif
    private val viewType_post_gif = 5
    private val viewType_post_spacer = 6
    private val viewType_post_anchor = 7

    /**
     * Header positions are tested first, then footers from the end, and any other position is a
     * section at position - 3. Example with 2 sections: count is 9, so 3 and 4 are sections, 5 is
     * the gif, 6 is the ad or placeholder, 7 is the spacer and 8 is the anchor.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> viewType_post_title
            1 -> {
                viewType_post_author
            }
            2 -> {
                viewType_post_separator
            }
            count - 1 -> {
                viewType_post_anchor
            }
            count - 2 -> {
                viewType_post_spacer
            }
            count - 3 -> {
                // adBit above zero shows a native ad row; otherwise viewType_post_placeholder, which
                // onCreateViewHolder does not list, falls to the placeholder holder.
                if(postDetail.adBit>0)
                    viewType_adMobNativeListCellForum
                    else viewType_post_placeholder
            }
            count - 4 -> {
                viewType_post_gif
            }
            else -> {
                //section
                when ((postDetail.sections[position - 3]).type) {
                    "text" -> {
                        viewType_post_text
                    }
                    else -> {
                        // Any section type other than exactly "text" becomes an image row.
                        viewType_post_image
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The inflater comes from the parent's context, so inflated rows pick up that context's
        // theme.
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            viewType_adMobNativeListCellForum -> AdMobNativeListCellVHDetail.createAdMobNativeViewHolder(layoutInflater,parent)
            viewType_post_title -> TitleViewHolder.createViewHolder(layoutInflater, parent)
            viewType_post_author -> AuthorAvatarViewHolder.createViewHolder(layoutInflater, parent)
            viewType_post_separator -> SeparatorViewHolder.createViewHolder(
                layoutInflater,
                parent
            )
            viewType_post_text -> TextViewHolder.createViewHolder(layoutInflater, parent)
            viewType_post_image -> ImageViewHolder.createViewHolder(layoutInflater, parent)


            viewType_post_gif -> GifViewHolder.createViewHolder(layoutInflater, parent)
            viewType_post_spacer -> SpacerViewHolder.createViewHolder(layoutInflater, parent)
            viewType_post_anchor -> AnchorViewHolder.createViewHolder(layoutInflater, parent)
            else -> PlaceHolderViewHolder.createViewHolder(layoutInflater, parent)
        }

    }


    //count is N Sections +7
    override fun getItemCount(): Int {
        // Seven fixed rows: title, author, separator, gif, ad or placeholder, spacer, anchor. No sections
        // still gives 7 rows.
        count = postDetail.sections.size + 7
        return count
    }

    /**
     * Dispatches on the holder's class rather than on position; separator, anchor and placeholder
     * holders get no binding here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if(holder is AdMobNativeListCellVHDetail){
            holder.bindUI()
        }else if (holder is GifViewHolder) {
            // The flag is true only when postDetail.size is 0 through 79; negative values and 80
            // or more give false.
            if(postDetail.size in 0..79){
                holder.bindUI(true)
            }else{
                holder.bindUI(false)
            }
        } else if (holder is TitleViewHolder) {
            val title = postDetail.title
            holder.bindUI(title)

        } else if (holder is TextViewHolder) {
            // This local count shadows the field and holds only the section count; with no
            // sections the text stays empty instead of indexing an empty list.
            val count = postDetail.sections.size
            var text = ""
            if (count > 0) {
                // Section rows start at position 3, so position 3 reads sections[0].
                text = ((postDetail.sections[position - 3])).data
            }
            holder.bindUI(
                text
            )
        } else if (holder is ImageViewHolder) {
            val imgURL =
                (postDetail.sections[position - 3]).data

            // Passes this row's URL together with the full list from getImages.
            holder.bindUI(imgURL, postDetail.getImages())
        } else if (holder is AuthorAvatarViewHolder) {
            //1
            val authorItem = postDetail.author
            // Every author and date field is assigned before bindUI is called at the end of this
            // branch.
            holder.avatarUrl = authorItem.avatarUrl
            holder.avatarIndex = authorItem.avatarIndex
            holder.userName = authorItem.userName
            holder.userID = authorItem.id
            holder.bRegistered = authorItem.registered
            holder.date = postDetail.date
            holder.portal = postDetail.author.portal
            holder.bindUI()
        } else if (holder is SpacerViewHolder) {
            // The flag is false when size is below 160 and true at 160 or more; for example, size
            // 120 gives false.
            if (with(postDetail) { size < 160 })
            {
                holder.bindUI(false)
            }
            else
            {
                holder.bindUI(true)
            }
        }
    }

    companion object {
        const val TAG = "PostDetailRVAdapter"
    }

}
