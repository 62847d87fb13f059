package com.synevik.library;

/**
 * The name under which the code types the data binding component (the module mappers' and
 * bindings' first argument); it is an {@link androidx.databinding.DataBindingComponent}.
 */
public interface DataBindingComponent extends androidx.databinding.DataBindingComponent {
}
