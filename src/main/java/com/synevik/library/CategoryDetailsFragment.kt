/*
 * Shows the items of one category in a list and passes item clicks, scroll offsets and title
 * changes to a listener, which is the host activity or the parent fragment. Arguments written by
 * newInstance carry the category id, an optional section to scroll to and a first title. The
 * category id goes to the view model once the view exists. The view model's categories arrive in
 * onCategoriesLoaded, which hides the progress placeholder, replaces the title and fills the
 * adapter that setupViews built.
 */
package com.synevik.library

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import org.koin.androidx.viewmodel.ext.android.viewModel

class CategoryDetailsFragment : BaseFragment() {

    interface Listener : ToolbarListener {
        fun onCategoryClicked(categoryId: Int)
    }

    private var _binding: CategoryDetailsBinding? = null
    /**
     * Non-null access to the view binding; it throws if used before onCreateView or after
     * onDestroyView clears it.
     */
    private val binding get() = _binding!!

    /**
     * Section to scroll to after loading; it stays -1 when the argument is missing, and only
     * values above zero cause a scroll.
     */
    private var sectionId: Int = -1
    private var listener: Listener? = null

    private val viewModel: CategoryDetailsViewModel by viewModel()

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is Listener) {
            listener = context
        }

        // Checked after the context, so a parent fragment that implements Listener replaces the
        // activity as the listener.
        if (parentFragment is Listener) {
            listener = parentFragment as Listener
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or non-Int argument keeps the current value, which is -1 on a fresh instance.
        sectionId = arguments?.get(ARGS_SECTION_ID) as? Int ?: sectionId
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = CategoryDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is released here; the binding getter
        // throws until the next onCreateView.
        _binding = null
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Falls back to -1 when no category id was passed.
        val categoryId = arguments?.get(ARGS_CATEGORY_ID) as? Int ?: -1
        viewModel.selectCategory(categoryId)
    }

    override fun setupViews() {
        requireContext().let { ctx ->
            val theme = viewModel.appearance.theme

            binding.recycler.setHasFixedSize(true)
            binding.recycler.layoutManager = LinearLayoutManager(ctx)
            // Clicks are passed on as the item id only; the divider, the spacing and
            // onCategoriesLoaded reuse this adapter instance, and onCategoriesLoaded casts back to
            // this type.
            val adapter = CategoriesDetailsAdapter(
                context = ctx,
                showIcons = viewModel.showIcons,
                theme = viewModel.appearance.theme.createCardTitleDescriptionTheme(requireContext()),
                listener = object : CategoriesDetailsAdapter.Listener {
                    override fun onItemClicked(item: CategoryItem) {
                        listener?.onCategoryClicked(item.id)
                    }
                }
            )
            binding.recycler.adapter = adapter

            val padding = ctx.resources.getDimensionPixelSize(R.dimen.hcl_dp_padding)
            binding.recycler.addItemDecoration(
                DividerDecoration(
                    adapter = adapter,
                    horizontalPadding = true,
                    topOffsetEnable = true
                )
            )

            binding.recycler.onScroll { deltaY ->
                listener?.onScrolled(deltaY.toFloat())
            }

            binding.recycler.applySpacing(
                paddingBottom = padding,
                paddingTop = padding,
                dividerColor = Color.parseColor("#dcdcdc"),
                adapter = adapter
            )

            val backgroundColor = ctx.resolveColor(theme.chatArea.backgroundColor)
            binding.container.setBackgroundColor(backgroundColor)
            // Progress stays visible until onCategoriesLoaded turns it off.
            binding.placeholder.showProgress(true)

            // First title comes from the arguments and is empty when no description was passed; it
            // is replaced once categories load.
            listener?.onTitleChanged(arguments?.getString(ARGS_CATEGORY_DESCRIPTION) ?: "")
        }
    }

    override fun observeViewModel() {
        viewModel.categories.observe(viewLifecycleOwner, ::onCategoriesLoaded)
        viewModel.loadState.observe(viewLifecycleOwner, ::onLoadStateChanged)
    }

    override fun applyThemeColors() {
        requireContext().let { ctx ->
            val theme = viewModel.appearance.theme

            val backgroundColor = ctx.resolveColor(theme.messageArea.backgroundColor).let(ColorUtils::toPlaceholderColor)
            binding.placeholder.apply {
                setProgressColor(ctx.resolveColor(theme.chatArea.progressViewsColor))
                setPlaceholderColor(backgroundColor)
            }
        }
    }

    private fun onLoadStateChanged(loadState: Variant) {
        when (loadState) {
            is Variant.FirstVariant, is Variant.SecondVariant, is Variant.ThirdVariant -> {}
            is Variant.FourthVariant -> {}
        }
    }

    private fun onCategoriesLoaded(items: List<CategoryItem>) {
        binding.placeholder.showProgress(false)

        // The first item's name overrides the title from the arguments; an empty list sets an
        // empty title.
        listener?.onTitleChanged(items.firstOrNull()?.name ?: "")

        // The cast assumes setupViews has already put a CategoriesDetailsAdapter on the recycler.
        val adapter = binding.recycler.adapter as CategoriesDetailsAdapter
        adapter.submitItems(items)
        // Example: newInstance(3, 12, ...) looks up section 12 among the submitted items and
        // scrolls there; the default -1, or 0, skips scrolling.
        if (sectionId > 0) {
            val index = adapter.indexOf(sectionId)
            binding.recycler.scrollToPosition(index)
        }
    }

    companion object {
        private const val ARGS_CATEGORY_ID = "category_id"
        private const val ARGS_SECTION_ID = "section_id"
        private const val ARGS_CATEGORY_DESCRIPTION = "category_title"

        fun newInstance(
            categoryId: Int,
            sectionId: Int,
            categoryDescription: String?
        ) = CategoryDetailsFragment()
            .also {
                // The description may be null; getString then returns null and the title falls
                // back to an empty string.
                it.arguments = bundleOf(
                    ARGS_CATEGORY_ID to categoryId,
                    ARGS_SECTION_ID to sectionId,
                    ARGS_CATEGORY_DESCRIPTION to categoryDescription
                )
            }
    }
}
