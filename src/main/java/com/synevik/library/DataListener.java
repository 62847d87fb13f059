/*
 * Defines callbacks for start, finish, and for load, update and removal events that carry rn3
 * data.
 */
package com.synevik.library;

public interface DataListener {

    void onDataLoaded(rn3 data);

    void onStarted();

    void onDataUpdated(rn3 data);

    void onFinished();

    void onDataRemoved(rn3 data);
}
