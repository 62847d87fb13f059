/*
 * Empty final class that declares no members and cannot be extended.
 */
package com.synevik.library;

public final class UtilityHolderB {
}
