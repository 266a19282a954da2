// Test-side device media stand-in: VideoView for Robolectric, which has no video renderer. Like the
// real view it plays through its own MediaPlayer (Robolectric's, given the clip's real duration by
// DeviceMedia): setVideoURI/setVideoPath lead to onPrepared on the main looper, start, pause, seekTo,
// isPlaying, getCurrentPosition and getDuration follow that player's clock, and onCompletion comes
// when the clip's end is reached.
package devicemedia;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.VideoView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowVideoView;

@Implements(VideoView.class)
public class ShadowDeviceVideoView extends ShadowVideoView {

    @RealObject
    private VideoView realView;
    private MediaPlayer player;
    private boolean prepared;
    private boolean playWhenPrepared;
    private int seekWhenPrepared;

    @Implementation
    @Override
    protected void setVideoPath(String path) {
        super.setVideoPath(path);
        open(Uri.parse(path));
    }

    @Implementation
    @Override
    protected void setVideoURI(Uri uri) {
        super.setVideoURI(uri);
        open(uri);
    }

    /**
     * Unlike the real VideoView, which opens its player only once its surface exists, this opens
     * and prepares the player as soon as a source is set, with no surface at all.
     */
    private void open(Uri uri) {
        release();
        DeviceMedia.hookPlayer();
        final MediaPlayer mp = new MediaPlayer();
        player = mp;
        mp.setOnPreparedListener(p -> {
            if (p != player) {
                return;
            }
            prepared = true;
            if (getOnPreparedListener() != null) {
                getOnPreparedListener().onPrepared(p);
            }
            if (seekWhenPrepared != 0) {
                p.seekTo(seekWhenPrepared);
                seekWhenPrepared = 0;
            }
            if (playWhenPrepared) {
                p.start();
            }
        });
        mp.setOnCompletionListener(p -> {
            if (p != player) {
                return;
            }
            playWhenPrepared = false;
            if (getOnCompletionListener() != null) {
                getOnCompletionListener().onCompletion(p);
            }
        });
        // Only the registered error listener hears of errors; when it is absent or returns false
        // nothing more happens, whereas the real view then shows a cannot-play dialog if attached
        // to a window.
        mp.setOnErrorListener((p, what, extra) ->
                getOnErrorListener() != null && getOnErrorListener().onError(p, what, extra));
        try {
            mp.setDataSource(realView.getContext(), uri);
            mp.prepareAsync();
        } catch (Exception e) {
            // As the real view, a source that cannot be opened is reported to the error listener.
            new Handler(Looper.getMainLooper()).post(() -> {
                if (player == mp && getOnErrorListener() != null) {
                    getOnErrorListener().onError(mp, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
                }
            });
        }
    }

    private void release() {
        if (player != null) {
            player.release();
            player = null;
        }
        prepared = false;
        seekWhenPrepared = 0;
    }

    @Implementation
    @Override
    protected void start() {
        super.start();
        if (prepared) {
            player.start();
        }
        playWhenPrepared = true;
    }

    @Implementation
    @Override
    protected void pause() {
        super.pause();
        if (prepared && player.isPlaying()) {
            player.pause();
        }
        playWhenPrepared = false;
    }

    @Implementation
    @Override
    protected void stopPlayback() {
        super.stopPlayback();
        release();
        playWhenPrepared = false;
    }

    @Implementation
    @Override
    protected boolean isPlaying() {
        return prepared && player.isPlaying();
    }

    @Implementation
    @Override
    protected void seekTo(int msec) {
        super.seekTo(msec);
        if (prepared) {
            player.seekTo(msec);
        } else {
            seekWhenPrepared = msec;
        }
    }

    @Implementation
    @Override
    protected int getCurrentPosition() {
        return prepared ? player.getCurrentPosition() : 0;
    }

    @Implementation
    @Override
    protected int getDuration() {
        return prepared ? player.getDuration() : -1;
    }
}
