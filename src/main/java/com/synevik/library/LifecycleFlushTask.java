/*
 * A tu9 whose a() ignores its input and calls l() on what ag1.p returns for the stored owner; b()
 * always reports 5.
 */
package com.synevik.library;

public final class LifecycleFlushTask implements tu9 {
    public final ag1 owner;

    public LifecycleFlushTask(ag1 owner) {
        this.owner = owner;
    }

    @Override
    public final void a(dz3 input) {
        ag1.p(this.owner).l();
    }

    @Override
    public final int b() {
        return 5;
    }
}
