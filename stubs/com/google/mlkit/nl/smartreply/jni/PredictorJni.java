// Stand-in for com.google.mlkit.nl.smartreply.jni.PredictorJni (ML Kit smart reply's native model, JNI): only the members this app calls.
package com.google.mlkit.nl.smartreply.jni;

import android.content.Context;

import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The native model is a device-side library, so this stand-in answers by a simple rule of its own,
 * from the last message only: nothing when the local user wrote it; to a yes/no question ("Are you
 * coming?") "Yes, I am" / "No, I am not"; to another question ("Where is it?") "Not sure where" /
 * "Let me check where"; to a greeting the greeting back; to thanks "You're welcome"; else "Ok" /
 * "Got it". The avoidlists apply as the real model applies them: a matching last message or earlier
 * message gives no reply, a matching reply is dropped. Scores fall by rank.
 */
public final class PredictorJni {
    private static final AtomicLong HANDLES = new AtomicLong();
    private static final List<String> AUXILIARIES = Arrays.asList("am", "are", "is", "was", "were", "do", "does", "did",
            "can", "could", "will", "would", "should", "shall", "have", "has", "may", "might");
    private static final List<String> QUESTION_WORDS = Arrays.asList("what", "when", "where", "who", "why", "how", "which");
    private static final List<String> GREETINGS = Arrays.asList("hi", "hello", "hey");
    private final Map<Long, String[][]> avoidlists = new HashMap<>();

    public PredictorJni(Context context) {
    }

    /** Opens the model in the buffer; the handle, 0 when there is no model. */
    public synchronized long zza(MappedByteBuffer model) {
        if (model == null) {
            return 0L;
        }
        long handle = HANDLES.incrementAndGet();
        avoidlists.put(handle, new String[3][0]);
        return handle;
    }

    public synchronized void zzc(long handle) {
        avoidlists.remove(handle);
    }

    /** Sets the comma-joined regex avoidlists of inputs, earlier messages and outputs; 0 when set. */
    public synchronized int setAvoidlists(long handle, String input, String context, String output) {
        if (!avoidlists.containsKey(handle)) {
            return -1;
        }
        avoidlists.put(handle, new String[][]{split(input), split(context), split(output)});
        return 0;
    }

    /** Up to max replies to the last of the messages (ReplyContextElement, oldest first). */
    public synchronized SmartReplyResultNative zzb(long handle, List messages, int max) {
        String[][] lists = avoidlists.get(handle);
        if (lists == null) {
            return null;
        }
        if (messages.isEmpty()) {
            return new SmartReplyResultNative(0, new SmartReplyNative[0]);
        }
        ReplyContextElement last = (ReplyContextElement) messages.get(messages.size() - 1);
        boolean avoided = last.userId == 0 || matches(lists[0], last.text);
        for (int i = 0; i < messages.size() - 1; i++) {
            avoided |= matches(lists[1], ((ReplyContextElement) messages.get(i)).text);
        }
        ArrayList<SmartReplyNative> replies = new ArrayList<>();
        if (!avoided) {
            for (String reply : replies(last.text)) {
                if (replies.size() < max && !matches(lists[2], reply)) {
                    replies.add(new SmartReplyNative(reply, 1f / (replies.size() + 1)));
                }
            }
        }
        return new SmartReplyResultNative(0, replies.toArray(new SmartReplyNative[0]));
    }

    private static List<String> replies(String text) {
        String[] words = text.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9' ]", " ").trim().split("\\s+");
        String first = words[0];
        ArrayList<String> replies = new ArrayList<>();
        if (text.trim().endsWith("?")) {
            if (words.length > 1 && AUXILIARIES.contains(first)) {
                String subject = switch (words[1]) {
                    case "you" -> "I";
                    case "i" -> "you";
                    case "we" -> "we";
                    case "they", "he", "she", "it" -> words[1];
                    default -> "it";
                };
                String verb = subject.equals("I") && first.equals("are") ? "am"
                        : subject.equals("you") && first.equals("am") ? "are" : first;
                replies.add("Yes, " + subject + " " + verb);
                replies.add("No, " + subject + " " + verb + " not");
            } else if (QUESTION_WORDS.contains(first)) {
                replies.add("Not sure " + first);
                replies.add("Let me check " + first);
            }
        } else if (GREETINGS.contains(first)) {
            replies.add(Character.toUpperCase(first.charAt(0)) + first.substring(1) + "!");
        } else if (Arrays.asList(words).contains("thanks") || Arrays.asList(words).contains("thank")) {
            replies.add("You're welcome");
        }
        replies.add("Ok");
        replies.add("Got it");
        return replies;
    }

    private static String[] split(String list) {
        return list == null || list.isEmpty() ? new String[0] : list.split(",");
    }

    private static boolean matches(String[] patterns, String text) {
        for (String pattern : patterns) {
            if (text.matches(pattern)) {
                return true;
            }
        }
        return false;
    }
}
