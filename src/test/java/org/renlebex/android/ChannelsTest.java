/*
 * Drives a Host through scripted command strings and checks the lines it prints. Each test starts
 * with "launch" and then, in order, issues channel calls, grants, activity and permission results,
 * service starts and waits. It asserts on the returned list, mostly with has() and sometimes by
 * position. State carries over between successive run calls inside one test, so a later run sees
 * what earlier ones set up. The two datagram tests also reset static link state first, because a
 * socket bound by another test in the same process would keep their port busy.
 */
package org.renlebex.android;

import static org.renlebex.android.Host.has;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.util.List;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The LAN link, child supervision, contacts sync, music and media channels, through the start. */
@RunWith(RobolectricTestRunner.class)
public class ChannelsTest {
    /**
     * JUnit creates a new instance for each test method, so every test gets its own host; only
     * static state, such as the link socket or the contacts database, can outlive a test.
     */
    private final Host host = new Host();

    @Test
    public void imagePicksAnswerWithTheirUrisOrTheCodesError() throws Exception {
        String picker = "call org.renlebex.android/image_picker ";
        // pickVideo is sent while pickImage still waits, so it is refused with already_active. The
        // result with code 2340 answers pickImage with its single uri. Code 2341 answers the
        // multi-image pick from the clip list. Code 2342, whose payload has no items, yields
        // missing_valid_video_uri.
        List<String> out = host.run("launch", picker + "pickImage", picker + "pickVideo", "result 2340 -1 content://media/external/images/media/5",
                picker + "pickMultiImage", "result 2341 -1 {\"clip\":[\"content://media/external/images/media/5\",\"content://media/external/images/media/6\"]}",
                picker + "pickMultiVideo", "result 2342 -1 {\"note\":\"no items\"}");
        assertTrue(out.toString(), has(out, "error already_active"));
        // Slashes appear escaped because answers are printed as JSON text.
        assertTrue(has(out, "answer [\"content:\\/\\/media\\/external\\/images\\/media\\/5\"] (to org.renlebex.android/image_picker pickImage)"));
        assertTrue(has(out, "media\\/6\"] (to org.renlebex.android/image_picker pickMultiImage)"));
        assertTrue(has(out, "error missing_valid_video_uri"));
    }

    @Test
    public void mediaPermissionStatesMergeAcrossTypes() throws Exception {
        String photos = "call org.renlebex.android/photo_manager ";
        // Only image access is granted before the state is asked for type 3, which the host
        // reports as Limited. The extended request for type 2 opens the permission request. After
        // video access is also granted, the result with code 3002 answers Authorized.
        List<String> out = host.run("launch", "grant android.permission.READ_MEDIA_IMAGES", photos + "getPermissionState {\"type\":3}",
                photos + "requestPermissionExtend {\"type\":2}", "grant android.permission.READ_MEDIA_VIDEO", "permissions 3002 0 0");
        assertTrue(out.toString(), has(out, "answer Limited"));
        assertTrue(has(out, "started android.content.pm.action.REQUEST_PERMISSIONS"));
        assertTrue(has(out, "answer Authorized (to org.renlebex.android/photo_manager requestPermissionExtend)"));
    }

    @Test
    public void firebaseCallsAnswerWithTheMissingFirebaseApp() throws Exception {
        // With no Firebase app set up, getToken and deleteToken fail with the
        // IllegalStateException text, and an unknown method gets not implemented. The auth call
        // answers with a list holding the exception's class name and message rather than an error.
        List<String> out = host.run("launch", "call org.renlebex.android/firebase_messaging Messaging#getToken",
                "call org.renlebex.android/firebase_messaging Messaging#deleteToken", "call org.renlebex.android/firebase_messaging Messaging#nope",
                "call org.renlebex.android/firebase_auth signInWithEmailLink {\"email\":\"ann@example.com\",\"emailLink\":\"https://example.com/l\"}");
        // These assertions read fixed positions in the output, so adding or removing a command
        // before them shifts every index.
        assertTrue(out.toString(), out.get(4).contains("error firebase_messaging java.lang.IllegalStateException: Default FirebaseApp is not initialized"));
        assertTrue(out.get(6).contains("error firebase_messaging") && out.get(8).endsWith("not implemented"));
        assertTrue(out.get(10).startsWith("  answer [\"IllegalStateException\",\"java.lang.IllegalStateException: Default FirebaseApp"));
    }

    @Test
    public void theLinkReportsItsAddressesThroughBackgroundSyncOnceOnANetwork() throws Exception {
        // The link is enabled and given a port, but without a network no background_sync report
        // appears even after waiting 11.
        List<String> out = host.run("launch", "pref truly_link enabled true", "call org.renlebex.android/truly_link port {\"port\":47023}",
                "resume", "wait 11");
        assertTrue(out.toString(), !has(out, "background_sync report"));
        // Once the host gains a loopback network, the same wait brings the report to the Dart
        // side; the settings from the first run still hold.
        out = host.run("network 127.0.0.1/8", "wait 11");
        assertTrue(out.toString(), has(out, "to dart trustedmutuals/background_sync report"));
    }

    @Test
    public void mediaMovesAskForWriteAccessToOtherAppsItems() throws Exception {
        String move = "call org.renlebex.android/photo_filer moveToRelativePath {\"relativePath\":\"Pictures/Trip/\",\"uris\":";
        // Item 1 belongs to this app, item 2 to another package, and item 9 does not exist.
        // Granting the write request (code 7422, result -1) lets the move answer 2, matching the
        // two items that exist. Item 3 is then refused with result 0, so the second move answers
        // 0.
        List<String> out = host.run("launch", "mediaitem content://media/external/images/media/1 org.renlebex.android DCIM/",
                "mediaitem content://media/external/images/media/2 com.example.camera DCIM/",
                move + "[\"content://media/external/images/media/1\",\"content://media/external/images/media/2\",\"content://media/external/images/media/9\"]}",
                "allowwrite", "result 7422 -1", "mediaitem content://media/external/images/media/3 com.example.camera DCIM/",
                move + "[\"content://media/external/images/media/3\"]}", "result 7422 0");
        assertTrue(out.toString(), has(out, "started create_write_request"));
        assertTrue(has(out, "answer 2 (to org.renlebex.android/photo_filer moveToRelativePath)"));
        assertTrue(has(out, "answer 0 (to org.renlebex.android/photo_filer moveToRelativePath)"));
        // The other app's item now reports the target relative path, so the granted write was
        // applied; item 3, refused, keeps DCIM/.
        assertTrue(has(host.run("query content://media/external/images/media/2"), "\"relative_path\":\"Pictures\\/Trip\\/\""));
        assertTrue(has(host.run("query content://media/external/images/media/3"), "\"relative_path\":\"DCIM\\/\""));
    }

    @Test
    public void sharedPreferencesAreStoredReadAndRemovedThroughTheDataStore() throws Exception {
        String prefs = "call org.renlebex.android/shared_preferences ";
        // clear with an allowList removes only flutter.count, so after the relaunch getAll returns
        // just the name and the tag list. The last call gives setInt a string value and must end
        // in an error line.
        List<String> out = host.run("launch", prefs + "setString {\"key\":\"flutter.name\",\"value\":\"Ann\"}",
                prefs + "setInt {\"key\":\"flutter.count\",\"value\":3}", prefs + "setStringList {\"key\":\"flutter.tags\",\"value\":[\"a\",\"b\"]}",
                prefs + "clear {\"allowList\":[\"flutter.count\"]}", "launch", prefs + "getAll {}", prefs + "setInt {\"key\":\"flutter.bad\",\"value\":\"x\"}");
        assertTrue(out.toString(), has(out, "answer {\"flutter.name\":\"Ann\",\"flutter.tags\":[\"a\",\"b\"]}"));
        assertTrue(out.get(out.size() - 1).startsWith("  error shared_preferences"));
    }

    @Test
    public void appFunctionsAnswerFromThePhoneAndTheTrulySideOnlyWhileEnabled() throws Exception {
        // Before app actions are enabled the function fails with 1002. After enabling, holding the
        // SMS role and receiving one SMS, the unread list merges the phone's conversation with the
        // one the Dart side replies while its headless side is ready. A blank search gets error 3,
        // and an unknown id gets error 1 with its message. Sending to the SMS conversation reports
        // Sent.
        List<String> out = host.run("launch", "function getUnreadConversations", "pref app_actions enabled true", "role android.app.role.SMS held",
                "grant android.permission.READ_SMS", "grant android.permission.SEND_SMS", EventRouterTest.SmsTestPdus.HELLO,
                "function getUnreadConversations", "headless trustedmutuals/app_actions ready",
                "reply unread [{\"id\":\"truly:k7\",\"source\":\"Truly\",\"name\":\"Ann\",\"snippet\":\"See you\",\"unread\":2,\"at\":1}]",
                "function searchConversations {\"query\":\" \"}", "function readConversation {\"conversationId\":\"xyz:1\"}",
                "function sendMessage {\"conversationId\":\"sms:1\",\"message\":\"On my way\"}", "headless trustedmutuals/app_actions done");
        assertTrue(out.toString(), has(out, "function error 1002"));
        assertTrue(has(out, "to dart trustedmutuals/app_actions unread {}"));
        assertTrue(has(out, "conversationId=truly:k7") && has(out, "conversationId=sms:1, source=SMS, name=5550100"));
        assertTrue(has(out, "function error 3") && has(out, "function error 1 There is no conversation xyz:1."));
        assertTrue(has(out, "result Sent. (sendMessage)"));
    }

    @Test
    public void secureStorageKeepsEncryptedValuesAcrossARestartOfTheHandler() throws Exception {
        String storage = "call org.renlebex.android/secure_storage ";
        // A write without a value fails with error null null. After the relaunch, readAll still
        // returns both stored values. Deleting one then makes containsKey answer false, and
        // reading the other gives its value back.
        List<String> out = host.run("launch", storage + "write {\"key\":\"token\",\"value\":\"abc123\"}",
                storage + "write {\"key\":\"pin\",\"value\":\"4321\"}", storage + "write {\"key\":\"empty\"}", "launch",
                storage + "readAll {}", storage + "delete {\"key\":\"token\"}", storage + "containsKey {\"key\":\"token\"}",
                storage + "read {\"key\":\"pin\"}");
        assertTrue(out.toString(), has(out, "error null null"));
        assertTrue(has(out, "answer {\"pin\":\"4321\",\"token\":\"abc123\"}"));
        assertTrue(has(out, "answer false"));
        assertTrue(out.get(out.size() - 1).endsWith("answer 4321"));
        // The backing preferences file must hold the key name but not the plain value, which is
        // how the test checks that values are stored encrypted.
        String stored = host.app.getSharedPreferences("FlutterSecureStorage", 0).getAll().toString();
        assertTrue(stored, stored.contains("pin") && !stored.contains("4321"));
    }

    @Test
    public void pushNotificationsShowOnTheirChannelOrTheFallbackOnlyInTheBackground() throws Exception {
        String push = "service com.google.firebase.messaging.FirebaseMessagingService com.google.android.c2dm.intent.RECEIVE ";
        // The first message arrives while the app is in the foreground and must not show. After
        // the app goes to the background, a message naming an existing channel shows on it, and
        // one naming an unknown channel shows on the fallback channel.
        List<String> out = host.run("launch", push + "{\"gcm.n.e\":\"1\",\"gcm.n.title\":\"Seen\",\"gcm.n.body\":\"in app\"}",
                "background", "service PocketCheckService -",
                push + "{\"gcm.n.e\":\"1\",\"gcm.n.title\":\"Ann\",\"gcm.n.body\":\"Hi\",\"gcm.n.android_channel_id\":\"notifman_pocket\"}",
                push + "{\"gcm.n.e\":\"1\",\"gcm.n.title\":\"Bob\",\"gcm.n.body\":\"Lunch?\",\"gcm.n.android_channel_id\":\"nope\"}");
        assertFalse(out.toString(), has(out, "Seen | in app"));
        assertTrue(has(out, "[notifman_pocket] Ann | Hi"));
        assertTrue(has(out, "[fcm_fallback_notification_channel] Bob | Lunch?"));
    }

    @Test
    public void theLinkKeepsItsPortRunsAndEchoesDatagramsToTheDartSide() throws Exception {
        // A link service of an earlier test in this process may still hold the socket.
        if (unnamed.LinkState.socket != null) {
            unnamed.LinkState.socket.close();
            unnamed.LinkState.socket = null;
        }
        // Cleared along with the socket so that this test's own start of the service is the one
        // seen.
        TrulyLinkService.started = false;
        // The first send goes to the link's own port on loopback, so it comes back to the Dart
        // side as a datagram carrying the payload's bytes. The second names an address that cannot
        // be parsed and fails with error send. wait 0 is issued last, before the assertions look
        // for the datagram.
        List<String> out = host.run("launch", "call org.renlebex.android/truly_link port {\"port\":47011}",
                "call org.renlebex.android/truly_link enabled {\"enabled\":true}",
                "call org.renlebex.android/truly_link forwarding {\"enabled\":true}",
                "call org.renlebex.android/truly_link send {\"data\":{\"base64\":\"aGk=\"},\"address\":\"127.0.0.1\",\"port\":47011}",
                "call org.renlebex.android/truly_link send {\"data\":{\"base64\":\"aGk=\"},\"address\":\"[::zz]\",\"port\":1}", "wait 0");
        assertTrue(has(out, "started .TrulyLinkService"));
        assertTrue(has(out, "answer true"));
        assertTrue(has(out, "error send"));
        assertTrue(out.toString(), has(out, "to dart org.renlebex.android/truly_link datagram {\"data\":[104,105],\"address\":\"127.0.0.1\",\"port\":47011}"));
        // Disabling the link here is the test's own cleanup; the next link test still closes any
        // socket left behind.
        host.run("call org.renlebex.android/truly_link enabled {\"enabled\":false}");
    }

    @Test
    public void aDatagramFromTheNetworkReachesTheDartSideWhichAnswers() throws Exception {
        // Same reset as the previous link test, so port 47031 can be bound by this test's service.
        if (unnamed.LinkState.socket != null) {
            unnamed.LinkState.socket.close();
            unnamed.LinkState.socket = null;
        }
        TrulyLinkService.started = false;
        List<String> out = host.run("launch", "call org.renlebex.android/truly_link port {\"port\":47031}",
                "call org.renlebex.android/truly_link enabled {\"enabled\":true}", "call org.renlebex.android/truly_link forwarding {\"enabled\":true}");
        // The peer binds an ephemeral loopback port. The 2000 ms timeout makes receive throw
        // instead of hanging if no reply comes.
        try (java.net.DatagramSocket friend = new java.net.DatagramSocket(0, java.net.InetAddress.getLoopbackAddress())) {
            friend.setSoTimeout(2000);
            byte[] hello = "hello".getBytes();
            friend.send(new java.net.DatagramPacket(hello, hello.length, java.net.InetAddress.getLoopbackAddress(), 47031));
            // The expected line carries the five bytes sent and the peer's port, which is known
            // only after binding.
            String expected = "datagram {\"data\":[104,101,108,108,111],\"address\":\"127.0.0.1\",\"port\":" + friend.getLocalPort() + "}";
            // The wait output is appended so that has() searches it together with the setup lines.
            out.addAll(host.run("wait 0"));
            assertTrue(out.toString(), has(out, expected));
            host.run("call org.renlebex.android/truly_link send {\"data\":{\"base64\":\"aGk=\"},\"address\":\"127.0.0.1\",\"port\":" + friend.getLocalPort() + "}");
            // A 16-byte buffer is ample for the two-byte reply; getLength limits the string to
            // what arrived.
            java.net.DatagramPacket back = new java.net.DatagramPacket(new byte[16], 16);
            friend.receive(back);
            assertEquals("hi", new String(back.getData(), 0, back.getLength()));
        }
        host.run("call org.renlebex.android/truly_link enabled {\"enabled\":false}");
    }

    @Test
    public void supervisionNoticeStartsAndStops() throws Exception {
        // startNotice posts notification 7441 naming the parent. stopNotice makes the service stop
        // itself and cancel that notification.
        List<String> out = host.run("launch", "call org.renlebex.android/child_supervision startNotice {\"parent\":\"Mum\"}",
                "call org.renlebex.android/child_supervision noticeRunning", "call org.renlebex.android/child_supervision stopNotice",
                "call org.renlebex.android/child_supervision usageToday");
        assertTrue(has(out, "notification 7441 [child_supervision] Supervised by Mum"));
        assertTrue(has(out, "ChildSupervisionService stopped itself"));
        assertTrue(has(out, "notification 7441 cancelled"));
    }

    @Test
    public void supervisionServiceStopsOnItsActionAndUsageIsSummed() throws Exception {
        android.app.usage.UsageStatsManager usage = host.app.getSystemService(android.app.usage.UsageStatsManager.class);
        long now = System.currentTimeMillis();
        // Two rows share a package and are summed: 60000 + 15000 ms gives 75 seconds, while the
        // other package's 30000 ms gives 30.
        for (String[] app : new String[][] {{"com.example.game", "60000"}, {"com.example.chat", "30000"}, {"com.example.game", "15000"}}) {
            shadowOf(usage).addUsageStats(android.app.usage.UsageStatsManager.INTERVAL_DAILY, org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder.newBuilder()
                    .setPackageName(app[0]).setFirstTimeStamp(now - 1000).setLastTimeStamp(now)
                    .setTotalTimeInForeground(Long.parseLong(app[1])).build());
        }
        // The service is started directly with a parent payload, then sent its stop action, on
        // which it stops itself.
        List<String> out = host.run("launch", "call org.renlebex.android/child_supervision usageToday",
                "service ChildSupervisionService - {\"parent\":\"Dad\"}",
                "service ChildSupervisionService org.renlebex.android.CHILD_SUPERVISION_STOP");
        assertTrue(out.toString(), has(out, "answer [{\"package\":\"com.example.game\",\"label\":\"com.example.game\",\"seconds\":75},"
                + "{\"package\":\"com.example.chat\",\"label\":\"com.example.chat\",\"seconds\":30}]"));
        assertTrue(has(out, "notification 7441 [child_supervision] Supervised by Dad"));
        assertTrue(has(out, "ChildSupervisionService stopped itself"));
    }

    @Test
    public void contactsAreMirroredIntoTheCloudAccount() throws Exception {
        // The first sync runs before contacts access is granted and answers -1. After the grants,
        // availability answers true. The sync with three entries leaves two undeleted raw contacts
        // under the cloud account type, so the entry without a key is not mirrored.
        List<String> out = host.run("launch", "call org.renlebex.android/contacts_sync sync {\"account\":\"ann@example.org\",\"contacts\":[]}",
                "grant android.permission.READ_CONTACTS", "grant android.permission.WRITE_CONTACTS",
                "call org.renlebex.android/contacts_sync available",
                "call org.renlebex.android/contacts_sync sync {\"account\":\"ann@example.org\",\"contacts\":["
                        + "{\"key\":\"1\",\"hash\":\"h1\",\"name\":\"Bob\",\"phones\":[\"5550100\"]},{\"key\":\"2\",\"hash\":\"h2\",\"name\":\"Cy\",\"emails\":[\"cy@example.org\"]},{\"name\":\"No key\"}]}");
        assertTrue(out.toString(), has(out, "answer -1"));
        assertTrue(has(out, "answer true"));
        // The count reads the provider's static database directly rather than through a content
        // resolver, counting only rows not marked deleted.
        try (Cursor c = ContactsProvider.db.rawQuery("SELECT COUNT(*) FROM raw_contacts WHERE account_type = 'org.renlebex.cloud' AND deleted = 0", null)) {
            c.moveToFirst();
            assertEquals(out.toString(), 2, c.getInt(0));
        }
    }

    @Test
    public void removingTheCloudAccountRemovesItsContacts() throws Exception {
        // The same key is synced twice, once with each hash filled into the placeholder.
        String sync = "call org.renlebex.android/contacts_sync sync {\"account\":\"ann@example.org\","
                + "\"contacts\":[{\"key\":\"1\",\"hash\":\"%s\",\"name\":\"Bob\"}]}";
        List<String> out = host.run("launch", "grant android.permission.READ_CONTACTS", "grant android.permission.WRITE_CONTACTS",
                String.format(sync, "h1"), String.format(sync, "h2"), "call org.renlebex.android/contact_accounts accounts",
                "call org.renlebex.android/contacts_sync remove", "call org.renlebex.android/contact_accounts accounts",
                "call org.renlebex.android/contacts_sync remove", "query content://com.android.contacts/data");
        // The changed contact is replaced, not refused; once removed, nothing of the account is left; a second remove
        // has none to remove.
        assertTrue(out.toString(), has(out, "answer [{\"type\":\"org.renlebex.cloud\",\"name\":\"ann@example.org\"}]"));
        // No output line may contain error, including the second remove.
        assertFalse(has(out, "error"));
        assertTrue(has(out, "answer []"));
        assertTrue(has(out, "0 rows"));
    }

    @Test
    public void theVolumesAreThePrimaryOneWithItsCollections() throws Exception {
        // Only the primary external volume is listed. With includeVisual the collections include
        // the images uri typed photo; without it the answer is an empty list.
        List<String> out = host.run("launch", "call org.renlebex.android/photo_filer getExternalVolumeNames",
                "call org.renlebex.android/photo_filer getMediaContentUris {\"volumeName\":\"external_primary\",\"includeVisual\":true}",
                "call org.renlebex.android/photo_filer getMediaContentUris {\"volumeName\":\"external_primary\"}");
        assertTrue(has(out, "answer [\"external_primary\"]"));
        assertTrue(has(out, "{\"uri\":\"content:\\/\\/media\\/external_primary\\/images\\/media\",\"type\":\"photo\"}"));
        assertTrue(has(out, "answer []"));
    }

    @Test
    public void aThumbnailIsAJpegScaledToTheSizeAskedAndNoneForNoItem() throws Exception {
        String thumbnail = "call org.renlebex.android/photo_filer loadThumbnail {\"type\":\"photo\",\"size\":64,\"uri\":";
        // The seeded item is 300x200. Asked for size 64, the longer side becomes 64 and the
        // shorter 200 × 64 / 300 = 42.67, which is rounded to 43. The second uri has no item and
        // answers null.
        List<String> out = host.run("launch", "mediaitem content://media/external/images/media/7 com.example.camera DCIM/ 300x200",
                thumbnail + "\"content://media/external/images/media/7\"}", thumbnail + "\"content://media/external/images/media/9\"}");
        // The first answer holding a list is the JPEG, printed as a JSON array of byte values.
        String answer = out.stream().filter(line -> line.startsWith("  answer [")).findFirst().orElseThrow();
        JSONArray numbers = new JSONArray(answer.substring("  answer ".length()));
        byte[] jpeg = new byte[numbers.length()];
        for (int i = 0; i < jpeg.length; i++) {
            // The cast keeps the low eight bits of each number, which turns values above 127 back
            // into the signed bytes Java uses.
            jpeg[i] = (byte) numbers.getInt(i);
        }
        // ImageIO returns null for bytes it cannot decode, so an unreadable image fails at the
        // width check with an exception.
        BufferedImage picture = ImageIO.read(new ByteArrayInputStream(jpeg));
        assertEquals(64, picture.getWidth());
        assertEquals(43, picture.getHeight());
        assertTrue(has(out, "answer null"));
    }

    @Test
    public void musicAndMediaChannelsAnswer() throws Exception {
        // The music call shows notification 6611 with title and artist. With no media permission
        // granted, hasMediaPermission answers false. An unknown photo_filer method gets not
        // implemented.
        List<String> out = host.run("launch",
                "call org.renlebex.android/music showMediaNotification {\"title\":\"Song\",\"artist\":\"Band\",\"duration\":1000,\"position\":10,\"playing\":true}",
                "call org.renlebex.android/photo_filer hasMediaPermission {\"includeImages\":true}",
                "call org.renlebex.android/photo_filer nope");
        assertTrue(has(out, "notification 6611 [music] Song | Band"));
        assertTrue(has(out, "answer false"));
        assertTrue(has(out, "not implemented"));
    }
}
