/*
 * Keeps process-wide static state for one MediaPlayer: audio focus, an Equalizer and a
 * LoudnessEnhancer bound to its audio session, and a saved interruption filter. applyAudioEffects
 * creates the effects lazily and pushes equalizerEnabled, bandLevels and loudnessGain into them,
 * so callers set those fields and then call it again. releaseAudioEffects releases the effects and
 * the player and nulls them, so the next apply builds fresh effects. Exceptions from the effect
 * and filter calls are caught and ignored.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.audiofx.AudioEffect;
import android.media.audiofx.Equalizer;
import android.media.audiofx.LoudnessEnhancer;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class AudioEffectHelper {
    public static MediaPlayer mediaPlayer;
    public static Equalizer equalizer;
    public static LoudnessEnhancer loudnessEnhancer;
    public static AudioFocusRequest focusRequest;
    public static EventListener pendingCallback;
    public static boolean equalizerEnabled;
    public static int loudnessGain;
    public static boolean interruptionOverridden;
    /**
     * Filter that was in force before updateInterruptionFilter overrode it; null when nothing is
     * saved.
     */
    public static Integer previousInterruptionFilter;
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static List bandLevels = EmptyList.INSTANCE;
    public static boolean audioFocusEnabled = true;
    public static final FocusChangeListener focusChangeListener = new FocusChangeListener(1);

    public static boolean requestAudioFocus(Context context) {
        Object service = context.getSystemService("audio");
        AudioManager audioManager = (AudioManager) service;
        // API 26 and later use a cached AudioFocusRequest, and older versions use the
        // listener-based call. Either path returns true only when focus is granted outright.
        if (Build.VERSION.SDK_INT >= 26) {
            AudioFocusRequest afr = focusRequest;
            // Built once and cached, so later calls reuse the same request and listener.
            if (afr == null) {
                afr = NotificationChannels.acceptDelayedFocusGain(NotificationChannels.newAudioFocusRequestBuilder()
                                .setAudioAttributes(new AudioAttributes.Builder().setUsage(1).setContentType(2).build()))
                        .setOnAudioFocusChangeListener(focusChangeListener, mainHandler)
                        .build();
                focusRequest = afr;
            }

            if (audioManager.requestAudioFocus(afr) != AudioManager.AUDIOFOCUS_GAIN) {
                return false;
            }
        } else if (audioManager.requestAudioFocus(focusChangeListener, 3, AudioManager.AUDIOFOCUS_GAIN)
                != AudioManager.AUDIOFOCUS_GAIN) {
            return false;
        }

        return true;
    }

    /**
     * Describes the equalizer as a map: available true, min and max band levels, bands as center
     * frequencies in Hz, and preset names in index order. Any exception yields only
     * available=false.
     */
    public static Map getEqualizerSettings(Equalizer equalizer) {
        try {
            short[] levelRange = equalizer.getBandLevelRange();
            Pair2 available = new Pair2("available", Boolean.TRUE);
            Pair2 min = new Pair2("min", (int) levelRange[0]);
            Pair2 max = new Pair2("max", (int) levelRange[1]);

            // Indices run from 0 through count-1, so a 5-band equalizer yields 5 frequencies.
            IntProgressionRange bandIndices = new IntProgressionRange(0, equalizer.getNumberOfBands() - 1, 1);
            ArrayList bandFrequencies = new ArrayList<>(CollectionSizes.sizeOrDefault(bandIndices, 10));
            Iterator bandIterator = bandIndices.iterator();
            while (((IntIterator) bandIterator).hasNext) {
                // Center frequencies are reported in milliHertz.
                bandFrequencies.add(Integer.valueOf(
                        equalizer.getCenterFreq((short) ((IntIterator) bandIterator).nextInt()) / 1000));
            }
            Pair2 bands = new Pair2("bands", bandFrequencies);

            IntProgressionRange presetIndices = new IntProgressionRange(0, equalizer.getNumberOfPresets() - 1, 1);
            ArrayList presetNames = new ArrayList<>(CollectionSizes.sizeOrDefault(presetIndices, 10));
            Iterator presetIterator = presetIndices.iterator();
            while (((IntIterator) presetIterator).hasNext) {
                presetNames.add(equalizer.getPresetName((short) ((IntIterator) presetIterator).nextInt()));
            }

            return MapBuilder.mapOf(available, min, max, bands, new Pair2("presets", presetNames));
        } catch (Exception exception) {
            return Collections.singletonMap("available", Boolean.FALSE);
        }
    }

    /**
     * Does nothing without a player. The equalizer and the enhancer are handled in separate try
     * blocks, so a failure in one still lets the other be applied.
     */
    public static void applyAudioEffects() {
        MediaPlayer player = mediaPlayer;
        if (player != null) {
            try {
                Equalizer eq = equalizer;
                if (eq == null) {
                    eq = new Equalizer(0, player.getAudioSessionId());
                    equalizer = eq;
                }

                if (equalizerEnabled) {
                    int i = 0;
                    // Entries beyond the equalizer's band count are skipped. Values are narrowed
                    // to short, so 70000 becomes 4464.
                    for (Iterator iterator = bandLevels.iterator(); iterator.hasNext(); ++i) {
                        Object bandLevel = iterator.next();
                        // Guards against the index counter wrapping negative.
                        if (i < 0) {
                            ListUtils.throwIndexOverflow();
                            throw null;
                        }

                        short level = (short) ((Number) bandLevel).intValue();
                        if (i < eq.getNumberOfBands()) {
                            eq.setBandLevel((short) i, level);
                        }
                    }
                }

                // Runs after the levels so the effect is enabled with its bands already set; when
                // disabled, no band levels are written.
                eq.setEnabled(equalizerEnabled);
            } catch (Exception exception) {
            }

            try {
                LoudnessEnhancer le = loudnessEnhancer;
                if (le == null) {
                    le = new LoudnessEnhancer(player.getAudioSessionId());
                    loudnessEnhancer = le;
                }

                // The target gain is set even when it is zero, but the enhancer is enabled only
                // for a positive gain.
                le.setTargetGain(loudnessGain);
                le.setEnabled(loudnessGain > 0);
            } catch (Exception exception) {
            }
        }
    }

    /**
     * Each effect is released in its own try, so a failure releasing one does not stop the other.
     */
    public static void releaseAudioEffects() {
        try {
            AudioEffect eq = equalizer;
            if (eq != null) {
                eq.release();
            }
        } catch (Exception exception) {
        }

        try {
            AudioEffect enhancer = loudnessEnhancer;
            if (enhancer != null) {
                enhancer.release();
            }
        } catch (Exception exception) {
        }

        // Cleared even after a failed release, so applyAudioEffects builds new effects for the
        // next player.
        equalizer = null;
        loudnessEnhancer = null;
        MediaPlayer player = mediaPlayer;
        if (player != null) {
            player.release();
        }

        mediaPlayer = null;
    }

    /**
     * Needs notification policy access; without it nothing changes. When suppression is requested
     * and interruptionOverridden is set, the current filter is saved and replaced. Otherwise any
     * saved filter is restored and the slot is cleared.
     */
    public static void updateInterruptionFilter(Context context, boolean interruptionSuppressed) {
        Object service = context.getSystemService("notification");
        NotificationManager notificationManager = (NotificationManager) service;
        if (notificationManager.isNotificationPolicyAccessGranted()) {
            try {
                if (interruptionSuppressed && interruptionOverridden) {
                    // Saves only once, so repeated overrides keep the filter from before the first
                    // override.
                    if (previousInterruptionFilter == null) {
                        previousInterruptionFilter = notificationManager.getCurrentInterruptionFilter();
                    }

                    notificationManager.setInterruptionFilter(4);
                    return;
                }

                Number previousFilter = previousInterruptionFilter;
                if (previousFilter != null) {
                    notificationManager.setInterruptionFilter(previousFilter.intValue());
                }

                previousInterruptionFilter = null;
            } catch (Exception exception) {
            }
        }
    }
}
