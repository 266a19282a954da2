// Stand-in for the unserved mobile-ffmpeg library (com.arthenica.mobileffmpeg), written for this app.
package com.arthenica.mobileffmpeg;

/**
 * Receives the end of an FFmpeg.executeAsync run on the main thread.
 */
public interface ExecuteCallback {

    void apply(long executionId, int returnCode);
}
