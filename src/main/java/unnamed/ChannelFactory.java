/*
 * Builds Android notification channels, and in create picks a channel implementation from a
 * requested capacity and overflow policy.
 */
package unnamed;

public abstract class ChannelFactory {
    /** A notification channel with importance 4 (IMPORTANCE_HIGH), so its notifications may show as heads-up. */
    public static android.app.NotificationChannel createChannel(String id, String name) {
        return new android.app.NotificationChannel(id, name, 4);
    }

    /** The push messages' fallback channel "fcm_fallback_notification_channel", importance 3 (IMPORTANCE_DEFAULT). */
    public static android.app.NotificationChannel createFallbackChannel(String name) {
        return new android.app.NotificationChannel("fcm_fallback_notification_channel", name, 3);
    }

    public static BufferedChannel create(int capacity, BufferOverflow onBufferOverflow, PermissionsCallback onUndeliveredElement, int defaultsMask) {
    String message;
    // Bit 2 of defaultsMask resets the overflow policy to SUSPEND, and bit 4 drops
    // onUndeliveredElement, whatever values were passed for them.
    if ((defaultsMask & 2) != 0) {
      onBufferOverflow = BufferOverflow.SUSPEND;
    }
    if ((defaultsMask & 4) != 0) {
      onUndeliveredElement = null;
    }
    // Capacity -2 takes DefaultJobKeyProvider.DEFAULT_CAPACITY, -1 is the conflated case, and 0
    // and Integer.MAX_VALUE get their own branches; any other value is used as given, e.g.
    // create(5, DROP_OLDEST, cb, 0) gives ConflatedChannel(5, DROP_OLDEST, cb).
    if (capacity != -2) {
      if (capacity != -1) {
        if (capacity != 0) {
          if (capacity != Integer.MAX_VALUE) {
            if (onBufferOverflow == BufferOverflow.SUSPEND) {
              return new BufferedChannel(capacity, onUndeliveredElement);
            }
            return new ConflatedChannel(capacity, onBufferOverflow, onUndeliveredElement);
          }
          return new BufferedChannel(Integer.MAX_VALUE, onUndeliveredElement);
        }
        // With any policy other than SUSPEND, capacity 0 becomes a ConflatedChannel of size 1 that
        // keeps the given policy.
        if (onBufferOverflow == BufferOverflow.SUSPEND) {
          return new BufferedChannel(0, onUndeliveredElement);
        }
        return new ConflatedChannel(1, onBufferOverflow, onUndeliveredElement);
      }
      // Conflated means size 1 with the oldest element dropped; any policy other than SUSPEND goes
      // to Preconditions2.fail, and then null is returned.
      if (onBufferOverflow == BufferOverflow.SUSPEND) {
        return new ConflatedChannel(1, BufferOverflow.DROP_OLDEST, onUndeliveredElement);
      }
      message = "CONFLATED capacity cannot be used with non-default onBufferOverflow";
      Preconditions2.fail(message);
      return null;
    }
    if (onBufferOverflow == BufferOverflow.SUSPEND) {
      Object empty = BufferedChannel.EMPTY;
      CancellableJob.defaultJobKey.getClass();
      int defaultCapacity = DefaultJobKeyProvider.DEFAULT_CAPACITY;
      return new BufferedChannel(defaultCapacity, onUndeliveredElement);
    }
    return new ConflatedChannel(1, onBufferOverflow, onUndeliveredElement);
  }
}
