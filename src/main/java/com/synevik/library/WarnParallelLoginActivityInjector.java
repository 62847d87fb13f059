package com.synevik.library;

import com.eldevio.pos.common.activity.ui.main.WarnParallelLoginActivity;

/** Sets the parallel-login warning's injected user repository (its initRepo). */
public final class WarnParallelLoginActivityInjector {
    private WarnParallelLoginActivityInjector() {
    }

    public static void injectUserRepository(WarnParallelLoginActivity instance, hd3 userRepository) {
        instance.initRepo = userRepository;
    }
}
