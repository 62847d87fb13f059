package com.synevik.library;

import java.util.Map;

/**
 * Lookup of filters by name, plus a default filter and the full name-to-filter map.
 */
public interface FilterRegistry {

    /**
     * Looks up the filter for a filter name.
     *
     * @param filterName Name of the filter to look up.
     * @return The filter.
     */
    fm0 getFilter(String filterName);

    /**
     * Getter for <code>defaultFilter</code>.
     *
     * @return The default filter.
     */
    fm0 getDefaultFilter();

    /**
     * Getter for <code>filters</code>.
     *
     * @return a {@link Map} object.
     */
    Map<String, hm0> getFilters();
}
