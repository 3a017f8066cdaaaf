/*
 * Contract for an audio sink fed frames with a format and presentation time, reporting through an
 * executor-bound callback.
 */
package unnamed;

import java.util.concurrent.Executor;

public interface AudioOutput {
  void discard(Frame frame);

  void flush();

  void release();

  void setCallback(Executor executor, OutputCallback callback);

  void setConfig(OutputConfig config);

  void setListener(CompositeHandler compositeHandler);

  void start();

  void write(Format format, Frame frame, long pts);
}
