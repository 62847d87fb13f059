package com.synevik.library

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment

/**
 * Base of the help SDK's knowledge-base fragments: once the view is made it sets up the views,
 * observes the view model and applies the theme, in that order.
 */
abstract class BaseFragment : Fragment() {

    override fun onAttach(context: Context) {
        KbKoin.ensure()
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeViewModel()
        applyTheme()
        applyThemeColors()
    }

    open fun setupViews() {}

    open fun observeViewModel() {}

    open fun applyTheme() {}

    open fun applyThemeColors() {}
}
