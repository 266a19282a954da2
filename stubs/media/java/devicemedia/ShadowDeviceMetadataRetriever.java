// Test-side device media stand-in: MediaMetadataRetriever for Robolectric, which has no media
// decoder. It reads duration, video size, rotation, tracks and title tags from the real file with
// ffprobe, and where a decoder gives a frame it gives a solid picture of the video's size.
package devicemedia;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.FileDescriptor;
import java.util.Map;

@Implements(MediaMetadataRetriever.class)
public class ShadowDeviceMetadataRetriever {

    private MediaProbe.Info info;

    @Implementation
    protected void setDataSource(String path) {
        if (path == null) {
            throw new IllegalArgumentException("null path");
        }
        Uri uri = Uri.parse(path);
        if (uri.getScheme() != null && !"file".equals(uri.getScheme())) {
            // A decoder opens only files and network streams from a path string.
            throw new IllegalArgumentException("setDataSource failed: status = 0x80000000");
        }
        File file = new File(uri.getScheme() == null ? path : uri.getPath());
        if (!file.isFile()) {
            throw new IllegalArgumentException(path + " does not exist");
        }
        use(file);
    }

    @Implementation
    protected void setDataSource(String uri, Map<String, String> headers) {
        setDataSource(uri);
    }

    @Implementation
    protected void setDataSource(Context context, Uri uri) {
        if (uri == null) {
            throw new IllegalArgumentException("null uri");
        }
        use(DeviceMedia.fileOf(context, uri));
    }

    @Implementation
    protected void setDataSource(FileDescriptor fd, long offset, long length) {
        // Offset and length are ignored and the whole file behind the descriptor is read, while
        // the real retriever reads only that byte range.
        use(DeviceMedia.fileOf(fd));
    }

    private void use(File file) {
        info = MediaProbe.probe(file);
        if (info == null) {
            throw new IllegalArgumentException("setDataSource failed: status = 0x80000000");
        }
    }

    @Implementation
    protected String extractMetadata(int keyCode) {
        if (info == null) {
            return null;
        }
        switch (keyCode) {
            case MediaMetadataRetriever.METADATA_KEY_DURATION:
                return info.durationMs >= 0 ? String.valueOf(info.durationMs) : null;
            case MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH:
                return info.hasVideo ? String.valueOf(info.width) : null;
            case MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT:
                return info.hasVideo ? String.valueOf(info.height) : null;
            case MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION:
                return info.hasVideo ? String.valueOf(info.rotation) : null;
            case MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO:
                return info.hasVideo ? "yes" : null;
            case MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO:
                return info.hasAudio ? "yes" : null;
            case MediaMetadataRetriever.METADATA_KEY_TITLE:
                return info.title;
            case MediaMetadataRetriever.METADATA_KEY_ARTIST:
                return info.artist;
            case MediaMetadataRetriever.METADATA_KEY_ALBUM:
                return info.album;
            // Keys not handled above, such as the MIME type or bitrate, give null here, while the
            // real retriever reads them from the file.
            default:
                return null;
        }
    }

    /** Every getFrameAtTime and getScaledFrameAtTime form ends here. */
    @Implementation
    protected Bitmap _getFrameAtTime(long timeUs, int option, int dstWidth, int dstHeight,
                                     MediaMetadataRetriever.BitmapParams params) {
        if (info == null || !info.hasVideo || info.width <= 0 || info.height <= 0) {
            return null;
        }
        // The frame comes upright, as the decoder turns it by the rotation.
        boolean turned = info.rotation == 90 || info.rotation == 270;
        int width = turned ? info.height : info.width;
        int height = turned ? info.width : info.height;
        if (dstWidth > 0 && dstHeight > 0) {
            float scale = Math.min((float) dstWidth / width, (float) dstHeight / height);
            width = Math.max(1, Math.round(width * scale));
            height = Math.max(1, Math.round(height * scale));
        }
        // The time and option are ignored: the real retriever decodes the frame nearest timeUs,
        // while this stub gives a plain gray picture.
        Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.DKGRAY);
        return frame;
    }

    @Implementation
    protected void release() {
        info = null;
    }
}
