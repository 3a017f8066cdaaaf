/*
 * Callbacks for video rendering events, all with empty default bodies so implementers override
 * only what they need, plus a shared NO_OP listener.
 */
package unnamed;

public interface VideoFrameListener {
   NoOpListener NO_OP = new NoOpListener();

   default void onFirstFrameRendered() {
   }

   default void onVideoDisabled() {
   }

   default void onVideoEnabled() {
   }

   default void onVideoInputFormatChanged(VideoInputFormat videoInputFormat) {
   }

   default void onVideoSizeChanged(UpdateData updateData) {
   }
}
