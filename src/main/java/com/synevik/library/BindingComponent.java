package com.synevik.library;

/**
 * The name under which some binding classes take the data binding component; see
 * {@link DataBindingComponent}.
 */
public interface BindingComponent extends DataBindingComponent {
}
