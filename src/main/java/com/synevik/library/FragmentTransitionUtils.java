/*
 * Static helpers for fragment shared-element transitions. Class loading builds a platform
 * implementation and tries to build a support implementation by reflection, which stays null if
 * that fails. The other methods keep no state and work on IndexedMap name maps and view lists.
 */
package com.synevik.library;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class FragmentTransitionUtils {

    public static final TransitionImpl stubImpl;

    public static final TransitionImpl impl;

    static {
        stubImpl = new PlatformTransitionImpl();
        impl = createImpl();
    }

    public static void notifySharedElementCallback(Fragment inFragment,
                                            Fragment outFragment, boolean isBack, IndexedMap<String, View> sharedElements,
                                            boolean start) {
        SharedElementListener callback;
        // Going back, the outgoing fragment's enter callback is notified; going forward, the
        // incoming fragment's callback is notified.
        if (isBack) {
            callback = outFragment.getEnterTransitionCallback();
        } else {
            callback = inFragment.getEnterTransitionCallback();
        }

        if (callback != null) {
            ArrayList<View> views = new ArrayList<>();
            ArrayList<String> names = new ArrayList<>();
            // A null map gives empty lists, but the callback is still called. Names and views stay
            // index-aligned, so names.get(i) labels views.get(i).
            int count = sharedElements == null ? 0 : sharedElements.size();
            for (int i = 0; i < count; i++) {
                names.add(sharedElements.keyAt(i));
                views.add(sharedElements.valueAt(i));
            }
            if (start) {
                callback.onSharedElementStart(names, views, null);
            } else {
                callback.onSharedElementEnd(names, views, null);
            }
        }
    }

    @Nullable
    public static String findKeyForValue(
            @NonNull IndexedMap<String, String> map, String value) {
        final int numElements = map.size();
        for (int i = 0; i < numElements; i++) {
            // Returns the first key in index order whose value equals value; value must be
            // non-null because equals is called on it.
            if (value.equals(map.valueAt(i))) {
                return map.keyAt(i);
            }
        }
        return null;
    }

    /**
     * Creates the implementation class, or returns null if it can't be created.
     */
    @Nullable
    public static TransitionImpl createImpl() {
        try {
            // Any reflective failure, including a missing constructor, yields null instead of an
            // exception.
            return (TransitionImpl) SupportTransitionImpl.class.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Removes all names, views pairs that do not have a view mapped to a name.
     */
    public static void retainNamedViews(
            @NonNull IndexedMap<String, String> names,
            @NonNull IndexedMap<String, View> sharedElements) {
        // Walks backward so removeAt only shifts entries already checked: with three names,
        // removing index 2 leaves indices 0 and 1 in place. A name is kept when its value is a key
        // in sharedElements.
        for (int i = names.size() - 1; i >= 0; i--) {
            String name = names.valueAt(i);
            if (!sharedElements.containsKey(name)) {
                names.removeAt(i);
            }
        }
    }

    public static void setViewsVisibility(
            ArrayList<View> views, int visibility) {
        // A null list is a no-op.
        if (views == null) {
            return;
        }
        for (int i = views.size() - 1; i >= 0; i--) {
            View view = views.get(i);
            view.setVisibility(visibility);
        }
    }

    private FragmentTransitionUtils() {
    }

    public static boolean hasTransitionImpl() {
        return stubImpl != null || impl != null;
    }
}
