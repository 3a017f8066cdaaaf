package unnamed;

import android.media.AudioManager;

import org.renlebex.android.MusicService;

/**
 * Audio focus listener; kind 1 is the music player's: on losing focus while playing it asks the
 * player to pause through the same "toggle" command the notification sends.
 */
public final class FocusChangeListener implements AudioManager.OnAudioFocusChangeListener {
    public final int kind;

    public FocusChangeListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            if (AudioEffectHelper.audioFocusEnabled && MusicService.playing) {
                AppUtilities.sendCommand("toggle");
            }
        }
    }
}
