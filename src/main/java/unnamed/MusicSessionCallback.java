package unnamed;

import android.media.session.MediaSession;

import org.renlebex.android.MusicService;

/**
 * Media session controls (headset buttons, lock screen, controllers): each is passed on as the
 * same "command" event the notification buttons send.
 */
public final class MusicSessionCallback extends MediaSession.Callback {
    @Override
    public void onPlay() {
        if (!MusicService.playing) {
            AppUtilities.sendCommand("toggle");
        }
    }

    @Override
    public void onPause() {
        if (MusicService.playing) {
            AppUtilities.sendCommand("toggle");
        }
    }

    @Override
    public void onSkipToNext() {
        AppUtilities.sendCommand("next");
    }

    @Override
    public void onSkipToPrevious() {
        AppUtilities.sendCommand("previous");
    }

    @Override
    public void onStop() {
        AppUtilities.sendCommand("stop");
    }
}
