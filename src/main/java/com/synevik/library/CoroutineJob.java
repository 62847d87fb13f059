package com.synevik.library;

import kotlinx.coroutines.Job;

/**
 * kotlinx-coroutines' Job under the name its jobs use (a parent job a child attaches to).
 */
public interface CoroutineJob extends Job {
}
