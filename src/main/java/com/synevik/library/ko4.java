package com.synevik.library;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * The short names under which the storefront home calls navigation-ui's {@link NavigationUI};
 * each hands on to it.
 */
public final class ko4 {

  private ko4() {
  }

  /** setupActionBarWithNavController */
  public static void e(AppCompatActivity activity, NavController navController,
      AppBarConfiguration configuration) {
    NavigationUI.setupActionBarWithNavController(activity, navController, configuration);
  }

  /** setupWithNavController */
  public static void f(BottomNavigationView bottomNavigationView, NavController navController) {
    NavigationUI.setupWithNavController(bottomNavigationView, navController);
  }
}
