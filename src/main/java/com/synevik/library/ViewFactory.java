/*
 * Creates a view controller from load parameters, a template path and an ad unit id.
 */
package com.synevik.library;

public interface ViewFactory {

    ViewController create(LoadParams loadParams, String templatePath, String adUnitId);

}
