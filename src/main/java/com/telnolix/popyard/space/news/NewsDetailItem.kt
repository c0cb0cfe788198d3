/*
 * Builds one news article from page-by-page JSON responses and flattens it into a single row list
 * that a view reads by index. Each feedJSON call parses one page and appends that page's content
 * sections to allSections, placing native ad markers around them. On the first page it also
 * resolves the origin link. On the last page it fetches related news, then appends separator and
 * anchor rows. Both network calls block the calling thread. Title and source are converted with
 * toBig5 when PopYardManager.language is "tw".
 */
package com.telnolix.popyard.space.news

import com.telnolix.popyard.space.common.HelpUtils
import com.telnolix.popyard.space.common.getSyncHttpCall
import com.telnolix.popyard.space.common.optIntOrString
import com.telnolix.popyard.space.common.toBig5
import com.telnolix.popyard.space.model.PopYardManager
import com.telnolix.popyard.space.people.UserItem
import org.json.JSONObject

class NewsDetailItem {
    companion object {
        const val TAG = "NewsDetailItem"
    }

    var id: Int = 0
    var lan: String = "cn"
    var title: String = ""         // from feedJSON()
        set(value) {
            // The conversion happens at assignment, so it uses whatever the language is at the
            // moment the value is set.
            field = if (PopYardManager.language == "tw") value.toBig5() else value
        }
    var source: String = ""        // from feedJSON()
        set(value) {
            field = if (PopYardManager.language == "tw") value.toBig5() else value
        }
    var date: String = ""          // from feedJSON()
    var forumURL: String = ""      // from feedJSON()
    private var forumId: Int = 0
    var forumServerId: Int = 0
    var originUrl: String = ""     // from fetchOriginLink()
    var postId: Int = 0
    var plusURL: String = ""
    var descendant: Int = 0        // from feedJSON()
    var videoURL: String = ""
    private var videoTitle: String = ""
    private var imageURL: String = ""
    private var trailURL: String = ""

    var pageNumber: Int = 0        // from feedJSON()
    var pageTotal: Int = 1         // from feedJSON()
    var sid: Int = 0

    var author: UserItem = UserItem()

    // pages between native ads; zero or less disables them
    private var adBit: Int = 0
    private var tabName: String = ""

    private var relatedNewsURLs: MutableList<String> = mutableListOf()
    var relatedNewsTitles: MutableList<String> = mutableListOf()

    private var sections: MutableList<HelpUtils.Section> = mutableListOf()
    /**
     * sections holds only the page most recently parsed, while allSections keeps growing across
     * pages and is the only list the row accessors read.
     */
    private val allSections: MutableList<HelpUtils.Section> = mutableListOf()

    fun getForumId() = forumId
    fun setForumId(forumId: Int) { this.forumId = forumId }
    fun getVideoTitle() = videoTitle
    fun setVideoTitle(videoTitle: String) { this.videoTitle = videoTitle }
    fun getRelatedNewsURLs() = relatedNewsURLs
    fun setRelatedNewsURLs(relatedNewsURLs: MutableList<String>) { this.relatedNewsURLs = relatedNewsURLs }
    /**
     * The count covers every row type (content, ad, separator, anchor, label and related rows),
     * not just article content.
     */
    val rowCount get() = allSections.size
    fun getRowContent(index: Int): HelpUtils.Section {
        // An index out of range returns an empty text section instead of throwing.
        return allSections.getOrNull(index) ?: HelpUtils.Section("text", "")
    }

    /**
     * Splits a stored URL such as "path?lan=cn&sid=3&rid=42" into url "path", lan "cn", serverId 3
     * and id 42. The URL must contain "?", and each of the four recognised keys must carry
     * "=value". Any other key is ignored.
     */
    fun getRelatedNewsItemAt(index: Int): NewsItem {
        val newsItem = NewsItem()
        val tokens = relatedNewsURLs[index].split("?")
        newsItem.url = tokens[0]
        val params = tokens[1].split("&")
        for (param in params) {
            val kv = param.split("=")
            when (kv[0]) {
                "lan"   -> { newsItem.lan = kv[1] }
                "sid"   -> { newsItem.serverId = kv[1].toInt() }
                "rid"   -> { newsItem.id = kv[1].toInt() }
                "title" -> { newsItem.title = kv[1] }
            }
        }
        return newsItem
    }

    /**
     * Image URLs are returned in row order, taken from all pages loaded so far.
     */
    val images: List<String>
        get() = allSections.filter{ it.type == "image" }.map{ it.data }

    fun hasMoreData(): Boolean {
        // More pages remain while pageNumber < pageTotal; for example, page 2 of 3 gives true.
        return pageNumber < pageTotal
    }

    fun hasData(): Boolean {
        return allSections.size > 0
    }

    /**
     * Only the fields listed here are cleared. Title, source, author, lan and adBit keep their
     * values until the next feedJSON call overwrites them. pageTotal becomes 0, not its initial 1.
     */
    fun reset() {
        id = 0
        sid = 0
        pageNumber = 0
        pageTotal = 0
        descendant = 0
        sections.clear()
        allSections.clear()
        trailURL = ""
        relatedNewsURLs.clear()
        relatedNewsTitles.clear()
    }

    /**
     * Parses one page and appends it to the accumulated rows. Every path returns 1.
     */
    fun feedJSON(json: JSONObject): Int {
        sections.clear()
        lan = json.optString("lan", "")
        tabName = json.optString("cname", "")
        this.title = HelpUtils.formatTitle(json.optString("subject", ""))
        val userName = json.optString("author", "")
        // When the author is "N/A", the author object keeps whatever it held before.
        if (userName != "N/A") {
            val portal = json.optString("url_author", "")
            // Drops the query string, so "a/b?x=1" becomes "a/b".
            author.portal = portal.split("?").firstOrNull() ?: ""
            author.userName = userName
            author.id = optIntOrString(json, "author_id", 0)
        }
        this.source = json.optString("source", "")
        this.date = json.optString("date", "")
        sections = HelpUtils.formatContent(json.optString("content", ""))
        imageURL = json.optString("pic_link", "")
        videoURL = json.optString("video_link", "")
        videoTitle = json.optString("video_title", "")
        // Page fields arrive as strings; a missing or non-numeric value becomes 0.
        pageNumber = json.optString("page_num", "0").toIntOrNull() ?: 0
        pageTotal = json.optString("page_total", "0").toIntOrNull() ?: 0
        descendant = json.optString("descendant", "0").toIntOrNull() ?: 0
        id = json.optInt("nid", 0)
        sid = json.optInt("sid", 0)
        postId = json.optInt("pid", 0)
        forumId = json.optInt("fid", 0)
        forumServerId = json.optInt("fsid", 0)
        forumURL = json.optString("url_bbsx", "")
        val originNews = json.optString("origin_news", "")
        trailURL = json.optString("url_trail", "")
        plusURL = json.optString("url_plus", "")
        adBit = json.optInt("adBit", 0)
        var isOnePage = false

        if (pageNumber == 1) {
            fetchOriginLink(originNews)
        }

        // For a page after the first, any ad goes before that page's content. For a one-page
        // article, it goes after the content. Page 1 of a longer article gets no ad here.
        if (sections.size > 0) {
            isOnePage = (pageNumber == 1) && (pageTotal == 1)
            if (pageNumber > 1)  {
                insertAdMobNative(adBit)
            }
            allSections.addAll(sections)
            if (isOnePage) {
                insertAdMobNative(adBit)
            }
        }

        // This also holds when both values parse to 0, so a page without paging fields still gets
        // related news and the anchor.
        if (pageNumber == pageTotal) {
            fetchRelatedList()
            addAnchor()
        }
        return 1
    }

    private fun addAnchor() {
        val anchorSection = HelpUtils.Section("anchor", "")
        val separatorSection = HelpUtils.Section("separator", "")
        allSections.add(separatorSection)
        allSections.add(anchorSection)
    }

    /**
     * Any failure leaves originUrl unchanged.
     */
    private fun fetchOriginLink(origin: String) {
        if (origin.isEmpty()) return
        val s = "https://link.newsportal.example/cgi-mod/linker.cgi?l=$origin&m=1&app=1"
        try {
            val response = getSyncHttpCall(s).execute()
            val text = response.body!!.string()
            response.close()
            val json = JSONObject(text)
            originUrl = json.optString("url_go", "")
        } catch (e: Exception) {}
    }

    // related news
    private fun fetchRelatedList() {
        // With no trail URL, no label or related rows are added.
        if (trailURL.isEmpty()) return
        val u = "$trailURL/cgi-mod/worker.cgi?lan=$lan&sid=$sid&rid=$id&op=ltr&app=1&m=1"

        try {
            val response = getSyncHttpCall(u).execute()
            val text = response.body!!.string()
            response.close()
            val json = JSONObject(text)
            if (json.optString("object_name", "") != "related_list") {
                return
            }

            // The label row is added only when at least one related item follows. Each related row
            // stores i as text, and i matches positions in relatedNewsTitles and relatedNewsURLs
            // when those lists start empty, as they do after reset.
            val total = json.optInt("total", 0)
            if (total > 0) {
                allSections.add(HelpUtils.Section("label", ""))
            }
            for (i in 0 until total) {
                val subject = json.optString("subject_$i", "")
                val url = json.optString("url_$i", "")
                relatedNewsTitles.add(subject)
                relatedNewsURLs.add(url)
                allSections.add(HelpUtils.Section("related", i.toString()))
            }
        } catch (e: Exception) {}
    }

    // adds a native ad section on every adBit-th page, or on the last page when it qualifies
    private fun insertAdMobNative(adBit: Int) {
        // Worked case with adBit 3: page 6 gives 6 % 3 == 0, so an ad is added. For the last page
        // 5 of 5, 5 % 3 = 2 > 1, so an ad is added. For the last page 4 of 4, 4 % 3 = 1, so no ad
        // is added.
        if (adBit <= 0) return

        if ((pageNumber % adBit) == 0) {
            val adSection = HelpUtils.Section("", "")
            adSection.isAdMobNative = true
            allSections.add(adSection)
        } else if ((pageNumber == pageTotal) && (pageTotal == 1)) {
            val adSection = HelpUtils.Section("", "")
            adSection.isAdMobNative = true
            allSections.add(adSection)
        } else if ((pageNumber == pageTotal) && (pageTotal % adBit > 1)) {
            val adSection = HelpUtils.Section("", "")
            adSection.isAdMobNative = true
            allSections.add(adSection)
        }
    }
}
