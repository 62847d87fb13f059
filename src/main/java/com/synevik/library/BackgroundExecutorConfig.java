/*
 * Exposes one shared constant option, keyed "camerax.core.thread.backgroundExecutor" and typed
 * Executor, to every implementing type.
 */
package com.synevik.library;

import java.util.concurrent.Executor;

public interface BackgroundExecutorConfig extends androidx.camera.core.impl.p {
  androidx.camera.core.impl.f.a<Executor> backgroundExecutorOption =
          androidx.camera.core.impl.f.a.a("camerax.core.thread.backgroundExecutor",
                  Executor.class);
}
