/*
 * Runs the app's calls, chat notification hub, background sync and music features through scripted
 * host commands. It checks the answers and events in the output lines, along with the shadowed
 * audio, notification and broadcast state. Each test starts with launch; later commands fake media
 * files, in-call calls, other apps' chat notifications, permission and role grants, and activity
 * results, then call the app's channels. Some checks pick lines by position, so any extra output
 * before those lines changes which line is read.
 */
package org.renlebex.android;

import static org.renlebex.android.Host.has;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import android.app.NotificationManager;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Calls, the notification hub and background sync, and music, through the start where it reaches them. */
@RunWith(RobolectricTestRunner.class)
public class CallsHubMusicTest {
    /**
     * A new host is made for each test method.
     */
    private final Host host = new Host();

    @Test
    public void thePlayerPlaysAFileWithItsEffectsOnlyWithAudioFocus() throws Exception {
        // The first play gets audio focus and succeeds, and the effects call reports the effects
        // as available. Playing a missing file then answers with a play error.
        List<String> out = host.run("launch", "media /sdcard/Music/song.mp3 180000",
                "call org.renlebex.android/music play {\"path\":\"/sdcard/Music/song.mp3\"}",
                "call org.renlebex.android/music effects {\"equalizer\":true,\"bands\":[300,-200],\"loudness\":600}",
                "call org.renlebex.android/music play {\"path\":\"/sdcard/Music/missing.mp3\"}");
        // This check is by position: the answer to the first play must be the sixth output line.
        assertTrue(out.toString(), out.get(5).endsWith("answer true"));
        assertTrue(has(out, "\"available\":true"));
        assertTrue(has(out, "error play"));
        android.media.AudioManager audio = host.app.getSystemService(android.media.AudioManager.class);
        assertTrue(org.robolectric.Shadows.shadowOf(audio).getLastAudioFocusRequest() != null);
        // After the failed play, the helper holds no media player.
        org.junit.Assert.assertNull(unnamed.AudioEffectHelper.mediaPlayer);

        // Playing again creates a playing player and applies the effects. The bands list sets band
        // 1 to -200, its second entry, and both the equalizer and the loudness enhancer end up
        // enabled.
        out = host.run("media /sdcard/Music/song.mp3 180000", "call org.renlebex.android/music play {\"path\":\"/sdcard/Music/song.mp3\"}",
                "call org.renlebex.android/music effects {\"equalizer\":true,\"bands\":[300,-200],\"loudness\":600}");
        assertTrue(unnamed.AudioEffectHelper.mediaPlayer.isPlaying());
        org.junit.Assert.assertEquals(-200, unnamed.AudioEffectHelper.equalizer.getBandLevel((short) 1));
        assertTrue(unnamed.AudioEffectHelper.equalizer.getEnabled() && unnamed.AudioEffectHelper.loudnessEnhancer.getEnabled());
        // With the next focus request set to fail, play answers false on the second output line.
        org.robolectric.Shadows.shadowOf(audio).setNextFocusRequestResponse(android.media.AudioManager.AUDIOFOCUS_REQUEST_FAILED);
        out = host.run("call org.renlebex.android/music play {\"path\":\"/sdcard/Music/song.mp3\"}");
        assertTrue(out.toString(), out.get(1).endsWith("answer false"));
    }

    @Test
    public void rolesPermissionsRingerAndVoicemail() throws Exception {
        // Voicemail is asked for before and after the CALL_PHONE grant. requestRole starts the
        // role request, and a result for request code 7310 with -1 (Activity.RESULT_OK's value)
        // answers true once the role is held. Two permission requests and a result for code 7312
        // follow.
        List<String> out = host.run("launch", "call org.renlebex.android/calls voicemail", "grant android.permission.CALL_PHONE",
                "call org.renlebex.android/calls voicemail", "role android.app.role.DIALER",
                "call org.renlebex.android/calls requestRole {\"role\":\"android.app.role.DIALER\"}", "role android.app.role.DIALER held",
                "result 7310 -1", "call org.renlebex.android/calls requestPermissions {\"permissions\":[\"android.permission.READ_CALL_LOG\"]}",
                "call org.renlebex.android/calls requestPermissions {\"permissions\":[\"android.permission.READ_CALL_LOG\"]}", "permissions 7312 -1", "call org.renlebex.android/calls setRingerMuted {\"muted\":true}");
        assertTrue(out.toString(), has(out, "answer denied"));
        assertTrue(has(out, "answer ok"));
        assertTrue(has(out, "started android.app.role.action.REQUEST_ROLE"));
        assertTrue(has(out, "answer true (to org.renlebex.android/calls requestRole)"));
        // Two lines after the first permission request starts, an answer false must come back, and
        // the result for 7312 must also answer false.
        assertTrue(out.get(out.indexOf("  started android.content.pm.action.REQUEST_PERMISSIONS") + 2).endsWith("answer false"));
        assertTrue(has(out, "answer false (to org.renlebex.android/calls requestPermissions)"));
        // The last command mutes the ringer and must answer true.
        assertTrue(out.get(out.size() - 1).endsWith("answer true"));
    }

    @Test
    public void callsAddedToTheInCallServiceAreShownAndActedOn() throws Exception {
        // Two calls are added to the in-call service and get the ids c1 and c2 in that order.
        // Answering c1 reaches the first call with 0 as its second argument, and hanging up c2
        // disconnects the second call. Declining the unknown c9 never reaches telecom.
        List<String> out = host.run("launch", "incall 5550100 2", "incall 5550199 4", "call org.renlebex.android/calls snapshot",
                "broadcast CallActionReceiver org.renlebex.android.CALL_ANSWER {\"call\":\"c1\"}",
                "broadcast CallActionReceiver org.renlebex.android.CALL_HANG_UP {\"call\":\"c2\"}",
                "broadcast CallActionReceiver org.renlebex.android.CALL_DECLINE {\"call\":\"c9\"}");
        assertTrue(out.toString(), has(out, "\"number\":\"5550100\""));
        assertTrue(has(out, "\"number\":\"5550199\""));
        // The first call is shown as incoming in notification 7301 on the calls_incoming channel.
        assertTrue(has(out, "notification 7301 [calls_incoming] 5550100 | Incoming call"));
        assertTrue(has(out, "telecom answerCall [telecom:5550100, 0]"));
        assertTrue(has(out, "telecom disconnectCall [telecom:5550199]"));
        assertTrue(!has(out, "telecom rejectCall"));
    }

    @Test
    public void callsChannelAndTrulyCallDecline() throws Exception {
        // With no calls the snapshot is empty, and a dtmf digit of x answers false. Declining
        // through the truly-call receiver forwards the id t1 to the truly_calls Dart channel.
        List<String> out = host.run("launch", "call org.renlebex.android/calls snapshot",
                "call org.renlebex.android/calls dtmf {\"digit\":\"x\"}",
                "broadcast CallActionReceiver org.renlebex.android.CALL_ANSWER {\"call\":\"c9\"}",
                "broadcast TrulyCallActionReceiver org.renlebex.android.TRULY_CALL_DECLINE {\"trulyCallId\":\"t1\"}");
        assertTrue(has(out, "\"calls\":[]"));
        assertTrue(has(out, "answer false"));
        assertTrue(has(out, "to dart org.renlebex.android/truly_calls decline t1"));
    }

    @Test
    public void hubMirrorsChatNotificationsAndRepliesThroughThem() throws Exception {
        // Two chat apps post conversations. The hub loads the first app's messages with their ids
        // and times, finds the second app's conversation by a message text, and replies through
        // the first app.
        String hub = "call org.renlebex.android/hub ";
        List<String> out = host.run("launch",
                "chat org.telegram.messenger 5 Ann [{\"sender\":\"Ann\",\"text\":\"Lunch?\"},{\"sender\":\"Ann\",\"text\":\"At one\"}]",
                "chat com.whatsapp 6 Family [{\"sender\":\"Bob\",\"text\":\"Dinner at 7\"},{\"sender\":\"Cat\",\"text\":\"I'll bring cake\"}]",
                hub + "loadMessages {\"key\":\"org.telegram.messenger|Ann\",\"limit\":10}", hub + "searchConversations {\"query\":\"cake\"}",
                hub + "sendReply {\"key\":\"org.telegram.messenger|Ann\",\"text\":\"On my way\"}", "chatgone com.whatsapp 6 2",
                hub + "sendReply {\"key\":\"com.whatsapp|Family\",\"text\":\"Hello?\"}", hub + "listConversations");
        // Message ids count from 1 and times step by 1000 per message, which the second
        // conversation's lastAt of 2000 also shows.
        assertTrue(out.toString(), has(out, "\"text\":\"Lunch?\",\"at\":1000,\"mine\":false},{\"id\":2,\"sender\":\"Ann\",\"text\":\"At one\""));
        assertTrue(has(out, "answer [\"com.whatsapp|Family\"]"));
        // After the second app's notification is gone, replying there answers noReply, and a read
        // event for that conversation reaches hub_events.
        assertTrue(has(out, "answer ok") && has(out, "answer noReply"));
        assertTrue(has(out, "to dart org.renlebex.android/hub_events event {\"kind\":\"read\",\"key\":\"com.whatsapp|Family\"}"));
        // The reply reaches the first app as a broadcast with its REPLY action, and the text
        // travels as the RemoteInput result under the key text.
        Intent sent = shadowOf(host.app).getBroadcastIntents().stream().filter(i -> "org.telegram.messenger.REPLY".equals(i.getAction())).findFirst().get();
        assertEquals("On my way", android.app.RemoteInput.getResultsFromIntent(sent).getCharSequence("text").toString());
        // Listed conversations show the sent reply as the snippet and zero unread messages.
        assertTrue(has(out, "\"snippet\":\"On my way\",\"unread\":0"));
        assertTrue(has(out, "\"title\":\"Family\",\"group\":false,\"lastAt\":2000,\"snippet\":\"I'll bring cake\",\"unread\":0"));
    }

    @Test
    public void aChatStartsBackgroundSyncWhoseDartSideNotifies() throws Exception {
        // With notification permission granted, a chat starts background sync. The Dart side's
        // notify call posts notification 7301 on messages_background, takePushed answers an empty
        // list and done answers null.
        List<String> out = host.run("launch", "grant android.permission.POST_NOTIFICATIONS",
                "chat org.telegram.messenger 5 Ann [{\"sender\":\"Ann\",\"text\":\"Lunch?\"}]",
                "headless trustedmutuals/background_sync notify {\"title\":\"Ann\",\"text\":\"Lunch?\",\"chat\":\"c1\"}",
                "headless trustedmutuals/background_sync takePushed", "headless trustedmutuals/background_sync done");
        assertTrue(out.toString(), has(out, "notification 7301 [messages_background] Ann | Lunch?"));
        assertTrue(has(out, "answer [] (to trustedmutuals/background_sync takePushed)"));
        assertTrue(has(out, "answer null (to trustedmutuals/background_sync done)"));
    }

    @Test
    public void openChatSendsTheChatsOwnIntentElseLinksTheContactsNumber() throws Exception {
        String bob = "call org.renlebex.android/hub openChat {\"key\":\"org.telegram.messenger|Bob\",\"text\":\"hi there\"}";
        // One contact with a phone number is synced first. openChat for that contact first uses
        // the chat notification's own intent and answers chat. Once that notification serves
        // another conversation, openChat answers chatText, and an unknown contact answers failed.
        List<String> out = host.run("launch", "grant android.permission.READ_CONTACTS", "grant android.permission.WRITE_CONTACTS",
                "call org.renlebex.android/contacts_sync sync {\"account\":\"ann@example.org\",\"contacts\":[{\"key\":\"1\",\"hash\":\"h1\",\"name\":\"Bob\",\"phones\":[\"+1 555 010 2000\"]}]}",
                "chat org.telegram.messenger 6 Bob [{\"sender\":\"Bob\",\"text\":\"Yo\"}]", bob,
                // the app reuses its notification for another chat: Bob's intent is cancelled
                "chat org.telegram.messenger 6 Cy [{\"sender\":\"Cy\",\"text\":\"Hi\"}]", bob,
                "call org.renlebex.android/hub openChat {\"key\":\"org.telegram.messenger|Nobody\"}");
        assertTrue(out.toString(), has(out, "answer chat"));
        assertTrue(has(out, "started org.telegram.messenger.OPEN"));
        assertTrue(has(out, "answer chatText"));
        assertTrue(has(out, "answer failed"));
    }

    @Test
    public void musicServiceShowsItsNotification() throws Exception {
        // Starting the music service with a toggle action posts notification 6611 on the music
        // channel with three actions. It also forwards the command to the music Dart channel.
        List<String> out = host.run("launch", "service MusicService org.renlebex.android.music.ACTION {\"action\":\"toggle\"}");
        assertTrue(has(out, "notification 6611 [music]"));
        assertTrue(out.toString(), has(out, "to dart org.renlebex.android/music command {\"action\":\"toggle\"}"));
        Notification n = shadowOf(host.app.getSystemService(NotificationManager.class)).getNotification(6611);
        assertNotNull(n);
        assertEquals(3, n.actions.length);
    }
}
