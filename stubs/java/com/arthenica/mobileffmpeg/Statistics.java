// Stand-in for the unserved mobile-ffmpeg library (com.arthenica.mobileffmpeg), written for this app.
package com.arthenica.mobileffmpeg;

/**
 * One progress report of a running ffmpeg command.
 */
public class Statistics {
    private final int time;

    Statistics(int time) {
        this.time = time;
    }

    /**
     * Milliseconds of output written so far.
     */
    public int getTime() {
        return time;
    }
}
