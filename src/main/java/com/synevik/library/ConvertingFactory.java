/*
 * Wraps another factory. Each create call asks the wrapped factory for a helper with the same
 * configuration, then wraps that helper in a ConvertedOpenHelper together with the shared
 * converter.
 */
package com.synevik.library;

public class ConvertingFactory implements DatabaseOpenHelper.Factory {
    public final DatabaseOpenHelper.Factory delegate;
    public final OpenHelperConverter converter;

    public ConvertingFactory(DatabaseOpenHelper.Factory jobBindingReceiver2, OpenHelperConverter protoConverter) {
        this.delegate = jobBindingReceiver2;
        this.converter = protoConverter;
    }

    @Override
    public ConvertedOpenHelper create(DatabaseOpenHelper.Configuration context) {
        return new ConvertedOpenHelper(this.delegate.create(context), this.converter);
    }
}
