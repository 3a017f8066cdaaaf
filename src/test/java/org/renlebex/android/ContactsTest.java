package org.renlebex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSubscriptionManager;

import unnamed.ActivityLifecycleListener;
import unnamed.ChannelMessenger;
import unnamed.EventListener;
import unnamed.ScreenshotDetector;

/** Phone numbers, contact accounts, device details, ringtones and screenshots, through the start. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {
    private final Host host = new Host();

    private static boolean has(List<String> out, String text) {
        for (String line : out) {
            if (line.contains(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void simNumbersNeedThePermissionAndHintsAnswerNothingWithoutPlayServices() throws Exception {
        SubscriptionInfo sim = ShadowSubscriptionManager.SubscriptionInfoBuilder.newBuilder().setId(1).setNumber("+1 555 0100").buildSubscriptionInfo();
        shadowOf(host.app.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfos(sim);
        shadowOf(host.app.getSystemService(SubscriptionManager.class)).setPhoneNumber(1, "+1 555 0100");
        List<String> out = host.run("launch", "call org.renlebex.android/phone requestSimNumbers", "permissions 6518 -1",
                "grant android.permission.READ_PHONE_NUMBERS", "grant android.permission.READ_PHONE_STATE",
                "call org.renlebex.android/phone simNumbers", "call org.renlebex.android/phone requestPhoneNumber");
        assertTrue(has(out, "started android.content.pm.action.REQUEST_PERMISSIONS"));
        assertTrue(has(out, "answer [] (to org.renlebex.android/phone requestSimNumbers)"));
        assertTrue(out.toString(), has(out, "answer [\"+1 555 0100\"]"));
        assertTrue(has(out, "answer null"));
    }

    @Test
    public void accountsListTheCloudAccountAndEditorsOpen() throws Exception {
        shadowOf(AccountManager.get(host.app)).addAccount(new Account("ann@example.org", "org.renlebex.cloud"));
        shadowOf(AccountManager.get(host.app)).addAccount(new Account("bob@example.org", "org.renlebex.cloud"));
        List<String> out = host.run("launch", "call org.renlebex.android/contact_accounts accounts",
                "call org.renlebex.android/contact_accounts copyProgress", "call org.renlebex.android/contact_accounts openEditor {\"id\":12}");
        assertTrue(out.toString(), has(out, "{\"type\":\"org.renlebex.cloud\",\"name\":\"ann@example.org\"}"));
        assertTrue(has(out, "{\"type\":\"org.renlebex.cloud\",\"name\":\"bob@example.org\"}"));
        assertTrue(has(out, "answer {\"done\":0,\"total\":0}"));
        assertTrue(has(out, "started android.intent.action."));
    }

    @Test
    public void deviceDetailsAndRingtonePicks() throws Exception {
        List<String> out = host.run("launch", "call org.renlebex.android/device_info details",
                "call org.renlebex.android/ringtones pick {\"ringtone\":true}",
                "result 6519 -1 {\"android.intent.extra.ringtone.PICKED_URI\":{\"uri\":\"content://media/internal/audio/media/7\"}}",
                "call org.renlebex.android/ringtones pick {\"ringtone\":false}", "result 6519 0",
                "call org.renlebex.android/ringtones nope");
        assertTrue(has(out, "\"sdkInt\":35"));
        assertTrue(has(out, "started android.intent.action.RINGTONE_PICKER"));
        assertTrue(has(out, "answer {\"uri\":\"content:\\/\\/media\\/internal\\/audio\\/media\\/7\""));
        assertTrue(has(out, "answer null (to org.renlebex.android/ringtones pick)"));
        assertTrue(has(out, "not implemented"));
    }

    @Test
    public void aScreenshotIsReportedAsTaken() throws Exception {
        host.run("launch");
        MainActivity activity = (MainActivity) host.current.get();
        // As MainActivity's registration step joins them, on a window that starts again.
        ScreenshotDetector detector = new ScreenshotDetector(activity);
        detector.listener = new EventListener(activity.messenger, "org.renlebex.android/screenshots");
        host.app.registerActivityLifecycleCallbacks(new ActivityLifecycleListener(detector));
        host.current.pause().stop().start().resume();
        assertNotNull(detector.captureCallback);
        detector.captureCallback.onScreenCaptured();
        List<String> out = host.run("resume");
        assertTrue(out.toString(), has(out, "to dart org.renlebex.android/screenshots taken"));
        assertEquals(1, countTaken(activity.messenger));
    }

    private static int countTaken(ChannelMessenger messenger) {
        int n = 0;
        for (ChannelMessenger.Message m : messenger.sentToDart) {
            if (m.method.equals("taken")) {
                n++;
            }
        }
        return n;
    }
}
