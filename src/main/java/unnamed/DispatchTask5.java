/*
 * Runs one small job picked by kind, casting the two stored objects to whatever that job expects.
 * The jobs include a blocking UDP receive loop, running a task with a thread-local flag set,
 * updating fields on a player object, rescheduling a repeating timer, hashing text to decide
 * whether to send a request, and releasing a wake lock. Kind 15 does not release the lock itself.
 * It starts a new thread that runs a second instance with kind 16, which lands in the default
 * branch, so the release happens off the calling thread.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.PowerManager;
import android.util.Log;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Timer;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import org.renlebex.android.TrulyLinkService;
import org.webrtc.VideoFileRenderer;
import org.webrtc.VideoFrame;
import org.webrtc.VideoSource;

public final class DispatchTask5 implements Runnable {
   /**
    * Job arguments whose types depend on kind; run casts them unchecked, so a mismatch throws
    * ClassCastException.
    */
   public final Object first;
   public final int kind;
   public final Object second;

   /**
    * kind picks the switch branch in run. Values 0 to 15 have their own cases, and any other value
    * runs the wake-lock release.
    */
   public DispatchTask5(int kind, Object first, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   /**
    * Fixes kind 9 and keeps owner and info; the third argument is not stored.
    */
   public DispatchTask5(tn owner, ot1 info, pv0 ignored) {
      this.kind = 9;
      this.first = owner;
      this.second = info;
   }

   public final void run() {
      int kind = this.kind;
      Object first = this.first;
      Object second = this.second;
      String hash = null;
      switch (kind) {
         case 0: {
            DatagramSocket socket = (DatagramSocket)first;
            Context context = (Context)second;
            boolean started = TrulyLinkService.started;
            // One buffer is reused for every packet, which is why each payload is copied out
            // before the next receive.
            byte[] buffer = new byte[16384];
            while (true) {
               DatagramPacket datagramPacket;
               while(true) {
                  if (socket.isClosed()) {
                     return;
                  }

                  try {
                     // A fresh packet each time restores the full 16384-byte length, because
                     // receive shrinks a packet's length to the size of the datagram it got.
                     datagramPacket = new DatagramPacket(buffer, 16384);
                     socket.receive(datagramPacket);
                     byte[] data = datagramPacket.getData();
                     data.getClass();
                     // Copies only the received bytes. For example, offset 0 and length 100 give
                     // bytes 0 to 99, so stale data left in the buffer never leaks in.
                     byte[] bytes = kotlin.collections.ArraysKt.copyOfRange(data, datagramPacket.getOffset(), datagramPacket.getOffset() + datagramPacket.getLength());
                     Handler handler = LinkState.mainHandler;
                     context.getClass();
                     InetAddress addr = datagramPacket.getAddress();
                     addr.getClass();
                     int port = datagramPacket.getPort();
                     // With forwarding on, handling moves to the main thread. Otherwise the bytes
                     // are sent straight from this thread; a packet with no host address is
                     // dropped.
                     if (LinkState.forwarding) {
                        String hostAddress = addr.getHostAddress();
                        if (hostAddress != null) {
                           LinkState.mainHandler.post((Runnable)(new TaskRunnable2(bytes, hostAddress, port, context, addr)));
                           continue;
                        }
                     } else {
                        LinkState.send(context, bytes, addr, port);
                     }

                     continue;
                  } catch (Throwable error) {
                     // Closing the socket makes receive throw. That case ends the loop, while
                     // other errors on an open socket are logged and reading goes on.
                     if (!socket.isClosed()) {
                        Log.w("TrulyLink", "receive: " + error);
                        continue;
                     }
                  }

                  return;
               }
            }
         }
         case 1: {
            qv4 holder = (qv4)first;
            Runnable task = (Runnable)second;
            ThreadLocal local = holder.c;
            // The flag is set only while task runs; the finally block clears it even if task
            // throws.
            local.set(Boolean.TRUE);

            try {
               task.run();
            } finally {
               local.remove();
            }

            return;
         }
         case 2: {
            ux4 owner = (ux4)first;
            // Runs O only if second is still the very object in owner.s, so a job queued for an
            // older value does nothing.
            if ((a11)second == owner.s) {
               owner.O();
            }

            return;
         }
         case 3: {
            qx4 callback = (qx4)first;
            i64 holder = (j64)second;
            ((ArrayList)holder.b.e).remove(callback);
            holder.e.remove(callback);
            return;
         }
         case 4:
            VideoFileRenderer.a((VideoFileRenderer)first, (VideoFrame)second);
            return;
         case 5:
            VideoFileRenderer.c((VideoFileRenderer)first, (CountDownLatch)second);
            return;
         case 6: {
            k93 owner = (k93)first;
            ky4 task = (ky4)second;
            owner.getClass();

            try {
               task.run();
            } catch (Exception e) {
               owner.c(e);
            }

            return;
         }
         case 7: {
            tn owner = (tn)first;
            yh0 event = (yh0)second;
            af1 inner = owner.b;
            String tag = ow4.a;
            lr0.e(inner.a.H, event);
            return;
         }
         case 8: {
            tn owner = (tn)first;
            f05 update = (f05)second;
            af1 inner = owner.b;
            String tag = ow4.a;
            ff1 player = inner.a;
            player.e0 = update;
            // Stores the update on the player before passing it to player.n.e, so the player field
            // already holds the new value when that call runs.
            player.n.e(25, new tv0(update));
            return;
         }
         case 9: {
            tn owner = (tn)first;
            ot1 info = (ot1)second;
            af1 inner = owner.b;
            String tag = ow4.a;
            ff1 player = inner.a;
            player.S = info;
            vv0 analytics = player.t;
            // Records info on the player first, then logs event 1017 through the player's
            // analytics object.
            analytics.L(analytics.K(), 1017, new sv0(13));
            return;
         }
         case 10: {
            tn owner = (tn)first;
            lv0 lv = (lv0)second;
            // The empty block waits until no other thread holds lv's monitor before the event is
            // logged.
            synchronized(lv) {
            }

            af1 inner = owner.b;
            String tag = ow4.a;
            ff1 player = inner.a;
            vv0 analytics = player.t;

            ub eventTime = analytics.H((nz2)analytics.d.f);
            analytics.L(eventTime, 1020, new ao0(eventTime, lv, 18));

            // Cleared after the 1020 event is logged.
            player.S = null;

            return;
         }
         case 11:
            VideoSource.c((VideoSource)first, (VideoFrame)second);
            return;
         case 12: {
            a15 owner = (a15)first;
            qd4 task = (qd4)second;

            // Does nothing when crash handling has disabled this class.
            if(CrashReporter.disabledClasses.contains(a15.class)) return;
            try {
               try {
                  // Cancels any earlier timer first so only one repeating job is ever scheduled by
                  // this path.
                  Timer oldTimer = owner.c;
                  if (oldTimer != null) {
                     oldTimer.cancel();
                  }

                  // Clearing the stored hash makes the next kind-13 run send its request even for
                  // text it has already seen.
                  owner.d = null;

                  Timer timer = new Timer();
                  // Runs task at once and then every 1000 ms at a fixed rate on the new timer's
                  // thread.
                  timer.scheduleAtFixedRate(task, 0L, 1000L);
                  owner.c = timer;
               } catch (Exception e) {
                  Log.e(a15.e, "Error scheduling indexing job", e);
               }
               return;
            } catch (Throwable e) {
               CrashReporter.report(e, a15.class);
            }
            return;
         }
         case 13: {
            String text = (String)first;
            a15 owner = (a15)second;

            if(CrashReporter.disabledClasses.contains(a15.class)) return;
            try {
               byte[] input = text.getBytes(kotlin.text.Charsets.UTF_8);
               input.getClass();
               hashing: {
                  MessageDigest digest;
                  try {
                     // If no digest can be had, hash stays null and the request below is always
                     // sent.
                     digest = MessageDigest.getInstance("");
                  } catch (NoSuchAlgorithmException e) {
                     break hashing;
                  }

                  digest.update(input);
                  byte[] bytes = digest.digest();
                  StringBuilder builder = new StringBuilder();
                  bytes.getClass();
                  // Writes each byte as two lowercase hex digits, high nibble first. 0x3C gives
                  // "3c"; -1 gives "ff" because the mask drops the sign bits left by the shift.
                  for (int i = 0; i < bytes.length; ++i) {
                     byte value = bytes[i];
                     builder.append(Integer.toHexString(value >> 4 & 0xf));
                     builder.append(Integer.toHexString(value & 0xf));
                  }

                  hash = builder.toString();
               }

               Date date = m2.Y;
               m2 source = kv5.b();
               // A request goes out only when the hash is missing or differs from the last one
               // kept in owner.d.
               if (hash == null || !hash.equals(owner.d)) {
                  String tag = a15.e;
                  qi7 request = qi7.a(text, source, AppContextProvider.getAppId());
                  owner.b(request, hash);
               }

               return;
            } catch (Throwable e) {
               CrashReporter.report(e, a15.class);
            }
            return;
         }
         case 14: {
            String path = (String)first;
            String mimeType = (String)second;
            // Throws NullPointerException for a null mimeType before vu3.o is called.
            mimeType.getClass();
            HashSet supported = i15.e;
            vu3.o(path, mimeType, new float[0]);
            return;
         }
         case 15: {
            vl0 owner = (vl0)first;
            AtomicBoolean flag = (AtomicBoolean)second;
            k54 manager = (k54)owner.b;
            manager.getClass();
            // Nothing happens if the flag is already clear.
            if (flag.get()) {
               (new Thread(new DispatchTask5(16, manager, flag), "ExoPlayer:WakeLockManager")).start();
               return;
            }

            return;
         }
         default: {
            k54 manager = (k54)first;
            AtomicBoolean flag = (AtomicBoolean)second;
            synchronized(manager) {
               // The flag is checked again under the manager's lock because it may have changed
               // after kind 15 read it.
               if (flag.get()) {
                  PowerManager.WakeLock wakeLock = (PowerManager.WakeLock)manager.c;
                  if (wakeLock != null) {
                     wakeLock.release();
                  }

               }
            }
         }
      }
   }
}
