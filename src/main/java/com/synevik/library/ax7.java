package com.synevik.library;

/**
 * Listener of the transactions screen (StateValue.transactionsFragmentListner), implemented by
 * TransactionsBaseFragment; nothing calls through it yet.
 */
public interface ax7 {
}
