/*
 * A foreground Android service that binds one UDP socket, preferring the port saved in shared
 * preferences, publishes that port and hands the socket to a daemon thread. On its first start it
 * also watches the default network and posts a periodic task on the main-thread handler. report()
 * reads the active network's IPv4 addresses, asks the background sync to report (starting it,
 * queueing the request or messaging its engine), records whether that worked, then arms the next
 * alarm. The static `started` and `instance` fields and the static socket in LinkState are shared
 * with other code, and onDestroy clears all of them.
 */
package org.renlebex.android;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import java.net.DatagramSocket;
import java.net.Inet4Address;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import unnamed.ChannelSetup;
import unnamed.Engine;
import unnamed.ChannelStyle;
import unnamed.NotificationChannels;
import unnamed.EventListener;
import unnamed.NetworkCallbacks;
import unnamed.CallNotificationBuilder;
import unnamed.ForegroundCompat;
import unnamed.CollectionUtils;
import unnamed.PortUpdate;
import unnamed.BackgroundSync;
import unnamed.LinkState;
import unnamed.DispatchTask5;
import unnamed.ServiceTask;
import unnamed.ServiceAlarm;

// Foreground service that holds the link socket open and reports this device's IPv4 addresses.
public final class TrulyLinkService extends Service {
    /**
     * Set on the first onStartCommand so the network callback and periodic task are registered
     * once per service life; cleared in onDestroy.
     */
    public static volatile boolean started;
    /**
     * Published together with `started` and cleared first thing in onDestroy, so readers see null
     * once teardown begins.
     */
    public static volatile TrulyLinkService instance;

    /**
     * Used both as the notification channel id and as the shared-preferences file that stores the
     * port.
     */
    private static final String CHANNEL = "truly_link";
    private static final int ID = 7312;
    /**
     * Together with REPORT_FIRST_MS, each report() asks for an alarm between 15 and 25 minutes
     * after the call.
     */
    private static final long REPORT_WINDOW_MS = 10L * 60_000L;
    private static final long REPORT_FIRST_MS = 15L * 60_000L;

    /**
     * Main-looper handler; the periodic task runs on it, and report alarms are delivered on it
     * because setWindow is given this handler.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Assigned only after registration succeeds, so onDestroy unregisters only a callback that was
     * actually registered.
     */
    public NetworkCallbacks networkCallback;
    /**
     * Replaced on every report(); the previous alarm is cancelled first, so at most one report
     * alarm stays armed.
     */
    public ServiceAlarm reportAlarm;
    /**
     * Checked at the start of report() and again before arming the alarm, so a destroyed service
     * schedules nothing.
     */
    public boolean destroyed;

    // Addresses last reported, and when.
    public Set lastAddresses;
    /**
     * elapsedRealtime milliseconds, updated only when the sync request was accepted.
     */
    public long lastReportTime;

    /**
     * cancelAlarm() cancels this alarm and clears the field.
     */
    public ServiceAlarm pendingAlarm;
    public long lastScheduledTime;

    // Cleared on each report attempt while the socket is open.
    public boolean reportPending;

    /**
     * Binding is refused; the service is only started.
     */
    @Override public IBinder onBind(Intent intent) { return null; }

    public final Set getIpv4Addresses() {
        try {
            ConnectivityManager cm = getSystemService(ConnectivityManager.class);
            Network net = cm != null ? cm.getActiveNetwork() : null;
            LinkProperties lp = cm != null && net != null ? cm.getLinkProperties(net) : null;
            Iterable addrs = lp != null ? lp.getLinkAddresses() : null;
            if (addrs == null) return null;
            List out = new ArrayList<>();
            for (Object o : addrs) {
                LinkAddress la = (LinkAddress) o;
                if (la.getAddress() instanceof Inet4Address)
                    out.add(la.getAddress().getHostAddress() + "/" + la.getPrefixLength());
            }
            return CollectionUtils.toSet(out);
        } catch (Exception e) {
            Log.w("TrulyLink", "addresses: " + e);
            return null;
        }
    }

    // Reports the current addresses through the background sync and arms the next wakeup.
    public final void report() {
        // Returning here leaves no alarm armed.
        if (destroyed) return;

        // Drops the pending periodic run and the other alarm so only the report alarm armed below
        // remains.
        handler.removeCallbacks(periodicTask);
        cancelAlarm();

        Set current = getIpv4Addresses();
        // With no addresses or no open socket the report step is skipped entirely and
        // lastAddresses keeps its old value; only rescheduling happens.
        if (current != null) {
            if (LinkState.socket != null) {
                reportPending = false;

                // While paused nothing is sent and the recorded addresses are cleared.
                if (!LinkState.paused) {
                    boolean ok;
                    // A start already under way counts as a failed report.
                    if (BackgroundSync.pendingStart != null) {
                        ok = false;
                    } else {
                        ok = true;
                        Engine session = BackgroundSync.engine;
                        // No engine yet: start the background sync; the report succeeds only if
                        // the start does.
                        if (session == null) {
                            Context app = getApplicationContext();
                            ok = BackgroundSync.start(app, true);
                        } else if (BackgroundSync.busy) {
                            BackgroundSync.reportQueued = true;
                        } else {
                            // Engine idle: send the "report" call over the engine's messenger
                            // channel and count it.
                            new EventListener(session.executor.messenger, "trustedmutuals/background_sync")
                                .send("report", null, null);
                            BackgroundSync.reportCount++;
                        }
                    }
                    // On failure the addresses are dropped rather than kept, so no stale set is
                    // recorded as reported.
                    if (ok) {
                        lastAddresses = current;
                        lastReportTime = SystemClock.elapsedRealtime();
                    } else {
                        lastAddresses = null;
                    }
                } else {
                    lastAddresses = null;
                }
            }
        }

        if (destroyed) return;
        AlarmManager alarmManager = getSystemService(AlarmManager.class);
        if (alarmManager == null) return;
        // Cancels the alarm from the previous report() before replacing it.
        if (reportAlarm != null) alarmManager.cancel(reportAlarm);
        reportAlarm = new ServiceAlarm(this, 0);
        try {
            // ELAPSED_REALTIME does not wake the device; the alarm may fire anywhere from now+15
            // min to now+25 min and runs on the handler.
            alarmManager.setWindow(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() +
                REPORT_FIRST_MS, REPORT_WINDOW_MS, "truly:link-report", reportAlarm, handler);
        } catch (Exception e) {
            // On failure no report alarm is armed until report() runs again.
            Log.w("TrulyLink", "schedule: " + e);
        }
    }

    /**
     * startForeground is called before any other work; the special-use type is passed on API 34
     * and later, 0 below.
     */
    @Override public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            int fgsType = Build.VERSION.SDK_INT >= 34
                ? ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE : 0;
            ForegroundCompat.startForeground(this, ID, buildNotification(), fgsType);
        } catch (Exception e) {
            stopSelf();
            return START_NOT_STICKY;
        }

        if (!LinkState.isEnabled(this)) {
            stopSelf();
            return START_NOT_STICKY;
        }

        LinkState.prepare(this);

        // The socket is static, so a restarted service reuses an open socket instead of binding
        // again.
        if (LinkState.socket == null) {
            DatagramSocket socket;
            try {
                // A missing preference gives port 0, meaning any free port.
                int old = getSharedPreferences(CHANNEL, Context.MODE_PRIVATE).getInt("port", 0);
                socket = new DatagramSocket(new InetSocketAddress(old));
            } catch (Exception e) {
                // The saved port could not be bound; take any free one.
                try {
                    // Port 0 lets the system pick a free port.
                    socket = new DatagramSocket(new InetSocketAddress(0));
                } catch (Exception e2) {
                    Log.w("TrulyLink", "bind: " + e2);
                    stopSelf();
                    socket = null;
                }
            }
            if (socket != null) {
                LinkState.socket = socket;
                int port = socket.getLocalPort();
                // Saves the actual port so the next bind retries it; e.g. a first run binds 0,
                // gets 40123, saves it, and later runs ask for 40123.
                getSharedPreferences(CHANNEL, Context.MODE_PRIVATE).edit().putInt("port", port).apply();
                LinkState.mainHandler.post(new PortUpdate(port));
                Context app = getApplicationContext();
                final DatagramSocket s = socket;
                // Daemon thread, so it does not keep the process alive; closing the socket in
                // onDestroy is what ends its use of it.
                Thread t = new Thread(new DispatchTask5(0, s, app), "truly-link");
                t.setDaemon(true);
                t.start();
            }
        }

        if (!started) {
            started = true;
            instance = this;
            ConnectivityManager cm = getSystemService(ConnectivityManager.class);
            if (cm != null) {
                NetworkCallbacks cb = new NetworkCallbacks(this, 2);
                try {
                    cm.registerDefaultNetworkCallback(cb);
                    networkCallback = cb;
                } catch (Exception e) { Log.w("TrulyLink", "watch: " + e); }
            }
            // Removing first keeps a single queued run; the first runs 10 seconds after start.
            handler.removeCallbacks(periodicTask);
            handler.postDelayed(periodicTask, 10_000L);
        }
        // Asks the system to recreate the service if it is killed.
        return START_STICKY;
    }

    @Override public void onDestroy() {
        // Set before anything else so report() calls that arrive during or after teardown return
        // early.
        destroyed = true;
        started = false;
        instance = null;
        handler.removeCallbacks(periodicTask);
        cancelAlarm();
        ServiceAlarm alarm = reportAlarm;
        if (alarm != null) {
            try {
                AlarmManager am = getSystemService(AlarmManager.class);
                if (am != null) am.cancel(alarm);
            } catch (Exception ignored) {}
            reportAlarm = null;
        }
        NetworkCallbacks cb = networkCallback;
        networkCallback = null;
        if (cb != null) {
            try {
                ConnectivityManager cm = getSystemService(ConnectivityManager.class);
                if (cm != null) cm.unregisterNetworkCallback(cb);
            } catch (Exception ignored) {}
        }
        // The static field is cleared before closing so other code no longer finds the closed
        // socket there; closing also makes a blocked receive on it fail.
        DatagramSocket socket = LinkState.socket;
        LinkState.socket = null;
        if (socket != null) { try { socket.close(); } catch (Exception ig) {} }
        super.onDestroy();
    }

    public final ServiceTask periodicTask = new ServiceTask(this, 0);

    /**
     * Clears the field before cancelling so a repeat call does nothing; cancel errors are ignored.
     */
    public final void cancelAlarm() {
        ServiceAlarm alarm = this.pendingAlarm;
        if (alarm != null) {
            this.pendingAlarm = null;
            try {
                AlarmManager am = getSystemService(AlarmManager.class);
                if (am != null) am.cancel(alarm);
            } catch (Exception ignored) {}
        }
    }

    public final Notification buildNotification() {
        NotificationManager nm = getSystemService(NotificationManager.class);
        // Creates the channel only when it does not exist yet.
        if (Build.VERSION.SDK_INT >= 26 && nm != null && ChannelSetup.find(nm) == null) {
            NotificationChannels.doNothing();
            NotificationChannel ch = ChannelSetup.create();
            ChannelSetup.configure(ch);
            ChannelStyle.apply(ch);
            nm.createNotificationChannel(ch);
        }
        // NEW_TASK is needed because the activity is started from a service context.
        Intent i = new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Immutable pending intent; UPDATE_CURRENT replaces the extras of an existing intent with
        // the same request code.
        PendingIntent pi = PendingIntent.getActivity(this, 21, i,
            PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        CallNotificationBuilder builder = new CallNotificationBuilder(this, CHANNEL);
        builder.notification.icon = android.R.drawable.sym_call_incoming;
        builder.contentTitle = CallNotificationBuilder.limitCharSequenceLength("Ready for calls");
        builder.contentText = CallNotificationBuilder.limitCharSequenceLength("Friends on this Wi-Fi reach you straight away.");
        builder.contentIntent = pi;
        builder.setFlag(2, true);
        builder.silent = true;
        builder.showWhen = false;
        builder.priority = -2;
        return builder.build();
    }
}
