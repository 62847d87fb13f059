package com.synevik.library;

import com.google.android.gms.internal.measurement.zzim;

/**
 * play-services-measurement's Supplier (zzim in play-services-measurement-base 21.3.0: one
 * {@code Object zza()}) under the name the first commit's flag gates give it.
 */
public interface rxb extends zzim {
}
