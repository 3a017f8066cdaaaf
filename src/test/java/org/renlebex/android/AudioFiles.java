package org.renlebex.android;

import android.media.MediaFormat;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;

import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.util.DataSource;

/**
 * The device's audio files and AAC codecs, which Robolectric does not have: a file at a path holding one AAC track
 * (ShadowMediaExtractor reads it), a 440 Hz tone; and an AAC decoder and encoder (ShadowMediaCodec) whose frames
 * carry 16-bit PCM as it is, so what the app decodes is the tone and what it encodes and muxes (ShadowMediaMuxer
 * writes the samples as they come) is the PCM it mixed.
 */
final class AudioFiles {
    private AudioFiles() {
    }

    /** An audio file at path, ms long, rate Hz, with channels channels, each carrying the tone. */
    static void add(String path, int ms, int rate, int channels) throws IOException {
        ShadowMediaCodec.CodecConfig pcm = new ShadowMediaCodec.CodecConfig(16384, 16384, (in, out) -> out.put(in));
        ShadowMediaCodec.addDecoder(MediaFormat.MIMETYPE_AUDIO_AAC, pcm);
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_AUDIO_AAC, pcm);
        int frames = (int) ((long) rate * ms / 1000);
        ByteBuffer samples = ByteBuffer.allocate(frames * channels * 2).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < frames; i++) {
            for (int c = 0; c < channels; c++) {
                samples.putShort(tone(i, rate));
            }
        }
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(path), MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, rate, channels),
                samples.array());
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        Files.write(file.toPath(), samples.array());
    }

    /** Sample i of the tone at rate Hz. */
    static short tone(int i, int rate) {
        return (short) Math.round(8000 * Math.sin(2 * Math.PI * 440 * i / rate));
    }
}
