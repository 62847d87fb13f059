/*
 * A growable circular FIFO queue: addLast writes at tail and removeFirstOrNull reads at head, with
 * both indexes wrapping by masking with size minus one, so the array length must stay a power of
 * two.
 */
package com.synevik.library

internal open class ArrayQueue<T : Any> {
    private var elements = arrayOfNulls<Any?>(16)
    private var head = 0
    private var tail = 0

    fun addLast(element: T) {
        elements[tail] = element
        // Doubling as soon as tail catches head keeps head == tail meaning empty only; e.g. size
        // 16, tail 15 wraps to 0.
        tail = tail + 1 and elements.size - 1
        if (tail == head) expand()
    }

    @Suppress("UNCHECKED_CAST")
    fun removeFirstOrNull(): T? =
        if (head == tail) null
        else {
            val element = elements[head]
            elements[head] = null
            head = head + 1 and elements.size - 1
            element as T
        }

    fun isEmpty(): Boolean {
        return head == tail
    }

    private fun expand() {
        val newElements = arrayOfNulls<Any?>(elements.size shl 1)
        elements.copyInto(newElements, 0, head, elements.size)
        elements.copyInto(newElements, elements.size - head, 0, head)
        elements = newElements
        head = 0
        tail = elements.size shr 1
    }
}
