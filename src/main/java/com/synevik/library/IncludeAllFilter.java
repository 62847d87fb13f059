/*
 * Shared sentinel whose toString reads TokenFilter.INCLUDE_ALL; other instances use the default
 * Object text.
 */
package com.synevik.library;

public class IncludeAllFilter
{
    public final static IncludeAllFilter INCLUDE_ALL = new IncludeAllFilter();
    @Override
    public String toString() {
        return (this == INCLUDE_ALL) ? "TokenFilter.INCLUDE_ALL" : super.toString();
    }
}
