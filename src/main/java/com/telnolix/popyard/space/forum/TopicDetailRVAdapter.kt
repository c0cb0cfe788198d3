/*
 * Shows one forum topic as a RecyclerView list: a fixed header of title, author and separator, one
 * row per entry of topicDetailItem.sections, then a GIF row, an optional native ad row, a spacer
 * and an anchor. getItemCount works out the total and caches it in count. getItemViewType reads
 * that cached value to place the trailing rows, so the count must be computed before view types
 * are asked for. onCreateViewHolder maps each view type to its holder, and onBindViewHolder fills
 * holders by their class.
 */
package com.telnolix.popyard.space.forum

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.telnolix.popyard.space.admob.AdMobNativeListCellVHDetail
import com.telnolix.popyard.space.common.AnchorViewHolder
import com.telnolix.popyard.space.common.AuthorAvatarViewHolder
import com.telnolix.popyard.space.common.GifViewHolder
import com.telnolix.popyard.space.common.HelpUtils
import com.telnolix.popyard.space.common.ImageViewHolder
import com.telnolix.popyard.space.common.PlaceHolderViewHolder
import com.telnolix.popyard.space.common.SeparatorViewHolder
import com.telnolix.popyard.space.common.SpacerViewHolder
import com.telnolix.popyard.space.common.TextViewHolder
import com.telnolix.popyard.space.common.TitleViewHolder

class TopicDetailRVAdapter(var topicDetailItem: TopicDetailItem, var avatarIndex: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    /**
     * Row total cached by getItemCount and left unchanged when sections is empty; getItemViewType
     * measures the tail rows from it. Example: 2 sections with adBit 1 gives 9 rows: 0 title, 1
     * author, 2 separator, 3-4 sections, 5 GIF, 6 ad, 7 spacer, 8 anchor.
     */
    var count: Int = 0

    private var viewType_topic_title: Int = 0

    /**
     * View type ids must stay distinct; any id not matched in onCreateViewHolder gets a
     * PlaceHolderViewHolder.
     */
    var viewType_adMobNativeDetail: Int = 10
    private val viewType_topic_author: Int = 1
    private val viewType_topic_separator: Int = 2
    private val viewType_topic_text: Int = 3
    private val viewType_topic_image: Int = 4
    private val viewType_topic_gif: Int = 5
    private val viewType_topic_spacer: Int = 6
    private val viewType_topic_anchor: Int = 7

    companion object {
        const val TAG = "TopicDetailRVAdapter"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // create a new view
        var layoutInflater: LayoutInflater = LayoutInflater.from(parent.context)

        if(viewType == viewType_adMobNativeDetail){
            return AdMobNativeListCellVHDetail.createAdMobNativeViewHolder(layoutInflater, parent)
        }else if(viewType == viewType_topic_title){
            return TitleViewHolder.createViewHolder(layoutInflater, parent)
        }else if(viewType == viewType_topic_author){
            return AuthorAvatarViewHolder.createViewHolder(layoutInflater, parent)
        }else if(viewType == viewType_topic_separator){
            return SeparatorViewHolder.createViewHolder(layoutInflater, parent)
        }else if(viewType == viewType_topic_text){
            return TextViewHolder.createViewHolder(layoutInflater, parent)
        }else if(viewType == viewType_topic_image){
            return ImageViewHolder.createViewHolder(layoutInflater, parent)
        }else if(viewType == viewType_topic_gif){
            return GifViewHolder.createViewHolder(layoutInflater, parent)
        }else if(viewType == viewType_topic_spacer){
            return SpacerViewHolder.createViewHolder(layoutInflater, parent)
        }else if(viewType == viewType_topic_anchor){
            return AnchorViewHolder.createViewHolder(layoutInflater, parent)
        }else {
            return PlaceHolderViewHolder.createViewHolder(layoutInflater, parent)
        }
    }

    /**
     * Six fixed rows (three header rows, GIF, spacer, anchor) plus one per section, and a seventh
     * for the ad when adBit is positive; a topic with no sections shows nothing at all.
     */
    override fun getItemCount(): Int {

        if(topicDetailItem.sections.size == 0){
            return 0
        }

        if(topicDetailItem.adBit > 0){
            count = topicDetailItem.sections.size + 7
        }else{
            count = topicDetailItem.sections.size + 6
        }

        return count

    }

    /**
     * Binds by holder class, not by position; separator, spacer, anchor and placeholder holders
     * match no branch and are left as created.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // bind data to holder
        if (holder is AdMobNativeListCellVHDetail){

            holder.bindUI()

        } else if (holder is GifViewHolder){

            // flag topics whose size is under 80
            if((0 <= topicDetailItem.size) && (topicDetailItem.size < 80)){
                // The GIF row gets true only when size is in 0 to 79; a negative size, such as an
                // unset one, gets false.
                holder.bindUI(true)
            }else{
                holder.bindUI(false)
            }

        } else if (holder is TitleViewHolder){

            var title = topicDetailItem.title
            holder.bindUI(title)

        } else if (holder is TextViewHolder){

            // Sections start after the three header rows, so position 3 maps to section 0.
            var section : HelpUtils.Section = topicDetailItem.sections.get(position - 3)
            holder.bindUI(section.data)
        } else if (holder is ImageViewHolder){

            var section : HelpUtils.Section = topicDetailItem.sections.get(position - 3)
            holder.bindUI(section.data, topicDetailItem.getImages())

        } else if (holder is AuthorAvatarViewHolder){
            holder.avatarUrl = topicDetailItem.author.avatarUrl
            holder.portal = topicDetailItem.author.portal

            // A non-negative index given to the adapter wins and is written back to the author;
            // otherwise the adapter adopts the author's index, so later rebinds of this row use
            // that same value.
            if(avatarIndex >= 0){
                holder.avatarIndex = avatarIndex
                topicDetailItem.author.avatarIndex = avatarIndex
            }else{
                holder.avatarIndex = topicDetailItem.author.avatarIndex
                avatarIndex = topicDetailItem.author.avatarIndex
            }

            holder.userName = topicDetailItem.author.userName
            holder.userID = topicDetailItem.author.id
            holder.bRegistered = topicDetailItem.author.registered

            holder.date = topicDetailItem.date

            holder.bindUI()
        }
    }

    override fun getItemViewType(position : Int): Int {

        // title
        if(position == 0 ){

            return viewType_topic_title
        }else if(position == 1){

            return viewType_topic_author
        }else if(position == 2){

            return viewType_topic_separator
        }else if(position == this.count - 1){

            return viewType_topic_anchor
        }else if(position == this.count - 2){

            return viewType_topic_spacer
        }else if(position == this.count - 3 && topicDetailItem.adBit > 0){

            return viewType_adMobNativeDetail
        }else if((position == this.count - 3 && topicDetailItem.adBit <= 0)
                || (position == this.count - 4 && topicDetailItem.adBit > 0)){

            return viewType_topic_gif
        }
        else{

            // Only the exact type "text" gives a text row; any other section type is shown as an
            // image.
            if(topicDetailItem.sections.get(position - 3).type == "text"){
                return viewType_topic_text
            }else{
                return viewType_topic_image
            }
        }
    }

}
