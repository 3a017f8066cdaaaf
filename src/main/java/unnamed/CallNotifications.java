/*
 * Keeps a single call notification, with id 7301, in step with the calls in CallManager.calls.
 * updateCallNotification first makes sure the incoming and ongoing channels exist on API 26 and
 * later. It then picks one call, resolves a label for it, and posts or cancels the notification.
 * For a call in state 2 it tries a styled notification with answer and decline buttons, and it
 * falls back to buildCallNotification if building that throws; every other call goes straight
 * through buildCallNotification. Each button is a broadcast to CallActionReceiver that carries the
 * call's id under the extra "call", built by buildCallActionIntent.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.telecom.Call;

import java.util.ArrayList;

import org.renlebex.android.CallActionReceiver;
import org.renlebex.android.MainActivity;

public abstract class CallNotifications {
   /**
    * Builds the plain form of the notification. The call state picks the channel, title and
    * buttons: a call in state 2 gets Decline and Answer, and any other state gets Open and Hang
    * up. fallbackIntent is the tap target and, for incoming calls, also the full-screen intent.
    */
   public static Notification buildCallNotification(Context context, Call call, String callerName, PendingIntent fallbackIntent) {
      boolean isIncoming = CallManager.getCallState(call) == 2;
      String channelID = isIncoming ? "calls_incoming" : "calls_ongoing";
      CallNotificationBuilder builder = new CallNotificationBuilder(context, channelID);
      builder.notification.icon = android.R.drawable.sym_action_call;
      builder.category = "call";
      builder.setFlag(2, true);
      builder.contentText = CallNotificationBuilder.limitCharSequenceLength(callerName);
      builder.contentTitle = CallNotificationBuilder.limitCharSequenceLength(isIncoming ? "Incoming call" : "Call in progress");
      builder.contentIntent = fallbackIntent;
      if (isIncoming) {
         builder.priority = 2;
         builder.fullScreenIntent = fallbackIntent;
         builder.setFlag(128, true);
         PendingIntent declineIntent = buildCallActionIntent(context, "org.renlebex.android.CALL_DECLINE", call, 1);
         builder.addAction(0, declineIntent, "Decline");
         PendingIntent answerIntent = buildCallActionIntent(context, "org.renlebex.android.CALL_ANSWER", call, 2);
         builder.addAction(0, answerIntent, "Answer");
      } else {
         // A connect time of zero or less turns the chronometer off, but the when field is still
         // set to that time.
         builder.usesChronometer = call.getDetails().getConnectTimeMillis() > 0L;
         builder.notification.when = call.getDetails().getConnectTimeMillis();
         builder.addAction(0, fallbackIntent, "Open");
         PendingIntent action = buildCallActionIntent(context, "org.renlebex.android.CALL_HANG_UP", call, 3);
         builder.addAction(0, action, "Hang up");
      }
      return builder.build();
   }

   /**
    * The callers use request codes 1, 2 and 3 for decline, answer and hang up, so each action
    * keeps its own PendingIntent. The receiver finds the call through the id from
    * CallManager.getCallId.
    */
   public static PendingIntent buildCallActionIntent(Context context, String action, Call call, int requestCode) {
      Intent intent = (new Intent(context, CallActionReceiver.class)).setAction(action).putExtra("call", CallManager.getCallId(call));
      PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, 201326592);
      return pendingIntent;
   }

   /**
    * Can be called on every change to the call list. Channels are only created when missing, and
    * notify with the same id replaces the earlier notification.
    */
   public static void updateCallNotification(Context context) {
      NotificationManager manager = context.getSystemService(NotificationManager.class);
      if (manager == null) {
         return;
      }
      // Channels exist only from API 26. A lookup returns null until its channel has been created,
      // so each channel is created once.
      if (Build.VERSION.SDK_INT >= 26) {
         if (NotificationChannels.getCallsIncomingChannel(manager) == null) {
            NotificationChannels.doNothing();
            NotificationChannel channel = NotificationChannels.createCallsIncomingChannel();
            ChannelConfigurator.configure(channel);
            manager.createNotificationChannel(channel);
         }

         if (NotificationChannels.getCallsOngoingChannel(manager) == null) {
            NotificationChannels.doNothing();
            manager.createNotificationChannel(NotificationChannels.createCallsOngoingChannel());
         }
      }

      // First ringing call, if any
      ArrayList calls = CallManager.calls;
      int callCount = calls.size();
      Call incomingCall = null;
      for (int i = 0; i < callCount; i++) {
         Call candidate = (Call) calls.get(i);
         if (CallManager.getCallState(candidate) == 2) {
            incomingCall = candidate;
            break;
         }
      }

      // First call that is not disconnected
      calls = CallManager.calls;
      callCount = calls.size();
      Call call = null;
      for (int i = 0; i < callCount; i++) {
         Call candidate = (Call) calls.get(i);
         if (CallManager.getCallState(candidate) != 7) {
            call = candidate;
            break;
         }
      }

      // A ringing call wins over an earlier call in any other state. For example, with an active
      // call first in the list and a ringing call second, the notification is about the second.
      if (incomingCall != null) {
         call = incomingCall;
      }
      // When the list is empty or every call is in state 7, the notification is removed instead of
      // posted.
      if (call == null) {
         manager.cancel(7301);
         return;
      }

      // A missing handle or scheme-specific part leaves an empty string rather than null, so the
      // resolver and the later length check always get a string.
      Uri handle = call.getDetails().getHandle();
      String rawNumber;
      if (handle == null || (rawNumber = handle.getSchemeSpecificPart()) == null) {
         rawNumber = "";
      }

      // The label is the resolved contact name, else the raw number, else "Unknown caller" when
      // the number is empty.
      String callLabel = ContactNameResolver.INSTANCE.resolve(context, rawNumber);
      if (callLabel == null) {
         callLabel = rawNumber.length() == 0 ? "Unknown caller" : rawNumber;
      }

      int activityRequestCode = MainActivity.openCount;
      Intent activityIntent = CallIntentFactory.createIntent(context);
      PendingIntent contentIntent = PendingIntent.getActivity(context, 0, activityIntent, 201326592);
      Notification notification;

      // Any exception while building the styled notification, including one from
      // IncomingCallStyle, falls back to the plain notification, so an incoming call still gets
      // its Decline and Answer buttons.
      try {
         if (incomingCall != null) {
            CallNotificationBuilder builder = new CallNotificationBuilder(context, "calls_incoming");
            builder.notification.icon = android.R.drawable.sym_call_incoming;
            builder.category = "call";
            builder.priority = 2;
            builder.setFlag(2, true);
            builder.contentIntent = contentIntent;
            builder.fullScreenIntent = contentIntent;
            builder.setFlag(128, true);
            CallPerson callerInfo = new CallPerson();
            callerInfo.name = callLabel;
            callerInfo.icon = null;
            callerInfo.uri = null;
            callerInfo.key = null;
            callerInfo.isBot = false;
            callerInfo.isImportant = false;
            PendingIntent declineIntent = buildCallActionIntent(context, "org.renlebex.android.CALL_DECLINE", call, 1);
            PendingIntent answerIntent = buildCallActionIntent(context, "org.renlebex.android.CALL_ANSWER", call, 2);
            builder.setStyle(IncomingCallStyle.forIncomingCall(callerInfo, declineIntent, answerIntent));
            notification = builder.build();
         } else {
            notification = buildCallNotification(context, call, callLabel, contentIntent);
         }
      } catch (Exception e) {
         notification = buildCallNotification(context, call, callLabel, contentIntent);
      }

      manager.notify(7301, notification);
   }
}
