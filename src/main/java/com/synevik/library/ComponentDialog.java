/*
 * Acts as its own lifecycle owner and back-press dispatcher owner. Each setContentView and
 * addContentView variant installs the view tree owners before the view is added, so views inside
 * can look up this lifecycle and dispatcher. onCreate, onStart and onStop drive a lazily created
 * LifecycleRegistry, and on API 33 and up the dispatcher is linked to the platform back-invoked
 * dispatcher.
 */
package com.synevik.library;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

/**
 * Dialog that owns a lifecycle and routes back presses through an {@link OnBackPressedDispatcher}.
 */
public class ComponentDialog extends Dialog implements LifecycleOwner, OnBackPressedDispatcherOwner {

    /**
     * Null until first requested and again after onStop; read it through getLifecycleRegistry so a
     * null field is replaced.
     */
    public LifecycleRegistry lifecycleRegistry;
    public final OnBackPressedDispatcher backPressedDispatcher;

    public ComponentDialog(Context context, int themeResId) {
        super(context, themeResId);

        // The fallback runs the plain Dialog back handling when no callback registered with the
        // dispatcher takes the press.
        backPressedDispatcher = new OnBackPressedDispatcher(() -> super.onBackPressed());
    }

    @Override
    public void addContentView(View view, ViewGroup.LayoutParams params) {
        installViewTreeOwners();
        super.addContentView(view, params);
    }

    @Override
    public final Lifecycle getLifecycle() {
        return getLifecycleRegistry();
    }

    public final LifecycleRegistry getLifecycleRegistry() {
        if (lifecycleRegistry == null) {
            lifecycleRegistry = new LifecycleRegistry(this);
        }
        return lifecycleRegistry;
    }

    @Override
    public final OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return backPressedDispatcher;
    }

    // Registers this dialog as owner on the window's decor view.
    public final void installViewTreeOwners() {
        Window window = getWindow();
        //noinspection ConstantConditions
        ViewTreeLifecycleOwner.set(window.getDecorView(), this);
        //noinspection ConstantConditions
        ViewTreeOnBackPressedDispatcherOwner.set(getWindow().getDecorView(), this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 33) {
            backPressedDispatcher.setOnBackInvokedDispatcher(getOnBackInvokedDispatcher());
        }
        getLifecycleRegistry().handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Moving to RESUMED from CREATED also passes through STARTED, so observers see ON_START
        // before ON_RESUME.
        getLifecycleRegistry().handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    public void onStop() {
        // ON_DESTROY is sent before the field is cleared so current observers hear it; any later
        // lifecycle call builds a new registry.
        getLifecycleRegistry().handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        lifecycleRegistry = null;
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        backPressedDispatcher.f();
    }

    @Override
    public void setContentView(int layoutResID) {
        installViewTreeOwners();
        super.setContentView(layoutResID);
    }

    @Override
    public void setContentView(View view) {
        installViewTreeOwners();
        super.setContentView(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        installViewTreeOwners();
        super.setContentView(view, params);
    }
}
