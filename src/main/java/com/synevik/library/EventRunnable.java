/*
 * Holds a dispatcher and an event so that whoever runs it later passes that exact pair to
 * EventDispatcher.dispatchEvent.
 */
package com.synevik.library;

public final class EventRunnable implements Runnable {
   public final EventDispatcher owner;
   public final Event2 event;

   public EventRunnable(EventDispatcher owner, Event2 event) {
      this.owner = owner;
      this.event = event;
   }

   @Override
   public final void run() {
      EventDispatcher.dispatchEvent(this.owner, this.event);
   }
}
