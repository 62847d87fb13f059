/*
 * Holds eleven values that the constructor reads once through static hic methods and keeps in
 * final fields. Each value has a getter carrying a zzbl tag number; the numbers skip 3, 6 and 7
 * and do not follow the order of the fields.
 */
package com.synevik.library;

import com.google.android.gms.internal.mlkit_common.zzao;
import com.google.android.gms.internal.mlkit_common.zzbl;
import com.google.android.gms.internal.mlkit_common.zzmp;

public final class SettingsSnapshot {

    public final zzao owner;
    public final Boolean enabled;
    public final Boolean pinned;
    public final Boolean visible;
    public final Integer sortOrder;
    public final Integer maxCount;
    public final String name;
    public final String description;
    public final String slug;
    public final String imageUrl;
    public final String colour;

    /**
     * Each field is assigned exactly once here, from the matching static hic accessor applied to
     * customProps.
     */
    public SettingsSnapshot(hic customProps, zzmp dummy) {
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

    /**
     * Tag numbers across the getters are 1, 2, 4, 5 and 8 to 14, with visible on 11 and pinned on
     * 12.
     */
    @zzbl(zza = 8)
    public final zzao getOwner() {
        return owner;
    }

    @zzbl(zza = 10)
    public final Boolean getEnabled() {
        return enabled;
    }

    @zzbl(zza = 12)
    public final Boolean getPinned() {
        return pinned;
    }

    @zzbl(zza = 11)
    public final Boolean getVisible() {
        return visible;
    }

    @zzbl(zza = 13)
    public final Integer getSortOrder() {
        return sortOrder;
    }

    @zzbl(zza = 14)
    public final Integer getMaxCount() {
        return maxCount;
    }

    @zzbl(zza = 1)
    public final String getName() {
        return name;
    }

    @zzbl(zza = 2)
    public final String getDescription() {
        return description;
    }

    @zzbl(zza = 9)
    public final String getSlug() {
        return slug;
    }

    @zzbl(zza = 4)
    public final String getImageUrl() {
        return imageUrl;
    }

    @zzbl(zza = 5)
    public final String getColour() {
        return colour;
    }

}
