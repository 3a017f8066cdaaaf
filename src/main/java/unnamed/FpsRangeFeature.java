/*
 * Camera feature that always reports the FPS_RANGE characteristic key and carries fixed minimum
 * and maximum frame rates of 60.
 */
package unnamed;

import android.util.Range;

public final class FpsRangeFeature extends DeviceStateProvider {
   public final int minFps;
   public final int maxFps;
   /**
    * DEFAULT_RANGE is 30 to 30 and is independent of minFps and maxFps.
    */
   public static final Range<Integer> DEFAULT_RANGE = new Range<Integer>(30, 30);
   public final CameraCharacteristicKey fpsRange;

   public FpsRangeFeature() {
      this.minFps = 60;
      this.maxFps = 60;
      this.fpsRange = CameraCharacteristicKey.FPS_RANGE;
   }

   @Override
   public final CameraCharacteristicKey key() {
      return this.fpsRange;
   }

   /**
    * Gives FpsRangeFeature(minFps=60, maxFps=60) for every instance, since the only constructor
    * fixes both fields.
    */
   public String toString() {
      return new StringBuilder().insert(0, "FpsRangeFeature(minFps=")
         .append(this.minFps)
         .append(", maxFps=")
         .append(this.maxFps)
         .append(')')
         .toString();
   }
}
