/*
 * Shows one news article as a RecyclerView list: three fixed header rows (title, author with
 * source and date, separator) followed by one row for each content entry of newsDetailItem.
 * getItemViewType maps each position to a numeric cell kind, and onCreateViewHolder inflates the
 * matching data-binding layout for it. onBindViewHolder then picks the fill logic by holder class.
 * Content holders recompute their row as position minus 3 and read newsDetailItem again, so that
 * offset of 3 must stay the same in getItemCount, getItemViewType and every bindUI. Taps open the
 * author's portal, the origin URL, an image carousel or another news detail screen.
 */
package com.telnolix.popyard.space.news

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.telnolix.popyard.space.ImageCarousalActivity
import com.telnolix.popyard.space.R
import com.telnolix.popyard.space.admob.AdMobNativeListCellVHDetail
import com.telnolix.popyard.space.databinding.CellAnchorBinding
import com.telnolix.popyard.space.databinding.CellDetailAuthorBinding
import com.telnolix.popyard.space.databinding.CellDetailImageBinding
import com.telnolix.popyard.space.databinding.CellDetailRelatedBinding
import com.telnolix.popyard.space.databinding.CellDetailRelatedLabelBinding
import com.telnolix.popyard.space.databinding.CellDetailSeparatorBinding
import com.telnolix.popyard.space.databinding.CellDetailTextBinding
import com.telnolix.popyard.space.databinding.CellDetailTitleBinding
import com.telnolix.popyard.space.vendors.GlideApp

class NewsDetailAdapter(private val newsDetailItem: NewsDetailItem) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val TAG = "NewsDetailAdapter"
    }

    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder; they must
     * stay distinct from each other, and the ad code 10 lies outside the 1 to 8 range of the other
     * cells.
     */
    private val AdMobNativeTableViewCell = 10
    private val NewsDetailTitleCell = 1
    private val NewsAuthorCell = 2
    private val SeparatorCell = 3
    private val NewsDetailTextCell = 4
    private val NewsDetailImageCell = 5
    private val NewsDetailRelatedLabelCell = 6
    private val NewsDetailRelatedNewsCell = 7
    private val AnchorCell = 8

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Ad rows are built by their own factory rather than a binding layout, so they are handled
        // before the layout branches.
        if (viewType == AdMobNativeTableViewCell) {
            return AdMobNativeListCellVHDetail.createAdMobNativeViewHolder(layoutInflater, parent)
        }

        // Each branch inflates with attachToRoot false because RecyclerView attaches the view
        // itself. Inflating through DataBindingUtil attaches a binding to the root, and the
        // holders fetch it back with DataBindingUtil.getBinding.
        return if (viewType == NewsDetailTitleCell) {
            val view = DataBindingUtil.inflate<CellDetailTitleBinding>(layoutInflater, R.layout.cell_detail_title, parent, false).root
            TitleViewHolder(view)
        }
        else if (viewType == NewsAuthorCell) {
            val view = DataBindingUtil.inflate<CellDetailAuthorBinding>(layoutInflater, R.layout.cell_detail_author, parent, false).root
            AuthorViewHolder(view)
        }
        else if (viewType == SeparatorCell) {
            val view = DataBindingUtil.inflate<CellDetailSeparatorBinding>(layoutInflater, R.layout.cell_detail_separator, parent, false).root
            SeparatorViewHolder(view)
        }
        else if (viewType == NewsDetailTextCell) {
            val view = DataBindingUtil.inflate<CellDetailTextBinding>(layoutInflater, R.layout.cell_detail_text, parent, false).root
            TextViewHolder(view)
        }
        else if (viewType == NewsDetailImageCell) {
            val view = DataBindingUtil.inflate<CellDetailImageBinding>(layoutInflater, R.layout.cell_detail_image, parent, false).root
            ImageViewHolder(view)
        }
        else if (viewType == NewsDetailRelatedLabelCell) {
            val view = DataBindingUtil.inflate<CellDetailRelatedLabelBinding>(layoutInflater, R.layout.cell_detail_related_label, parent, false).root
            RelatedLabelViewHolder(view)
        }
        else if (viewType == NewsDetailRelatedNewsCell) {
            val view = DataBindingUtil.inflate<CellDetailRelatedBinding>(layoutInflater, R.layout.cell_detail_related, parent, false).root
            RelatedViewHolder(view)
        }
        else if (viewType == AnchorCell) {
            val view = DataBindingUtil.inflate<CellAnchorBinding>(layoutInflater, R.layout.cell_anchor, parent, false).root
            AnchorViewHolder(view)
        }
        else {
            // An unrecognised view type gets an empty separator row instead of an exception.
            val view = DataBindingUtil.inflate<CellDetailSeparatorBinding>(layoutInflater, R.layout.cell_detail_separator, parent, false).root
            SeparatorViewHolder(view)
        }
    }

    // Title, author and separator rows precede the content rows.
    override fun getItemCount() = newsDetailItem.rowCount + 3

    /**
     * Dispatch goes by holder class, not position. Only the text, image and related holders need
     * the position, to find their content row. Separator, label, anchor and ad holders bind
     * without article data.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TitleViewHolder) {
            (holder).bindUI(newsDetailItem.title)
        }
        else if (holder is AuthorViewHolder) {
            (holder).bindUI(newsDetailItem)
        }
        else if (holder is SeparatorViewHolder) {
            (holder).bindUI()
        }
        else if (holder is AdMobNativeListCellVHDetail) {
            (holder).bindUI()
        }
        else if (holder is TextViewHolder) {
            (holder).bindUI(newsDetailItem, position)
        }
        else if (holder is ImageViewHolder) {
            (holder).bindUI(newsDetailItem, position)
        }
        else if (holder is RelatedLabelViewHolder) {
            (holder).bindUI()
        }
        else if (holder is RelatedViewHolder) {
            (holder).bindUI(newsDetailItem, position)
        }
        else if (holder is AnchorViewHolder) {
            (holder).bindUI()
        }
    }

    /**
     * Worked example: positions 0, 1 and 2 are title, author and separator, and position 5 gives
     * index 2, so getRowContent(2) decides. isAdMobNative is tested before type, so an ad row's
     * type string is never looked at.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return NewsDetailTitleCell
        } else if (position == 1) {
            return NewsAuthorCell
        } else if (position == 2) {
            return SeparatorCell
        } else {
            val index = position - 3
            if (index < newsDetailItem.rowCount) {
                val rowContent = newsDetailItem.getRowContent(index)

                when {
                    rowContent.isAdMobNative -> {
                        return AdMobNativeTableViewCell
                    }
                    rowContent.type == "text" -> {
                        return NewsDetailTextCell
                    }
                    rowContent.type == "image" -> {
                        return NewsDetailImageCell
                    }
                    rowContent.type == "label" -> {
                        return NewsDetailRelatedLabelCell
                    }
                    rowContent.type == "related" -> {
                        return NewsDetailRelatedNewsCell
                    }
                    rowContent.type == "separator" -> {
                        return SeparatorCell
                    }
                    rowContent.type == "anchor" -> {
                        return AnchorCell
                    }
                }
            }
        }
        // Reached for a type string matching none of the cases above and for any index at or past
        // rowCount; both render as related-news rows.
        return NewsDetailRelatedNewsCell
    }

    inner class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The non-null assertion throws if the view was not inflated through DataBindingUtil;
         * onCreateViewHolder always inflates that way.
         */
        val binding: CellDetailTitleBinding = DataBindingUtil.getBinding(itemView)!!

        fun bindUI(newsTitle: String) {
            binding.titleTextView.text = newsTitle
        }
    }

    inner class AuthorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: CellDetailAuthorBinding = DataBindingUtil.getBinding(itemView)!!

        fun bindUI(newsDetailItem: NewsDetailItem) {
            val author = newsDetailItem.author
            // registered is recomputed on every bind and written back to the shared author object:
            // an id of 1 or below gives false, and an id of 2 gives true.
            author.registered = author.id > 1
            // An empty userName hides both the user button and its spacer, and the registered
            // badge is not touched in that branch.
            if (author.userName == "") {
                binding.userButton.visibility = View.GONE
                binding.spacer.visibility = View.GONE
            }
            else {
                binding.userButton.visibility = View.VISIBLE
                binding.spacer.visibility = View.VISIBLE
                if (author.registered) {
                    binding.registered.visibility = View.VISIBLE;
                }
                else {
                    // INVISIBLE rather than GONE keeps the badge's space, so the user button does
                    // not shift between registered and unregistered authors.
                    binding.registered.visibility = View.INVISIBLE;
                }
                binding.userButton.text = newsDetailItem.author.userName
                binding.userButton.setOnClickListener { _ ->
                    author.go2Portal(itemView.context)
                }
            }

            binding.sourceButton.text = newsDetailItem.source
            binding.dateTextView.text = newsDetailItem.date

            // The source button opens the article's origin URL, passing the news title along with
            // it.
            binding.sourceButton.setOnClickListener { _ ->
                OriginUrlActivity.start(itemView.context, newsDetailItem.title, newsDetailItem.originUrl)
            }
        }

    }


    inner class SeparatorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindUI() {

        }

    }


    inner class TextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Unlike the other holders, this binding is nullable, so a view without a binding just
         * skips setting the text instead of throwing.
         */
        private val binding: CellDetailTextBinding? = DataBindingUtil.getBinding(itemView)

        fun bindUI(newsDetailItem: NewsDetailItem, position: Int) {

            val index = position - 3
            // Only the upper bound is checked; getItemViewType returns the text type only for
            // positions of 3 or more, so the index here is never negative.
            if (index < newsDetailItem.rowCount) {
                val rowContent = newsDetailItem.getRowContent(index)
                if (binding != null) {
                    binding.detailTextView.text = rowContent.data
                }
            }
        }

    }

    inner class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: CellDetailImageBinding = DataBindingUtil.getBinding(itemView)!!

        fun bindUI(newsDetailItem: NewsDetailItem, position: Int) {
            val index = position - 3
            if (index < newsDetailItem.rowCount) {
                val rowContent = newsDetailItem.getRowContent(index)
                val imageUrl = rowContent.data
                // Row data is used directly as the image URL. The picture drawable shows until
                // loading finishes, and tying the request to itemView lets Glide manage it with
                // the view.
                GlideApp.with(itemView)
                        .load(imageUrl)
                        .placeholder(R.drawable.picture)
                        .into(binding.detailImageView)
                // The carousel receives the whole image list and opens at this URL's place in it;
                // if the URL is not found, indexOf gives -1 and the carousel starts at 0.
                itemView.setOnClickListener {
                    val allImage = newsDetailItem.images
                    val index2 = allImage.indexOf(imageUrl)
                    ImageCarousalActivity.start(itemView.context, if (index2!=-1) index2 else 0, allImage)
                }
            }
        }

    }

    inner class RelatedLabelViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindUI() {

        }

    }

    inner class RelatedViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: CellDetailRelatedBinding = DataBindingUtil.getBinding(itemView)!!

        fun bindUI(newsDetailItem: NewsDetailItem, position: Int) {
            val index = position - 3
            // Only content indices from 1 to rowCount minus 1 are bound here.
            if (index > 0 && index < newsDetailItem.rowCount) {
                val rowContent = newsDetailItem.getRowContent(index)
                // Row data holds the index of the related news item.
                val selectedNews = rowContent.data.toIntOrNull()
                // Non-numeric data, or a number outside relatedNewsTitles, binds neither the title
                // nor the click listener.
                if (selectedNews != null && selectedNews in newsDetailItem.relatedNewsTitles.indices) {
                    val relatedTitle = newsDetailItem.relatedNewsTitles[selectedNews]
                    binding.relatedTextView.text = relatedTitle

                    // The listener captures the parsed index, so a tap opens the related item this
                    // row showed.
                    itemView.setOnClickListener { go2RelatedNews(selectedNews) }
                }
            }
        }

        /**
         * The start call passes only a context, so the chosen item reaches the next screen through
         * TabNewsManager.currentSelectedNewsItem, which must be assigned before starting.
         */
        private fun go2RelatedNews(index: Int) {
            val selectedNews = newsDetailItem.getRelatedNewsItemAt(index)
            TabNewsManager.currentSelectedNewsItem = selectedNews
            NewsDetailActivity.start(itemView.context)
        }

    }

    /**
     * Declared without inner, since the anchor row reads nothing from the adapter.
     */
    class AnchorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindUI() {

        }

    }
}
