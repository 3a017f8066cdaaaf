/*
 * Scores one video track format as a selection candidate. The constructor reads the format, the
 * SelectionParameters, the renderer's support bits and a preferred language. From them it stores
 * bounds checks, language and MIME preference positions, decoder flags, a codec rank and a support
 * level of 0, 1 or 2. compareCandidates chains these values into an ordering, and isEquivalentTo
 * groups candidates that share a MIME type and decoder flags.
 */
package unnamed;

import java.util.Objects;

public final class VideoCodecCandidate extends CandidateBase {
   public final int bitrate;
   public final int codecRank;
   public final int channelScore;
   public final int labelScore;
   public final int keywordIndex;
   public final int keywordScore;
   public final int languageScore;
   public final int pixelCount;
   public final int preferredMimeIndex;
   public final boolean skipMimeCheck;
   public final int supportLevel;
   public final boolean hasValidRanges;
   public final boolean isDecoderHardware;
   public final boolean isDecoderSecure;
   public final boolean isDefaultRole;
   public final boolean isFormatSupported;
   public final boolean isHighFrameRate;
   public final SelectionParameters selectionParameters;
   public final boolean withinUpperBounds;

   public VideoCodecCandidate(
      int rendererIndex, TrackGroupInfo info, int trackIndex, SelectionParameters support, int formatSupport, String preferredLanguage, int adaptiveSupport, boolean suitableForViewport
   ) {
      super(rendererIndex, info, trackIndex);
      this.selectionParameters = support;
      boolean allowNonSeamless = support.allowNonSeamlessAdaptiveness;
      ValueList mimeTypes = support.preferredMimeTypes;
      ValueList languages = support.preferredLanguages;
      // The mask depends on allowNonSeamlessAdaptiveness and is used only in the level 2 test
      // below.
      int adaptiveSupportMask = allowNonSeamless ? 24 : 16;
      this.skipMimeCheck = false;

      // Only a format suitable for the viewport can be within bounds, and then width, height,
      // frame rate and bitrate must each equal -1 or be no greater than its maximum. For example,
      // a format 1920 wide fails against a maxVideoWidth of 1280.
      boolean withinBounds = false;
      if (suitableForViewport) {
         RequestInfo candidateFormat = this.format;
         int width = candidateFormat.width;
         if (width == -1 || width <= support.maxVideoWidth) {
            int height = candidateFormat.height;
            if (height == -1 || height <= support.maxVideoHeight) {
               float frameRate = candidateFormat.frameRate;
               if (frameRate == -1.0F || frameRate <= support.maxVideoFrameRate) {
                  int rate = candidateFormat.bitrate;
                  if (rate == -1 || rate <= support.maxVideoBitrate) {
                     withinBounds = true;
                  }
               }
            }
         }
      }

      this.withinUpperBounds = withinBounds;

      // Same shape as the bounds check, but each value must equal -1 or be non-negative.
      boolean validRanges = false;
      if (suitableForViewport) {
         RequestInfo candidateFormat = this.format;
         int width = candidateFormat.width;
         if (width == -1 || width >= 0) {
            int height = candidateFormat.height;
            if (height == -1 || height >= 0) {
               float frameRate = candidateFormat.frameRate;
               if (frameRate == -1.0F || frameRate >= 0.0F) {
                  int rate = candidateFormat.bitrate;
                  if (rate == -1 || rate >= 0) {
                     validRanges = true;
                  }
               }
            }
         }
      }

      this.hasValidRanges = validRanges;
      this.isFormatSupported = SupportUtils.isSupported(formatSupport, false);
      RequestInfo trackFormat = this.format;
      float frameRate = trackFormat.frameRate;
      // Frame rates of 10 or more count as high, and -1 never does.
      this.isHighFrameRate = frameRate != -1.0F && frameRate >= 10.0F;
      this.bitrate = trackFormat.bitrate;
      this.pixelCount = trackFormat.getPixelCount();

      // Index and score of the first preferred language the format matches
      int languageIndex = 0;
      int languageMatch;
      // If no preferred language matches, the index becomes Integer.MAX_VALUE and the score 0.
      // With languages ["fr", "de"] and a match only on "de", the index is 1.
      while (true) {
         if (languageIndex >= languages.size()) {
            languageMatch = 0;
            languageIndex = Integer.MAX_VALUE;
            break;
         }
         languageMatch = VideoFormatScorer.languageScore(this.format, (String) languages.get(languageIndex), false);
         if (languageMatch > 0) {
            break;
         }
         languageIndex++;
      }

      this.keywordIndex = languageIndex;
      this.keywordScore = languageMatch;
      int roleFlags = this.format.roleFlags;
      this.channelScore = roleFlags != 0 && roleFlags == 0 ? Integer.MAX_VALUE : Integer.bitCount(0);
      int defaultRoleFlags = this.format.roleFlags;
      // A format with no role flags, or with the lowest role bit set, counts as default.
      this.isDefaultRole = defaultRoleFlags == 0 || (defaultRoleFlags & 1) != 0;
      // When the preferred language does not normalize, the third argument passed to languageScore
      // is true.
      boolean undeterminedLanguage = VideoFormatScorer.normalizeLanguage(preferredLanguage) == null;
      this.languageScore = VideoFormatScorer.languageScore(this.format, preferredLanguage, undeterminedLanguage);

      // The index of the first preferred MIME type equal to the format's. It stays
      // Integer.MAX_VALUE when none matches or when the format's MIME type is null.
      int mimeIndex = Integer.MAX_VALUE;
      for (int i = 0; i < mimeTypes.size(); ++i) {
         String sampleMime = this.format.mimeType;
         if (sampleMime != null && sampleMime.equals(mimeTypes.get(i))) {
            mimeIndex = i;
            break;
         }
      }

      this.preferredMimeIndex = mimeIndex;
      this.labelScore = VideoFormatScorer.roleScore(this.format, support.preferredRoleFlags);
      this.isDecoderHardware = (formatSupport & 384) == 128;
      this.isDecoderSecure = (formatSupport & 64) == 64;
      RequestInfo rankedFormat = this.format;
      String mime = rankedFormat.mimeType;
      int rank;
      if (mime != null) {
         // Ranks run from 5 for "video/dolby-vision" down to 1 for "video/avc"; any other MIME
         // type, or null, ranks 0.
         switch (mime) {
            case "video/dolby-vision":
               rank = 5;
               break;
            case "video/av01":
               rank = 4;
               break;
            case "video/hevc":
               rank = 3;
               break;
            case "video/avc":
               rank = 1;
               break;
            case "video/x-vnd.on2.vp9":
               rank = 2;
               break;
            default:
               rank = 0;
               break;
         }
      } else {
         rank = 0;
      }

      this.codecRank = rank;
      boolean inBounds = this.withinUpperBounds;
      SelectionParameters parameters = this.selectionParameters;
      // 0: not selectable, 1: selectable, 2: selectable and fully supported within bounds
      int level;
      // Level 0 when role flag 0x4000 is set, when the format is unsupported even under
      // exceedRendererCapabilities, or when it is out of bounds while exceedVideoConstraints is
      // off. Otherwise level 2 needs full support, valid ranges, bounds, a bitrate other than -1,
      // forceLowestBitrate off and a support bit in the adaptive mask; any other case is level 1.
      if ((rankedFormat.roleFlags & 0x4000) == 0
         && SupportUtils.isSupported(formatSupport, parameters.exceedRendererCapabilities)
         && (inBounds || parameters.exceedVideoConstraints)) {
         if (SupportUtils.isSupported(formatSupport, false)
            && this.hasValidRanges
            && inBounds
            && rankedFormat.bitrate != -1
            && !parameters.forceLowestBitrate
            && (adaptiveSupportMask & formatSupport) != 0) {
            level = 2;
         } else {
            level = 1;
         }
      } else {
         level = 0;
      }

      this.supportLevel = level;
   }

   /**
    * Chains the criteria in order: format support, language matches, roles, frame rate, bounds,
    * MIME preference, then decoder flags. codecRank is appended only when the first candidate is
    * both hardware and secure, so comparing a with b and b with a can use different criteria.
    */
   public static int compareCandidates(VideoCodecCandidate first, VideoCodecCandidate second) {
      OrderChain chain = OrderChain.START
         .compareFalseFirst(first.isFormatSupported, second.isFormatSupported)
         .compareWith(first.keywordIndex, second.keywordIndex, AscendingOrder.INSTANCE)
         .compareInts(first.keywordScore, second.keywordScore)
         .compareInts(first.channelScore, second.channelScore)
         .compareInts(first.labelScore, second.labelScore)
         .compareFalseFirst(first.isDefaultRole, second.isDefaultRole)
         .compareInts(first.languageScore, second.languageScore)
         .compareFalseFirst(first.isHighFrameRate, second.isHighFrameRate)
         .compareFalseFirst(first.withinUpperBounds, second.withinUpperBounds)
         .compareFalseFirst(first.hasValidRanges, second.hasValidRanges)
         .compareWith(first.preferredMimeIndex, second.preferredMimeIndex, AscendingOrder.INSTANCE)
         .compareFalseFirst(first.isDecoderHardware, second.isDecoderHardware)
         .compareFalseFirst(first.isDecoderSecure, second.isDecoderSecure);
      if (first.isDecoderHardware && first.isDecoderSecure) {
         chain = chain.compareInts(first.codecRank, second.codecRank);
      }
      return chain.result();
   }

   @Override
   public final int getSupportLevel() {
      return this.supportLevel;
   }

   @Override
   public final boolean isEquivalentTo(CandidateBase other) {
      // The cast assumes other is a VideoCodecCandidate; any other subtype throws
      // ClassCastException.
      VideoCodecCandidate candidate = (VideoCodecCandidate) other;
      // Two candidates are equivalent when their MIME types are equal and both decoder flags
      // agree. The constructor always sets skipMimeCheck to false, so the MIME comparison always
      // applies.
      if (this.skipMimeCheck || Objects.equals(this.format.mimeType, candidate.format.mimeType)) {
         if (this.isDecoderHardware == candidate.isDecoderHardware && this.isDecoderSecure == candidate.isDecoderSecure) {
            return true;
         }
      }

      return false;
   }
}
