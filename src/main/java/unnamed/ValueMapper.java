/*
 * A single function object whose kind, fixed at construction, picks one of many unrelated
 * conversions that invoke applies. The cases include argument checks that return fixed values,
 * sort-order text, AppFunctions search-result conversion, logging when camera work completes,
 * pruning a keyed store, forwarding event maps to listeners, and pulling text out of SMS messages,
 * MMS parts and maps. Many cases call getClass on the argument only so that a null argument throws
 * a NullPointerException before any other work.
 */
package unnamed;

import android.telephony.SmsMessage;
import android.util.Log;

import androidx.appfunctions.metadata.AppFunctionComponentsMetadataDocument;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.Unit;

import org.renlebex.android.MainActivity;
import org.renlebex.android.SmsDeliverReceiver;

public final class ValueMapper implements PermissionsCallback {
    public final int kind;

    public ValueMapper(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = null;
        boolean z = false;
        // The casts in each case also check the type: an argument of the wrong class for the kind
        // throws ClassCastException.
        switch (this.kind) {
            case 0:
                ((ResultHolder) obj).getClass();
                return Unit.INSTANCE;
            // Cases 1, 7, 14, 15 and 19 only null-check their argument and return the literal ?.
            case 1:
                ((String) obj).getClass();
                return "?";
            case 2:
                SearchHit it = (SearchHit) obj;
                it.getClass();
                // The package name is read before conversion, and any conversion failure is logged
                // and treated as having no components. A DocumentFileRef comes back only when
                // there is a package name and at least one component item; otherwise the result is
                // null.
                String string = it.getResult().getString("packageName");
                Dispatcher components;
                try {
                    SearchResult document = it.getResult();
                    document.getClass();
                    Object converted;
                    try {
                        converted = document.getDocument(AppFunctionComponentsMetadataDocument.class, DocumentMapper.converter);
                    } catch (Exception e) {
                        Log.w("AppFunctions", "Failed to convert search result " + document.source.name + " to "
                                + ClassReferences.of(AppFunctionComponentsMetadataDocument.class).getName(), e);
                        converted = null;
                    }
                    AppFunctionComponentsMetadataDocument doc = (AppFunctionComponentsMetadataDocument) converted;
                    if (doc != null) {
                        components = doc.a();
                    } else {
                        components = null;
                    }
                } catch (Exception e) {
                    Log.w("AppFunctions", StringFormat.concat("Failed to convert search result ", it.getResult().source.name, " to ", ClassReferences.of(Dispatcher.class).getName()), e);
                    components = null;
                }
                if (string == null || components == null || components.items.isEmpty()) {
                    return null;
                }
                return new DocumentFileRef(string, components);
            case 3:
                ((SurfaceProvider) obj).getClass();
                return true;
            case 4:
                SortSpec it2 = (SortSpec) obj;
                it2.getClass();
                // Passes the column, a space and a lowercase asc or desc to StringFormat.concat.
                // Case 6 below builds the same shape from a map, but in uppercase.
                return StringFormat.concat(it2.column, " ", it2.ascending ? "asc" : "desc");
            case 5:
                SortKey sortKey = (SortKey) obj;
                if (sortKey instanceof ColumnSort) {
                    return (ColumnSort) sortKey;
                }
                return null;
            case 6:
                // The map must hold a non-null column string and a non-null Boolean isAsc. A
                // missing key throws a NullPointerException at its getClass check.
                obj.getClass();
                Map map = (Map) obj;
                Object obj2 = map.get("column");
                obj2.getClass();
                String str2 = (String) obj2;
                Object obj3 = map.get("isAsc");
                obj3.getClass();
                return StringFormat.concat(str2, " ", ((Boolean) obj3).booleanValue() ? "ASC" : "DESC");
            case 7:
                ((String) obj).getClass();
                return "?";
            case 8:
                if (obj instanceof Object[]) {
                    // Arrays are handed to joinToString along with a new kind-8 mapper for their
                    // elements. Anything else, including null, goes through String.valueOf, so
                    // null becomes the text null.
                    return ArrayUtils.joinToString$default((Object[]) obj, null, new ValueMapper(8), 25);
                }
                return String.valueOf(obj);
            case 9:
                // The Throwable is ignored. Cases 9 and 10 only log the completion under the CXCP
                // tag when that debug flag is on, and case 18 does nothing at all.
                Throwable throwable = (Throwable) obj;
                if (DebugFlags.isEnabled("CXCP")) {
                    Log.d("CXCP", "setTorchIfRequired: torch control completed");
                }
                return Unit.INSTANCE;
            case 10:
                Throwable throwable2 = (Throwable) obj;
                if (DebugFlags.isEnabled("CXCP")) {
                    Log.d("CXCP", "setExternalFlashAeModeAsync: state3AControl.updateSignal completed");
                }
                return Unit.INSTANCE;
            case 11:
                MutableStore store = (MutableStore) obj;
                // A Set-valued entry survives only if it contains the current time as formatted by
                // TimeKeys, and it is then replaced by an unmodifiable set holding just that
                // string. All other Set-valued entries are removed. The number of survivors is
                // stored under TimeKeys.key, or that key is removed when nothing survives; for
                // example, two survivors store 2L.
                StoreKey storeKey = TimeKeys.key;
                long j = 0;
                for (Map.Entry entry : (Set<Map.Entry>) store.entries().entrySet()) {
                    if (entry.getValue() instanceof Set) {
                        StoreKey storeKey2 = (StoreKey) entry.getKey();
                        Set keys = (Set) entry.getValue();
                        String formatTime = TimeKeys.formatTime(System.currentTimeMillis());
                        if (!keys.contains(formatTime)) {
                            store.remove(storeKey2);
                        } else {
                            HashSet single = new HashSet<>(1);
                            Object element = formatTime;
                            Objects.requireNonNull(element);
                            if (!single.add(element)) {
                                ElementChecks.fail(element, "duplicate element: ");
                                return null;
                            }
                            store.put(storeKey2, Collections.unmodifiableSet(single));
                            j++;
                        }
                    }
                }
                if (j == 0) {
                    store.remove(storeKey);
                } else {
                    store.put(storeKey, Long.valueOf(j));
                }
                return null;
            case 12:
                Map event = (Map) obj;
                event.getClass();
                // The event is silently dropped when no launcher is registered. Case 25 does the
                // same with SuspendHandler.eventSink.
                DialerLauncher dialerLauncher = ActivityHolder.launcher;
                if (dialerLauncher != null) {
                    dialerLauncher.success(event);
                }
                return Unit.INSTANCE;
            case 13:
                // Formats one byte as two lowercase hex digits. Formatter treats a Byte as
                // unsigned here, so 10 gives 0a and -1 gives ff.
                return String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(((Byte) obj).byteValue())}, 1));
            case 14:
                Registry registry = Registry.INSTANCE;
                ((String) obj).getClass();
                return "?";
            case 15:
                ((Long) obj).getClass();
                int i = MainActivity.openCount;
                return "?";
            case 16:
                MmsPart it3 = (MmsPart) obj;
                it3.getClass();
                return MmsParser.decodeString(it3.payload, it3.charset);
            case 17:
                obj.getClass();
                // A missing key, or a value that is not a String, gives an empty string rather
                // than null.
                Object obj4 = ((Map) obj).get("text");
                if (obj4 instanceof String) {
                    str = (String) obj4;
                }
                if (str != null) {
                    return str;
                }
                return "";
            case 18:
                Throwable throwable3 = (Throwable) obj;
                return Unit.INSTANCE;
            case 19:
                ((String) obj).getClass();
                return "?";
            case 20:
                Void unused = (Void) obj;
                return Absent.VALUE;
            case 21:
                ((List) obj).getClass();
                return Unit.INSTANCE;
            case 22:
                return StringFormat.withPrefix(((Integer) obj).intValue(), "media_type = ");
            case 23:
                ((Unit) obj).getClass();
                return true;
            case 24:
                // Returns true only for null. z is never set in this method, so any non-null
                // argument gives false.
                return obj == null ? true : z;
            case 25:
                Map event2 = (Map) obj;
                event2.getClass();
                DialerLauncher dialerLauncher2 = SuspendHandler.eventSink;
                if (dialerLauncher2 != null) {
                    dialerLauncher2.success(event2);
                }
                return Unit.INSTANCE;
            case 26:
                SmsMessage it4 = (SmsMessage) obj;
                int i2 = SmsDeliverReceiver.DEFAULT_INDEX;
                it4.getClass();
                // A null display body becomes an empty string.
                String body = it4.getDisplayMessageBody();
                if (body != null) {
                    return body;
                }
                return "";
            case 27:
                ((Transaction) obj).getClass();
                return Unit.INSTANCE;
            default:
                // Any kind not matched above unwraps a non-null ValueHolder and returns its value.
                ValueHolder holder = (ValueHolder) obj;
                holder.getClass();
                return holder.value;
        }
    }

    /**
     * The obj argument is ignored; only the kind is kept.
     */
    public ValueMapper(Object obj, int i) {
        this.kind = i;
    }
}
