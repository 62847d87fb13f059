/*
 * An immutable help category whose fields are bound to JSON keys through @JsonField, with its
 * sections and articles held as lists. The no-argument constructor goes through the mask
 * constructor, and that one fills in defaults before calling the full constructor. equals,
 * hashCode and toString each cover all fifteen fields in declaration order, so adding a field
 * means updating all three and the bit masks.
 */
package com.synevik.library;

import java.util.List;

public final class HelpCategory {
   @JsonField("articles")
   private final List<HelpArticle> articles;
   @JsonField("createdAt")
   private final String createdAt;
   @JsonField("description")
   private final String description;
   @JsonField("id")
   private final int id;
   @JsonField("logo")
   private final String logo;
   @JsonField("metaDescription")
   private final String metaDescription;
   @JsonField("metaKeywords")
   private final String metaKeywords;
   @JsonField("ogDescription")
   private final String ogDescription;
   @JsonField("ogImage")
   private final String ogImage;
   @JsonField("ogTitle")
   private final String ogTitle;
   @JsonField("pageTitle")
   private final String pageTitle;
   @JsonField("position")
   private final int position;
   @JsonField("sections")
   private final List<HelpSection> sections;
   @JsonField("slug")
   private final String slug;
   @JsonField("title")
   private final String title;

   /**
    * 32767 is 2^15 - 1, so all fifteen mask bits are set. id and position become 0; title, slug,
    * metaDescription, pageTitle and createdAt become empty strings; the two lists become empty;
    * every other field becomes null.
    */
   public HelpCategory() {
      this(0, (String)null, (String)null, 0, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (List<HelpSection>)null, (List<HelpArticle>)null, 32767, (DefaultConstructorMarker)null);
   }

   /**
    * Stores the arguments as given, with no checks. hashCode calls hashCode directly on title,
    * slug, metaDescription, pageTitle, createdAt, sections and articles, so those must be non-null
    * for hashing to work.
    */
   public HelpCategory(int id, String title, String slug, int position, String description, String logo, String metaDescription, String metaKeywords, String ogDescription, String ogImage, String ogTitle, String pageTitle, String createdAt, List<HelpSection> sections, List<HelpArticle> articles) {
      this.id = id;
      this.title = title;
      this.slug = slug;
      this.position = position;
      this.description = description;
      this.logo = logo;
      this.metaDescription = metaDescription;
      this.metaKeywords = metaKeywords;
      this.ogDescription = ogDescription;
      this.ogImage = ogImage;
      this.ogTitle = ogTitle;
      this.pageTitle = pageTitle;
      this.createdAt = createdAt;
      this.sections = sections;
      this.articles = articles;
   }

   // Each bit set in mask replaces the matching argument with its default value.
   public HelpCategory(int id, String title, String slug, int position, String description, String logo, String metaDescription, String metaKeywords, String ogDescription, String ogImage, String ogTitle, String pageTitle, String createdAt, List<HelpSection> sections, List<HelpArticle> articles, int mask, DefaultConstructorMarker marker) {
      // Bit k stands for the k-th parameter in declaration order. For example, mask 3 (bits 1 and
      // 2) resets id to 0 and title to the empty string and keeps every other argument.
      this((mask & 1) != 0 ? 0 : id,
            (mask & 2) != 0 ? "" : title,
            (mask & 4) != 0 ? "" : slug,
            (mask & 8) != 0 ? 0 : position,
            (mask & 16) != 0 ? null : description,
            (mask & 32) != 0 ? null : logo,
            (mask & 64) != 0 ? "" : metaDescription,
            (mask & 128) != 0 ? null : metaKeywords,
            (mask & 256) != 0 ? null : ogDescription,
            (mask & 512) != 0 ? null : ogImage,
            (mask & 1024) != 0 ? null : ogTitle,
            (mask & 2048) != 0 ? "" : pageTitle,
            (mask & 4096) != 0 ? "" : createdAt,
            (mask & 8192) != 0 ? CollectionUtils.<HelpSection>emptyList() : sections,
            (mask & 16384) != 0 ? CollectionUtils.<HelpArticle>emptyList() : articles);
   }

   public final List<HelpArticle> getArticles() {
      return this.articles;
   }

   public final String getCreatedAt() {
      return this.createdAt;
   }

   public final String getDescription() {
      return this.description;
   }

   public final int getId() {
      return this.id;
   }

   public final String getLogo() {
      return this.logo;
   }

   public final String getMetaDescription() {
      return this.metaDescription;
   }

   public final String getMetaKeywords() {
      return this.metaKeywords;
   }

   public final String getOgDescription() {
      return this.ogDescription;
   }

   public final String getOgImage() {
      return this.ogImage;
   }

   public final String getOgTitle() {
      return this.ogTitle;
   }

   public final String getPageTitle() {
      return this.pageTitle;
   }

   public final int getPosition() {
      return this.position;
   }

   public final List<HelpSection> getSections() {
      return this.sections;
   }

   public final String getSlug() {
      return this.slug;
   }

   public final String getTitle() {
      return this.title;
   }

   /**
    * Checks identity first, then type. It then compares id and position by value and the other
    * thirteen fields with the null-aware Intrinsics.areEqual, stopping at the first difference.
    * The lists are compared by their own equals.
    */
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof HelpCategory)) {
         return false;
      } else {
         HelpCategory category = (HelpCategory)other;
         if(this.id != category.id) {
            return false;
         } else if(!Intrinsics.areEqual(this.title, category.title)) {
            return false;
         } else if(!Intrinsics.areEqual(this.slug, category.slug)) {
            return false;
         } else if(this.position != category.position) {
            return false;
         } else if(!Intrinsics.areEqual(this.description, category.description)) {
            return false;
         } else if(!Intrinsics.areEqual(this.logo, category.logo)) {
            return false;
         } else if(!Intrinsics.areEqual(this.metaDescription, category.metaDescription)) {
            return false;
         } else if(!Intrinsics.areEqual(this.metaKeywords, category.metaKeywords)) {
            return false;
         } else if(!Intrinsics.areEqual(this.ogDescription, category.ogDescription)) {
            return false;
         } else if(!Intrinsics.areEqual(this.ogImage, category.ogImage)) {
            return false;
         } else if(!Intrinsics.areEqual(this.ogTitle, category.ogTitle)) {
            return false;
         } else if(!Intrinsics.areEqual(this.pageTitle, category.pageTitle)) {
            return false;
         } else if(!Intrinsics.areEqual(this.createdAt, category.createdAt)) {
            return false;
         } else if(!Intrinsics.areEqual(this.sections, category.sections)) {
            return false;
         } else if(!Intrinsics.areEqual(this.articles, category.articles)) {
            return false;
         } else {
            return true;
         }
      }
   }

   public int hashCode() {
      // Folds the fields in declaration order as result*31 + hash, the same set that equals
      // compares. For example, id 2 with a title hash of 5 gives 2*31+5 = 67 at the first step.
      int result = (((this.id * 31 + this.title.hashCode()) * 31 + this.slug.hashCode()) * 31 + this.position) * 31;
      // A nullable field adds 0 when it is null, so two categories that equals treats as equal
      // also hash alike.
      result = (result + (this.description == null ? 0 : this.description.hashCode())) * 31;
      result = ((result + (this.logo == null ? 0 : this.logo.hashCode())) * 31 + this.metaDescription.hashCode()) * 31;
      result = (result + (this.metaKeywords == null ? 0 : this.metaKeywords.hashCode())) * 31;
      result = (result + (this.ogDescription == null ? 0 : this.ogDescription.hashCode())) * 31;
      result = (result + (this.ogImage == null ? 0 : this.ogImage.hashCode())) * 31;
      // Folds in the last six fields. int overflow simply wraps, which still gives a consistent
      // hash.
      return ((((result + (this.ogTitle == null ? 0 : this.ogTitle.hashCode())) * 31 + this.pageTitle.hashCode()) * 31 + this.createdAt.hashCode()) * 31 + this.sections.hashCode()) * 31 + this.articles.hashCode();
   }

   /**
    * Prints every field in declaration order as name=value pairs; null fields appear as null.
    */
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("NKbCategory(id=");
      builder.append(this.id);
      builder.append(", title=");
      builder.append(this.title);
      builder.append(", slug=");
      builder.append(this.slug);
      builder.append(", position=");
      builder.append(this.position);
      builder.append(", description=");
      builder.append(this.description);
      builder.append(", logo=");
      builder.append(this.logo);
      builder.append(", metaDescription=");
      builder.append(this.metaDescription);
      builder.append(", metaKeywords=");
      builder.append(this.metaKeywords);
      builder.append(", ogDescription=");
      builder.append(this.ogDescription);
      builder.append(", ogImage=");
      builder.append(this.ogImage);
      builder.append(", ogTitle=");
      builder.append(this.ogTitle);
      builder.append(", pageTitle=");
      builder.append(this.pageTitle);
      builder.append(", createdAt=");
      builder.append(this.createdAt);
      builder.append(", sections=");
      builder.append(this.sections);
      builder.append(", articles=");
      builder.append(this.articles);
      builder.append(")");
      return builder.toString();
   }
}
