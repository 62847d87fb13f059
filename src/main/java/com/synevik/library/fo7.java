package com.synevik.library;

/**
 * kotlinx-coroutines' scheduler TaskContext under its obfuscated name: a = afterTask, called once
 * a task of this context has run.
 */
public interface fo7 {
    void a();
}
