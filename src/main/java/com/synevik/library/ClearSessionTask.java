/*
 * Runnable that records the given session through AnalyticsService.recordSession with false and
 * the stored timestamp, then clears the current session on both the owner and its service client.
 */
package com.synevik.library;

public final class ClearSessionTask
    implements Runnable {
  public final AnalyticsService owner;
  public final SessionData session;
  public final long timestamp;

  public ClearSessionTask(final AnalyticsService owner, final SessionData session,
      final long timestamp) {

    this.owner = owner;
    this.session = session;
    this.timestamp = timestamp;
  }

  @Override
  public void run() {
    AnalyticsService.recordSession(this.owner, this.session, false, this.timestamp);
    this.owner.currentSession = null;
    this.owner.host.getServiceClient().setCurrentSession(null);
  }
}
