/*
 * Declares a single accessor through which implementers supply a DataSource.
 */
package com.synevik.library;

public interface DataSourceProvider {
    DataSource getDataSource();
}
