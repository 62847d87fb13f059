package com.synevik.library;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

/**
 * Builds and holds the component of an injected fragment (the role of Hilt's
 * FragmentComponentManager). The component comes from the component of the fragment's activity,
 * which must be an injected activity (a jp2).
 */
public final class zi2 implements jp2 {
    private final Fragment fragment;
    private volatile Object component;
    private final Object componentLock = new Object();

    public zi2(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object B() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = createComponent();
                }
            }
        }
        return component;
    }

    private Object createComponent() {
        ud5.c(fragment.getHost() != null, "Hilt Fragments must be attached before creating the component.");
        Activity activity = fragment.getActivity();
        ud5.c(activity instanceof jp2, "Hilt Fragments must be attached to an @AndroidEntryPoint Activity. Found: "
                + (activity == null ? null : activity.getClass()));
        Object activityComponent = ((jp2) activity).B();
        return ((FragmentComponentBuilderEntryPoint) activityComponent).fragmentComponentBuilder()
                .fragment(fragment)
                .build();
    }

    /** The context an injected fragment hands out: the given one, tied to the fragment. */
    public static ContextWrapper b(Context base, Fragment fragment) {
        return new FragmentContextWrapper(base, fragment);
    }

    /** The context for the fragment's layout inflater. */
    public static Context c(LayoutInflater inflater, Fragment fragment) {
        return new FragmentContextWrapper(inflater.getContext(), fragment);
    }

    /** The activity under a context, unwrapping the wrappers around it. */
    public static Context d(Context context) {
        Context current = context;
        while (current instanceof ContextWrapper && !(current instanceof Activity)) {
            current = ((ContextWrapper) current).getBaseContext();
        }
        return current;
    }

    /**
     * A fragment's context: layout inflaters asked from it inflate in this context, so views keep
     * reaching the fragment.
     */
    static final class FragmentContextWrapper extends ContextWrapper {
        private final Fragment fragment;
        private LayoutInflater inflater;

        FragmentContextWrapper(Context base, Fragment fragment) {
            super(base);
            this.fragment = fragment;
        }

        Fragment getFragment() {
            return fragment;
        }

        @Override
        public Object getSystemService(String name) {
            if (LAYOUT_INFLATER_SERVICE.equals(name)) {
                if (inflater == null) {
                    inflater = ((LayoutInflater) getBaseContext().getSystemService(name)).cloneInContext(this);
                }
                return inflater;
            }
            return getBaseContext().getSystemService(name);
        }
    }
}
