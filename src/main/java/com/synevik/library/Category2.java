/*
 * Immutable category value with three JSON-mapped fields, compared and hashed over all three; the
 * mask constructor lets callers replace any argument with its default.
 */
package com.synevik.library;

public final class Category2 {

    @JsonName("category_url")
    private final String categoryUrl;

    @JsonName("id")
    private final int id;

    @JsonName("name")
    private final String name;

    public Category2() {
        // Mask 7 sets bits 1, 2 and 4, so all three arguments fall back to their defaults: empty
        // strings and id 0.
        this(null, 0, null, 7, null);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Category2) {
                Category2 category2 = (Category2) obj;
                if (ParameterChecks.areEqual(this.categoryUrl, category2.categoryUrl) && this.id == category2.id && ParameterChecks.areEqual(this.name, category2.name)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.categoryUrl;
        // With a URL hash u, id 5 and a name hash n the result is (u*31+5)*31+n, wrapping on int
        // overflow.
        int hashCode = (((str != null ? str.hashCode() : 0) * 31) + this.id) * 31;
        String str2 = this.name;
        return hashCode + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Category(categoryUrl=" + this.categoryUrl + ", id=" + this.id + ", name=" + this.name + ")";
    }

    public Category2(String categoryUrl, int id, String name) {
        ParameterChecks.checkNotNullParameter(categoryUrl, "categoryUrl");
        ParameterChecks.checkNotNullParameter(name, "name");
        this.categoryUrl = categoryUrl;
        this.id = id;
        this.name = name;
    }

    // Bits of mask choose which arguments fall back to their defaults
    public Category2(String categoryUrl, int id, String name, int mask, ConstructorMarker marker) {
        // For example, mask 2 keeps the given URL and name but uses 0 for id; the marker argument
        // is ignored.
        this((mask & 1) != 0 ? "" : categoryUrl, (mask & 2) != 0 ? 0 : id, (mask & 4) != 0 ? "" : name);
    }
}
