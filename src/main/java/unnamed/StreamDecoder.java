/*
 * decodeChunk pushes a byte range into a ValueSink; decodeToBuffer runs it with default options
 * through an EventRouter into a fresh ByteOutput and wraps the finished bytes as a ByteResult;
 * reset does nothing unless overridden.
 */
package unnamed;

public interface StreamDecoder {
   void decodeChunk(byte[] bytes, int offset, int length, DecodeOptions options, ValueSink sink);

   default DecodeResult decodeToBuffer(byte[] bytes, int offset, int length) {
      ByteOutput output = Streams.newOutput();
      DecodeOptions options = DecodeOptions.DEFAULT;
      EventRouter router = new EventRouter(output, 19);
      this.decodeChunk(bytes, offset, length, options, router);
      return new ByteResult(output.finish());
   }

   int getMode();

   default void reset() {
   }
}
