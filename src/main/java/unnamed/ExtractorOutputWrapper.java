/*
 * Sits between a ContainerExtractor and a TrackOutputProvider. It hands the extractor one
 * TrackOutputSlot per track id and routes each slot to the provider's output for that slot's type.
 * seek binds a provider and a start time: the first call initialises the extractor, and later
 * calls seek and rebind every existing slot. endTracks fixes the set of tracks by collecting their
 * formats into sampleFormats, after which track may not create new slots.
 */
package unnamed;

import android.util.SparseArray;

public final class ExtractorOutputWrapper implements ExtractorSink {
   public static final ExtractorFactory FACTORY = new ExtractorFactory();
   public final TrackSettings defaultSettings;
   public final ContainerExtractor output;
   public TrackOutputProvider seekMap;
   public SeekInfo pendingSession;
   public final int primaryTrackType;
   public final RequestInfo primaryFormat;
   public final SparseArray trackOutputs;
   public RequestInfo[] sampleFormats;
   public long seekTimeUs;
   public boolean initialized;

   public ExtractorOutputWrapper(ContainerExtractor extractor, int trackType, RequestInfo format) {
      TrackSettings settings = TrackSettings.DEFAULT;
      this.output = extractor;
      this.primaryTrackType = trackType;
      this.primaryFormat = format;
      this.trackOutputs = new SparseArray();
      this.defaultSettings = settings;
   }

   @Override
   public final TrackSink track(int id, int type) {
      SparseArray outputs = this.trackOutputs;
      TrackOutputSlot slot = (TrackOutputSlot) outputs.get(id);
      if (slot == null) {
         // New tracks are allowed only until endTracks has filled sampleFormats.
         Preconditions2.checkState(this.sampleFormats == null);
         RequestInfo slotFormat = null;
         // Only tracks of the primary type start with the known format; all others start with
         // null.
         if (type == this.primaryTrackType) {
            slotFormat = this.primaryFormat;
         }

         slot = new TrackOutputSlot(id, type, slotFormat, this.defaultSettings);
         TrackOutputProvider provider = this.seekMap;
         long seekTime = this.seekTimeUs;
         // Before any seek has bound a provider, the slot writes to its default output. Once a
         // provider exists, any format already known is passed to the new output at once.
         if (provider == null) {
            slot.output = slot.defaultFormat;
         } else {
            slot.seekTime = seekTime;
            TrackSink trackOutput = provider.trackOutput(type);
            slot.output = trackOutput;
            RequestInfo knownFormat = slot.format;
            if (knownFormat != null) {
               trackOutput.format(knownFormat);
            }
         }

         outputs.put(id, slot);
      }

      return slot;
   }

   @Override
   public final void setSeekMap(SeekInfo seekMap) {
      this.pendingSession = seekMap;
   }

   public final ExtractorSession getCurrentSession() {
      SeekInfo session = this.pendingSession;
      // The stored value is returned directly when it is a session, unwrapped when it is a
      // SessionWrapper, and otherwise gives null.
      if (session instanceof ExtractorSession) {
         return (ExtractorSession) session;
      } else if (session instanceof SessionWrapper) {
         return ((SessionWrapper) session).session;
      } else {
         return null;
      }
   }

   /**
    * keyTimeMs is the position to seek to, and trackSourceJob is the time stored in each slot. The
    * first call initialises the extractor with this wrapper and seeks only when keyTimeMs differs
    * from -9223372036854775807L. Later calls always seek, and use 0 when keyTimeMs equals that
    * value.
    */
   public final void seek(TrackOutputProvider trackWriter, long keyTimeMs, long trackSourceJob) {
      this.seekMap = trackWriter;
      this.seekTimeUs = trackSourceJob;
      boolean ready = this.initialized;
      ContainerExtractor extractor = this.output;
      if (!ready) {
         extractor.init(this);
         if (keyTimeMs != -9223372036854775807L) {
            extractor.seek(0L, keyTimeMs);
         }

         this.initialized = true;
         return;
      }

      long seekTimeUs = 0L;
      if (keyTimeMs != -9223372036854775807L) {
         seekTimeUs = keyTimeMs;
      }

      extractor.seek(0L, seekTimeUs);

      // Existing slots are rebound to the new provider, or back to their default output when the
      // provider is null.
      for (int i = 0; i < this.trackOutputs.size(); ++i) {
         TrackOutputSlot slot = (TrackOutputSlot) this.trackOutputs.valueAt(i);
         if (trackWriter == null) {
            slot.output = slot.defaultFormat;
         } else {
            slot.seekTime = trackSourceJob;
            TrackSink trackOutput = trackWriter.trackOutput(slot.type);
            slot.output = trackOutput;
            RequestInfo knownFormat = slot.format;
            if (knownFormat != null) {
               trackOutput.format(knownFormat);
            }
         }
      }
   }

   @Override
   public final void endTracks() {
      int count = this.trackOutputs.size();
      RequestInfo[] formats = new RequestInfo[count];

      for (int i = 0; i < this.trackOutputs.size(); ++i) {
         RequestInfo format = ((TrackOutputSlot) this.trackOutputs.valueAt(i)).format;
         // getClass throws NullPointerException for a slot whose format is still null, so every
         // track must have a format before endTracks.
         format.getClass();
         formats[i] = format;
      }

      this.sampleFormats = formats;
   }
}
