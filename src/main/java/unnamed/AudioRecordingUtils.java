/*
 * Turns recorded audio segments into one AAC file. decodeToPcm takes the first matching audio
 * track of a file, decodes it with MediaCodec, downmixes it to mono 16-bit samples and resamples
 * it to 48 kHz. mixAndEncode decodes two lists of segment paths in parallel, sums segments that
 * share an index, joins the sums end to end, and encodes them as 48 kHz mono AAC into an MPEG-4
 * file through MediaMuxer. Codecs, the extractor and the muxer are released in finally blocks once
 * their processing loops start. Two helpers sit alongside: toStringList turns a String or a List
 * into a list of strings, and withCurrentUser runs a Task-producing callback for a signed-in user
 * or reports an auth failure.
 */
package unnamed;

import android.app.Activity;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.util.Log;

import com.google.android.gms.tasks.Task;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class AudioRecordingUtils implements RecordingModule {
    public Activity activity;

    /**
     * Returns mono 16-bit PCM at 48 kHz for the given file. A missing or zero-length file, an
     * unreadable source, no audio track or no available decoder each give an empty array instead
     * of an exception.
     */
    public static short[] decodeToPcm(String filePath) {
        File file = new File(filePath);
        if (!file.exists() || file.length() == 0L) {
            return new short[0];
        }
        
        // The extractor is released on every early return below, because the caller gets no handle
        // to it.
        MediaExtractor extractor = new MediaExtractor();
        int trackIndex = -1;
        try {
            extractor.setDataSource(filePath);
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                // Picks the first track whose MIME type StringUtils2.startsWith accepts against
                // the "audio/" prefix; later audio tracks are ignored.
                if (mime != null && StringUtils2.startsWith(mime, "audio/", false)) {
                    trackIndex = i;
                    break;
                }
            }
        } catch (Exception e) {
            Log.w("CallRecording", "unreadable part " + filePath, e);
            extractor.release();
            return new short[0];
        }

        if (trackIndex < 0) {
            extractor.release();
            return new short[0];
        }

        extractor.selectTrack(trackIndex);
        MediaFormat format = extractor.getTrackFormat(trackIndex);
        format.getClass();
        // These are the container's declared values. They are replaced if the decoder reports a
        // different output format.
        int sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
        int channelCount = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);

        MediaCodec codec;
        try {
            String mime = format.getString(MediaFormat.KEY_MIME);
            mime.getClass();
            codec = MediaCodec.createDecoderByType(mime);
            codec.configure(format, null, null, 0);
            codec.start();
        } catch (Exception e) {
            Log.w("CallRecording", "no decoder for " + filePath, e);
            extractor.release();
            return new short[0];
        }

        // Starts with 65536 mono samples and grows on demand; resultIndex counts how many are
        // filled.
        short[] resultBuffer = new short[65536];
        int resultIndex = 0;
        MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
        boolean extractorDone = false;
        boolean outputDone = false;

        try {
            while (!outputDone) {
                if (!extractorDone) {
                    // Waits at most 10000 microseconds (10 ms) for an input slot, so the loop
                    // keeps draining output even while input is blocked.
                    int inputIndex = codec.dequeueInputBuffer(10000L);
                    if (inputIndex >= 0) {
                        ByteBuffer inputBuffer = codec.getInputBuffer(inputIndex);
                        inputBuffer.getClass();
                        int sampleSize = extractor.readSampleData(inputBuffer, 0);
                        if (sampleSize < 0) {
                            // Once the extractor has no more samples, an empty buffer flagged
                            // END_OF_STREAM tells the decoder to flush. The loop then runs until
                            // that flag comes back on an output buffer.
                            codec.queueInputBuffer(inputIndex, 0, 0, 0L, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            extractorDone = true;
                        } else {
                            codec.queueInputBuffer(inputIndex, 0, sampleSize, extractor.getSampleTime(), 0);
                            extractor.advance();
                        }
                    }
                }

                int status = codec.dequeueOutputBuffer(bufferInfo, 10000L);
                // The decoder's real sample rate and channel count can differ from the
                // container's. Later frames are split and the final resampling is done with these
                // updated values.
                if (status == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    sampleRate = codec.getOutputFormat().getInteger(MediaFormat.KEY_SAMPLE_RATE);
                    channelCount = codec.getOutputFormat().getInteger(MediaFormat.KEY_CHANNEL_COUNT);
                } else if (status >= 0) {
                    ByteBuffer outputBuffer = codec.getOutputBuffer(status);
                    outputBuffer.getClass();
                    // Narrows the buffer to the valid decoded bytes described by bufferInfo before
                    // it is viewed as shorts.
                    outputBuffer.position(bufferInfo.offset);
                    outputBuffer.limit(bufferInfo.offset + bufferInfo.size);
                    
                    ShortBuffer shortBuffer = outputBuffer.order(ByteOrder.nativeOrder()).asShortBuffer();
                    int shortsRemaining = shortBuffer.remaining();
                    // Decoded PCM is interleaved, so the frame count is shorts divided by
                    // channels. With 2048 shorts in stereo this gives 1024 frames; any trailing
                    // partial frame is not read. The max guards against dividing by zero.
                    int framesRead = shortsRemaining / Math.max(channelCount, 1);

                    int requiredCapacity = resultIndex + framesRead;
                    // Grows to twice the size or to exactly what is needed, whichever is larger.
                    // For example, 65000 samples plus 1024 frames needs 66024, which exceeds
                    // 65536, so the array becomes 131072 long.
                    if (requiredCapacity > resultBuffer.length) {
                        resultBuffer = Arrays.copyOf(resultBuffer, Math.max(resultBuffer.length * 2, requiredCapacity));
                    }

                    // Downmix each frame to mono by averaging its channels.
                    for (int i = 0; i < framesRead; i++) {
                        int sum = 0;
                        for (int c = 0; c < channelCount; c++) {
                            sum += shortBuffer.get();
                        }
                        // Integer division truncates toward zero; a stereo frame of 100 and 201
                        // yields 150.
                        resultBuffer[resultIndex] = (short) (sum / Math.max(channelCount, 1));
                        resultIndex++;
                    }

                    // The output buffer must be handed back to the codec after reading, or the
                    // decoder runs out of output slots.
                    codec.releaseOutputBuffer(status, false);
                    if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        outputDone = true;
                    }
                }
            }
        } finally {
            // Runs even if a codec call throws mid-loop, so the decoder and extractor are released
            // on every exit from the loop.
            codec.stop();
            codec.release();
            extractor.release();
        }

        // Trims the growable buffer to the samples actually written.
        short[] finalBuffer = Arrays.copyOf(resultBuffer, resultIndex);
        // Linear resampling to 48 kHz.
        if (sampleRate != 48000 && finalBuffer.length != 0) {
            // The long arithmetic avoids int overflow. For example, 44100 samples at 44100 Hz give
            // 48000 output samples.
            int targetLength = (int) ((long) finalBuffer.length * 48000L / sampleRate);
            short[] resampledBuffer = new short[targetLength];
            for (int i = 0; i < targetLength; i++) {
                // Maps each output index back to a fractional source position. At 24000 Hz, output
                // 3 maps to source 1.5, so it becomes the average of samples 1 and 2.
                double sourcePos = (double) i * (double) sampleRate / 48000.0;
                int index = (int) sourcePos;
                // Clamped so the last output sample never reads past the end of the source array.
                int nextIndex = Math.min(index + 1, finalBuffer.length - 1);
                double fraction = sourcePos - index;
                resampledBuffer[i] = (short) (((1.0 - fraction) * finalBuffer[index]) + (fraction
                    * finalBuffer[nextIndex]));
            }
            return resampledBuffer;
        }
        return finalBuffer;
    }

    /**
     * Pairs the i-th entry of each list. Each pair is decoded, summed with the shorter side padded
     * by silence, and appended to the running mix before the whole mix is AAC-encoded into
     * outputFilePath. Entries must be String paths, because each is cast to String.
     */
    public static void mixAndEncode(List mySegments, List peerSegments, String outputFilePath) throws IOException {
        short[] mixedPcm = new short[0];
        int maxSegments = Math.max(mySegments.size(), peerSegments.size());
        
        for (int i = 0; i < maxSegments; i++) {
            // A list with fewer segments contributes empty arrays for the missing indexes, so the
            // other side's segment is kept unmixed.
            short[] myPcm = i < mySegments.size() ? decodeToPcm((String) mySegments.get(i)) : new short[0];
            short[] peerPcm = i < peerSegments.size() ? decodeToPcm((String) peerSegments.get(i)) : new short[0];
            
            int targetLength = Math.max(myPcm.length, peerPcm.length);
            short[] combinedSegment = new short[targetLength];
            
            for (int j = 0; j < targetLength; j++) {
                short val1 = j < myPcm.length ? myPcm[j] : 0;
                short val2 = j < peerPcm.length ? peerPcm[j] : 0;
                // The sum is clamped via MathUtils.clamp to the 16-bit range. For example, 30000
                // plus 10000 gives 40000, which is stored as 32767 rather than wrapping to a
                // negative value.
                combinedSegment[j] = (short) MathUtils.clamp(val1 + val2, -32768, 32767);
            }
            
            // The first non-empty result is used directly; later segments are copied onto the end,
            // so segments play back to back in list order.
            if (mixedPcm.length == 0) {
                mixedPcm = combinedSegment;
            } else {
                int oldLength = mixedPcm.length;
                mixedPcm = Arrays.copyOf(mixedPcm, oldLength + combinedSegment.length);
                System.arraycopy(combinedSegment, 0, mixedPcm, oldLength, combinedSegment.length);
            }
        }
        
        // When every segment decoded to nothing, no encoder or output file is created and
        // Preconditions2.fail is called with "nothing recorded".
        if (mixedPcm.length == 0) {
            Preconditions2.fail("nothing recorded");
            return;
        }

        // AAC-LC, 48 kHz and one channel match what decodeToPcm produces; the bit rate is 64 kbps.
        MediaFormat encoderFormat = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 48000, 1);
        encoderFormat.getClass();
        encoderFormat.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
        encoderFormat.setInteger(MediaFormat.KEY_BIT_RATE, 64000);
        // Caps each input buffer at 16384 bytes, which is 8192 samples.
        encoderFormat.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 16384);

        MediaCodec encoder = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC);
        encoder.getClass();
        encoder.configure(encoderFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        encoder.start();

        // Removes any existing file at the path before the muxer writes a fresh one.
        new File(outputFilePath).delete();
        MediaMuxer muxer;
        try {
            // If the muxer cannot be created, the already-started encoder is stopped and released
            // before the IOException is rethrown.
            muxer = new MediaMuxer(outputFilePath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        } catch (IOException e) {
            encoder.stop();
            encoder.release();
            throw e;
        }
        MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();

        boolean inputDone = false;
        boolean outputDone = false;
        int audioTrackIndex = -1;
        boolean muxerStarted = false;
        int pcmOffset = 0;

        try {
            while (!outputDone) {
                if (!inputDone) {
                    int inputIndex = encoder.dequeueInputBuffer(10000L);
                    if (inputIndex >= 0) {
                        ByteBuffer inputBuffer = encoder.getInputBuffer(inputIndex);
                        inputBuffer.getClass();
                        inputBuffer.clear();
                        
                        // Takes as many samples as fit in the input buffer (two bytes each),
                        // limited by what remains of the mix.
                        int shortsToWrite = Math.min(inputBuffer.remaining() / 2, mixedPcm.length - pcmOffset);
                        // The timestamp comes from the sample offset at 48 kHz. For example, an
                        // offset of 48000 gives 1000000 microseconds.
                        long presentationTimeUs = pcmOffset * 1000000L / 48000L;
                        
                        // With no samples left, an empty END_OF_STREAM buffer is queued, and from
                        // then on the loop only drains output.
                        if (shortsToWrite <= 0) {
                            encoder.queueInputBuffer(inputIndex, 0, 0, presentationTimeUs, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            inputDone = true;
                        } else {
                            // Copies the samples through a native-order staging buffer so the
                            // bytes match the order the decoder side reads with.
                            ByteBuffer byteBuffer = ByteBuffer.allocate(shortsToWrite * 2).order(ByteOrder.nativeOrder());
                            byteBuffer.asShortBuffer().put(mixedPcm, pcmOffset, shortsToWrite);
                            inputBuffer.put(byteBuffer);
                            encoder.queueInputBuffer(inputIndex, 0, shortsToWrite * 2, presentationTimeUs, 0);
                            pcmOffset += shortsToWrite;
                        }
                    }
                }

                int outputIndex = encoder.dequeueOutputBuffer(bufferInfo, 10000L);
                if (outputIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    // The muxer track can only be added once the encoder reports its output
                    // format. The muxer must be started before any writeSampleData call.
                    audioTrackIndex = muxer.addTrack(encoder.getOutputFormat());
                    muxer.start();
                    muxerStarted = true;
                } else if (outputIndex >= 0) {
                    ByteBuffer outputBuffer = encoder.getOutputBuffer(outputIndex);
                    outputBuffer.getClass();
                    boolean isCodecConfig = (bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0;
                    
                    // Codec-config buffers are not written, because their data already arrives
                    // through the format given to addTrack. Buffers that come before the muxer
                    // starts, and empty buffers, are also skipped.
                    if (muxerStarted && !isCodecConfig && bufferInfo.size > 0) {
                        outputBuffer.position(bufferInfo.offset);
                        outputBuffer.limit(bufferInfo.offset + bufferInfo.size);
                        muxer.writeSampleData(audioTrackIndex, outputBuffer, bufferInfo);
                    }
                    
                    encoder.releaseOutputBuffer(outputIndex, false);
                    if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        outputDone = true;
                    }
                }
            }
        } finally {
            // muxer.stop is called only after a successful start; release is called in both cases.
            encoder.stop();
            encoder.release();
            if (muxerStarted) {
                muxer.stop();
            }
            muxer.release();
        }
    }
    
    /**
     * Returns a one-element list for a String. For a List, it returns a new list holding only its
     * String items, in order. Any other value, including null, gives EmptyList.INSTANCE.
     */
    public static List toStringList(Object obj) {
        if (obj instanceof String) {
            return ListUtils.singletonList(obj);
        }
        if (obj instanceof List) {
            ArrayList strings = new ArrayList();
            for (Object item : (Iterable<?>) obj) {
                if (item instanceof String) {
                    strings.add(item);
                }
            }
            return strings;
        }
        return EmptyList.INSTANCE;
    }

    /**
     * A null user completes the callback at once with a failure wrapping an AuthException coded
     * NO_CURRENT_USER. Otherwise the supplier's result for the user is cast to Task, and a
     * CompletionListener holding the user and callback is attached to it.
     */
    public static void withCurrentUser(UserAccount user, PermissionsCallback callback, PermissionsCallback taskSupplier) {
        if (user == null) {
            AuthException exception = new AuthException("NO_CURRENT_USER", "No user currently signed in.", null);
            callback.invoke(new CallbackResult(new ResultFailure(exception)));
            return;
        }
        ((Task) taskSupplier.invoke(user)).addOnCompleteListener(new CompletionListener(user, callback));
    }
}
