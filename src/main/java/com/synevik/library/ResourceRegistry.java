/*
 * register passes an event and listener to emitter.g and returns a Releasable. That Releasable's
 * destroy passes the same pair to emitter.f. The class itself cannot be instantiated.
 */
package com.synevik.library;

public class ResourceRegistry {

    public interface Releasable {
        void destroy();
    }

    public static Releasable register(qu1 emitter, String event, qu1.a listener) {
        emitter.g(event, listener);
        return new Releasable() {
            @Override // com.synevik.library.ResourceRegistry.Releasable
            public void destroy() {
                emitter.f(event, listener);
            }
        };
    }

    private ResourceRegistry() {
    }
}
