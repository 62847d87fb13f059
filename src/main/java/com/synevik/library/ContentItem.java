/*
 * Holds one node of a nested content tree that Gson fills from JSON, with each key mapped to a
 * field through @SerializedName and children nesting further items of the same type. All ten
 * fields are final and set once through the primary constructor, which the mask constructor and
 * the no-argument constructor both call. Any field may be null. equals, hashCode and toString
 * cover the same ten fields in the same order, so two nodes that compare equal also hash equally.
 */
package com.synevik.library;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ContentItem {

    @SerializedName("text")
    private final String text;

    @SerializedName("id")
    private final Integer id;

    @SerializedName("kind")
    private final String kind;

    @SerializedName("type")
    private final String type;

    @SerializedName("href")
    private final String href;

    @SerializedName("src")
    private final String src;

    @SerializedName("code")
    private final String code;

    @SerializedName("inline")
    private final Boolean inline;

    @SerializedName("format")
    private final String format;

    /**
     * Child nodes of this item; list equality and hashing call each child's own equals and
     * hashCode, so whole subtrees are compared.
     */
    @SerializedName("children")
    private final List<ContentItem> children;

    /**
     * Stores each argument as given; the children list is kept by reference and not copied, so
     * later changes a caller makes to it show through getChildren.
     */
    public ContentItem(String text, Integer id, String kind, String type, String href, String src, String code, Boolean inline, String format, List<ContentItem> children) {
        this.text = text;
        this.id = id;
        this.kind = kind;
        this.type = type;
        this.href = href;
        this.src = src;
        this.code = code;
        this.inline = inline;
        this.format = format;
        this.children = children;
    }

    // Each set bit in mask replaces the matching argument with null.
    public ContentItem(String text, Integer id, String kind, String type, String href, String src, String code, Boolean inline, String format, List children, int mask, DefaultConstructorMarker marker) {
        // Each bit matches one parameter in declaration order, from 1 for text up to 512 for
        // children. For example, mask 5 (bits 1 and 4) nulls text and kind and keeps the rest. The
        // marker argument is never read.
        this((mask & 1) != 0 ? null : text,
                (mask & 2) != 0 ? null : id,
                (mask & 4) != 0 ? null : kind,
                (mask & 8) != 0 ? null : type,
                (mask & 16) != 0 ? null : href,
                (mask & 32) != 0 ? null : src,
                (mask & 64) != 0 ? null : code,
                (mask & 128) != 0 ? null : inline,
                (mask & 256) != 0 ? null : format,
                (mask & 512) != 0 ? null : children);
    }

    public ContentItem() {
        // 1023 sets all ten bits from 1 to 512, so every argument is replaced by null and the item
        // starts with every field empty.
        this((String)null, (Integer)null, (String)null, (String)null, (String)null, (String)null, (String)null, (Boolean)null, (String)null, (List)null, 1023, (DefaultConstructorMarker)null);
    }

    public final List<ContentItem> getChildren() {
        return this.children;
    }

    public final String getCode() {
        return this.code;
    }

    public final String getFormat() {
        return this.format;
    }

    public final String getHref() {
        return this.href;
    }

    public final Integer getId() {
        return this.id;
    }

    @Override
    public boolean equals(Object object) {
        // Returns true at once for the same reference. Otherwise a null or non-ContentItem
        // argument fails the instanceof check, and the fields are then compared one by one,
        // returning false at the first difference.
        if (this != object) {
            if (!(object instanceof ContentItem)) {
                return false;
            }

            ContentItem other = (ContentItem)object;
            if (!Intrinsics.areEqual(this.text, other.text)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.id, other.id)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.kind, other.kind)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.type, other.type)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.href, other.href)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.src, other.src)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.code, other.code)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.inline, other.inline)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.format, other.format)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.children, other.children)) {
                return false;
            }
        }

        return true;
    }

    public final Boolean getInline() {
        return this.inline;
    }

    public final String getSrc() {
        return this.src;
    }

    public final String getText() {
        return this.text;
    }

    /**
     * Folds the ten field hashes as 31 × running value + next hash, in the same order equals
     * compares them, with 0 for any null field; int overflow wraps silently. For example, an item
     * with only text "a" (hash 97) gives 97 × 31^9, wrapped to an int.
     */
    @Override
    public int hashCode() {
        String stringValue = this.text;
        int childrenHash = 0;
        int textHash;
        if (stringValue == null) {
            textHash = 0;
        } else {
            textHash = stringValue.hashCode();
        }

        Integer idValue = this.id;
        int idHash;
        if (idValue == null) {
            idHash = 0;
        } else {
            idHash = idValue.hashCode();
        }

        stringValue = this.kind;
        int kindHash;
        if (stringValue == null) {
            kindHash = 0;
        } else {
            kindHash = stringValue.hashCode();
        }

        stringValue = this.type;
        int typeHash;
        if (stringValue == null) {
            typeHash = 0;
        } else {
            typeHash = stringValue.hashCode();
        }

        stringValue = this.href;
        int hrefHash;
        if (stringValue == null) {
            hrefHash = 0;
        } else {
            hrefHash = stringValue.hashCode();
        }

        stringValue = this.src;
        int srcHash;
        if (stringValue == null) {
            srcHash = 0;
        } else {
            srcHash = stringValue.hashCode();
        }

        stringValue = this.code;
        int codeHash;
        if (stringValue == null) {
            codeHash = 0;
        } else {
            codeHash = stringValue.hashCode();
        }

        Boolean inlineValue = this.inline;
        int inlineHash;
        if (inlineValue == null) {
            inlineHash = 0;
        } else {
            inlineHash = inlineValue.hashCode();
        }

        stringValue = this.format;
        int formatHash;
        if (stringValue == null) {
            formatHash = 0;
        } else {
            formatHash = stringValue.hashCode();
        }

        List<ContentItem> childrenList = this.children;
        if (childrenList != null) {
            childrenHash = childrenList.hashCode();
        }

        return ((((((((textHash * 31 + idHash) * 31 + kindHash) * 31 + typeHash) * 31 + hrefHash) * 31 + srcHash) * 31 + codeHash) * 31 + inlineHash) * 31 + formatHash) * 31 + childrenHash;
    }

    public final String getType() {
        return this.type;
    }

    @Override
    public String toString() {
        // Prints all ten fields, with children through the list's own toString, so nested items
        // print recursively.
        return "NContentItem(text=" + this.text + ", id=" + this.id + ", kind=" + this.kind + ", type=" + this.type + ", href=" + this.href + ", src=" + this.src + ", code=" + this.code + ", inline=" + this.inline + ", format=" + this.format + ", children=" + this.children + ")";
    }
}
