package com.synevik.library;

import kotlin.Unit;

/**
 * kotlinx.coroutines.flow.FlowCollector under its obfuscated name: f(value, continuation) = emit,
 * which takes each value of a flow (a suspending call, as compiled).
 */
public interface xe2<T> {

    Object f(T value, y01<? super Unit> continuation);
}
