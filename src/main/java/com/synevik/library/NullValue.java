package com.synevik.library;

import com.google.android.gms.internal.measurement.zzap;
import com.google.android.gms.internal.measurement.zzg;

import java.util.Iterator;
import java.util.List;

/**
 * play-services-measurement's null value (zzan; its value interface zzap, the interpreter's scope zzg).
 * All NullValue instances are equal, and the constant hash code 1 stays consistent with that.
 */
public final class NullValue implements zzap {
	
	@Override
	public final boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		return o instanceof NullValue;
	}

	@Override
	public final int hashCode() {
		return 1;
	}

	@Override
	public final String zzi() {
		return "null";
	}

	@Override
	public final Double zzh() {
		// Converts to number 0.0, boolean false and string "null".
		return 0.0;
	}

	@Override
	public final Iterator zzl() {
		// Returns null, not an empty iterator, so callers must check the result.
		return null;
	}

	@Override
	public final Boolean zzg() {
		return Boolean.FALSE;
	}

	@Override
	public final zzap zzd() {
		// zzd is the values' copy(): the served null value (zzan) hands back the shared null, zzap.zzg.
		return zzap.zzg;
	}

	@Override
	public final zzap zzbU(String functionName,  zzg context, List arguments) {
		// Every function call on null throws.
		throw new IllegalStateException(String.format("null has no function %s", functionName));
	}
}
