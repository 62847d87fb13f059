/*
 * Shows a knowledge-base screen whose single RecyclerView switches between the category list and
 * search results through CategoriesSearchDecorator, which holds both adapters. Categories are
 * requested in onViewCreated, search text is pushed to CategoriesViewModel, and its two LiveData
 * streams feed showCategories and showSearchResults. Clicks, the title and the scroll offset go
 * out through Listener, which is taken from a listening parent fragment or else the host context.
 * The binding and presenter exist only between onCreateView and onDestroyView, while the lazily
 * created adapters last as long as the fragment instance.
 */
package com.synevik.library

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.content.Context
import android.graphics.Color
import androidx.recyclerview.widget.LinearLayoutManager
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class HcKbCategoriesFragment : BaseFragment() {

    companion object {
        fun create() = HcKbCategoriesFragment()
    }

    private var _binding: HcKbCategoriesBinding? = null
    private var listener: Listener? = null

    private val viewModel by viewModel<CategoriesViewModel>()

    /**
     * Built on first use and kept for the fragment's lifetime, so the same adapter and its
     * submitted list are reused when the view is recreated. First access needs an attached
     * context.
     */
    private val categoriesAdapter: CategoriesAdapter by lazy {
        createCategoriesAdapter()
    }

    private val articlesAdapter: ArticlesAdapter by lazy {
        createArticlesAdapter()
    }

    /**
     * Created on first access and cached in _presenter. Because onDestroyView clears that cache,
     * the next access after a new view builds a decorator around the new recyclerView. Reading it
     * while there is no view throws through binding.
     */
    private val presenter: CategoriesSearchDecorator
        get() = _presenter ?: CategoriesSearchDecorator(
            binding.recyclerView,
            viewModel.settings.theme.createCardTitleDescriptionTheme(requireContext()),
            categoriesAdapter,
            articlesAdapter
        ).also { _presenter = it }

    private var _presenter: CategoriesSearchDecorator? = null

    private fun createCategoriesAdapter(): CategoriesAdapter {
        return CategoriesAdapter(
            requireContext(),
            viewModel.compact,
            viewModel.settings.theme.createCardTitleDescriptionTheme(requireContext()),
            listener = object : CategoriesAdapter.Listener {
                override fun onCategoryClick(item: KbCategory) {
                    listener?.onCategoryClicked(item)
                }
            }
        )
    }

    private fun createArticlesAdapter(): ArticlesAdapter {
        return ArticlesAdapter(
            requireContext(),
            viewModel.compact,
            viewModel.settings.theme.createCardTitleDescriptionTheme(requireContext()),
            listener = object : ArticlesAdapter.Listener {
                override fun onItemClick(action: ItemAction) = handleItemAction(action)
            }
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Listener stays null when neither host implements it, and every callback below is then
        // skipped.
        if (context is Listener) {
            listener = context
        }

        // A listening parent fragment takes precedence over the host activity
        if (parentFragment is Listener) {
            listener = parentFragment as Listener
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = HcKbCategoriesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment no longer holds the destroyed view hierarchy. The presenter is
        // dropped too, because it references the old recyclerView.
        _binding = null
        _presenter = null
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.loadCategories()
    }

    override fun setupViews() {
        requireContext().let { context ->
            with(binding) {
                recyclerView.apply {
                    layoutManager = LinearLayoutManager(context)
                    setHasFixedSize(true)
                    // Returning false leaves the touch unconsumed, so the list still scrolls while
                    // the keyboard is dismissed.
                    setOnTouchListener { _, _ ->
                        requireContext().hideKeyboard()
                        false
                    }
                    ScrollOffsetHelper.attach(this) { listener?.onScrolled(it) }
                }

                // The progress indicator stays until the first categories arrive in
                // showCategories.
                placeholder.showProgress(true)

                searchView.apply {
                    setIconLeft(DrawableRes2.SEARCH)
                    setAfterTextChangedListener {
                        // Text with only whitespace, such as "  ", counts as blank and returns to
                        // the category list instead of searching.
                        if (!it.isBlank()) {
                            viewModel.search(it)
                            binding.placeholder.showSearchLoader(true)
                        } else {
                            clearSearch()
                        }
                    }
                    // After hiding the keyboard, only the done action is consumed; other actions
                    // return false and keep their default handling.
                    setEditorActionListener { _, action, _ ->
                        if (action == EditorInfo.IME_ACTION_DONE) {
                            context.hideKeyboard()
                            true
                        } else false
                    }
                    setOnInputClickListener {  }
                    setOnFocusChangedListener {  }
                    setOnClearIconClick {
                        clearSearch()
                    }
                    attachTo(recyclerView)
                }

                listener?.onTitleChanged(getString(R.string.hckb_categories_title))
            }
        }
    }

    override fun observeViewModel() {
        viewModel.categories
            .observe(viewLifecycleOwner, { showCategories(it) })
        viewModel.searchResults
            .observe(viewLifecycleOwner, { showSearchResults(it) })
    }

    override fun applyTheme() {
        requireContext().let { context ->
            val theme = viewModel.settings.theme

            val messageAreaTextColor = textColorOn(context.getColorCompat(theme.messageArea.backgroundColor))
            val messageAreaIconsColor = iconColorOn(context.getColorCompat(theme.messageArea.backgroundColor))

            val chatAreaBackgroundColor = context.getColorCompat(theme.chatArea.backgroundColor)

            // Search input background is white when a custom main color is in use; otherwise it is
            // the toolbar background, falling back to white when that color is null.
            val header = if (theme.usesCustomMainColor()) Color.WHITE else theme.toolbarArea.backgroundColor?.let { context.getColorCompat(it) } ?: Color.WHITE

            with(binding) {
                content.setBackgroundColor(chatAreaBackgroundColor)
                placeholder.apply {
                    setProgressColor(context.getColorCompat(theme.chatArea.progressViewsColor))
                    tintProgress(context.getColorCompat(theme.chatArea.progressViewsColor))

                    setPlaceholderColor(messageAreaTextColor)
                }
                searchView.apply {
                    setIconTint(messageAreaIconsColor)
                    setIconClearTint(messageAreaIconsColor)
                    setTextColor(messageAreaTextColor)
                    // The hint uses the text color at 60 percent alpha.
                    setHintColor(messageAreaTextColor.withAlpha(.6F))

                    setInputBackgroundColor(header)
                }

            }
        }
    }

    /**
     * Hides the keyboard and removes focus from the search field before dispatching the click.
     * CategoryRef passes only the category's id, while Category and Article pass the whole object.
     */
    private fun handleItemAction(action: ItemAction) {
        context?.hideKeyboard()
        binding.searchView.clearFocus()

        when (action) {
            is ItemAction.Category -> listener?.onCategoryClicked(action.category)
            is ItemAction.CategoryRef -> listener?.onCategoryIdClicked(action.category.id)
            is ItemAction.Article -> listener?.onArticleClicked(action.article)
        }
    }

    private fun showCategories(list: List<KbCategory>) {
        binding.placeholder.showProgress(false)
        categoriesAdapter.submitList(list)
        presenter.showCategories()
    }

    /**
     * An empty result shows the empty-state placeholder, but the empty list is still submitted and
     * the search view is still shown, so earlier results are replaced.
     */
    private fun showSearchResults(list: List<ItemAction>) {
        with(binding) {
            if (list.isEmpty()) {
                placeholder.showEmpty(
                    R.string.hckb_categories_empty_title,
                    R.string.hckb_categories_empty_description,
                    DrawableRes2.EMPTY
                )
            } else {
                placeholder.hide()
            }
        }

        articlesAdapter.submitList(list)
        presenter.showSearch()
    }

    /**
     * Switches back to categories without touching articlesAdapter, so its last results stay
     * submitted until the next search.
     */
    private fun clearSearch() {
        presenter.showCategories()
        binding.placeholder.hide()
        context?.hideKeyboard()
    }

    /**
     * Non-null only between onCreateView and onDestroyView; access outside that window throws.
     */
    private val binding: HcKbCategoriesBinding
        get() = _binding!!

    /**
     * Implemented by the host activity or a parent fragment; the remaining callbacks, such as the
     * title and scroll ones, come from HostListener.
     */
    interface Listener : HostListener {
        fun onCategoryIdClicked(categoryId: Int)
        fun onCategoryClicked(category: KbCategory)
        fun onArticleClicked(article: KbArticle)
    }
}
