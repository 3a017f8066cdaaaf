/*
 * Checks helper rules with fixed inputs: intents mapped to address maps, phone numbers cut to
 * their digits, quiet rules at a given time, the stored throttle notice, and outcomes turned into
 * reply lists. The quiet and throttle tests write to the quiet_rules preferences and pass explicit
 * timestamps, so their results don't depend on the clock.
 */
package org.renlebex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppHelpers;
import unnamed.IntentAddressMapper;

/** The rules the start's jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void intentsMapToActions() {
        // An inCall extra wins: chatKey is left out and the map holds only the kind.
        assertEquals("{kind=inCall}", IntentAddressMapper.toDataMap(new Intent().putExtra("inCall", true).putExtra("chatKey", "c")).toString());
        Map sms = IntentAddressMapper.toDataMap(new Intent().putExtra("smsAddress", "555").putExtra("smsThreadId", 7L));
        assertEquals("{kind=sms, number=555, threadId=7}", sms.toString());
        // A dial intent with no data maps to an empty number, not null.
        assertEquals("{kind=dial, number=}", IntentAddressMapper.toDataMap(new Intent(Intent.ACTION_DIAL)).toString());
        // The upper-case MMSTO scheme is accepted, the query after ? stays out of the number, and
        // EXTRA_TEXT becomes body.
        Map mms = IntentAddressMapper.toDataMap(new Intent(Intent.ACTION_SENDTO, Uri.parse("MMSTO:555?subject=x")).putExtra(Intent.EXTRA_TEXT, "t"));
        assertEquals("555", mms.get("number"));
        assertEquals("t", mms.get("body"));
        // The scheme a dial intent's data must have is blanked in the first commit, so tel: data maps to nothing.
        assertNull(IntentAddressMapper.toDataMap(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:555"))));
        // A mail scheme and an intent with an unmapped action both give null.
        assertNull(IntentAddressMapper.toDataMap(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:a@b.c"))));
        assertNull(IntentAddressMapper.toDataMap(new Intent(Intent.ACTION_MAIN)));
    }

    @Test
    public void phoneNumbersKeepTheirLastTenDigits() throws Exception {
        // Only digits are kept, and at most the last ten, so +1 (555) 010-0123 loses its leading
        // 1. Seven digits pass whole, while six digits, like null, give null.
        assertEquals("5550100123", MainActivity.normalizePhoneNumber("+1 (555) 010-0123"));
        assertEquals("5550100", MainActivity.normalizePhoneNumber("555-0100"));
        assertNull(MainActivity.normalizePhoneNumber("555-01"));
        assertNull(MainActivity.normalizePhoneNumber(null));
    }

    @Test
    public void quietRulesEndAtTheirUntilTime() {
        // With no quiet rules stored, no moment is quiet.
        assertFalse(AppHelpers.isQuietNow(app, 500));
        app.getSharedPreferences("quiet_rules", Context.MODE_PRIVATE).edit().putBoolean("noSms", true).putLong("noSmsUntil", 1000).commit();
        // noSmsUntil is exclusive: 999 is quiet, 1000 is not.
        assertTrue(AppHelpers.isQuietNow(app, 999));
        assertFalse(AppHelpers.isQuietNow(app, 1000));
        app.getSharedPreferences("quiet_rules", Context.MODE_PRIVATE).edit().putBoolean("noMessages", true).commit();
        // noMessages with no until time is still quiet at 5000.
        assertTrue(AppHelpers.isQuietNow(app, 5000));
    }

    @Test
    public void throttleNoticeIsEmptyUnlessStored() {
        // A missing or unparsable throttleNoticed both read as an empty JSON object.
        assertEquals("{}", AppHelpers.getThrottleNotice(app).toString());
        app.getSharedPreferences("quiet_rules", Context.MODE_PRIVATE).edit().putString("throttleNoticed", "{\"555\":12}").commit();
        assertEquals(12, AppHelpers.getThrottleNotice(app).optInt("555"));
        app.getSharedPreferences("quiet_rules", Context.MODE_PRIVATE).edit().putString("throttleNoticed", "not json").commit();
        assertEquals("{}", AppHelpers.getThrottleNotice(app).toString());
    }

    /** Pigeon replies: a success is one item; a platform error keeps its code and message; another throwable is named. */
    @Test
    public void outcomeRepliesAreTheEnvelopesTheDartSideReads() {
        java.util.List<Object> replies = new java.util.ArrayList<>();
        // Each reply is added to replies in the order the outcomes are passed in.
        unnamed.OutcomeReplier replier = new unnamed.OutcomeReplier(replies::add, 0);
        replier.invoke(new unnamed.Outcome("done"));
        replier.invoke(new unnamed.Outcome(new unnamed.OutcomeFailure(new unnamed.SimplePlatformError("no-user", "No user is signed in."))));
        replier.invoke(new unnamed.Outcome(new unnamed.OutcomeFailure(new java.io.IOException("offline"))));
        // A success's one item is null here, not the value done.
        assertEquals(java.util.Collections.singletonList(null), replies.get(0));
        // A platform error's third item, its details, is null.
        assertEquals(java.util.Arrays.asList("no-user", "No user is signed in.", null), replies.get(1));
        java.util.List<?> other = (java.util.List<?>) replies.get(2);
        // Another throwable gives its simple class name, then its toString, then details that
        // begin with its cause and stack trace.
        assertEquals("IOException", other.get(0));
        assertEquals("java.io.IOException: offline", other.get(1));
        assertTrue(((String) other.get(2)).startsWith("Cause: null, Stacktrace: java.io.IOException: offline"));
    }
}
