/*
 * Shows the knowledge-base article whose id came in the fragment's arguments. onCreate reads the
 * id, and onViewCreated binds the views and asks the view model to load it. The article observer
 * fills title and content and passes the title to the host listener. The yes and no buttons send a
 * vote for the same id, and each value of rated shows the thanks text.
 */
package com.synevik.library

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * One knowledge-base article: its title and text, and the question whether it helped, whose answer
 * is sent to the help centre as the reader's vote.
 */
class HcKbArticleFragment : BaseFragment() {

    interface Listener : HostListener

    private val viewModel by viewModel<HcKbArticleViewModel>()
    private var listener: Listener? = null
    private var articleId = -1

    private lateinit var title: TextView
    private lateinit var content: TextView
    private lateinit var yes: Button
    private lateinit var no: Button
    private lateinit var thanks: TextView

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity wins if it implements Listener, then the parent fragment; otherwise
        // listener stays null and title changes go unreported.
        listener = context as? Listener ?: parentFragment as? Listener
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments or no id stored, articleId stays -1, and loadArticle and rate are then
        // called with -1.
        articleId = arguments?.getInt(ARGS_ARTICLE_ID, -1) ?: -1
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.hckb_article, container, false)

    /**
     * The lateinit views are set before super.onViewCreated runs; reading any of them before
     * assignment throws UninitializedPropertyAccessException.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        title = view.findViewById(R.id.hckb_article_title)
        content = view.findViewById(R.id.hckb_article_content)
        yes = view.findViewById(R.id.hckb_article_yes)
        no = view.findViewById(R.id.hckb_article_no)
        thanks = view.findViewById(R.id.hckb_article_thanks)
        super.onViewCreated(view, savedInstanceState)
        viewModel.loadArticle(articleId)
    }

    override fun setupViews() {
        yes.setOnClickListener { viewModel.rate(articleId, true) }
        no.setOnClickListener { viewModel.rate(articleId, false) }
    }

    override fun observeViewModel() {
        viewModel.article.observe(viewLifecycleOwner) { article ->
            if (article == null) {
                // A null article shows the load-failed text as the title and empties the content,
                // without telling the listener.
                title.setText(R.string.hckb_article_load_failed)
                content.text = ""
                return@observe
            }
            title.text = article.title
            content.text = Html.fromHtml(article.content.orEmpty(), Html.FROM_HTML_MODE_COMPACT)
            listener?.onTitleChanged(article.title)
        }
        viewModel.rated.observe(viewLifecycleOwner) { thanks.isVisible = true }
    }

    override fun applyTheme() {
        // Title and content both take the theme's titleColor.
        val theme = viewModel.settings.theme.createCardTitleDescriptionTheme(requireContext())
        title.setTextColor(theme.titleColor)
        content.setTextColor(theme.titleColor)
    }

    companion object {
        private const val ARGS_ARTICLE_ID = "article_id"

        /**
         * The id goes into arguments, which the framework restores when it recreates the fragment,
         * so onCreate can read it again.
         */
        fun newInstance(articleId: Int) = HcKbArticleFragment().apply {
            arguments = bundleOf(ARGS_ARTICLE_ID to articleId)
        }
    }
}
