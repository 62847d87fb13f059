/*
 * Defines an immutable coroutine context built as a left-leaning chain: each node holds one
 * element and the rest of the context in `left`. Lookups and size checks walk down `left` until
 * they reach a node that is not combined. `fold` visits elements from the innermost outward.
 * `minusKey` rebuilds only the nodes that change. `equals` compares two chains as unordered sets
 * of elements.
 */
package com.synevik.library

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key
import kotlin.coroutines.EmptyCoroutineContext

class CombinedContext(
    val left: CoroutineContext,
    val element: Element
) : CoroutineContext, Serializable {
    /**
     * The outer node's element is checked before its left side, so the most recently added element
     * with a given key is returned. The last non-combined `left` answers lookups that match no
     * node.
     */
    override fun <E : Element> get(key: Key<E>): E? {
        var cur = this
        while (true) {
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return next[key]
            }
        }
    }

    /**
     * Recursing into `left` first means the innermost element is passed to `operation` first and
     * this node's element last.
     */
    override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
        operation(left.fold(initial, operation), element)

    /**
     * Starts at 2 for this node's element plus a non-combined left, then adds one per further
     * node. Example: this → combined node → plain element gives 3.
     */
    fun size(): Int {
        var cur = this
        var size = 2
        while (true) {
            cur = cur.left as? CombinedContext ?: return size
            size++
        }
    }

    fun contains(element: Element): Boolean = get(element.key) == element

    fun containsAll(context: CombinedContext): Boolean {
        var cur = context
        while (true) {
            if (!contains(cur.element)) return false
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                // The innermost non-combined `left` is treated as a single element here.
                return contains(next as Element)
            }
        }
    }

    /**
     * A match in this node drops only this node's element and returns `left` as it is.
     */
    override fun minusKey(key: Key<*>): CoroutineContext {
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            // Returns the same instance when nothing was removed, and returns the lone element
            // when the left side became empty.
            newLeft === left -> this
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(newLeft, element)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CombinedContext) return false
        // Equal size plus every element of `this` being found in `other` makes the comparison
        // independent of order.
        return other.size() == size() && other.containsAll(this)
    }

    override fun hashCode(): Int {
        return left.hashCode() + element.hashCode()
    }

    override fun toString(): String =
        "[" + fold("") { acc, element -> if (acc.isEmpty()) element.toString() else "$acc, $element" } + "]"
}
