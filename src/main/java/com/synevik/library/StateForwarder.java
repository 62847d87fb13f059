package com.synevik.library;

public final class StateForwarder implements BackgroundMonitor.Listener {

    public final MessageDispatcher owner;

    public StateForwarder(MessageDispatcher owner) {
        this.owner = owner;
    }

    // Posts the new state to the owner's handler as message 1.
    @Override
    public final void onStateChanged(boolean value) {
        MessageDispatcher.getHandler(owner)
                .sendMessage(MessageDispatcher.getHandler(owner).obtainMessage(1, value));
    }

}
