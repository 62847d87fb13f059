package com.synevik.library;

/**
 * The storefront layout page's cover callbacks (LayoutFragment): R / T0 show or hide the desktop
 * / mobile cover's loading state, w0 / G take the desktop / mobile cover's uploaded URL.
 * StoreFrontHomeActivity calls them by their readable names (setDesktopCoverLoading,
 * setMobileCoverLoading, setDesktopCoverUrl, setMobileCoverUrl), which hand on to them. update()
 * redraws the page from StateValue.storeFront; its section adapter (HomeScreenAdapter) reports an
 * edit by onItemsChanged, which shows the save bar.
 */
public interface qa1 {

  void R(boolean loading);

  void T0(boolean loading);

  void w0(String url);

  void G(String url);

  void update();

  void showSaveButton();

  default void onItemsChanged() {
    showSaveButton();
  }

  default void setDesktopCoverLoading(boolean loading) {
    R(loading);
  }

  default void setMobileCoverLoading(boolean loading) {
    T0(loading);
  }

  default void setDesktopCoverUrl(String url) {
    w0(url);
  }

  default void setMobileCoverUrl(String url) {
    G(url);
  }
}
