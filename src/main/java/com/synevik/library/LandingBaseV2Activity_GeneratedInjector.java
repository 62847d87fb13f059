package com.synevik.library;

import com.eldevio.pos.main.activity.LandingBaseV2Activity;

/**
 * Injector of LandingBaseV2Activity (the role of its Hilt generated injector): the component that implements it
 * fills the landing screen's injected fields.
 */
public interface LandingBaseV2Activity_GeneratedInjector {
    void injectLandingBaseV2Activity(LandingBaseV2Activity instance);
}
