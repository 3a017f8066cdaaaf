/*
 * Turns an Intent into a small map keyed by "kind" that says what the intent asks for, or returns
 * null for a null or unrecognized intent. Checks run in a fixed order and the first match wins:
 * the inCall extra, then a chatKey extra, then an smsAddress extra, and only then the data URI
 * together with the action. An intent carrying both chatKey and smsAddress therefore maps to kind
 * chat.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import java.util.Collections;
import java.util.Locale;
import java.util.Map;

public abstract class IntentAddressMapper {
    public static Map toDataMap(Intent intent) {
        Map map;
        Pair2 pair2;
        Pair2 pair22;
        String lowerCase;
        if (intent != null) {
            boolean booleanExtra = intent.getBooleanExtra("inCall", false);
            if (booleanExtra) {
                // Only a true value counts; a missing inCall extra reads as false and falls
                // through.
                Map mapSingletonMap = Collections.singletonMap("kind", "inCall");
                mapSingletonMap.getClass();
                return mapSingletonMap;
            }
            String stringExtra = intent.getStringExtra("chatKey");
            if (stringExtra == null) {
                String stringExtra2 = intent.getStringExtra("smsAddress");
                if (stringExtra2 == null) {
                    Uri data = intent.getData();
                    // The scheme stays null when there is no data or the URI has no scheme;
                    // otherwise it is lower-cased with Locale.ROOT, so "SMSTO" matches the sms
                    // list on any device locale.
                    if (data == null || (lowerCase = data.getScheme()) == null) {
                        lowerCase = null;
                    } else {
                        lowerCase = lowerCase.toLowerCase(Locale.ROOT);
                        lowerCase.getClass();
                    }
                    // Enters the URI branch for everything except a DIAL action with no data,
                    // which the else-if below maps to a dial entry holding only kind and number.
                    if (!ObjectEquality.areEqual(intent.getAction(), "android.intent.action.DIAL") || data != null) {
                        if (data == null || !ObjectEquality.areEqual(lowerCase, "") || (!ObjectEquality.areEqual(intent.getAction(), "android.intent.action.DIAL") && !ObjectEquality.areEqual(intent.getAction(), "android.intent.action.VIEW"))) {
                            // SMS needs data, a SENDTO or VIEW action and one of the four sms or
                            // mms schemes; any other combination returns null.
                            if (data != null && (ObjectEquality.areEqual(intent.getAction(), "android.intent.action.SENDTO") || ObjectEquality.areEqual(intent.getAction(), "android.intent.action.VIEW"))) {
                                if (CollectionUtils.contains(ArrayUtils.asList(new String[]{"sms", "smsto", "mms", "mmsto"}), lowerCase)) {
                                    pair2 = new Pair2("kind", "sms");
                                    String schemeSpecificPart = data.getSchemeSpecificPart();
                                    schemeSpecificPart.getClass();
                                    // The number is the scheme-specific part up to the first '?',
                                    // so "smsto:5551234?body=hi" gives "5551234".
                                    pair22 = new Pair2("number", StringUtils.substringBefore(schemeSpecificPart, '?'));
                                    Pair2 pair23 = new Pair2("uri", data.toString());
                                    String stringExtra3 = intent.getStringExtra("sms_body");
                                    if (stringExtra3 == null) {
                                        // The body comes from sms_body, else EXTRA_TEXT, and is
                                        // null when neither is set.
                                        stringExtra3 = intent.getStringExtra("android.intent.extra.TEXT");
                                    }
                                    map = MapBuilder.mapOf(pair2, pair22, pair23, new Pair2("body", stringExtra3));
                                    return map;
                                }
                            }
                            return null;
                        }
                        // Reached with data present, a DIAL or VIEW action and a lower-cased
                        // scheme equal to the constant tested above; the number is the whole
                        // scheme-specific part.
                        pair2 = new Pair2("kind", "dial");
                        map = MapBuilder.mapOf(pair2, new Pair2("number", data.getSchemeSpecificPart()), new Pair2("uri", data.toString()));
                    } else if (ObjectEquality.areEqual(intent.getAction(), "android.intent.action.DIAL") && data == null) {
                        pair2 = new Pair2("kind", "dial");
                        pair22 = new Pair2("number", "");
                        map = MapBuilder.mapOf(pair2, pair22);
                    } else {
                        return null;
                    }
                } else {
                    Pair2 pair24 = new Pair2("kind", "sms");
                    Pair2 pair25 = new Pair2("number", stringExtra2);
                    // threadId is boxed as a Long and is 0 when the extra is absent.
                    Long lValueOf = Long.valueOf(intent.getLongExtra("smsThreadId", 0L));
                    map = MapBuilder.mapOf(pair24, pair25, new Pair2("threadId", lValueOf));
                }
            } else {
                pair2 = new Pair2("kind", "chat");
                pair22 = new Pair2("key", stringExtra);
                map = MapBuilder.mapOf(pair2, pair22);
            }
            return map;
        }
        return null;
    }
}
