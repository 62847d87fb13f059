/*
 * Holds the search field's styleable array and attribute indexes under short names, so a view
 * reading its attributes can pass styleable to obtainStyledAttributes and then fetch each value
 * from the returned TypedArray with these indexes.
 */
package com.synevik.library;

/**
 * The attributes of SearchFieldView: {@link #styleable} is its declare-styleable (res/values/
 * attrs_search_field.xml), the other fields the index of each attribute in it.
 */
public final class SearchFieldAttrs {
    /**
     * The index constants are positions in this array and are valid only on a TypedArray obtained
     * with it; resolving all of them from the same R class keeps them in step.
     */
    public static final int[] styleable = com.elnevia.cjbem.pos.R.styleable.SearchFieldView;
    public static final int fontFamily = com.elnevia.cjbem.pos.R.styleable.SearchFieldView_searchFontFamily;
    public static final int hint = com.elnevia.cjbem.pos.R.styleable.SearchFieldView_searchHint;
    public static final int hintColor = com.elnevia.cjbem.pos.R.styleable.SearchFieldView_searchHintColor;
    public static final int icon = com.elnevia.cjbem.pos.R.styleable.SearchFieldView_searchIcon;
    public static final int iconLeft = com.elnevia.cjbem.pos.R.styleable.SearchFieldView_searchIconLeft;
    public static final int iconRight = com.elnevia.cjbem.pos.R.styleable.SearchFieldView_searchIconRight;
    public static final int iconTint = com.elnevia.cjbem.pos.R.styleable.SearchFieldView_searchIconTint;
    public static final int iconsVisibility = com.elnevia.cjbem.pos.R.styleable.SearchFieldView_searchIconsVisibility;
    public static final int imeOptions = com.elnevia.cjbem.pos.R.styleable.SearchFieldView_searchImeOptions;
    public static final int inputType = com.elnevia.cjbem.pos.R.styleable.SearchFieldView_searchInputType;
    public static final int maxLength = com.elnevia.cjbem.pos.R.styleable.SearchFieldView_searchMaxLength;
    public static final int maxLines = com.elnevia.cjbem.pos.R.styleable.SearchFieldView_searchMaxLines;
    public static final int text = com.elnevia.cjbem.pos.R.styleable.SearchFieldView_searchText;
    public static final int textColor = com.elnevia.cjbem.pos.R.styleable.SearchFieldView_searchTextColor;

    /**
     * Never instantiated; only the static constants are used.
     */
    private SearchFieldAttrs() {
    }
}
