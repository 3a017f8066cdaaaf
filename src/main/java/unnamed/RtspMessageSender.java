/*
 * Owns a dedicated handler thread for sending RTSP messages to an OutputStream. The thread is
 * started in the constructor, and close waits for it to end.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

import java.io.Closeable;
import java.io.OutputStream;
import java.util.Objects;

public final class RtspMessageSender implements Closeable {
   public final OutputStream outputStream;
   public final Handler senderHandler;
   public final HandlerThread senderThread;

   public RtspMessageSender(RtspMessageChannel channel, OutputStream outputStream) {
      this.outputStream = outputStream;
      HandlerThread thread = new HandlerThread("ExoPlayer:RtspMessageChannel:Sender");
      this.senderThread = thread;
      thread.start();
      this.senderHandler = new Handler(this.senderThread.getLooper());
   }

   @Override
   public final void close() {
      HandlerThread thread = this.senderThread;
      Objects.requireNonNull(thread);
      Handler handler = this.senderHandler;
      SenderTask task = new SenderTask(thread, 0);
      handler.post(task);

      try {
         thread.join();
      } catch (InterruptedException e) {
         thread.interrupt();
      }
   }
}
