package com.selverex.dd_planner.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.selverex.dd_planner.databinding.DialogSettingLanguageBinding
import com.selverex.dd_planner.helpers.LocaleHelper
import com.selverex.dd_planner.ui.adapters.LanguagesAdapter

/**
 * The language page of the settings pager: the positive button stores the chosen language, the
 * negative one leaves it as it was; both close the pager.
 */
class FragmentSettingLangauge : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogSettingLanguageBinding.inflate(inflater, container, false)
        val context = requireContext()
        binding.languageSpinner.adapter = LanguagesAdapter(
            context, LocaleHelper.getLanguages(context), LocaleHelper.getLanguageIcons(context)
        )
        binding.languageSpinner.setSelection(LocaleHelper.getLanguageIndex(context))
        binding.positive.setOnClickListener {
            LocaleHelper.saveLanguage(binding.languageSpinner.selectedItemPosition)
            requireActivity().finish()
        }
        binding.negative.setOnClickListener { requireActivity().finish() }
        return binding.root
    }
}
