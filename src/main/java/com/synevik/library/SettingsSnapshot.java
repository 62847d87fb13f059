package com.synevik.library;

/**
 * Holds values copied once in the constructor; every field is final and each getter only returns
 * its field.
 */
public final class SettingsSnapshot {

    public final ChatMessage owner;
    public final Boolean enabled;
    public final Boolean pinned;
    public final Boolean visible;
    /**
     * Boxed fields: unboxing one that holds null throws a NullPointerException, so callers must
     * check first.
     */
    public final Integer sortOrder;
    public final Integer maxCount;
    public final String name;
    public final String description;
    public final String slug;
    public final String imageUrl;
    public final String colour;

    /**
     * The second parameter is never read.
     */
    public SettingsSnapshot(hic customProps, EmptyPlaceholder dummy) {
        this.name = hic.s(customProps);
        this.description = hic.t(customProps);
        this.imageUrl = hic.v(customProps);
        this.colour = hic.w(customProps);
        this.owner = hic.a(customProps);
        this.slug = hic.u(customProps);
        this.enabled = hic.n(customProps);
        this.visible = hic.p(customProps);
        this.pinned = hic.o(customProps);
        this.sortOrder = hic.q(customProps);
        this.maxCount = hic.r(customProps);
    }

    @rza(zza = 8)
    public final ChatMessage getOwner() {
        return owner;
    }

    @rza(zza = 10)
    public final Boolean getEnabled() {
        return enabled;
    }

    @rza(zza = 12)
    public final Boolean getPinned() {
        return pinned;
    }

    @rza(zza = 11)
    public final Boolean getVisible() {
        return visible;
    }

    @rza(zza = 13)
    public final Integer getSortOrder() {
        return sortOrder;
    }

    @rza(zza = 14)
    public final Integer getMaxCount() {
        return maxCount;
    }

    @rza(zza = 1)
    public final String getName() {
        return name;
    }

    @rza(zza = 2)
    public final String getDescription() {
        return description;
    }

    @rza(zza = 9)
    public final String getSlug() {
        return slug;
    }

    @rza(zza = 4)
    public final String getImageUrl() {
        return imageUrl;
    }

    @rza(zza = 5)
    public final String getColour() {
        return colour;
    }

}
