// Stand-in for the unserved mobile-ffmpeg library (com.arthenica.mobileffmpeg), written for this app.
package com.arthenica.mobileffmpeg;

/**
 * Receives progress while ffmpeg runs, on the thread that runs ffmpeg (not the main thread).
 */
public interface StatisticsCallback {

    void apply(Statistics statistics);
}
