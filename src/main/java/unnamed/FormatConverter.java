/*
 * Converter contract that exposes its format and converts a source with a continuation.
 */
package unnamed;

public interface FormatConverter {
   FormatInfo getFormat();

   Object convert(ConversionSource source, ContinuationBase continuation);
}
