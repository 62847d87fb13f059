/*
 * Switches one RecyclerView between a categories list and a search-results list by changing both
 * its adapter and its item decorations. Each mode has a DecorationState, built once in the
 * constructor, that holds a CardItemDecoration whose listener is that mode's adapter, plus a
 * header flag. applyDecoration removes what the previously applied state added before adding the
 * new state's decorations, then records the new state in decoration. This lets showCategories and
 * showSearch be called in any order, and repeatedly, without the card decorators piling up.
 */
package com.synevik.library;

import androidx.recyclerview.widget.RecyclerView;

import com.synevik.library.core.options.design.HCTheme;
import kotlin.jvm.internal.Intrinsics;

public final class CategoriesSearchDecorator {
    public final CategoriesAdapter categoriesAdapter;
    public final DecorationState categoriesDecoration;
    /**
     * Holds the state last passed to applyDecoration; it is null until the first show call, so the
     * first switch removes nothing.
     */
    public DecorationState decoration;
    public final RecyclerView recycler;
    public final HCTheme.CardTitleDescriptionTheme theme;
    public final ArticlesAdapter searchAdapter;
    public final DecorationState searchDecoration;

    /**
     * The card decorator is created once per state and reused on every switch, so
     * removeItemDecoration later gets the exact instance that was added earlier.
     */
    public static final class DecorationState {
        public final CardItemDecoration.Listener decoratorListener;
        public final CardItemDecoration decorator;
        public RecyclerView.ItemDecoration itemDecoration;
        public final RecyclerView recycler;
        public final boolean showHeader;
        public final HCTheme.CardTitleDescriptionTheme theme;

        public DecorationState(RecyclerView recycler, HCTheme.CardTitleDescriptionTheme theme, CardItemDecoration.Listener decoratorListener, boolean showHeader) {
            Intrinsics.checkNotNullParameter(recycler, "recycler");
            Intrinsics.checkNotNullParameter(theme, "theme");
            Intrinsics.checkNotNullParameter(decoratorListener, "decoratorListener");
            this.recycler = recycler;
            this.theme = theme;
            this.decoratorListener = decoratorListener;
            this.showHeader = showHeader;
            ColorUtils.isDark(theme.getBackgroundColor());
            recycler.getContext().getResources().getDimensionPixelSize(Dimens.listSpacing);
            this.decorator = new CardItemDecoration(decoratorListener, true, true, false, false, 24, null);
        }

        public final CardItemDecoration getDecorator() {
            return this.decorator;
        }

        public final RecyclerView.ItemDecoration getItemDecoration() {
            return this.itemDecoration;
        }

        public final boolean isShowHeader() {
            return this.showHeader;
        }
    }

    public CategoriesSearchDecorator(RecyclerView recycler, HCTheme.CardTitleDescriptionTheme theme, CategoriesAdapter categoriesAdapter, ArticlesAdapter searchAdapter) {
        Intrinsics.checkNotNullParameter(recycler, "recycler");
        Intrinsics.checkNotNullParameter(theme, "theme");
        Intrinsics.checkNotNullParameter(categoriesAdapter, "categoriesAdapter");
        Intrinsics.checkNotNullParameter(searchAdapter, "searchAdapter");
        this.recycler = recycler;
        this.theme = theme;
        this.categoriesAdapter = categoriesAdapter;
        this.searchAdapter = searchAdapter;
        // Both states are built eagerly, after recycler, theme and both adapters are assigned,
        // because the create methods read those fields.
        this.categoriesDecoration = createCategoriesDecoration();
        this.searchDecoration = createSearchDecoration();
    }

    public final DecorationState createCategoriesDecoration() {
        // Each adapter serves as the decorator listener of its own state; only the categories
        // state has showHeader set to true.
        return new DecorationState(this.recycler, this.theme, this.categoriesAdapter, true);
    }

    public final DecorationState createSearchDecoration() {
        return new DecorationState(this.recycler, this.theme, this.searchAdapter, false);
    }

    // Swaps the decorations of the current state for those of the given one
    public final void applyDecoration(DecorationState state) {
        RecyclerView recyclerView = this.recycler;
        DecorationState decorationState = this.decoration;
        // Skipped on the first call, when no state has been applied yet.
        if (decorationState != null) {
            recyclerView.removeItemDecoration(decorationState.getDecorator());
            if (decorationState.getItemDecoration() != null) {
                recyclerView.removeItemDecoration(decorationState.getItemDecoration());
            }
        }
        recyclerView.addItemDecoration(state.getDecorator());
        // The extra decoration is added only for header-showing states, so for the search state it
        // is never added, even if one is set.
        if (state.isShowHeader() && state.getItemDecoration() != null) {
            recyclerView.addItemDecoration(state.getItemDecoration());
        }
        // Recorded so the next call can remove exactly what this one added.
        this.decoration = state;
    }

    public final void showCategories() {
        applyDecoration(this.categoriesDecoration);
        this.recycler.setAdapter(this.categoriesAdapter);
    }

    public final void showSearch() {
        applyDecoration(this.searchDecoration);
        this.recycler.setAdapter(this.searchAdapter);
    }
}
