// Stand-in for the unserved mobile-ffmpeg library (com.arthenica.mobileffmpeg), written for this app:
// runs Debian's ffmpeg program on the arguments the app passes.
package com.arthenica.mobileffmpeg;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public class FFmpeg {
    private static final AtomicLong executionIdCounter = new AtomicLong(3000);
    // Runs that have not ended yet; cancel() stops all of them.
    private static final List<Execution> executions = new ArrayList<>();

    private static class Execution {
        Process process;
        boolean cancelled;
    }

    /**
     * Starts ffmpeg with the given arguments (without the leading "ffmpeg") on a background thread
     * and returns at once. The callback gets the exit code on the main thread, or
     * Config.RETURN_CODE_CANCEL when cancel() stopped the run.
     */
    public static long executeAsync(final String[] arguments, final ExecuteCallback executeCallback) {
        final long executionId = executionIdCounter.incrementAndGet();
        final Execution execution = new Execution();
        synchronized (executions) {
            executions.add(execution);
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final int returnCode = execute(execution, arguments);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        executeCallback.apply(executionId, returnCode);
                    }
                });
            }
        }, "mobile-ffmpeg-" + executionId).start();
        return executionId;
    }

    /**
     * Stops every running ffmpeg process; their callbacks report Config.RETURN_CODE_CANCEL.
     */
    public static void cancel() {
        synchronized (executions) {
            for (Execution execution : executions) {
                execution.cancelled = true;
                if (execution.process != null) {
                    execution.process.destroy();
                }
            }
        }
    }

    private static int execute(Execution execution, String[] arguments) {
        // Progress goes to stdout as key=value lines; stdin is not read, so ffmpeg never waits on it.
        List<String> command = new ArrayList<>(Arrays.asList("ffmpeg", "-nostdin", "-progress", "pipe:1", "-nostats"));
        command.addAll(Arrays.asList(arguments));
        Log.d(Config.TAG, "Running " + command);
        try {
            Process process;
            synchronized (executions) {
                if (execution.cancelled) {
                    executions.remove(execution);
                    return Config.RETURN_CODE_CANCEL;
                }
                process = new ProcessBuilder(command).start();
                execution.process = process;
            }
            process.getOutputStream().close();
            Thread stderr = drain(process.getErrorStream());
            try {
                readProgress(process.getInputStream());
            } catch (IOException e) {
                // cancel() closes the pipes while they are read; the exit code still tells the end.
            }
            int exitCode = process.waitFor();
            stderr.join();
            synchronized (executions) {
                executions.remove(execution);
                return execution.cancelled ? Config.RETURN_CODE_CANCEL : exitCode;
            }
        } catch (IOException | InterruptedException e) {
            Log.e(Config.TAG, "Running ffmpeg failed", e);
            synchronized (executions) {
                executions.remove(execution);
                return execution.cancelled ? Config.RETURN_CODE_CANCEL : 1;
            }
        }
    }

    /**
     * Logs ffmpeg's messages line by line on a thread of its own.
     */
    private static Thread drain(final InputStream stream) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(stream))) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        Log.d(Config.TAG, line);
                    }
                } catch (IOException ignored) {
                }
            }
        });
        thread.start();
        return thread;
    }

    /**
     * Reads the -progress blocks. Each block ends with a "progress=" line; its out_time_us (output
     * time in microseconds, "N/A" before anything is written) becomes Statistics.getTime() in ms.
     */
    private static void readProgress(InputStream stream) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
        String line;
        long outTimeUs = -1;
        while ((line = reader.readLine()) != null) {
            if (line.startsWith("out_time_us=")) {
                try {
                    outTimeUs = Long.parseLong(line.substring("out_time_us=".length()).trim());
                } catch (NumberFormatException e) {
                    outTimeUs = -1;
                }
            } else if (line.startsWith("progress=") && outTimeUs >= 0) {
                Config.statistics((int) (outTimeUs / 1000));
            }
        }
    }
}
