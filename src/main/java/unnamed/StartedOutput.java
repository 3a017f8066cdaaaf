/*
 * Records one camera output that has started: frame number, timestamp, sequence and output
 * numbers, an out-of-order flag and the listener to deliver to. complete() hands a value to the
 * listener once, guarded by a flag that starts unset. Equality, hashing and text use every field
 * except that flag, so two outputs can be equal while only one is completed.
 */
package unnamed;

public final class StartedOutput {
   public final boolean isOutOfOrder;
   public final long frameNumber;
   public final long cameraTimestamp;
   public final long outputSequence;
   public final long outputNumber;
   public final OutputListener outputListener;
   /**
    * Created unset; complete is the only code here that marks it.
    */
   public final OnceFlag completedFlag;

   public StartedOutput(boolean isOutOfOrder, long frameNumber, long cameraTimestamp, long outputSequence, long outputNumber, OutputListener outputListener) {
      this.isOutOfOrder = isOutOfOrder;
      this.frameNumber = frameNumber;
      this.cameraTimestamp = cameraTimestamp;
      this.outputSequence = outputSequence;
      this.outputNumber = outputNumber;
      this.outputListener = outputListener;
      this.completedFlag = AtomicFlags.create(false);
   }

   public final void complete(long number, Object value) {
      // When tryMark returns false, the call fails with IllegalStateException before the listener
      // runs. The listener therefore sees at most one value per output.
      if (!this.completedFlag.tryMark()) {
         // The number argument appears only in this message; the stored fields are not checked
         // against it.
         String message = StringFormat.finish(new StringBuilder("Output ").append(this.outputSequence).append(" at ")
            .append((Object) FrameNumbers.format(this.frameNumber)).append(" for "), number, " was completed multiple times!");
         throw new IllegalStateException(message.toString());
      }
      // Runs on the caller's thread, after the flag has been marked.
      this.outputListener.onOutput(value);
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof StartedOutput) {
            StartedOutput output = (StartedOutput)other;
            // Compares every field except completedFlag; the listener is compared with areEqual.
            if (this.isOutOfOrder == output.isOutOfOrder
               && this.frameNumber == output.frameNumber
               && this.cameraTimestamp == output.cameraTimestamp
               && this.outputSequence == output.outputSequence
               && this.outputNumber == output.outputNumber
               && ObjectEquality.areEqual(this.outputListener, output.outputListener)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // Folds the fields in declaration order with a factor of 31, with the listener's own hash
      // last.
      int hash = Boolean.hashCode(this.isOutOfOrder) * 31;
      long value = this.frameNumber;
      hash = (hash + Long.hashCode(value)) * 31;
      value = this.cameraTimestamp;
      hash = (hash + Long.hashCode(value)) * 31;
      value = this.outputSequence;
      hash = (hash + Long.hashCode(value)) * 31;
      value = this.outputNumber;
      return (hash + Long.hashCode(value)) * 31 + this.outputListener.hashCode();
   }

   @Override
   public final String toString() {
      // The labels use camera-prefixed names, e.g. "StartedOutput(isOutOfOrder=false,
      // cameraFrameNumber=…, cameraTimestamp=CameraTimestamp(value=123), cameraOutputSequence=4,
      // cameraOutputNumber=2, outputListener=…)".
      StringBuilder builder = new StringBuilder("StartedOutput(isOutOfOrder=").append(this.isOutOfOrder).append(", cameraFrameNumber=");
      long value = this.frameNumber;
      builder.append(FrameNumbers.format(value)).append(", cameraTimestamp=");
      StringBuilder timestamp = new StringBuilder("CameraTimestamp(value=");
      value = this.cameraTimestamp;
      String text = String.valueOf(value);
      timestamp.append(text);
      timestamp.append(")");
      builder.append(timestamp.toString()).append(", cameraOutputSequence=").append(this.outputSequence).append(", cameraOutputNumber=");
      value = this.outputNumber;
      text = String.valueOf(value);
      builder.append(text).append(", outputListener=").append(this.outputListener).append(")");
      return builder.toString();
   }
}
