/*
 * Runnable that carries one of four jobs, chosen by the constructor that built it and recorded in
 * kind. The fields first to fourth and code hold that job's arguments, in a layout that differs
 * per constructor, and run casts them back. Kind 0 asks MediaStore for write access to a list of
 * items. Kind 1 forwards a dispatch, and kind 2 loads bytes and posts them to a handler. The
 * default branch sends a datagram through a listener or through LinkState.send.
 */
package unnamed;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Pair;

import java.net.InetAddress;
import java.util.List;

public final class TaskRunnable2 implements Runnable {

  /**
   * The constructors set 0, 1, 2 or 3; run treats every value other than 0 to 2 as the datagram
   * job.
   */
  public final int kind;
  public final Object first;
  public final int code;
  public final Object second;
  public final Object third;
  public final Object fourth;

  public TaskRunnable2(List list, MethodResultHandler methodResultHandler, int resultCode, MediaStoreHelper mediaStoreHelper, String text) {
    kind = 0;
    first = list;
    second = methodResultHandler;
    code = resultCode;
    third = mediaStoreHelper;
    fourth = text;
  }

  public TaskRunnable2(DispatchSource source, Pair pair, DispatchRequest request, DispatchCallback callback, int index) {
    kind = 1;
    first = source;
    second = pair;
    third = request;
    fourth = callback;
    code = index;
  }

  /**
   * The slot layout differs from the other constructors: the address goes in fourth, the context
   * in second and the InetAddress in third.
   */
  public TaskRunnable2(byte[] data, String address, int port, Context context, InetAddress inetAddress) {
    kind = 3;
    first = data;
    fourth = address;
    code = port;
    second = context;
    third = inetAddress;
  }

  public TaskRunnable2(MediaStoreHelper holder, String name, String extra, int mode, MethodResultHandler methodResultHandler) {
    kind = 2;
    first = holder;
    fourth = name;
    third = extra;
    code = mode;
    second = methodResultHandler;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0:
        List list = (List) first;
        MethodResultHandler methodResultHandler = (MethodResultHandler) second;
        int resultCode = code;
        MediaStoreHelper mediaStoreHelper = (MediaStoreHelper) third;
        String text = (String) fourth;
        // An empty list needs no write access, so the result code is reported right away.
        if (list.isEmpty()) {
          methodResultHandler.success(resultCode);
          return;
        }
        // MediaStore.createWriteRequest exists only from API 30, so earlier versions report
        // success with the code unchanged.
        if (Build.VERSION.SDK_INT >= 30) {
          try {
            // The pending request and result code are stored on the helper before the request is
            // launched; if launching throws, tintState is cleared and success is still reported.
            mediaStoreHelper.tintState = new PendingMediaRequest(list, text, methodResultHandler);
            mediaStoreHelper.queueIndex = resultCode;
            PendingIntent intent =
                MediaStore.createWriteRequest(
                    ((Activity) mediaStoreHelper.context).getContentResolver(), list);
            ((Activity) mediaStoreHelper.context).startIntentSenderForResult(
                intent.getIntentSender(), 7422, null, 0, 0, 0);
            return;
          } catch (Exception e) {
            mediaStoreHelper.tintState = null;
            methodResultHandler.success(resultCode);
            return;
          }
        }
        methodResultHandler.success(resultCode);
        return;
      case 1:
        DispatchSource source = (DispatchSource) first;
        Pair pair = (Pair) second;
        DispatchRequest request = (DispatchRequest) third;
        DispatchCallback callback = (DispatchCallback) fourth;
        int index = code;
        // pair.first is the Integer key and pair.second is the target, both passed on to the
        // owner's handler.
        DispatchTarget target = (DispatchTarget) pair.second;
        source.owner.handler.dispatch(
            (Integer) pair.first, target, request, callback, index);
        return;
      case 2:
        MediaStoreHelper holder = (MediaStoreHelper) first;
        String name = (String) fourth;
        String extra = (String) third;
        int mode = code;
        MethodResultHandler resultHandler = (MethodResultHandler) second;
        byte[] bytes = null;
        try {
          // Loading runs on the current thread; only its result is posted to holder.handler,
          // wrapped in a TaskRunnable of kind 24.
          bytes = ByteLoader.load(mode, (Activity) holder.context, name, extra);
        } catch (Exception ignored) {
          // A failed load posts a null result.
        }
        ((Handler) holder.handler).post(new TaskRunnable(24, resultHandler, bytes));
        return;
      default:
        byte[] data = (byte[]) first;
        String address = (String) fourth;
        int port = code;
        Context context = (Context) second;
        InetAddress inetAddress = (InetAddress) third;
        EventListener jSystemChannelHandler = LinkState.listener;
        // With a listener set and forwarding on, the datagram goes to the listener as a "datagram"
        // event with data, address and port, and is not sent directly.
        if (jSystemChannelHandler != null && LinkState.forwarding) {
          Pair2[] pairs = new Pair2[3];
          pairs[0] = new Pair2("data", data);
          pairs[1] = new Pair2("address", address);
          pairs[2] = new Pair2("port", port);
          jSystemChannelHandler.send("datagram", MapBuilder.mapOf(pairs), null);
          return;
        }
        // Otherwise LinkState.send gets the context, data, InetAddress and port; the address
        // string is not used on this path.
        LinkState.send(context, data, inetAddress, port);
        return;
    }
  }
}
