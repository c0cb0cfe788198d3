/*
 * Dialog that fills a chip container with one chip per language index from PopYardManager, pairing
 * each code with the flag at the same index. onCreateView must inflate the binding before
 * setupChips reads it. Tapping the current language only closes the dialog. Any other language is
 * stored through toggleLanguage, the dialog closes, and MainActivity.defaultInstance, when set, is
 * asked to changeLanguage.
 */
package com.telnolix.popyard.space

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.google.android.material.chip.Chip
import com.telnolix.popyard.space.databinding.FragmentLanguageSelectBinding
import com.telnolix.popyard.space.model.PopYardManager

/**
 * Lists the app's languages as flag chips, the current one first; a choice switches the app to
 * that language and restarts MainActivity.
 */
class LanguageSelectFragment : DialogFragment() {

    companion object {
        const val TAG = "LanguageSelectFragment"

        /**
         * Each language is named in its own script, so the label reads the same in every locale.
         */
        private val languageNames = mapOf(
            "cn" to "简体中文",
            "tw" to "繁體中文",
            "en" to "English")
    }

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentLanguageSelectBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLanguageSelectBinding.inflate(inflater, container, false)
        binding.composeView.visibility = View.GONE

        setupChips()

        return binding.root
    }

    private fun setupChips() {
        // Clearing first keeps a repeated setupChips call from duplicating chips.
        binding.tagContainerLayout.removeAllViews()
        for (i in 0 until PopYardManager.languageListCount) {
            val lang = PopYardManager.getLanguageAt(i)
            val chip = Chip(requireContext()).apply {
                // A code missing from languageNames, say "fr", shows the raw code as its label.
                text = languageNames[lang] ?: lang
                // The flag lookup uses index i, so PopYardManager's flag and language lists must
                // share one order.
                setChipIconResource(PopYardManager.getFlagMipMapResID(i))
                isChipIconVisible = true
                isCheckable = false
                tag = lang
                setOnClickListener { selectLanguage(lang) }
            }
            binding.tagContainerLayout.addView(chip)
        }
    }

    private fun selectLanguage(lang: String) {
        // The current language needs no restart.
        if (lang == PopYardManager.language) {
            dismiss()
            return
        }
        PopYardManager.toggleLanguage(lang)
        dismiss()
        // Skipped when defaultInstance is null; then nothing beyond the saved toggle happens here.
        MainActivity.defaultInstance?.changeLanguage()
    }
}
