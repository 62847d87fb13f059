/*
 * Four load states; copyValues returns a new array of them in declaration order.
 */
package com.synevik.library;

public enum LoadState {
	UNKNOWN,
	NONE,
	READY,
	FIRED;

	public static LoadState[] copyValues() {
		return new LoadState[]{UNKNOWN, NONE, READY, FIRED};
	}
}
