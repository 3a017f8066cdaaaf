/*
 * Turns a JSON view hierarchy into a 30-slot float vector, schedules alarm, snooze and timer
 * broadcasts from JSON kept in SharedPreferences, deletes text around an editor cursor, and
 * supplies small key-parameter and file-descriptor adapters for its interfaces. The feature path
 * needs loadRules first: it fills the static rules and lookup tables and sets initialized. After
 * that, extractFeatures copies and prunes the tree, sums per-node features, and adds rule and
 * regex flags around the interacted view. The alarm path keeps its state in one preferences file:
 * alarms, an id-to-request-code map, snoozes, a timer and a code counter. snoozeAlarm writes a
 * snooze and then calls rescheduleAll, which recomputes every next time and registers or cancels
 * each PendingIntent through scheduleAlarm and cancelAlarm. Feature methods report errors to
 * CrashReporter and return null or false, while the synchronized alarm writers rethrow failures
 * unchecked.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.text.Editable;
import android.text.Selection;
import android.util.Patterns;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.renlebex.android.AlarmReceiver;
import org.renlebex.android.AlarmRingService;
import org.renlebex.android.MainActivity;

/**
 * The interface methods near the end hold small adapters, several of them empty or constant. Most
 * logic sits in static methods and in instance methods reached through defaultInstance.
 */
public final class AlarmRegistry implements Provider, Availability, Serializer, Executor, KeyDeriver, Lifecycle, Converter, ImplementedInterface07, TemplateSource, Decoder, Validator {

    /**
     * extractFeatures runs all of its per-instance helpers on defaultInstance. The class declares
     * no instance fields, so these five constants differ only by identity.
     */
    public static final AlarmRegistry defaultInstance = new AlarmRegistry();
    public static final AlarmRegistry heuristicInstance = new AlarmRegistry();
    public static final AlarmRegistry lowerInstance = new AlarmRegistry();
    public static final AlarmRegistry mainInstance = new AlarmRegistry();
    public static final AlarmRegistry queryInstance = new AlarmRegistry();

    /**
     * Lookup tables from names such as ENGLISH or PURCHASE to the string keys used inside rules.
     * loadRules fills them after a successful parse, and matchesRule reads them.
     */
    public static Map eventInfo;
    public static Map languageInfo;
    /**
     * Reset to an empty object at the start of every loadRules call, so a failed read leaves it
     * empty rather than holding an older parse.
     */
    public static JSONObject rules;
    public static Map textTypeInfo;
    /**
     * Gate for extractFeatures. It is set only after the file parsed and all three tables were
     * built, and nothing here clears it.
     */
    public static boolean initialized;


    /**
     * Reads the whole file as UTF-8 JSON, using one buffer sized by available(). Any exception in
     * the read or parse returns before the tables or initialized are touched, and only other
     * Throwables reach CrashReporter.
     */
    public static final void loadRules(File file) {
        if (CrashReporter.disabledClasses.contains(AlarmRegistry.class)) {
            return;
        }
        try {
            try {
                rules = new JSONObject();
                FileInputStream fileInputStream = new FileInputStream(file);
                byte[] bytes = new byte[fileInputStream.available()];
                fileInputStream.read(bytes);
                fileInputStream.close();
                rules = new JSONObject(new String(bytes, Charsets.UTF_8));
            } catch (Exception unused) {
                return;
            }
            // The values are the JSON keys under which the rules file groups each language, event
            // and text type. matchesRule looks up languages with the English key only.
            languageInfo = MapBuilder.mapOf(new Pair2("ENGLISH", "1"), new Pair2("GERMAN", "2"), new Pair2("SPANISH", "3"), new Pair2("JAPANESE", "4"));
            eventInfo = MapBuilder.mapOf(new Pair2("VIEW_CONTENT", "0"), new Pair2("SEARCH", "1"), new Pair2("ADD_TO_CART", "2"), new Pair2("ADD_TO_WISHLIST", "3"), new Pair2("INITIATE_CHECKOUT", "4"), new Pair2("ADD_PAYMENT_INFO", "5"), new Pair2("PURCHASE", "6"), new Pair2("LEAD", "7"), new Pair2("COMPLETE_REGISTRATION", "8"));
            textTypeInfo = MapBuilder.mapOf(new Pair2("BUTTON_TEXT", "1"), new Pair2("PAGE_TITLE", "2"), new Pair2("RESOLVED_DOCUMENT_LINK", "3"), new Pair2("BUTTON_ID", "4"));
            initialized = true;
        } catch (Throwable e) {
            CrashReporter.report(e, AlarmRegistry.class);
        }
    }


    /**
     * Returns null until loadRules has succeeded. The vector is the sum of base features over the
     * pruned tree and context features around the interacted view. A JSONException returns
     * whatever has been summed so far, while any other Throwable is reported and gives null.
     */
    public static final float[] extractFeatures(String buttonText, JSONObject viewHierarchy) {
        if (CrashReporter.disabledClasses.contains(AlarmRegistry.class)) {
            return null;
        }
        try {
            if (!initialized) {
                return null;
            }
            float[] features = new float[30];
            for (int i = 0; i < 30; i++) {
                features[i] = 0.0f;
            }
            try {
                // The lowercased button text is later matched against the PAGE_TITLE rules. The
                // getClass calls here and below throw NullPointerException on a null value, which
                // the outer catch reports.
                String lowerCase = buttonText.toLowerCase();
                lowerCase.getClass();
                // Re-parsing the view from its string gives a deep copy, so pruneUninteracted can
                // rewrite childviews without changing the caller's viewHierarchy. A missing view
                // key makes toString run on null and ends in the outer catch.
                JSONObject view = new JSONObject(viewHierarchy.optJSONObject("view").toString());
                String screenName = viewHierarchy.optString("screenname");
                JSONArray siblings = new JSONArray();
                AlarmRegistry registry = defaultInstance;
                // Must run first: it trims the copy to branches that lead to an interacted node
                // and fills siblings with that node's peers.
                registry.pruneUninteracted(view, siblings);
                registry.addVector(features, registry.computeBaseFeatures(view));
                JSONObject interactedView = registry.findInteractedView(view);
                // If no node is interacted, there is no feature vector at all, even though base
                // features were already added.
                if (interactedView == null) {
                    return null;
                }
                screenName.getClass();
                String viewJson = view.toString();
                viewJson.getClass();
                // The context step gets the whole pruned tree as one JSON string for its regex
                // slots.
                registry.addVector(features, registry.computeFeatures(interactedView, siblings, screenName, viewJson, lowerCase));
                return features;
            } catch (JSONException unused) {
                return features;
            }
        } catch (Throwable e) {
            CrashReporter.report(e, AlarmRegistry.class);
            return null;
        }
    }

    /**
     * Flags keyword and input-type traits of one node, then adds the vectors of each child
     * recursively, so every slot ends up counting matching nodes in the subtree. Example: a form
     * with two fields whose hint contains password yields 2 in slot 1. A child that is not an
     * object stops the loop, keeping the children already added.
     */
    public float[] computeBaseFeatures(JSONObject view) {
        if (CrashReporter.disabledClasses.contains(this)) {
            return null;
        }
        try {
            float[] features = new float[30];
            for (int i = 0; i < 30; i++) {
                features[i] = 0.0f;
            }
            String text = view.optString("text");
            text.getClass();
            String lowerCase = text.toLowerCase();
            lowerCase.getClass();
            String hint = view.optString("hint");
            hint.getClass();
            String lowerCase2 = hint.toLowerCase();
            lowerCase2.getClass();
            String className = view.optString("classname");
            className.getClass();
            String lowerCase3 = className.toLowerCase();
            lowerCase3.getClass();
            // A value of -1 stands for a missing inputtype key, so slot 5 counts nodes that
            // declare one at all.
            int inputType = view.optInt("inputtype", -1);
            String[] texts = {lowerCase, lowerCase2};
            // These keywords are searched in both the lowercased text and the hint. Slot 10 below
            // checks the text only.
            if (containsAny(new String[]{"$", "amount", "price", "total"}, texts)) {
                features[0] = features[0] + 1.0f;
            }
            if (containsAny(new String[]{"password", "pwd"}, texts)) {
                features[1] = features[1] + 1.0f;
            }
            if (containsAny(new String[]{"tel", "phone"}, texts)) {
                features[2] = features[2] + 1.0f;
            }
            if (containsAny(new String[]{"search"}, texts)) {
                features[4] = features[4] + 1.0f;
            }
            if (inputType >= 0) {
                features[5] = features[5] + 1.0f;
            }
            if (inputType == 2 || inputType == 3) {
                features[6] = features[6] + 1.0f;
            }
            // Slot 7 counts a node when inputtype is exactly 32, or when the whole lowercased text
            // matches the platform email pattern (matches, not find).
            if (inputType == 32 || Patterns.EMAIL_ADDRESS.matcher(lowerCase).matches()) {
                features[7] = features[7] + 1.0f;
            }
            if (StringUtils.contains(lowerCase3, "checkbox", false)) {
                features[8] = features[8] + 1.0f;
            }
            if (containsAny(new String[]{"complete", "confirm", "done", "submit"}, new String[]{lowerCase})) {
                features[10] = features[10] + 1.0f;
            }
            // Both words must appear in the class name, so a plain button or a radio group alone
            // does not count.
            if (StringUtils.contains(lowerCase3, "radio", false) && StringUtils.contains(lowerCase3, "button", false)) {
                features[12] = features[12] + 1.0f;
            }
            try {
                JSONArray childViews = view.optJSONArray("childviews");
                // A missing childviews array is treated as no children.
                int length = childViews == null ? 0 : childViews.length();
                for (int i2 = 0; i2 < length; i2++) {
                    JSONObject child = childViews.getJSONObject(i2);
                    child.getClass();
                    addVector(features, computeBaseFeatures(child));
                }
            } catch (JSONException unused) {
            }
            return features;
        } catch (Throwable e) {
            CrashReporter.report(e, this);
            return null;
        }
    }
    
    /**
     * Fills context slots for the interacted view: a sibling count, plus 0/1 flags from the loaded
     * rules and from fixed regexes. These run over the node's own text, its hints, the page title
     * and the whole-tree JSON. Slots 13 and 14 are set to -1, and slots not assigned stay 0.
     */
    public float[] computeFeatures(JSONObject view, JSONArray siblings, String screenName, String viewJson, String buttonText) {
        if (CrashReporter.disabledClasses.contains(this)) {
            return null;
        }
        try {
            float[] features = new float[30];
            for (int i = 0; i < 30; i++) {
                features[i] = 0.0f;
            }
            int length = siblings.length();
            // siblings holds the interacted node too, so this counts the others: four entries give
            // 3, and a single entry gives 0.
            features[3] = length > 1 ? length - 1.0f : 0.0f;
            try {
                int length2 = siblings.length();
                for (int i2 = 0; i2 < length2; i2++) {
                    JSONObject sibling = siblings.getJSONObject(i2);
                    sibling.getClass();
                    if (!CrashReporter.disabledClasses.contains(this)) {
                        try {
                            // Only bit 0 of classtypebitmask matters: shifting 1 left by 5 gives
                            // 32, and anything else gives 0. A failure inside one sibling is
                            // reported and the loop goes on, while a JSONException from
                            // getJSONObject ends the loop.
                            if (((sibling.optInt("classtypebitmask") & 1) << 5) > 0) {
                                features[9] = features[9] + 1.0f;
                            }
                        } catch (Throwable e) {
                            CrashReporter.report(e, this);
                        }
                    }
                }
            } catch (JSONException unused) {
            }
            features[13] = -1.0f;
            features[14] = -1.0f;
            // The page title joins the screen name and the button text, e.g. checkout|pay now, and
            // is tested by the PAGE_TITLE rules and slot 27.
            String pageTitle = screenName + "|" + buttonText;
            StringBuilder sb = new StringBuilder();
            StringBuilder sb2 = new StringBuilder();
            // collectText takes texts before hints, so sb2 gathers the text and sb the hints.
            // BUTTON_ID rules are tested against the hints.
            collectText(view, sb2, sb);
            String hints = sb.toString();
            String texts = sb2.toString();
            features[15] = matchesRule("COMPLETE_REGISTRATION", "BUTTON_TEXT", texts) ? 1.0f : 0.0f;
            features[16] = matchesRule("COMPLETE_REGISTRATION", "PAGE_TITLE", pageTitle) ? 1.0f : 0.0f;
            features[17] = matchesRule("COMPLETE_REGISTRATION", "BUTTON_ID", hints) ? 1.0f : 0.0f;
            features[18] = StringUtils.contains(viewJson, "password", false) ? 1.0f : 0.0f;
            // These fixed regexes use find over the serialized tree, so a keyword anywhere in it
            // sets the slot, including in key names or in other views.
            features[19] = matchesPattern("(?i)(confirm.*password)|(password.*(confirmation|confirm)|confirmation)", viewJson) ? 1.0f : 0.0f;
            features[20] = matchesPattern("(?i)(sign in)|login|signIn", viewJson) ? 1.0f : 0.0f;
            features[21] = matchesPattern("(?i)(sign.*(up|now)|registration|register|(create|apply).*(profile|account)|open.*account|account.*(open|creation|application)|enroll|join.*now)", viewJson) ? 1.0f : 0.0f;
            features[22] = matchesRule("PURCHASE", "BUTTON_TEXT", texts) ? 1.0f : 0.0f;
            features[24] = matchesRule("PURCHASE", "PAGE_TITLE", pageTitle) ? 1.0f : 0.0f;
            features[25] = matchesPattern("(?i)add to(\\s|\\Z)|update(\\s|\\Z)|cart", texts) ? 1.0f : 0.0f;
            features[27] = matchesPattern("(?i)add to(\\s|\\Z)|update(\\s|\\Z)|cart|shop|buy", pageTitle) ? 1.0f : 0.0f;
            features[28] = matchesRule("LEAD", "BUTTON_TEXT", texts) ? 1.0f : 0.0f;
            features[29] = matchesRule("LEAD", "PAGE_TITLE", pageTitle) ? 1.0f : 0.0f;
            return features;
        } catch (Throwable e) {
            CrashReporter.report(e, this);
            return null;
        }
    }

    /**
     * Returns whether the subtree holds an interacted node. If some direct child is interacted,
     * every direct child, that child included, goes into siblings and the node is left unpruned.
     * Otherwise childviews is replaced with only the children whose subtrees returned true.
     * Example: with children A and B, where B has an interacted child, childviews ends as [B] and
     * B's children become the siblings.
     */
    public boolean pruneUninteracted(JSONObject view, JSONArray siblings) {
        if (CrashReporter.disabledClasses.contains(this)) {
            return false;
        }
        try {
            // A node that is itself interacted is kept whole and adds nothing to siblings. This
            // only arises at the top call, since parents check their children before recursing.
            if (view.optBoolean("is_interacted")) {
                return true;
            }
            JSONArray childViews = view.optJSONArray("childviews");
            if (childViews == null) {
                return false;
            }
            int length = childViews.length();
            boolean keptAny = false;
            boolean childInteracted = false;
            int i = 0;
            while (true) {
                if (i >= length) {
                    break;
                }
                if (childViews.getJSONObject(i).optBoolean("is_interacted")) {
                    childInteracted = true;
                    break;
                }
                i++;
            }
            JSONArray keptChildren = new JSONArray();
            if (childInteracted) {
                int length2 = childViews.length();
                for (int i2 = 0; i2 < length2; i2++) {
                    siblings.put(childViews.getJSONObject(i2));
                }
                return childInteracted;
            }
            int length3 = childViews.length();
            for (int i3 = 0; i3 < length3; i3++) {
                JSONObject child = childViews.getJSONObject(i3);
                child.getClass();
                if (pruneUninteracted(child, siblings)) {
                    keptAny = true;
                    keptChildren.put(child);
                }
            }
            // Writing the filtered array back mutates view, which is why extractFeatures hands in
            // a copy.
            view.put("childviews", keptChildren);
            return keptAny;
        } catch (JSONException unused) {
            return false;
        } catch (Throwable e) {
            CrashReporter.report(e, this);
            return false;
        }
    }   
    
    /**
     * Adds addend into target element by element over target's length. A shorter or null addend
     * throws, which is reported after the slots already added, leaving target partly updated.
     */
    public void addVector(float[] target, float[] addend) {
        if (CrashReporter.disabledClasses.contains(this)) {
            return;
        }
        try {
            int length = target.length;
            for (int i = 0; i < length; i++) {
                target[i] = target[i] + addend[i];
            }
        } catch (Throwable e) {
            CrashReporter.report(e, this);
        }
    }    
    
    /**
     * Appends every non-empty lowercased text and hint in depth-first pre-order, each followed by
     * a space. For example, a parent with text Pay and a child with text Now give "pay now ". A
     * child that is not an object is skipped, and the rest are still visited.
     */
    public void collectText(JSONObject view, StringBuilder texts, StringBuilder hints) {
        if (CrashReporter.disabledClasses.contains(this)) {
            return;
        }
        try {
            String text = view.optString("text", "");
            text.getClass();
            String lowerCase = text.toLowerCase();
            lowerCase.getClass();
            String hint = view.optString("hint", "");
            hint.getClass();
            String lowerCase2 = hint.toLowerCase();
            lowerCase2.getClass();
            if (lowerCase.length() > 0) {
                texts.append(lowerCase);
                texts.append(" ");
            }
            if (lowerCase2.length() > 0) {
                hints.append(lowerCase2);
                hints.append(" ");
            }
            JSONArray childViews = view.optJSONArray("childviews");
            if (childViews == null) {
                return;
            }
            int length = childViews.length();
            for (int i = 0; i < length; i++) {
                try {
                    JSONObject child = childViews.getJSONObject(i);
                    child.getClass();
                    collectText(child, texts, hints);
                } catch (JSONException unused) {
                }
            }
        } catch (Throwable e) {
            CrashReporter.report(e, this);
        }
    }    
    
    /**
     * Depth-first pre-order search that returns the first node flagged is_interacted, or null. A
     * JSONException from a non-object child ends the search with null rather than skipping that
     * child.
     */
    public JSONObject findInteractedView(JSONObject view) {
        if (CrashReporter.disabledClasses.contains(this)) {
            return null;
        }
        try {
            if (view.optBoolean("is_interacted")) {
                return view;
            }
            JSONArray childViews = view.optJSONArray("childviews");
            if (childViews == null) {
                return null;
            }
            int length = childViews.length();
            for (int i = 0; i < length; i++) {
                JSONObject child = childViews.getJSONObject(i);
                child.getClass();
                JSONObject interactedView = findInteractedView(child);
                if (interactedView != null) {
                    return interactedView;
                }
            }
        } catch (JSONException unused) {
        } catch (Throwable e) {
            CrashReporter.report(e, this);
        }
        return null;
    }

    /**
     * Returns true as soon as any needle is found in any haystack via StringUtils.contains with
     * false as its third argument. The callers pass lowercase needles and lowercased haystacks.
     */
    public boolean containsAny(String[] needles, String[] haystacks) {
        if (CrashReporter.disabledClasses.contains(this)) {
            return false;
        }
        try {
            for (String needle : needles) {
                for (String haystack : haystacks) {
                    if (StringUtils.contains(haystack, needle, false)) {
                        return true;
                    }
                }
            }
            return false;
        } catch (Throwable e) {
            CrashReporter.report(e, this);
            return false;
        }
    }

    /**
     * Builds "third | second, first" and lowercases it, e.g. ("A","B","C") gives "c | b, a". A
     * null first or second makes getClass throw, which is reported and returns null. A null third
     * is concatenated as the text null.
     */
    public static final String joinLowerKey(String first, String second, String third) {
        if (CrashReporter.disabledClasses.contains(AlarmRegistry.class)) {
            return null;
        }
        try {
            first.getClass();
            second.getClass();
            String key = (third + " | " + second + ", " + first).toLowerCase();
            key.getClass();
            return key;
        } catch (Throwable e) {
            CrashReporter.report(e, AlarmRegistry.class);
            return null;
        }
    }

    /**
     * Walks rules, then rulesForLanguage, the English entry, rulesForEvent, the event entry and
     * positiveRules, and reads the regex stored for textType. It then runs that regex with find
     * against text. Any missing JSON level leaves optString null and yields false.
     */
    public boolean matchesRule(String event, String textType, String text) {
        if (CrashReporter.disabledClasses.contains(this)) {
            return false;
        }
        try {
            JSONObject rulesJson = rules;
            String optString = null;
            if (rulesJson != null) {
                JSONObject rulesForLanguage = rulesJson.optJSONObject("rulesForLanguage");
                if (rulesForLanguage != null) {
                    Map map = languageInfo;
                    if (map != null) {
                        JSONObject languageRules = rulesForLanguage.optJSONObject((String) map.get("ENGLISH"));
                        if (languageRules != null) {
                            JSONObject rulesForEvent = languageRules.optJSONObject("rulesForEvent");
                            if (rulesForEvent != null) {
                                Map map2 = eventInfo;
                                if (map2 != null) {
                                    JSONObject eventRules = rulesForEvent.optJSONObject((String) map2.get(event));
                                    if (eventRules != null) {
                                        JSONObject positiveRules = eventRules.optJSONObject("positiveRules");
                                        if (positiveRules != null) {
                                            Map map3 = textTypeInfo;
                                            if (map3 != null) {
                                                optString = positiveRules.optString((String) map3.get(textType));
                                            } else {
                                                // A null lookup table leads to a throw, which the
                                                // outer catch reports, so the method returns false.
                                                ObjectEquality.requireNonNull("textTypeInfo");
                                                throw null;
                                            }
                                        }
                                    }
                                } else {
                                    ObjectEquality.requireNonNull("eventInfo");
                                    throw null;
                                }
                            }
                        }
                    } else {
                        ObjectEquality.requireNonNull("languageInfo");
                        throw null;
                    }
                }
            } else {
                // rules stays null until loadRules is first called, so calls before that take this
                // branch.
                ObjectEquality.requireNonNull("rules");
                throw null;
            }
            if (optString != null) {
                return matchesPattern(optString, text);
            }
            return false;
        } catch (Throwable e) {
            CrashReporter.report(e, this);
            return false;
        }
    }

    /**
     * Compiles the regex on every call and uses find, so a partial match counts. An invalid regex
     * or null text is reported and gives false.
     */
    public boolean matchesPattern(String regex, String text) {
        if (CrashReporter.disabledClasses.contains(this)) {
            return false;
        }
        try {
            return Pattern.compile(regex).matcher(text).find();
        } catch (Throwable e) {
            CrashReporter.report(e, this);
            return false;
        }
    }

    /**
     * Deletes text around the cursor like an input connection would, widening the range
     * over any spans it touches. With code points, unpaired surrogates abort the deletion.
     */
    public static boolean deleteSurroundingText(TextInputConnection connection, Editable editable, int beforeLength, int afterLength, boolean inCodePoints) {
        // Does nothing and returns false unless editable is present, both lengths are
        // non-negative, and the selection is a collapsed cursor.
        if (editable != null && beforeLength >= 0 && afterLength >= 0) {
            int selectionStart = Selection.getSelectionStart(editable);
            int selectionEnd = Selection.getSelectionEnd(editable);
            if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                int end;
                // In code-point mode, selectionStart walks left and selectionEnd walks right one
                // char at a time, counting a surrogate pair as one unit. A lone surrogate marks
                // that side as -1, and the method returns false.
                if (inCodePoints) {
                    int remaining = Math.max(beforeLength, 0);
                    int textLength = editable.length();
                    startSearch: {
                        // Walking left, a low surrogate sets pendingLow, and the next char must be
                        // a high surrogate to complete one code point. Example: in the chars a,
                        // high, low, b with the cursor at 3 and beforeLength 1, index 2 sets
                        // pendingLow, index 1 completes the pair, and the start ends at 1.
                        if (selectionStart >= 0 && textLength >= selectionStart && remaining >= 0) {
                            invalidStart: while (true) {
                                boolean pendingLow = false;
                                while (true) {
                                    if (remaining == 0) {
                                        break startSearch;
                                    }
                                    // Running off the left edge clamps the start to 0, unless a
                                    // pair is only half read.
                                    if (--selectionStart < 0) {
                                        if (pendingLow) {
                                            break invalidStart;
                                        }
                                        selectionStart = 0;
                                        break startSearch;
                                    }
                                    char charAt = editable.charAt(selectionStart);
                                    if (pendingLow) {
                                        if (!Character.isHighSurrogate(charAt)) {
                                            break invalidStart;
                                        }
                                        remaining--;
                                        break;
                                    }
                                    if (!Character.isSurrogate(charAt)) {
                                        remaining--;
                                        continue;
                                    }
                                    if (Character.isHighSurrogate(charAt)) {
                                        break invalidStart;
                                    }
                                    pendingLow = true;
                                }
                            }
                        }
                        selectionStart = -1;
                    }
                    int remainingAfter = Math.max(afterLength, 0);
                    end = editable.length();
                    endSearch: {
                        // Walking right mirrors the left walk: a high surrogate is stepped over
                        // and must be followed by a low one. Reaching the text end early keeps end
                        // at the text length, unless a pair is only half read.
                        if (selectionEnd >= 0 && end >= selectionEnd && remainingAfter >= 0) {
                            invalidEnd: while (true) {
                                boolean pendingHigh = false;
                                while (true) {
                                    if (remainingAfter == 0) {
                                        // All requested code points have been consumed, so the
                                        // range ends where the walk stopped.
                                        end = selectionEnd;
                                        break endSearch;
                                    }
                                    if (selectionEnd >= end) {
                                        if (pendingHigh) {
                                            break invalidEnd;
                                        }
                                        break endSearch;
                                    }
                                    char charAt = editable.charAt(selectionEnd);
                                    if (pendingHigh) {
                                        if (!Character.isLowSurrogate(charAt)) {
                                            break invalidEnd;
                                        }
                                        remainingAfter--;
                                        selectionEnd++;
                                        break;
                                    }
                                    if (!Character.isSurrogate(charAt)) {
                                        remainingAfter--;
                                        selectionEnd++;
                                        continue;
                                    }
                                    if (Character.isLowSurrogate(charAt)) {
                                        break invalidEnd;
                                    }
                                    selectionEnd++;
                                    pendingHigh = true;
                                }
                            }
                        }
                        end = -1;
                    }
                    if (selectionStart == -1 || end == -1) {
                        return false;
                    }
                } else {
                    // In char mode the range is clamped to the text. For example, cursor 2 with
                    // beforeLength 5 and afterLength 1 in a 4-char text gives 0..3.
                    selectionStart = Math.max(selectionStart - beforeLength, 0);
                    end = Math.min(selectionEnd + afterLength, editable.length());
                }
                // Every AtomicTextSpan overlapping the range widens it to that span's full extent,
                // so no span is cut in half. Deletion happens only inside this branch, so with no
                // overlapping span the method returns false and the text is untouched.
                AtomicTextSpan[] spans = editable.getSpans(selectionStart, end, AtomicTextSpan.class);
                if (spans != null && spans.length > 0) {
                    for (AtomicTextSpan span : spans) {
                        int spanStart = editable.getSpanStart(span);
                        int spanEnd = editable.getSpanEnd(span);
                        selectionStart = Math.min(spanStart, selectionStart);
                        end = Math.max(spanEnd, end);
                    }
                    // These clamps keep the widened range inside the current text even if a span
                    // reaches past it.
                    int deleteStart = Math.max(selectionStart, 0);
                    int deleteEnd = Math.min(end, editable.length());
                    connection.beginBatchEdit();
                    editable.delete(deleteStart, deleteEnd);
                    connection.endBatchEdit();
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Registers the broadcast for triggerAt under requestCode, preferring an alarm-clock alarm
     * whose show intent opens MainActivity. On API 31 and up without exact-alarm permission, or
     * when setAlarmClock throws SecurityException, it falls back to setAndAllowWhileIdle, which is
     * not exact. Nothing is scheduled when the AlarmManager or the pending intent is missing.
     */
    public static void scheduleAlarm(Context context, long triggerAt, int requestCode, AlarmRing ring) {

        AlarmManager systemService = context.getSystemService(AlarmManager.class);
        if (systemService != null) {
            PendingIntent buildAlarmIntent = buildAlarmIntent(context, requestCode, ring);
            if (buildAlarmIntent != null) {
                // The show intent uses its own fixed request code 7502, apart from the alarm
                // codes, so every alarm shares it.
                PendingIntent activity = PendingIntent.getActivity(context, 7502, new Intent(context, MainActivity.class).addFlags(268435456), 67108864 | 134217728);
                try {
                    int canScheduleExactAlarms = 1;
                    // canScheduleExactAlarms exists only from API 31; below that, exact alarms are
                    // taken as allowed.
                    if (Build.VERSION.SDK_INT >= 31) {
                        AlarmManager onAlarmTriggered = context.getSystemService(AlarmManager.class);
                        if (onAlarmTriggered == null || !onAlarmTriggered.canScheduleExactAlarms()) {
                            canScheduleExactAlarms = 0;
                        }
                    }
                    if (canScheduleExactAlarms != 0) {
                        systemService.setAlarmClock(new AlarmManager.AlarmClockInfo(triggerAt, activity), buildAlarmIntent);
                        return;
                    }
                } catch (SecurityException unused) {
                }
                systemService.setAndAllowWhileIdle(0, triggerAt, buildAlarmIntent);
            }
        }
    }



    /**
     * Adds six parameter objects built from the template builders to a set and returns it
     * unmodifiable; any two that compare equal collapse into one. The key sizes passed to the
     * builders are 16, 32 and 64.
     */
    public Object buildKeysets() throws GeneralSecurityException {
        HashSet hashSet = new HashSet<>();
        KeysetTemplateBuilder create = KeysetTemplates.builder();
        create.setDefaultIvSize();
        create.setKeySize(16);
        create.setDefaultTagSize();
        AesGcmVariants token = AesGcmVariants.NO_PREFIX;
        create.variant = token;
        hashSet.add(create.build());
        KeysetTemplateBuilder create2 = KeysetTemplates.builder();
        create2.setDefaultIvSize();
        create2.setKeySize(32);
        create2.setDefaultTagSize();
        create2.variant = token;
        hashSet.add(create2.build());
        AesGcmTemplateBuilder create3 = AesGcmTemplates.create();
        create3.setKeySize(16);
        create3.setIvSize(32);
        create3.setTagSize(16);
        create3.setVersion(16);
        AesGcmParams aesGcmParams = AesGcmParams.DEFAULT_VARIANT;
        create3.variant = aesGcmParams;
        HashType hashType = HashType.DEFAULT_HASH;
        create3.hashType = hashType;
        hashSet.add(create3.build());
        AesGcmTemplateBuilder create4 = AesGcmTemplates.create();
        create4.setKeySize(32);
        create4.setIvSize(32);
        create4.setTagSize(32);
        create4.setVersion(16);
        create4.variant = aesGcmParams;
        create4.hashType = hashType;
        hashSet.add(create4.build());
        hashSet.add(new SimpleKeyTemplate(KeyPrefixType2.NO_PREFIX_FOUR));
        ParametersBuilder create5 = AesSivParameters.builder();
        create5.setKeySize(64);
        create5.variant = AesSivVariant.NO_PREFIX;
        hashSet.add(create5.build());
        return Collections.unmodifiableSet(hashSet);
    }

    /**
     * Copies the requested raw key bytes into a ChaCha20Poly1305Key message and wraps its
     * serialized form in a SerializedKey. The wrapper gets the Tink type URL, the
     * KeyPrefixType2.SYMMETRIC constant, the prefix type converted from request.params and the
     * request's prefix variant.
     */
    @Override
    public SerializedKey createKey(Object message) throws GeneralSecurityException {
        KeyRequest request = (KeyRequest) message;
        BundleBase builder = ChaCha20Poly1305Key.newBuilder();
        byte[] bytes = ((SecretBytes) request.keyValue.value).toByteArray();
        KeyTypeUrl keyValue = KeyTypeUrl.copyOf(bytes, 0, bytes.length);
        builder.prepareWrite();
        ChaCha20Poly1305Key.setKeyValue((ChaCha20Poly1305Key) builder.instance, keyValue);
        return SerializedKey.create("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key", ((ChaCha20Poly1305Key) builder.build()).serialize(), KeyPrefixType2.SYMMETRIC, OutputPrefixConverter.toPrefixType(request.params.value), request.outputPrefixVariant);
    }

    /**
     * Pairs with open and close below: the resources they handle are ParcelFileDescriptor objects.
     */
    @Override
    public Class getValueClass() {
        return ParcelFileDescriptor.class;
    }

    /**
     * Accepts only the AesCmacKey type URL; any other URL is logged and gives null, as does a
     * proto that fails to parse. Otherwise the key size, tag size and output prefix are copied
     * into new AesCmac parameters.
     */
    @Override
    public KeyTemplateBase parseParameters(KeyFields fields) throws GeneralSecurityException {
        String typeUrl = (String) fields.secondary;
        if (typeUrl.equals("type.googleapis.com/google.crypto.tink.AesCmacKey")) {
            xq8 format;
            try {
                format = xq8.u((KeyTypeUrl) fields.primary, ProtoExtensions.EMPTY);
            } catch (ProtoParseException failure) {
                Logger4.warn("Parsing AesCmacParameters failed: ", failure);
                return null;
            }
            AesCmacParametersBuilder create = AesCmacParameters.builder();
            create.setKeySize(format.t());
            create.setTagSize(format.y().t());
            create.outputPrefixType = PrefixVariantParser.fromPrefixType((KeyPrefixType) fields.tertiary);
            return create.build();
        } else {
            Preconditions2.log(StringFormat.concat("Wrong type URL in call to AesCmacProtoSerialization.parseParameters: ", typeUrl));
            return null;
        }
    }

    /**
     * Returns a new array of exactly length bytes starting at offset. A negative length or a range
     * past the end of source throws from the array creation or from System.arraycopy.
     */
    @Override
    public byte[] copyRange(byte[] source, int offset, int length) {
        byte[] copy = new byte[length];
        System.arraycopy(source, offset, copy, 0, length);
        return copy;
    }

    /**
     * There is no instance state, and this does nothing.
     */
    @Override
    public void clear() {
    }

    /**
     * Casts to ParcelFileDescriptor, so any other object throws ClassCastException. An IOException
     * from close propagates to the caller.
     */
    @Override
    public void close(Object descriptor) throws IOException {
        ((ParcelFileDescriptor) descriptor).close();
    }

    /**
     * Delegates to KeyParser.parse with the message cast to SerializedKey.
     */
    @Override
    public Object deriveKey(Object message) {
        return KeyParser.parse((SerializedKey) message);
    }

    /**
     * Only a byte array passes this cast, and it is returned as is, not copied.
     */
    @Override
    public Object convert(Object value) {
        return (byte[]) value;
    }

    /**
     * Opens the file read-only; a missing file raises FileNotFoundException to the caller.
     */
    @Override
    public Object open(File file) throws FileNotFoundException {
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    /**
     * Ignores every change notification.
     */
    @Override
    public void onChanged(int position, Object value) {
    }

    /**
     * Snoozes are stored as one JSON object keyed by alarm id. A missing or unparsable value gives
     * an empty object, so callers never get null.
     */
    public static JSONObject loadSnoozes(Context context) {
        try {
            return new JSONObject(preferences(context).getString("snoozes", "{}"));
        } catch (Exception unused) {
            return new JSONObject();
        }
    }

    /**
     * Serializes a new empty object on every call.
     */
    @Override
    public String toJsonString() {
        return new JSONObject().toString();
    }

    /**
     * Reports ready unconditionally; there is nothing to wait for.
     */
    @Override
    public boolean isReady() {
        return true;
    }

    /**
     * buildAlarmIntent with a null ring only finds an existing intent, so a null result means
     * nothing is registered under requestCode. Otherwise the alarm is removed from AlarmManager
     * and the PendingIntent itself is cancelled.
     */
    public static void cancelAlarm(Context context, int requestCode) {
        PendingIntent buildAlarmIntent = buildAlarmIntent(context, requestCode, null);
        if (buildAlarmIntent == null) {
            return;
        }
        AlarmManager systemService = context.getSystemService(AlarmManager.class);
        if (systemService != null) {
            systemService.cancel(buildAlarmIntent);
        }
        buildAlarmIntent.cancel();
    }

    /**
     * Targets AlarmReceiver with a fixed action. PendingIntent identity ignores extras, so
     * requestCode is what separates one alarm, snooze or timer from another.
     */
    public static PendingIntent buildAlarmIntent(Context context, int requestCode, AlarmRing ring) {
        Intent intent = new Intent(context, AlarmReceiver.class);
        intent.setAction("org.renlebex.android.ALARM_FIRE");
        intent.getClass();
        if (ring != null) {
            ring.putExtras(intent);
        }
        // without a ring only look up an existing intent
        return PendingIntent.getBroadcast(context, requestCode, intent, (ring == null ? 536870912 : 134217728) | 67108864);
    }

    /**
     * Finds the first time strictly after max(now, skipUntil) that falls at hour:minute on an
     * allowed weekday, checking that day and the next eight. An empty or missing days list allows
     * every day, while days holding only numbers outside 1..7 give null. Example: from a Wednesday
     * at 08:00, an alarm at 07:30 with days [1] skips today's passed 07:30 and Thursday through
     * Sunday, and returns the Monday five days on.
     */
    public static Long nextAlarmTime(JSONObject alarm, long now) {
        int hour = alarm.optInt("hour");
        int minute = alarm.optInt("minute");
        HashSet hashSet = new HashSet();
        JSONArray days = alarm.optJSONArray("days");
        if (days != null) {
            int length = days.length();
            for (int i = 0; i < length; i++) {
                hashSet.add(Integer.valueOf(days.optInt(i)));
            }
        }
        // skipUntil pushes the search start past a skipped occurrence; a null or absent value
        // counts as 0, so now wins.
        long max = Math.max(now, alarm.isNull("skipUntil") ? 0 : alarm.optLong("skipUntil"));
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(max);
        // Nine candidates cover today plus a full week and a day, so a one-day schedule whose time
        // today has already passed is still found one week later.
        for (int i2 = 0; i2 < 9; i2++) {
            Calendar calendar = (Calendar) instance.clone();
            calendar.getClass();
            calendar.add(5, i2);
            calendar.set(11, hour);
            calendar.set(12, minute);
            calendar.set(13, 0);
            calendar.set(14, 0);
            if (calendar.getTimeInMillis() > max) {
                // Monday = 1 ... Sunday = 7
                int dayOfWeek = ((calendar.get(7) + 5) % 7) + 1;
                if (hashSet.isEmpty() || hashSet.contains(Integer.valueOf(dayOfWeek))) {
                    return Long.valueOf(calendar.getTimeInMillis());
                }
            }
        }
        return null;
    }

    /**
     * All alarm state lives in one preferences file opened through the application context, so
     * callers with different Contexts share the same store. The keys used here are alarms, codes,
     * snoozes, timer and nextCode.
     */
    public static SharedPreferences preferences(Context context) {
        SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences("alarm_clock", 0);
        sharedPreferences.getClass();
        return sharedPreferences;
    }

    /**
     * Parses a fresh array from the stored string on every call; bad or missing data gives an
     * empty array.
     */
    public synchronized JSONArray loadAlarms(Context context) {
        JSONArray alarms;
        try {
            alarms = new JSONArray(preferences(context).getString("alarms", "[]"));
        } catch (Exception unused) {
            alarms = new JSONArray();
        }
        return alarms;
    }

    /**
     * Rebuilds every registration from stored state and returns the earliest alarm or snooze time
     * it scheduled. It returns null when nothing was scheduled or the receiver is not declared.
     * The timer is scheduled too but does not count toward the returned time. Checked exceptions
     * such as JSONException are rethrown unchecked.
     */
    public synchronized Long rescheduleAll(Context context) {
        boolean z = false;
        try {
            // getReceiverInfo throws when AlarmReceiver is not part of the package, and then
            // nothing is scheduled or cancelled.
            context.getPackageManager().getReceiverInfo(new ComponentName(context, AlarmReceiver.class), 0);
            z = true;
        } catch (Exception unused) {
        }
        if (!z) {
            return null;
        }
        // With no ring service instance present, AlarmNotifications.clearDndState is called before
        // scheduling.
        if (AlarmRingService.instance == null) {
            AlarmNotifications.clearDndState(context);
        }
        // One timestamp serves the whole pass, so every alarm is computed against the same now.
        long currentTimeMillis = System.currentTimeMillis();
        try {

            JSONArray alarms = loadAlarms(context);
            JSONObject codes;
            try {
                codes = new JSONObject(preferences(context).getString("codes", "{}"));
            } catch (Exception unused2) {
                codes = new JSONObject();
            }
            JSONObject snoozes = loadSnoozes(context);
            HashSet<String> ids = new HashSet<>();
            int length = alarms.length();
            Long next = null;
            for (int i = 0; i < length; i++) {
                JSONObject alarm = alarms.optJSONObject(i);
                if (alarm != null) {
                    String id = alarm.optString("id");
                    id.getClass();
                    // Entries without an id are skipped entirely and get no request code.
                    if (!(id.length() == 0)) {
                        ids.add(id);
                        int code;
                        if (codes.has(id)) {
                            code = codes.getInt(id);
                        } else {
                            // New ids take codes from nextCode, starting at 1000: the first new
                            // alarm gets 1000 and 1001, the next 1002 and 1003. The counter is
                            // saved at once, while the id-to-code map is saved after the loop.
                            code = preferences(context).getInt("nextCode", 1000);
                            codes.put(id, code);
                            // each alarm owns two codes: the alarm itself and its snooze
                            preferences(context).edit().putInt("nextCode", code + 2).apply();
                        }
                        Long nextAlarmTime;
                        // A disabled alarm, or one with no upcoming time, has its main code
                        // cancelled; its snooze is handled separately below.
                        if (alarm.optBoolean("enabled")) {
                            nextAlarmTime = nextAlarmTime(alarm, currentTimeMillis);
                        } else {
                            nextAlarmTime = null;
                        }
                        if (nextAlarmTime == null) {
                            cancelAlarm(context, code);
                        } else {
                            scheduleAlarm(context, nextAlarmTime, code, AlarmRing.fromJson("alarm", alarm));
                            if (next == null || nextAlarmTime < next) {
                                next = nextAlarmTime;
                            }
                        }
                        // A stored snooze is rescheduled on code + 1 on every pass until its entry
                        // leaves snoozes, even for a disabled alarm. It uses the alarm snapshot
                        // saved with it when present.
                        JSONObject snooze = snoozes.optJSONObject(id);
                        if (snooze == null) {
                            cancelAlarm(context, code + 1);
                        } else {
                            long at = snooze.optLong("at");
                            JSONObject snoozedAlarm = snooze.optJSONObject("alarm");
                            if (snoozedAlarm != null) {
                                alarm = snoozedAlarm;
                            }
                            scheduleAlarm(context, at, code + 1, AlarmRing.fromJson("snooze", alarm));
                            if (next == null || at < next) {
                                next = at;
                            }
                        }
                    }
                }
            }
            // Ids whose alarm is gone lose both their codes and their map entry. The keys are
            // copied to a list first because codes is modified inside the loop.
            Iterator<String> keys = codes.keys();
            keys.getClass();
            List list = IteratorSequences.toList(IteratorSequences.of(keys));
            for (String str : (List<String>) list) {
                if (!ids.contains(str)) {
                    int staleCode = codes.getInt(str);
                    cancelAlarm(context, staleCode);
                    cancelAlarm(context, staleCode + 1);
                    codes.remove(str);
                }
            }
            preferences(context).edit().putString("codes", codes.toString()).apply();



            SharedPreferences sharedPreferences2 = preferences(context);
            JSONObject timer = null;
            String string = sharedPreferences2.getString("timer", null);
            if (string != null) {
                try {
                    timer = new JSONObject(string);
                } catch (Exception unused3) {
                }
            }


            // The timer uses the fixed request code 10, below the 1000 start of the alarm codes
            // handed out above, so the two do not collide.
            if (timer == null) {
                cancelAlarm(context, 10);
            } else {
                long at = timer.optLong("at");
                String label = timer.optString("label");
                label.getClass();
                scheduleAlarm(context, at, 10, new AlarmRing("timer", "timer", label, null, true, 0, 0));
            }
            return next;
        } catch (Throwable e) {
            // sneakyThrow always throws, so this throw is never reached; it only lets the method
            // end without a return value.
            throw sneakyThrow(e);
        }
    }

    /**
     * Ignores timer rings and rings with an empty id. Otherwise it stores a snooze and reschedules
     * everything, so the snooze lands on the alarm's code + 1.
     */
    public synchronized void snoozeAlarm(Context context, AlarmRing ring) {
        try {
            ring.getClass();
            if (!ring.kind.equals("timer")) {
                if (!(ring.id.length() == 0)) {
                    // ring.snooze goes through MathUtils.clamp with bounds 1 and 60 and is turned
                    // into milliseconds, e.g. 5 gives 300000 ms past now.
                    long clamp = MathUtils.clamp(ring.snooze, 1, 60) * 60000L;
                    long currentTimeMillis = clamp + System.currentTimeMillis();
                    JSONObject snoozes = loadSnoozes(context);
                    // A newer snooze for the same id replaces the older one. The ring's JSON is
                    // stored with it, and rescheduleAll fires the snooze from that copy rather
                    // than from the current alarm entry.
                    snoozes.put(ring.id, new JSONObject().put("at", currentTimeMillis).put("alarm", ring.toJson()));
                    preferences(context).edit().putString("snoozes", snoozes.toString()).apply();
                    rescheduleAll(context);
                    return;
                }
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Casting to the type variable lets a checked exception leave without a throws clause; the
        // declared RuntimeException return is never produced.
        throw (T) thrown;
    }
}
