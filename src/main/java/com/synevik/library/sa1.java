package com.synevik.library;

/**
 * The short name under which the module mappers and bindings take the data binding component
 * ({@link androidx.databinding.DataBindingComponent}); it is also a {@link BindingComponent}, so it
 * passes to bindings written with either name.
 */
public interface sa1 extends BindingComponent {
}
