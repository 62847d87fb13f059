package com.synevik.library;

/**
 * Contract for objects that report whether they are enabled.
 */
public interface Toggleable {

	/**
	 * Tells whether this object is enabled or not.
	 *
	 * @return True if this object is enabled, false otherwise.
	 */
	boolean isEnabled();

}
