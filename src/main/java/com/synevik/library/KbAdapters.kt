/*
 * Three RecyclerView adapters for the knowledge-base lists share one card row, KbCardHolder, which
 * shows a title, an optional description and the theme's colours. CategoriesAdapter and
 * ArticlesAdapter are ListAdapters whose diffing comes from sameItems. CategoriesDetailsAdapter
 * keeps its own list and rebinds everything on each submitItems. The first two say through
 * startsCard which positions open a new card, and the details adapter offers isDivided for
 * dividers between consecutive articles. Each adapter reports clicks through its own Listener.
 */
package com.synevik.library

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.synevik.library.core.options.design.HCTheme

/** A card row of the knowledge base: a title over a description, in the theme's colours. */
class KbCardHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val title: TextView = view.findViewById(R.id.hckb_item_title)
    private val description: TextView = view.findViewById(R.id.hckb_item_description)

    fun bind(titleText: String, descriptionText: String?, compact: Boolean, theme: HCTheme.CardTitleDescriptionTheme) {
        itemView.setBackgroundColor(theme.backgroundColor)
        title.text = titleText
        title.setTextColor(theme.titleColor)
        description.text = descriptionText
        description.setTextColor(theme.descriptionColor)
        // The description shows only outside compact mode and when it has non-blank text. Article
        // search rows pass null, so their description stays hidden in any mode.
        description.isVisible = !compact && !descriptionText.isNullOrBlank()
    }

    companion object {
        fun create(context: Context, parent: ViewGroup) =
            KbCardHolder(LayoutInflater.from(context).inflate(R.layout.hckb_item_card, parent, false))
    }
}

/**
 * Builds a DiffUtil callback: the lambda decides whether two rows are the same item, and equals
 * decides whether their contents match. With KbCategory, a data class, a category whose id is
 * unchanged but whose title changed counts as the same item with new contents and is rebound in
 * place.
 */
private fun <T : Any> sameItems(sameId: (T, T) -> Boolean) = object : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T) = sameId(oldItem, newItem)

    // ItemAction's subclasses are not data classes, so == here falls back to identity. In
    // ArticlesAdapter a fresh list of new action objects therefore replaces every row.
    @android.annotation.SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
}

/** The knowledge base's categories, a card each; a click opens the category. */
class CategoriesAdapter(
    private val context: Context,
    private val compact: Boolean,
    private val theme: HCTheme.CardTitleDescriptionTheme,
    private val listener: Listener
) : ListAdapter<KbCategory, KbCardHolder>(sameItems { a, b -> a.id == b.id }), CardItemDecoration.Listener {

    interface Listener {
        fun onCategoryClick(item: KbCategory)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = KbCardHolder.create(context, parent)

    override fun onBindViewHolder(holder: KbCardHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item.title, item.description, compact, theme)
        // The lambda captures this position's item, so the click reports the category that was
        // bound here.
        holder.itemView.setOnClickListener { listener.onCategoryClick(item) }
    }

    // Every category opens its own card.
    override fun startsCard(position: Int) = true
}

/** The search results: articles (and categories) matching the search, in one card. */
class ArticlesAdapter(
    private val context: Context,
    private val compact: Boolean,
    private val theme: HCTheme.CardTitleDescriptionTheme,
    private val listener: Listener
) : ListAdapter<ItemAction, KbCardHolder>(sameItems { a, b -> a === b }), CardItemDecoration.Listener {

    interface Listener {
        fun onItemClick(action: ItemAction)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = KbCardHolder.create(context, parent)

    override fun onBindViewHolder(holder: KbCardHolder, position: Int) {
        val action = getItem(position)
        // Category and CategoryRef bind alike, and article results never show a description.
        when (action) {
            is ItemAction.Article -> holder.bind(action.article.title, null, compact, theme)
            is ItemAction.Category -> holder.bind(action.category.title, action.category.description, compact, theme)
            is ItemAction.CategoryRef -> holder.bind(action.category.title, action.category.description, compact, theme)
        }
        holder.itemView.setOnClickListener { listener.onItemClick(action) }
    }

    // Only the first result starts a card, so all results share one card.
    override fun startsCard(position: Int) = position == 0
}

/** A category's page: its header (title and description), then its articles, which open on a click. */
class CategoriesDetailsAdapter(
    private val context: Context,
    private val showIcons: Boolean,
    private val theme: HCTheme.CardTitleDescriptionTheme,
    private val listener: Listener
) : RecyclerView.Adapter<KbCardHolder>() {

    interface Listener {
        fun onItemClicked(item: CategoryItem)
    }

    /**
     * The adapter owns this copy. submitItems clears and refills it, so later changes to the
     * caller's list do not show.
     */
    private val items = mutableListOf<CategoryItem>()

    fun submitItems(list: List<CategoryItem>) {
        items.clear()
        items.addAll(list)
        // No diff is computed, so every row is rebound.
        notifyDataSetChanged()
    }

    /** Position of the row with this id; 0 when there is none. */
    fun indexOf(id: Int): Int = items.indexOfFirst { it.id == id }.coerceAtLeast(0)

    /** A divider goes between two articles. */
    fun isDivided(position: Int) =
        position > 0 && items.getOrNull(position)?.isArticle == true && items[position - 1].isArticle

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = KbCardHolder.create(context, parent)

    override fun onBindViewHolder(holder: KbCardHolder, position: Int) {
        val item = items[position]
        // Compact is fixed at false, so any non-blank description is shown, header and articles
        // alike.
        holder.bind(item.name, item.description, false, theme)
        if (item.isArticle) {
            holder.itemView.setOnClickListener { listener.onItemClicked(item) }
        } else {
            // Holders are recycled, so a header bound into a holder that last showed an article
            // would otherwise keep that article's click.
            holder.itemView.setOnClickListener(null)
        }
    }
}
