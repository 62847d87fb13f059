/*
 * Hosts a knowledge-base flow inside a child fragment container, showing a categories list,
 * category details or a single article, each opened by a child-fragment method. openContentByType
 * picks the first screen from the "type" argument, and later clicks push further screens with
 * slide animations. Toolbar titles reported by children are saved per child fragment tag, so a
 * back-stack change can show the right title again. The binding exists only between onCreateView
 * and onDestroyView, and the listener only between onAttach and onDetach.
 */
package com.synevik.library

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.synevik.library.utils.views.HCBrandingView
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class HcKbBaseArticleFragment : HcBaseFragment(), HcKbArticleFragment.Listener,
    HcKbCategoriesFragment.Listener, CategoryDetailsFragment.Listener {

    /**
     * Cleared in onDestroyView so the destroyed view is not kept; the binding getter throws when
     * this is null.
     */
    private var _binding: FragmentKbBaseBinding? = null

    val binding: FragmentKbBaseBinding
        get() = _binding!!

    val viewModel: RepositoryViewModel by viewModel()

    /**
     * Filled by onTitleChanged, read by restoreTitle and emptied by clearTitles, keyed by the
     * current child fragment tag.
     */
    private val titles: MutableMap<String, String> = mutableMapOf()

    interface Listener : HcBaseFragment.Listener

    var listener: Listener? = null

    companion object {

        /**
         * The TYPE_CATEGORIES argument makes openContentByType start with the categories list.
         */
        fun newInstance(): HcKbBaseArticleFragment {
            return HcKbBaseArticleFragment().apply {
                arguments = bundleOf(
                    "type" to "TYPE_CATEGORIES"
                )
            }
        }

    }

    /**
     * The parent fragment is checked after the context, so when both implement Listener the parent
     * one is kept.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Listener) {
            listener = context
        }
        (parentFragment as? Listener)?.let { listener = it }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentKbBaseBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(true)
    }

    override fun applyTheme() {
        val ctx = requireContext()
        val theme = viewModel.getOptions().theme
        val backgroundColor =
            resolveColor(ctx, theme.chatArea.backgroundColor)

        binding.contentLayout.setBackgroundColor(backgroundColor)
        binding.toolbar.apply {
            applyTheme(viewModel.getOptions().theme)
            setCloseButtonListener { listener?.onCloseClicked() }
            setHomeButtonListener { activity?.onBackPressed() }
            // A missing or non-String "article_name" argument gives an empty title.
            setTitle((arguments?.get("article_name") as? String).orEmpty())
            setHomeButtonVisible(false)
        }
        binding.hcBrandingView.setTheme(theme)
    }

    /**
     * Opens the initial child content before setting up the branding view, whose visibility
     * follows isBrandingEnabled.
     */
    override fun setupBrandingView() {
        openContentByType()
        val brandingView = binding.hcBrandingView
        brandingView.isVisible = viewModel.isBrandingEnabled()
        brandingView.setOnClickListener {
            onBrandingClick(brandingView, it)
        }
    }

    private fun onBrandingClick(brandingView: HCBrandingView, it: View?) {
        // Only a fully opaque view opens the link, so a faded view ignores taps; a null view also
        // does nothing.
        if (it?.alpha == 1f) {
            openPoweredByLink(brandingView.context)
        }
    }

    override fun onSlideOffsetChanged(slideOffset: Float) {
        if (viewModel.isBrandingEnabled()) {
            // The branding view shows only once the offset passes 0.95: 0.96 shows it, 0.9 hides
            // it.
            binding.hcBrandingView.isVisible = slideOffset > 0.95f
        }
    }

    override fun onTitleChanged(title: String) {
        binding.toolbar.setTitle(title)
        binding.toolbar.setHomeButtonVisible(hasTabs)
        // Saving under the current tag lets restoreTitle show this title again when the user comes
        // back to this child.
        titles[childFragmentManager.currentFragmentTag()] = title
    }

    override fun onCategoryClicked(position: Int) {
        openArticle(position)
    }

    override fun onCategoryClicked(item: KbCategory) {
        // Category clicks pass -1 and the category title, while section clicks pass the section's
        // category id, the section's own id and no title.
        openCategoryDetails(item.id, -1, item.title)
    }

    override fun onArticleClicked(item: KbSection) {
        openCategoryDetails(item.categoryId, item.id, null)
    }

    /**
     * The enabled button calls reloadArticle; onChildBackStackChanged hides it again on every
     * back-stack change.
     */
    override fun setupMoreButton(articleUrl: String) {
        binding.toolbar.apply {
            setMoreButtonVisible(true)
            setMoreButtonEnabled(true)
            setMoreButtonListener {
                reloadArticle()
            }
        }
    }

    fun reloadArticle() {
        // The tag must match the one used in openArticle; when no fragment carries it, the call is
        // skipped.
        val f = childFragmentManager.findFragmentWithTag("HcKbArticleFragment")
        (f as HcKbArticleFragment?)?.onMoreButtonClicked()
    }

    fun openArticle(id: Int) {
        val fragment: Fragment = HcKbArticleFragment.newInstance(id)
        val tag = "HcKbArticleFragment"
        childFragmentManager.pushFragment(
            R.id.hc_fragment_container,
            fragment, tag,
            R.anim.hc_slide_in_right,
            R.anim.hc_slide_out_left
        )
        onFragmentOpened()
    }

    fun openCategoryDetails(id: Int, orderedCategoryId: Int, container: String?) {
        val fragment: Fragment = CategoryDetailsFragment.newInstance(
            id, orderedCategoryId, container
        )
        childFragmentManager.pushFragment(
            R.id.hc_fragment_container,
            fragment, "HcKbCategoryDetailsFragment",
            R.anim.hc_slide_in_right,
            R.anim.hc_slide_out_left
        )
        onFragmentOpened()
    }

    override fun clearTitles() {
        titles.clear()
    }

    fun openContentByType() {
        // A missing type falls back to categories, and an unknown type opens nothing; TYPE_PREVIEW
        // uses article_id, or -1 when that argument is absent.
        val type = arguments?.get("type") as? String ?: "TYPE_CATEGORIES"
        if (type == "TYPE_CATEGORIES") {
            openCategories()
        } else if (type == "TYPE_PREVIEW") {
            val id = arguments?.get("article_id") as? Int ?: -1
            openArticle(id)
        }
    }

    fun openCategories() {
        val fragment: Fragment = HcKbCategoriesFragment.create()
        // Uses replaceFragment rather than the pushFragment used for articles and details, with no
        // slide animations.
        childFragmentManager.replaceFragment(
            R.id.hc_fragment_container,
            fragment,
            "HcKbCategoriesFragment"
        )
        onFragmentOpened()
    }

    fun restoreTitle() {
        val key = childFragmentManager.currentFragmentTag()
        // A tag with no saved title shows an empty title.
        binding.toolbar.setTitle(titles[key].orEmpty())
    }

    /**
     * After each back-stack change the saved title is restored, the home button follows hasTabs,
     * and the more button is hidden until an article sets it up again.
     */
    override fun onChildBackStackChanged() {
        super.onChildBackStackChanged()
        restoreTitle()
        binding.toolbar.apply {
            setHomeButtonVisible(hasTabs)
            setMoreButtonVisible(false)
        }
    }

}
