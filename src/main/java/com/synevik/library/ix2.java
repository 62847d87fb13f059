package com.synevik.library;

import android.app.Application;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.eldevio.pos.common.activity.ui.main.WarnParallelLoginActivity;

/**
 * Injected base of the parallel-login warning (WarnParallelLoginActivity): it holds the activity's component and fills the screen's
 * fields once a context is available.
 */
public abstract class ix2 extends AppCompatActivity implements jp2 {
    private Object activityComponent;
    public boolean injected = false;

    public ix2() {
        addOnContextAvailableListener(new uy4() {
            @Override
            public void a(Context context) {
                inject();
            }
        });
    }

    @Override
    public Object B() {
        if (activityComponent == null) {
            Application app = getApplication();
            ud5.c(app instanceof jp2, "Injected activities need an application that holds a component");
            ActivityRetainedComponentBuilderEntryPoint entryPoint =
                    (ActivityRetainedComponentBuilderEntryPoint) ((jp2) app).B();
            activityComponent = entryPoint.retainedComponentBuilder().build()
                    .activityComponentBuilder().activity(this).build();
        }
        return activityComponent;
    }

    public void inject() {
        if (injected) {
            return;
        }
        injected = true;
        ((Injector) B()).inject((WarnParallelLoginActivity) g38.a(this));
    }

    /** What the activity component does for this screen: fills its injected fields. */
    public interface Injector {
        void inject(WarnParallelLoginActivity activity);
    }
}
