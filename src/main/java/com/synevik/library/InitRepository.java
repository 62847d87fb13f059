package com.synevik.library;

/**
 * The user's repository as the home screen receives it: the same repository the other screens
 * name hd3, made by the component.
 */
public interface InitRepository extends hd3 {
}
