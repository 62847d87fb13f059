package com.synevik.library;

import com.eldevio.pos.business.activity.CreateBusinessActivity;

/** Sets the business form's injected user repository (its initRepo). */
public final class CreateBusinessActivityInjector {
    private CreateBusinessActivityInjector() {
    }

    public static void injectUserRepository(CreateBusinessActivity instance, hd3 userRepository) {
        instance.initRepo = userRepository;
    }
}
