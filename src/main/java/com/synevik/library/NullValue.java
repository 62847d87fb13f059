package com.synevik.library;

import java.util.Iterator;
import java.util.List;

/**
 * All NullValue instances are equal, and the constant hash code 1 stays consistent with that.
 */
public final class NullValue implements Value {
	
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
	public final String getStringValue() {
		return "null";
	}

	@Override
	public final Double toNumber() {
		// Converts to number 0.0, boolean false and string "null".
		return 0.0;
	}

	@Override
	public final Iterator keys() {
		// Returns null, not an empty iterator, so callers must check the result.
		return null;
	}

	@Override
	public final Boolean toBoolean() {
		return Boolean.FALSE;
	}

	@Override
	public final Value toUndefined() {
		return Value.UNDEFINED;
	}

	@Override
	public final Value invoke(String functionName,  Context context, List arguments) {
		// Every function call on null throws.
		throw new IllegalStateException(String.format("null has no function %s", functionName));
	}
}
