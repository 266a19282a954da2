// Stand-in for the unserved mobile-ffmpeg library (com.arthenica.mobileffmpeg), written for this app:
// return codes, log tag and the global statistics callback.
package com.arthenica.mobileffmpeg;

import android.util.Log;

public class Config {
    public static final String TAG = "mobile-ffmpeg";
    public static final int RETURN_CODE_SUCCESS = 0;
    public static final int RETURN_CODE_CANCEL = 255;

    private static volatile StatisticsCallback statisticsCallback;
    private static volatile Statistics lastReceivedStatistics;

    /**
     * Registers the one callback that gets every progress report; a later call replaces it.
     */
    public static void enableStatisticsCallback(StatisticsCallback statisticsCallback) {
        Config.statisticsCallback = statisticsCallback;
    }

    public static void resetStatistics() {
        lastReceivedStatistics = null;
    }

    /**
     * Called by FFmpeg on the ffmpeg thread. Whatever the callback throws is logged, not passed on.
     */
    static void statistics(int time) {
        Statistics statistics = new Statistics(time);
        lastReceivedStatistics = statistics;
        StatisticsCallback callback = statisticsCallback;
        if (callback != null) {
            try {
                callback.apply(statistics);
            } catch (Exception e) {
                Log.e(TAG, "Exception thrown inside StatisticsCallback block", e);
            }
        }
    }
}
