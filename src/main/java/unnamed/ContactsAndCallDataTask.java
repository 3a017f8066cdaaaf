/*
 * Runs one of seven loads in invoke(), chosen by taskType, against the MainActivity held in
 * taskInput.activity. Case 0 gives current call and SMS ban states per contact key, 1 the size of
 * the held SMS queue, 2 sends due messages, 3 today's birthday reminders from the contacts
 * provider, 4 the system blocked-number list, 5 conversations, and any other value the quiet
 * rules. Every Throwable that escapes a branch is rethrown unchanged through sneakyThrow. Case 4
 * catches its own Exceptions and returns the fallback list instead.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.BlockedNumberContract;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.renlebex.android.MainActivity;

public final class ContactsAndCallDataTask implements GestureListener {
   public final int taskType;
   public final SuspendHandler taskInput;

   /**
    * type selects the branch that invoke runs. handler supplies the activity that every branch
    * casts to MainActivity.
    */
   public ContactsAndCallDataTask(SuspendHandler handler, int type) {
      this.taskType = type;
      this.taskInput = handler;
   }

   @Override
   public final Object invoke() {
      try {
         // Still returned by case 3 when nobody has a birthday today, and by case 4 when blocking
         // is unavailable or reading fails.
         Object fallback = EmptyList.INSTANCE;
         switch (this.taskType) {
            case 0: {
               MainActivity activity = (MainActivity) this.taskInput.activity;
               // Read once so that every ban in this pass is judged against the same instant.
               long now = System.currentTimeMillis();
               // Keeps keys in the order the JSON iterator yields them.
               Map bansByKey = new LinkedHashMap<>();
               JSONObject bans = ContactBanManager.loadBans(activity);
               Iterator<String> keys = bans.keys();

               while (keys.hasNext()) {
                  Pair2[] states = new Pair2[2];
                  String key = keys.next();
                  JSONObject ban = bans.getJSONObject(key);
                  boolean callsOn = ban.optBoolean("callsOn");
                  // optLong and optBoolean give 0 and false for a missing field, so an incomplete
                  // ban entry still yields a state instead of throwing.
                  Boolean callsState = ContactBanManager.isActive(ban.optLong("callsUntil"), now, callsOn);
                  states[0] = new Pair2("callsOn", callsState);
                  boolean smsOn = ban.optBoolean("smsOn");
                  Boolean smsState = ContactBanManager.isActive(ban.optLong("smsUntil"), now, smsOn);
                  states[1] = new Pair2("smsOn", smsState);
                  // Each key maps to a two-entry map, callsOn and smsOn, holding the states
                  // computed by isActive rather than the stored flags.
                  bansByKey.put(key, MapBuilder.mapOf(states));
               }

               return bansByKey;
            }
            case 1: {
               HeldSmsStore source = HeldSmsStore.INSTANCE;
               // The result is the queue's size, boxed, not the queue itself.
               return source.loadQueue((MainActivity) this.taskInput.activity).size();
            }
            case 2:
               MultiSdkBridge.secondaryHolder.sendDueMessages((MainActivity) this.taskInput.activity);
               // TRUE is returned only after sendDueMessages returns; anything it throws leaves
               // invoke through the outer catch.
               return Boolean.TRUE;
            case 3: {
               Context context = (MainActivity) this.taskInput.activity;
               Calendar today = Calendar.getInstance();
               // Calendar.MONTH counts from zero, so one is added to compare with the dates on
               // contacts, e.g. March is 2 and becomes 3.
               int month = today.get(Calendar.MONTH) + 1;
               int day = today.get(Calendar.DAY_OF_MONTH);
               // Contacts whose birthday falls on today's month and day.
               LinkedHashMap names = new LinkedHashMap<>();
               // Selects contact event rows whose data2 type is 3, the birthday event type. Column
               // 0 is the contact id, 1 the display name and 2 the date text.
               Cursor events = context.getContentResolver()
                  .query(ContactsContract.Data.CONTENT_URI,
                     new String[]{"contact_id", "display_name", "data1"}, "mimetype = ? AND data2 = ?",
                     new String[]{"vnd.android.cursor.item/contact_event", "3"}, null);
               if (events != null) {
                  try {
                     while (events.moveToNext()) {
                        String raw = events.getString(2);
                        String date;
                        if (raw != null) {
                           date = StringUtils.trim(raw).toString();
                        } else {
                           date = null;
                        }
                        // A missing date becomes the empty string, which matches neither pattern
                        // below, so the row is skipped.
                        if (date == null) {
                           date = "";
                        }
                        // Accepts a four-digit year or a single dash, then month and day of one or
                        // two digits, e.g. "1990-3-7" or "--03-07". Text after the day is allowed
                        // because the end is not anchored.
                        Pattern dashedPattern = Pattern.compile("^(?:\\d{4}|-)-(\\d{1,2})-(\\d{1,2})");
                        Matcher dashedMatcher = dashedPattern.matcher(date);
                        RegexMatch match;
                        if (!dashedMatcher.find(0)) {
                           match = null;
                        } else {
                           match = new RegexMatch(dashedMatcher, date);
                        }
                        if (match == null) {
                           // Second form is exactly eight digits in year, month, day order, e.g.
                           // "19900307" gives "03" and "07".
                           Pattern compactPattern = Pattern.compile("^\\d{4}(\\d{2})(\\d{2})$");
                           Matcher compactMatcher = compactPattern.matcher(date);
                           if (!compactMatcher.find(0)) {
                              match = null;
                           } else {
                              match = new RegexMatch(compactMatcher, date);
                           }
                           if (match == null) {
                              continue;
                           }
                        }
                        // Group 1 is the month and group 2 the day. parseInt accepts leading
                        // zeros, so "03" equals 3.
                        String monthText = (String) ((GroupValueList) match.groupValues()).get(1);
                        String dayText = (String) ((GroupValueList) match.groupValues()).get(2);
                        if (Integer.parseInt(monthText) == month && Integer.parseInt(dayText) == day) {
                           Long contactId = events.getLong(0);
                           String name = events.getString(1);
                           if (name == null) {
                              name = "";
                           }
                           // Keyed by contact id, so several matching rows for one contact leave a
                           // single entry holding the last row's name.
                           names.put(contactId, name);
                        }
                     }
                  } catch (Throwable error) {
                     // On any failure while reading, the cursor is closed through closeFinally and
                     // the same error leaves invoke.
                     try {
                        throw error;
                     } finally {
                        Closeables.closeFinally(events, error);
                     }
                  }
                  events.close();
               }
               // The phone query runs only when someone has a birthday today; otherwise the empty
               // fallback is returned.
               if (!names.isEmpty()) {
                  // Prefers a mobile number for each contact.
                  HashMap numbers = new HashMap<>();
                  ContentResolver resolver = context.getContentResolver();
                  Uri phoneUri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
                  String[] projection = {"contact_id", "data1", "data2"};
                  Set contactIds = names.keySet();
                  Cursor phones = resolver.query(phoneUri, projection,
                     StringFormat.concat("contact_id IN (", CollectionUtils.joinToString(contactIds, ",", null, null, null, 62), ")"), null, null);
                  if (phones != null) {
                     try {
                        while (phones.moveToNext()) {
                           long contactId = phones.getLong(0);
                           String raw = phones.getString(1);
                           String number;
                           if (raw != null) {
                              number = StringUtils.trim(raw).toString();
                           } else {
                              number = null;
                           }
                           if (number == null) {
                              number = "";
                           }
                           if (number.length() == 0) {
                              continue;
                           }
                           // Phone type 2 is the mobile type.
                           boolean isMobile = phones.getInt(2) == 2;
                           // The first non-empty number is kept, and a later one replaces it only
                           // if it is mobile. Home then mobile keeps the mobile number, while
                           // mobile then home keeps the mobile; of several mobiles the last one
                           // wins.
                           if (numbers.containsKey(contactId) && !isMobile) {
                              continue;
                           }
                           numbers.put(contactId, number);
                        }
                     } catch (Throwable error) {
                        try {
                           throw error;
                        } finally {
                           Closeables.closeFinally(phones, error);
                        }
                     }
                     phones.close();
                  }
                  ArrayList reminders = new ArrayList<>();
                  // Once any birthday is found, this list is the result, even if it ends up empty
                  // because no contact has a number.
                  fallback = reminders;
                  for (Map.Entry entry : (Set<Map.Entry>) names.entrySet()) {
                     long contactId = ((Number) entry.getKey()).longValue();
                     String name = (String) entry.getValue();
                     String number = (String) numbers.get(contactId);
                     Map reminder;
                     // Contacts with a birthday but no non-empty number produce no reminder.
                     if (number != null) {
                        Pair2[] fields = new Pair2[3];
                        Long boxedId = contactId;
                        fields[0] = new Pair2("contactId", boxedId);
                        fields[1] = new Pair2("name", name);
                        fields[2] = new Pair2("number", number);
                        // Each reminder is a map with contactId as a Long, name and number.
                        reminder = MapBuilder.mapOf(fields);
                     } else {
                        reminder = null;
                     }
                     if (reminder != null) {
                        reminders.add(reminder);
                     }
                  }
               }
               return fallback;
            }
            case 4: {
               Context context = (MainActivity) this.taskInput.activity;
               ArrayList blocked;
               collect: {
                  Cursor cursor;
                  try {
                     // A user who may not block numbers gets the fallback list.
                     if (!BlockedNumberContract.canCurrentUserBlockNumbers(context)) {
                        return fallback;
                     }
                     blocked = new ArrayList<>();
                     cursor = context.getContentResolver()
                        .query(BlockedNumberContract.BlockedNumbers.CONTENT_URI,
                           new String[]{"original_number"}, null, null, null);
                     if (cursor == null) {
                        // A null cursor leaves the block with blocked still empty, so a fresh
                        // empty ArrayList is returned rather than the fallback.
                        break collect;
                     }
                  } catch (Exception e) {
                     return fallback;
                  }
                  try {
                     while (cursor.moveToNext()) {
                        String number = cursor.getString(0);
                        if (number != null) {
                           // Blank entries are dropped; the others are added exactly as stored,
                           // without trimming.
                           if (StringUtils.isBlank(number)) {
                              number = null;
                           }
                           if (number != null) {
                              blocked.add(number);
                           }
                        }
                     }
                  } catch (Throwable error) {
                     // The rethrown error is caught here only if it is an Exception, giving the
                     // fallback. An Error passes on to the outer catch and leaves invoke.
                     try {
                        Closeables.closeFinally(cursor, error);
                        throw error;
                     } catch (Exception failure) {
                        return fallback;
                     }
                  }
                  try {
                     cursor.close();
                  } catch (Exception e) {
                     return fallback;
                  }
               }
               fallback = blocked;
               return fallback;
            }
            case 5:
               return SmsMessageHelper.loadConversations((MainActivity) this.taskInput.activity);
            default:
               // Covers every taskType outside 0 to 5, negative values included.
               return AppHelpers.getQuietRules((MainActivity) this.taskInput.activity);
         }
      } catch (Throwable error) {
         // sneakyThrow throws the original Throwable itself and never returns; this throw only
         // lets the branch end without a value.
         throw sneakyThrow(error);
      }
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is unchecked, so the original object is thrown as is, checked exceptions
      // included, with no wrapper.
      throw (T) thrown;
   }
}
