/*
 * Unbinds a ServiceBinder from its service through the static accessors of ServiceBinder, then
 * clears the binder's SDK reference and fires its unbound hook.
 */
package com.synevik.library;

public final class ServiceUnbinder extends ServiceHelper {
    public final ServiceBinder binder;

    public ServiceUnbinder(ServiceBinder binder) {
        super();
        this.binder = binder;
    }

    @Override
    public final void execute() {
        // The null check makes repeat calls do nothing once the SDK reference has been cleared.
        // The connection is released before the state is marked unbound, and onUnbound runs last,
        // after the SDK is null.
        if (ServiceBinder.getAdvertiserSdk(binder) != null) {
            ServiceBinder.getLogger(binder).log("Unbind from service.");
            ServiceBinder.getContext(binder).unbindService(ServiceBinder.getServiceConnection(binder));
            ServiceBinder.markUnbound(binder);
            ServiceBinder.setAdvertiserSdk(binder, null);
            ServiceBinder.onUnbound(binder);
        }
    }
}
