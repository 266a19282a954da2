package com.galdator.videomusiceditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

/**
 * Test helper: opens the app's screens the way the system would and reads what they show, waits for
 * background work and makes and reads clips with ffmpeg.
 */
public final class Screens {
    private static final Map<Activity, ActivityController<? extends Activity>> CONTROLLERS = new WeakHashMap<>();

    private Screens() {
    }

    /** Creates, starts and resumes the activity that the intent names. */
    public static Activity open(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            CONTROLLERS.put(controller.get(), controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Pauses, stops and destroys screens that open made, as the system does with closed ones. */
    public static void destroy(Activity... activities) {
        for (Activity activity : activities) {
            CONTROLLERS.get(activity).pause().stop().destroy();
        }
    }

    /** Lets five seconds pass on the main looper and asserts that no work is left waiting on it. */
    public static void assertIdle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    /** Opens the screen that the activity started last, or fails when it started none. */
    public static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " opened no screen");
        }
        return open(next);
    }

    /** The texts of the visible text views of the screen, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    public static void report(Activity activity) {
        System.out.println("Screen: " + activity.getClass().getSimpleName() + " " + texts(activity));
    }

    /** The text of the screen's text view with the id. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A finger's touch of the action at x, halfway down the view. */
    public static void touch(View view, int action, float x) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, view.getHeight() / 2f, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Hands a finished screen's result to the screen that started it, with its request. */
    public static void back(Activity from, Activity to, ShadowActivity.IntentForResult started) {
        assertTrue(from.isFinishing());
        shadowOf(to).receiveResult(started.intent, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper, while background work (Rx, FFmpeg) goes on, until the supplier gives a value
     * other than null and false, and returns it; fails after two minutes.
     */
    public static <T> T await(Supplier<T> value) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 120_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            T v = value.get();
            if (v != null && !Boolean.FALSE.equals(v)) {
                return v;
            }
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            Thread.sleep(20);
        }
    }

    /** Runs the main looper until the condition holds (see await). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        await(condition::getAsBoolean);
    }

    /** The ffmpeg process that the app runs now, or null. */
    public static ProcessHandle runningFfmpeg() {
        return ProcessHandle.current().children()
                .filter(p -> p.info().command().orElse("").endsWith("/ffmpeg")).findFirst().orElse(null);
    }

    /** Runs the command, asserts that it exits with 0 and returns its output (stdout and stderr). */
    public static String run(String... command) throws IOException, InterruptedException {
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(out, 0, process.waitFor());
        return out;
    }

    /** Writes the file (over any there) with ffmpeg given the arguments, and returns it. */
    public static File ffmpeg(File file, String... args) throws IOException, InterruptedException {
        file.getParentFile().mkdirs();
        List<String> command = new ArrayList<>(Arrays.asList("ffmpeg", "-y", "-v", "error"));
        command.addAll(Arrays.asList(args));
        command.add(file.getPath());
        run(command.toArray(new String[0]));
        return file;
    }

    /**
     * A test clip: test pattern of the size (e.g. "320x240") at 25 frames a second, a keyframe each
     * second, yuv420p, for the seconds; with a tone of hz as its sound (none when hz is 0); then the options.
     */
    public static File clip(File file, String size, int seconds, int hz, String... options)
            throws IOException, InterruptedException {
        List<String> args = new ArrayList<>(Arrays.asList("-f", "lavfi", "-i",
                "testsrc=size=" + size + ":rate=25:duration=" + seconds));
        if (hz > 0) {
            args.addAll(Arrays.asList("-f", "lavfi", "-i", "sine=frequency=" + hz + ":duration=" + seconds,
                    "-c:a", "aac", "-shortest"));
        }
        args.addAll(Arrays.asList("-c:v", "libx264", "-g", "25", "-pix_fmt", "yuv420p"));
        args.addAll(Arrays.asList(options));
        return ffmpeg(file, args.toArray(new String[0]));
    }
}
