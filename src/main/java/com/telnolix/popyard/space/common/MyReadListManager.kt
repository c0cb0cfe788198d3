/*
 * Keeps per-language sets of read items for news, video and forum entries, so the app can tell
 * whether a server id and item id pair was already read. addItem and isIn pick the cn lists when
 * PopYardManager.language is "cn" or "tw", and the en lists for any other value. addItem marks the
 * list it changes as dirty. save writes only dirty lists to private files and clears their flags.
 * restore reloads the current language's empty lists and drops entries older than a week; it
 * should run before items are added, since it leaves alone any list that already holds items.
 */
package com.telnolix.popyard.space.common

import android.content.Context
import android.util.Log
import com.telnolix.popyard.space.model.PopYardManager
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.util.Date

object MyReadListManager {

    private const val TAG = "MyReadListManager"
    
    /**
     * Within each list no two entries share the same (sid, id) pair; addItem keeps that rule by
     * checking isIn first. restore replaces these lists with new ones rather than filling them.
     */
    private var cnNewsList: MutableList<MyReadItem> = mutableListOf()
    private var enNewsList: MutableList<MyReadItem> = mutableListOf()

    private var cnVideoList: MutableList<MyReadItem> = mutableListOf()
    private var enVideoList: MutableList<MyReadItem> = mutableListOf()

    private var cnForumList: MutableList<MyReadItem> = mutableListOf()
    private var enForumList: MutableList<MyReadItem> = mutableListOf()
    
    /**
     * Stamps the item with the current time and adds it unless the matching list already has the
     * same serverId and id. A repeat add returns early, keeps the first date and leaves the dirty
     * flag as it was. The item lives only in memory until save runs.
     */
    fun addItem(type: MyReadType, serverId: Int, id: Int) {
        
        val item = MyReadItem(serverId, id, Date())

        if (PopYardManager.language == "cn" || PopYardManager.language == "tw") {
            when (type) {
                MyReadType.News -> {
                    if (isIn(MyReadType.News, serverId, id)) {
                        return
                    }
                    cnNewsList.add(item)
                    isCnNewsListDirty = true
                }
                    
                MyReadType.Video -> {
                    if (isIn(MyReadType.Video, serverId, id)) {
                        return
                    }
                    cnVideoList.add(item)
                    isCnVideoListDirty = true
                }
                    
                MyReadType.Forum -> {
                    if (isIn(MyReadType.Forum, serverId, id)) {
                        return
                    }
                    cnForumList.add(item)
                    isCnForumListDirty = true
                }
            }
        } else {
            when (type) {
                MyReadType.News -> {
                    if (isIn(MyReadType.News, serverId, id)) {
                        return
                    }
                    enNewsList.add(item)
                    isEnNewsListDirty = true
                }

                MyReadType.Video -> {
                    if (isIn(MyReadType.Video, serverId, id)) {
                        return
                    }
                    enVideoList.add(item)
                    isEnVideoListDirty = true
                }

                MyReadType.Forum -> {
                    if (isIn(MyReadType.Forum, serverId, id)) {
                        return
                    }
                    enForumList.add(item)
                    isEnForumListDirty = true
                }
            }
        }

    }
    
    /**
     * Linear search of the list for the current language and type. It returns true when an entry
     * matches both serverId and id. It reads the same list addItem writes, so after a language
     * change items read under the other language are not found.
     */
    fun isIn(type: MyReadType, serverId: Int, id: Int): Boolean {
        
        if (PopYardManager.language == "cn" || PopYardManager.language == "tw") {
            when (type) {
                MyReadType.News -> {
                    return cnNewsList.firstOrNull { it.sid == serverId && it.id == id } != null
                }

                MyReadType.Video -> {
                    return cnVideoList.firstOrNull { it.sid == serverId && it.id == id } != null
                }

                MyReadType.Forum -> {
                    return cnForumList.firstOrNull { it.sid == serverId && it.id == id } != null
                }
            }
        } else {
            when (type) {
                MyReadType.News -> {
                    return enNewsList.firstOrNull { it.sid == serverId && it.id == id } != null
                }

                MyReadType.Video -> {
                    return enVideoList.firstOrNull { it.sid == serverId && it.id == id } != null
                }

                MyReadType.Forum -> {
                    return enForumList.firstOrNull { it.sid == serverId && it.id == id } != null
                }
            }
        }
    }


    /**
     * Set by addItem. Cleared by save once the file is written and by restore after a load, so
     * save skips lists that already match their file.
     */
    private var isCnNewsListDirty = false
    private var isEnNewsListDirty = false

    private var isCnVideoListDirty = false
    private var isEnVideoListDirty = false

    private var isCnForumListDirty = false
    private var isEnForumListDirty = false

    /**
     * Names of files in the app's private storage, one per language and type; save and restore
     * must use the same name for a given list.
     */
    private const val cnNewsListFileName = "cnNewsList.data"
    private const val enNewsListFileName = "enNewsList.data"

    private const val cnVideoListFileName = "cnVideoList.data"
    private const val enVideoListFileName = "enVideoList.data"

    private const val cnForumListFileName = "cnForumList.data"
    private const val enForumListFileName = "enForumList.data"

    // one week in milliseconds
    private const val expireTime = 604800000

    /**
     * Writes the whole list with Java serialization into the named private file, replacing its
     * earlier content. writeObject throws if the list or any item is not serializable.
     */
    private fun save(context: Context, list: List<MyReadItem>, fileName: String) {

        context.openFileOutput(fileName, Context.MODE_PRIVATE).use {
            //check size
            Log.d(TAG, list.size.toString() + "  " + fileName + " ")
            ObjectOutputStream(it).writeObject(list)
        }
    }

    /**
     * Checks both languages, so items added before a language change are saved too. Lists not
     * changed since the last save or restore are not written.
     */
    fun save(context: Context) {

        if (isCnNewsListDirty) {
            save(context, cnNewsList, cnNewsListFileName)
            // The flag is cleared only after the write returns; if the write throws, the flag
            // stays set and the exception goes to the caller.
            isCnNewsListDirty = false
        }

        if (isEnNewsListDirty) {
            save(context, enNewsList, enNewsListFileName)
            isEnNewsListDirty = false
        }

        if (isCnVideoListDirty) {
            save(context, cnVideoList, cnVideoListFileName)
            isCnVideoListDirty = false
        }

        if (isEnVideoListDirty) {
            save(context, enVideoList, enVideoListFileName)
            isEnVideoListDirty = false
        }

        if (isCnForumListDirty) {
            save(context, cnForumList, cnForumListFileName)
            isCnForumListDirty = false
        }

        if (isEnForumListDirty) {
            save(context, enForumList, enForumListFileName)
            isEnForumListDirty = false
        }

    }

    /**
     * Returns an empty list when the file doesn't exist. Otherwise it reads the single list that
     * save wrote and passes it through clearOutOfDateItem. IOException or ClassNotFoundException
     * from reading go to the caller.
     */
    @Throws(IOException::class, ClassNotFoundException::class)
    private fun restore(context: Context, fileName: String): MutableList<MyReadItem> {

        var list = mutableListOf<MyReadItem>()

        //make sure there is a file to be read
        if (!context.getFileStreamPath(fileName).exists()) {
            return list
        }

        context.openFileInput(fileName).use {
            //this time we need object INPUT stream
            val objStream = ObjectInputStream(it).readObject()
            list.addAll(objStream as MutableList<MyReadItem>)

            list = clearOutOfDateItem(list)
        }
        return list
    }

    /**
     * Loads only the current language's three lists, and only the ones still empty, so items
     * already added in this run are kept. Any exception is swallowed. Lists loaded before the
     * failing one keep their new values; the failing list and later ones stay as they were.
     */
    fun restore(context: Context) {
        try {

            if (PopYardManager.language == "cn" || PopYardManager.language == "tw") {
                if (cnNewsList.isEmpty()) {
                    cnNewsList = restore(context, cnNewsListFileName)
                    // The loaded list matches the file apart from expired entries, so it is not
                    // marked dirty; those expired entries stay in the file until this list is next
                    // saved.
                    isCnNewsListDirty = false
                }

                if (cnVideoList.isEmpty()) {
                    cnVideoList = restore(context, cnVideoListFileName)
                    isCnVideoListDirty = false
                }

                if (cnForumList.isEmpty()) {
                    cnForumList = restore(context, cnForumListFileName)
                    isCnForumListDirty = false
                }

            } else {
                if (enNewsList.isEmpty()) {
                    enNewsList = restore(context, enNewsListFileName)
                    isEnNewsListDirty = false
                }

                if (enVideoList.isEmpty()) {
                    enVideoList = restore(context, enVideoListFileName)
                    isEnVideoListDirty = false
                }

                if (enForumList.isEmpty()) {
                    enForumList = restore(context, enForumListFileName)
                    isEnForumListDirty = false
                }
            }
        }
        catch (e: Exception) {
            
        }
    }

    /**
     * Keeps items whose age against the current time is under expireTime. Example: an item dated 8
     * days ago has age 691200000 ms, not below 604800000, so it is dropped. One dated 6 days ago,
     * 518400000 ms, stays. An item dated in the future has a negative age and is kept.
     */
    private fun clearOutOfDateItem(list: MutableList<MyReadItem>): MutableList<MyReadItem> {
        var updatedList = mutableListOf<MyReadItem>()
        for (item in list) {
            // remove items that are over time limit
            if (Date().time - item.date.time < expireTime)
                updatedList.add(item)
        }
        return updatedList.toMutableList()
    }    

}
