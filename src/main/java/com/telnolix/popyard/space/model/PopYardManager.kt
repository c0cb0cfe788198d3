package com.telnolix.popyard.space.model

import android.content.Context
import android.content.res.Configuration
import com.telnolix.popyard.space.MyApplication
import com.telnolix.popyard.space.R
import java.util.Locale

object PopYardManager{

    const val host = "portal.example"

    private val languageDict = mapOf(
        "cn" to R.mipmap.flag_cn,
        "cn_foggy" to R.mipmap.flag_cn_foggy,
        "tw" to R.mipmap.flag_tw,
        "tw_foggy" to R.mipmap.flag_tw_foggy,
        "en" to R.mipmap.flag_usa,
        "en_foggy" to R.mipmap.flag_usa_foggy)

    val languageListCount get() = languageList.size

    private var locale: Locale? = null

    fun getLanguageAt(index: Int): String {
        return languageList[index]
    }

    fun getFlagMipMapResID(index: Int): Int {
        val key = languageList[index]
        // Index 0 is the selected language and gets the plain flag; every later entry gets its
        // "_foggy" variant, for example "en" at index 1 maps to flag_usa_foggy.
        if (index > 0) {
            return languageDict[key + "_foggy"]!!
        }
        return languageDict[key]!!
    }

    /**
     * The selected language is kept first, so index 0 always means the current choice once
     * toggleLanguage or restore has run.
     */
    private var languageList: MutableList<String> = mutableListOf("cn", "en", "tw")

    var language: String = "en"

    var currentBottomTabSelectedID = R.id.navigation_news


    /**
     * Any language outside en, cn and tw falls back to the English footer.
     */
    val currentLogo: Int
        get() {
            var footerLogo = R.drawable.start_footer_en
            when (language) {
                "en" -> footerLogo = R.drawable.start_footer_en
                "cn" -> footerLogo = R.drawable.start_footer_cn
                "tw" -> footerLogo = R.drawable.start_footer_tw
            }
            return footerLogo
        }

    val currentLanguageIcon: Int
        get() = languageDict[language]!!

    fun toggleLanguage(selectedLanguage: String) {
        // Remove then insert at 0 moves the choice to the front without duplicating it; for
        // ["cn","en","tw"] choosing "tw" gives ["tw","cn","en"].
        languageList.remove(selectedLanguage)
        languageList.add(0, selectedLanguage)
        language  = selectedLanguage

        locale = when (selectedLanguage) {
            "cn" -> Locale.SIMPLIFIED_CHINESE
            "tw" -> Locale.TRADITIONAL_CHINESE
            "en" -> Locale.ENGLISH
            else -> Locale.ENGLISH
        }
        // Persists at once so the next setLocaleLanguage call reads the new choice back.
        save()
    }

    private val context: Context
        get() = MyApplication.context

    private fun save() {
        val sp = context.getSharedPreferences("PopYardManager", Context.MODE_PRIVATE)
        val editor = sp.edit()
        editor.putString("language", language)
        // A string set keeps no order, so the stored list comes back unordered; restore puts the
        // current language back at the front.
        editor.putStringSet("languageList", languageList.toSet())
        editor.apply()
    }

    private fun restore() {
        val sp = context.getSharedPreferences("PopYardManager", Context.MODE_PRIVATE)
        language = sp.getString("language", "en")?: "en"
        // With no saved set, the current in-memory list is the default.
        sp.getStringSet("languageList", languageList.toMutableSet())?.toMutableList()?.run {
            remove(language)
            add(0, language)
            languageList = this
        }
    }

    fun setLocaleLanguage(context: Context): Context {
        //it will read the saved data from shared preferences.
        restore()
        //getting the configuration from the current context
        val configuration: Configuration = context.resources.configuration

        //setting the language to our configuration
        val language = this.language;
        // Unknown codes fall back to English, matching toggleLanguage.
        val locale = when (language) {
            "cn" -> Locale.SIMPLIFIED_CHINESE
            "tw" -> Locale.TRADITIONAL_CHINESE
            "en" -> Locale.ENGLISH
            else -> Locale.ENGLISH
        }

        configuration.setLocale(locale)
        //creating a new context as none of the modifications from the same context will work so create a new context from our current context
        return context.createConfigurationContext(configuration)
    }

    /**
     * Same as setLocaleLanguage but uses the in-memory language without reading preferences first.
     */
    fun setLocaleLanguageWithoutRestore(context: Context): Context {
        //getting the configuration from the current context
        val configuration: Configuration = context.resources.configuration

        //setting the language to our configuration
        val language = this.language;
        val locale = when (language) {
            "cn" -> Locale.SIMPLIFIED_CHINESE
            "tw" -> Locale.TRADITIONAL_CHINESE
            "en" -> Locale.ENGLISH
            else -> Locale.ENGLISH
        }

        configuration.setLocale(locale)
        //creating a new context as none of the modifications from the same context will work so create a new context from our current context
        return context.createConfigurationContext(configuration)
    }

}
