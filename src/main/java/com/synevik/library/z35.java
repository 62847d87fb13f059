package com.synevik.library;

/**
 * The storefront order-settings page's refresh callback (OrderSettingFragment): update() redraws
 * the page from the shared StateValue.storeFront.
 */
public interface z35 {

  void update();
}
