package com.synevik.library;

import com.elnevia.pos.ElneVia;

import java.util.Set;

/**
 * The application's component, as DaggerAppComponent builds it (the role of Hilt's generated
 * singleton component): the injected activities build their components from its
 * retainedComponentBuilder().
 */
public abstract class AppComponent implements ActivityRetainedComponentBuilderEntryPoint {

    public abstract void inject(ElneVia elneVia);

    public abstract Set<Boolean> getSyncTypes();
}
