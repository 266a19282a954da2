// Test-side device media stand-in: reads what a phone's media decoder reads from a file (duration,
// video size, rotation, tracks, title tags) by running Debian's ffprobe on it. Results are cached
// per path, length and modification time, so a file that is written again is read again.
package devicemedia;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class MediaProbe {

    /** What ffprobe found in one file. */
    static final class Info {
        boolean hasVideo;
        boolean hasAudio;
        long durationMs = -1;
        int width;
        int height;
        // Clockwise degrees, as Android reports METADATA_KEY_VIDEO_ROTATION.
        int rotation;
        String title;
        String artist;
        String album;
    }

    private static final Map<String, Info> CACHE = new ConcurrentHashMap<>();

    private MediaProbe() {
    }

    /** Returns null when the file is missing or holds no audio or video track. */
    static Info probe(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        String key = file.getAbsolutePath() + "|" + file.length() + "|" + file.lastModified();
        Info info = CACHE.get(key);
        if (info == null) {
            info = run(file);
            CACHE.put(key, info);
        }
        return info.hasVideo || info.hasAudio ? info : null;
    }

    private static Info run(File file) {
        Info info = new Info();
        try {
            Process process = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries",
                    "format=duration:format_tags=title,artist,album"
                            + ":stream=codec_type,width,height:stream_disposition=attached_pic"
                            + ":stream_side_data=rotation",
                    "-of", "json", file.getAbsolutePath())
                    .redirectError(ProcessBuilder.Redirect.DISCARD)
                    .start();
            String out = read(process.getInputStream());
            if (process.waitFor() != 0) {
                return info;
            }
            JSONObject json = new JSONObject(out);
            JSONArray streams = json.optJSONArray("streams");
            for (int i = 0; streams != null && i < streams.length(); i++) {
                JSONObject stream = streams.getJSONObject(i);
                JSONObject disposition = stream.optJSONObject("disposition");
                // Cover art in a music file is a picture, not a video track.
                if (disposition != null && disposition.optInt("attached_pic") == 1) {
                    continue;
                }
                String type = stream.optString("codec_type");
                if ("audio".equals(type)) {
                    info.hasAudio = true;
                } else if ("video".equals(type) && !info.hasVideo) {
                    info.hasVideo = true;
                    info.width = stream.optInt("width");
                    info.height = stream.optInt("height");
                    JSONArray sideData = stream.optJSONArray("side_data_list");
                    for (int j = 0; sideData != null && j < sideData.length(); j++) {
                        JSONObject entry = sideData.getJSONObject(j);
                        if (entry.has("rotation")) {
                            // ffprobe gives the display matrix's counterclockwise angle.
                            info.rotation = ((-entry.getInt("rotation")) % 360 + 360) % 360;
                        }
                    }
                }
            }
            JSONObject format = json.optJSONObject("format");
            if (format != null) {
                String duration = format.optString("duration", null);
                if (duration != null) {
                    info.durationMs = Math.round(Double.parseDouble(duration) * 1000);
                }
                JSONObject tags = format.optJSONObject("tags");
                if (tags != null) {
                    info.title = tags.optString("title", null);
                    info.artist = tags.optString("artist", null);
                    info.album = tags.optString("album", null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toString("UTF-8");
    }
}
