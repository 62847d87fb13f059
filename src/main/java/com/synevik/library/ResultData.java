package com.synevik.library;

/**
 * The result a ResultListener gets.
 */
public interface ResultData {
}
