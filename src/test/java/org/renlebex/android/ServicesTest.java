/*
 * Drives the app's services through Robolectric's ServiceController as Android would, checking
 * what each hands back on bind and what it shows while started. Binding checks compare each
 * binder's interface descriptor with the framework's account-authenticator and sync-adapter
 * interfaces. Started checks read the last foreground notification from the service's shadow, and
 * the proximity check registers a proximity sensor before the service is created. Each started
 * check ends by destroying the controller and checking what the service tore down.
 */
package org.renlebex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import android.os.IBinder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

/** The services as Android drives them: bind and start. */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    @Test
    public void bindingHandsOutTheAuthenticatorAndTheSyncAdapter() throws Exception {
        // create() runs onCreate first, so onBind is called on a service that is already set up.
        ServiceController<CloudAuthenticatorService> auth = Robolectric.buildService(CloudAuthenticatorService.class).create();
        IBinder authBinder = auth.get().onBind(new Intent("android.accounts.AccountAuthenticator"));
        assertEquals("android.accounts.IAccountAuthenticator", authBinder.getInterfaceDescriptor());
        // A second bind with the same intent must return the very same binder object, so the
        // authenticator's binder is kept and not made anew on each bind.
        assertSame(authBinder, auth.get().onBind(new Intent("android.accounts.AccountAuthenticator")));

        IBinder syncBinder = Robolectric.buildService(CloudSyncService.class).create().get().onBind(new Intent("android.content.SyncAdapter"));
        assertEquals("android.content.ISyncAdapter", syncBinder.getInterfaceDescriptor());
        // A second, separately built service bound with an intent that has no action still returns
        // the same binder object, so the sync binder is shared across service instances and does
        // not depend on the intent's action.
        assertSame(syncBinder, Robolectric.buildService(CloudSyncService.class).create().get().onBind(new Intent()));
    }

    @Test
    public void screenShareRunsInTheForegroundUntilStopped() {
        // startCommand(0, 1) passes flags 0 and start id 1, which is enough for the service to go
        // into the foreground.
        ServiceController<ScreenShareService> controller = Robolectric.buildService(ScreenShareService.class).create().startCommand(0, 1);
        Notification notification = shadowOf(controller.get()).getLastForegroundNotification();
        assertNotNull(notification);
        assertEquals("truly_screen_share", notification.getChannelId());
        assertEquals(7412, shadowOf(controller.get()).getLastForegroundNotificationId());
        assertEquals("Sharing your screen on a Truly call", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // Masking the flags keeps the check true whatever other flags the notification carries.
        assertEquals(Notification.FLAG_ONGOING_EVENT, notification.flags & Notification.FLAG_ONGOING_EVENT);
        controller.destroy();
        // After destroy the shadow reports no foreground notification, so onDestroy must leave the
        // foreground.
        assertNull(shadowOf(controller.get()).getLastForegroundNotification());
    }

    @Test
    public void pocketCheckTracksTheProximitySensorWhileRunning() {
        android.hardware.SensorManager sensors = org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.hardware.SensorManager.class);
        android.hardware.Sensor proximity = org.robolectric.shadows.ShadowSensor.newInstance(android.hardware.Sensor.TYPE_PROXIMITY);
        // ShadowSensor.newInstance leaves the range unset, so it is set by reflection; the
        // readings 1 and 6 below lie within this range of 8.
        org.robolectric.util.ReflectionHelpers.setField(proximity, "mMaxRange", 8f);
        // The sensor is added before create and startCommand so that the service can find it when
        // it starts.
        shadowOf(sensors).addSensor(proximity);
        ServiceController<PocketCheckService> controller = Robolectric.buildService(PocketCheckService.class).create().startCommand(0, 1);
        PocketCheckService service = controller.get();
        assertEquals(PocketCheckService.NOTIFICATION_ID, shadowOf(service).getLastForegroundNotificationId());
        // Events go straight to the service's listener: a reading of 1 leaves listening true, and
        // a later reading of 6 turns it false, so the flag follows each reading.
        service.sensorListener.onSensorChanged(org.robolectric.shadows.SensorEventBuilder.newBuilder().setSensor(proximity).setValues(new float[] {1f}).build());
        assertEquals(true, service.listening);
        service.sensorListener.onSensorChanged(org.robolectric.shadows.SensorEventBuilder.newBuilder().setSensor(proximity).setValues(new float[] {6f}).build());
        assertEquals(false, service.listening);
        // The listener is kept in a local so it can still be checked after destroy.
        android.hardware.SensorEventListener listener = service.sensorListener;
        assertEquals(true, shadowOf(sensors).hasListener(listener));
        controller.destroy();
        assertEquals(false, shadowOf(sensors).hasListener(listener));
    }
}
