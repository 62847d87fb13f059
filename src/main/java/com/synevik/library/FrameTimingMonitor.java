/*
 * Builds histograms of per-frame rendering durations for activity windows, with one SparseIntArray
 * per selected metric, keyed by the duration rounded to whole milliseconds. FrameTimingMonitor
 * only delegates to a collector chosen by API level. On 24 and above, the collector records
 * through the window frame-metrics listener; below that, every call does nothing and reads return
 * null. Callers start on an activity and then read with getMetrics, stop or reset. Listener
 * callbacks arrive on one background HandlerThread shared by all collectors, and they lock the
 * collector just as reset and getMetrics do.
 */
package com.synevik.library;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.SparseIntArray;
import android.view.FrameMetrics;
import android.view.Window;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class FrameTimingMonitor {

    public final NoOpCollector collector;
    public FrameTimingMonitor() {
        // The default mask 1 sets only bit 0, so only total frame duration is recorded.
        this(1);
    }
    public FrameTimingMonitor(int mask) {
        // Window frame-metrics listeners exist only from API 24, so older devices get the
        // collector that records nothing.
        if (android.os.Build.VERSION.SDK_INT >= 24) {
            collector = new Api24Collector(mask);
        } else {
            collector = new NoOpCollector();
        }
    }

    public void start(Activity activity) {
        collector.start(activity);
    }

    public SparseIntArray[] getMetrics() {
        return collector.getMetrics();
    }


    public SparseIntArray[] stop(Activity activity) {
        return collector.stop(activity);
    }

    public SparseIntArray[] reset() {
        return collector.reset();
    }

    /**
     * Base collector for old API levels; because its reads return null, callers must handle null.
     */
    public static class NoOpCollector {
        public void start(Activity activity) {
        }

        public SparseIntArray[] getMetrics() {
            return null;
        }


        public SparseIntArray[] stop(Activity activity) {
            return null;
        }

        public SparseIntArray[] reset() {
            return null;
        }
    }

    public static class Api24Collector extends NoOpCollector {
        /**
         * Static, so every collector instance posts callbacks to the same thread and handler.
         */
        public static HandlerThread thread;
        public static Handler handler;
        /**
         * Slot i belongs to mask bit i and stays null while that bit is clear.
         */
        public SparseIntArray[] metrics = new SparseIntArray[9];
        public int mask; // bit 0 - TOTAL_DURATION, ..., bit 8 - ANIMATION_DURATION


        /**
         * Weak references keep this list from holding a finished activity in memory.
         */
        public final ArrayList<WeakReference<Activity>> activities = new ArrayList<>();

        public Api24Collector(int mask) {
            this.mask = mask;
        }

        @Override
        public void start(Activity activity) {
            // Created only on the first start across all instances; later starts reuse the same
            // thread.
            if (thread == null) {
                thread = new HandlerThread("FrameMetricsAggregator");
                thread.start();
                handler = new Handler(thread.getLooper());
            }

            // Fills only the selected slots that are still null, so a second start keeps the
            // existing counts and a start after reset allocates fresh ones.
            for (int i = 0; i <= 8; i++) {
                if (metrics[i] == null && ((mask & (1 << i)) != 0)) {
                    metrics[i] = new SparseIntArray();
                }
            }

            // Callbacks for this window then run on the shared handler thread, not the UI thread.
            activity.getWindow().addOnFrameMetricsAvailableListener(listener, handler);
            activities.add(new WeakReference<>(activity));
        }


        /**
         * Returns the live array rather than a copy, so its counts keep growing while other
         * started activities still report.
         */
        public SparseIntArray[] stop(Activity activity) {
            for (WeakReference<Activity> ref : activities) {
                if (ref.get() == activity) {
                    // Breaking right after the removal ends the for-each loop before its iterator
                    // advances, which avoids a ConcurrentModificationException.
                    activities.remove(ref);
                    break;
                }
            }
            activity.getWindow().removeOnFrameMetricsAvailableListener(listener);
            return metrics;
        }

        /**
         * The new array holds only nulls, and addSample ignores null slots, so nothing is recorded
         * after a reset until the next start allocates slots again.
         */
        public synchronized SparseIntArray[] reset() {
            SparseIntArray[] old = metrics;
            metrics = new SparseIntArray[9];
            return old;
        }


        public Window.OnFrameMetricsAvailableListener listener = new Window.OnFrameMetricsAvailableListener() {
            @Override
            public void onFrameMetricsAvailable(Window window, FrameMetrics frameMetrics, int dropCountSinceLastInvocation) {
              // Locks the same object as reset and getMetrics, so the array cannot be swapped
              // partway through a frame.
              synchronized (Api24Collector.this) {
                // Each block tests one mask bit and writes to the slot with that same index.
                if ((mask & (1)) != 0) {
                    addSample(metrics[0], frameMetrics.getMetric(FrameMetrics.TOTAL_DURATION));
                }
                if ((mask & (1 << 1)) != 0) {
                    addSample(metrics[1], frameMetrics.getMetric(FrameMetrics.INPUT_HANDLING_DURATION));
                }
                if ((mask & (1 << 2)) != 0) {
                    addSample(metrics[2], frameMetrics.getMetric(FrameMetrics.LAYOUT_MEASURE_DURATION));
                }
                if ((mask & (1 << 3)) != 0) {
                    addSample(metrics[3], frameMetrics.getMetric(FrameMetrics.DRAW_DURATION));
                }
                if ((mask & (1 << 4)) != 0) {
                    addSample(metrics[4], frameMetrics.getMetric(FrameMetrics.SYNC_DURATION));
                }
                if ((mask & (1 << 6)) != 0) {
                    addSample(metrics[6], frameMetrics.getMetric(FrameMetrics.SWAP_BUFFERS_DURATION));
                }
                if ((mask & (1 << 5)) != 0) {
                    addSample(metrics[5], frameMetrics.getMetric(FrameMetrics.COMMAND_ISSUE_DURATION));
                }
                if ((mask & (1 << 7)) != 0) {
                    addSample(metrics[7], frameMetrics.getMetric(FrameMetrics.UNKNOWN_DELAY_DURATION));
                }
                if ((mask & (1 << 8)) != 0) {
                    addSample(metrics[8], frameMetrics.getMetric(FrameMetrics.ANIMATION_DURATION));
                }
              }
            }
        };


        public void addSample(SparseIntArray counts, long value) {
            if (counts != null) {
                // Rounds nanoseconds to the nearest millisecond: 16,600,000 gives (16,600,000 +
                // 500,000) / 1,000,000 = 17, and 16,400,000 gives 16.
                int key = (int) ((value + 500000) / 1000000);
                // A negative value is dropped even though its key was already computed.
                if (value >= 0) {
                    // get returns 0 for an absent key, so the first sample stores 1.
                    counts.put(key, counts.get(key) + 1);
                }
            }
        }

        /**
         * Returns the live array, which later frames keep updating.
         */
        public synchronized SparseIntArray[] getMetrics() {
            return metrics;
        }
    }
}
