/*
 * Keeps process-wide telephony state in static fields and turns it into plain maps and lists.
 * Calls are kept in a shared list, and getCallId gives each Call object a string id the first time
 * it is asked for. findCall and the snapshot both use that id, so they agree on which call is
 * which. buildCallsSnapshot reads the current audio state and every tracked call into one nested
 * map: route, supported routes, mute flag, Bluetooth devices and details for each call.
 * notifyListeners lets registered listeners react after that state changes.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.telecom.Call;
import android.telecom.CallAudioState;
import android.telecom.DisconnectCause;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;

import org.renlebex.android.PhoneInCallService;

public abstract class CallManager {
    /**
     * Null until assigned. While it is null the snapshot reports route earpiece, no supported
     * routes, muted false and an empty Bluetooth list.
     */
    public static CallAudioState audioState;
    /**
     * Keyed by object identity, not equals, so two distinct Call objects never share an entry;
     * nothing here removes entries.
     */
    public static final IdentityHashMap callIds = new IdentityHashMap();
    /**
     * Only ever incremented, so with the first id being c1, each newly seen call gets a suffix
     * higher than any before it.
     */
    public static int nextCallId = 1;
    public static final ArrayList calls = new ArrayList();
    public static PhoneInCallService service;

    /**
     * Insertion-ordered, so listeners run in registration order, and a listener added twice is
     * held and invoked once.
     */
    public static final LinkedHashSet listeners = new LinkedHashSet();

    /**
     * Uses Call.Details.getState on API 31 and above, where Call.getState is deprecated, and
     * Call.getState below that; both return Call.STATE_* integers.
     */
    public static int getCallState(Call call) {
        call.getClass();
        if (Build.VERSION.SDK_INT >= 31) {
            return call.getDetails().getState();
        }
        return call.getState();
    }

    /**
     * Scans the tracked calls in order and returns the first whose id equals the argument, or null
     * when none matches (including a null argument). Asking for each call's id assigns ids to
     * calls that had none yet.
     */
    public static Call findCall(String str) {
        Object next;
        Iterator it = calls.iterator();
        while (true) {
            if (it.hasNext()) {
                next = it.next();
                if (getCallId((Call) next).equals(str)) {
                    break;
                }
            } else {
                next = null;
                break;
            }
        }
        return (Call) next;
    }

    public static void notifyListeners() {
        // Each listener is invoked from the list built from the set, not by iterating the set
        // directly.
        Iterator it = CollectionUtils.toList(listeners).iterator();
        while (it.hasNext()) {
            ((GestureListener) it.next()).invoke();
        }
    }

    /**
     * Returns the cached id for this exact Call object, or takes the next counter value. For
     * example, with nextCallId at 3 the call is stored as "c3" and the counter moves to 4.
     */
    public static String getCallId(Call call) {
        call.getClass();
        IdentityHashMap identityHashMap = callIds;
        Object orPut = identityHashMap.get(call);
        if (orPut == null) {
            StringBuilder sb = new StringBuilder();
            int i = nextCallId;
            nextCallId = i + 1;
            sb.append("c" + i);
            String string = sb.toString();
            identityHashMap.put(call, string);
            orPut = string;
        }
        return (String) orPut;
    }

    /**
     * Returns a map with keys muted, route, routes, bluetooth and calls; the context is used only
     * for contact-name lookup.
     */
    public static Map buildCallsSnapshot(Context context) {
        int shift;
        Object voidMetadata;
        CallAudioState callAudioState = audioState;
        Integer numValueOf = callAudioState != null ? Integer.valueOf(callAudioState.getRoute()) : null;
        String str = "speaker";
        // The route values are the CallAudioState masks: 1 earpiece, 2 Bluetooth, 4 wired headset,
        // 8 speaker. A null state or any other value is named earpiece.
        if (numValueOf == null || numValueOf.intValue() != 8) {
            if (numValueOf != null && numValueOf.intValue() == 2) {
                str = "bluetooth";
            } else {
                str = (numValueOf != null && numValueOf.intValue() == 4) ? "wired" : "earpiece";
            }
        }
        CallAudioState callAudioState2 = audioState;
        if (callAudioState2 != null) {
            shift = callAudioState2.getSupportedRouteMask();
        } else {
            shift = 0;
        }
        // The supported mask can hold several bits, and each set bit adds its name in the fixed
        // order earpiece, speaker, bluetooth, wired. For example, a mask of 10 (8|2) gives
        // [speaker, bluetooth].
        MediaUriList arrayList = ListUtils.createEmptyList();
        if ((shift & 1) != 0) {
            arrayList.add("earpiece");
        }
        if ((shift & 8) != 0) {
            arrayList.add("speaker");
        }
        if ((shift & 2) != 0) {
            arrayList.add("bluetooth");
        }
        if ((shift & 4) != 0) {
            arrayList.add("wired");
        }
        MediaUriList result2 = ListUtils.makeImmutable(arrayList);
        CallAudioState callAudioState3 = audioState;
        Boolean z = false;
        if (callAudioState3 != null) {
            z = Boolean.valueOf(callAudioState3.isMuted());
        }
        Pair2 pair2K = new Pair2("muted", z);
        Pair2 pair2K2 = new Pair2("route", str);
        Pair2 pair2K3 = new Pair2("routes", result2);
        // Bluetooth device details need API 28. Below that, or with no audio state, the list is
        // empty.
        if (Build.VERSION.SDK_INT >= 28) {
            CallAudioState callAudioState4 = audioState;
            if (callAudioState4 != null) {
                BluetoothDevice activeBluetoothDevice = callAudioState4.getActiveBluetoothDevice();
                Iterable<BluetoothDevice> supportedBluetoothDevices = callAudioState4.getSupportedBluetoothDevices();
                supportedBluetoothDevices.getClass();
                ArrayList arrayList2 = new ArrayList(CollectionSizes.sizeOrDefault(supportedBluetoothDevices, 10));
                int i = 0;
                for (BluetoothDevice bluetoothDevice : supportedBluetoothDevices) {
                    int i2 = i + 1;
                    if (i < 0) {
                        ListUtils.throwIndexOverflow();
                        throw null;
                    }
                    // getName can throw SecurityException when Bluetooth permission is missing;
                    // the name then stays null instead of aborting the snapshot.
                    String name = null;
                    try {
                        name = bluetoothDevice.getName();
                    } catch (SecurityException unused) {
                    }
                    // index is the device's position in the supported list, and active is true
                    // only for the device equal to the active one.
                    arrayList2.add(MapBuilder.mapOf(new Pair2("index", Integer.valueOf(i)), new Pair2("name", name), new Pair2("active", Boolean.valueOf(ObjectEquality.areEqual(bluetoothDevice, activeBluetoothDevice)))));
                    i = i2;
                }
                voidMetadata = arrayList2;
            } else {
                voidMetadata = EmptyList.INSTANCE;
            }
        } else {
            voidMetadata = EmptyList.INSTANCE;
        }
        Pair2 pair2K4 = new Pair2("bluetooth", voidMetadata);
        // One map per tracked call, in the order of the calls list.
        ArrayList arrayList3 = new ArrayList(CollectionSizes.sizeOrDefault(calls, 10));
        Iterator it = calls.iterator();
        while (it.hasNext()) {
            Call call = (Call) it.next();
            call.getClass();
            // The number is the handle's scheme-specific part, so tel:5551234 gives 5551234. A
            // missing handle or part leaves an empty string.
            Uri uriGetHandle = call.getDetails().getHandle();
            String schemeSpecificPart = "";
            if (uriGetHandle != null) {
                String schemeSpecificPart2 = uriGetHandle.getSchemeSpecificPart();
                if (schemeSpecificPart2 != null) {
                    schemeSpecificPart = schemeSpecificPart2;
                }
            }
            Pair2 pair2K5 = new Pair2("id", getCallId(call));
            Pair2 pair2K6 = new Pair2("number", schemeSpecificPart);
            // A name from the contact resolver wins; when it returns null the caller display name
            // from the call details is used.
            String strA = ContactNameResolver.INSTANCE.resolve(context, schemeSpecificPart);
            Pair2 pair2K7 = new Pair2("name", strA == null ? call.getDetails().getCallerDisplayName() : strA);
            String strInvoke = "unknown";
            // The cases are Call.STATE_* values; 5, 6 and any value not listed stay "unknown".
            switch (getCallState(call)) {
                case 0:
                    strInvoke = "new";
                    break;
                case 1:
                    strInvoke = "dialing";
                    break;
                case 2:
                    strInvoke = "ringing";
                    break;
                case 3:
                    strInvoke = "holding";
                    break;
                case 4:
                    strInvoke = "active";
                    break;
                case 5:
                case 6:
                default:
                    break;
                case 7:
                    strInvoke = "disconnected";
                    break;
                case 8:
                    strInvoke = "selectAccount";
                    break;
                case 9:
                    strInvoke = "connecting";
                    break;
                case 10:
                    strInvoke = "disconnecting";
                    break;
            }
            Pair2 pair2K8 = new Pair2("state", strInvoke);
            Boolean bool;
            // From API 29 the call direction decides, with 0 meaning incoming. Earlier versions
            // count only a ringing call as incoming, so an answered incoming call then reads
            // false.
            if (Build.VERSION.SDK_INT >= 29) {
                bool = Boolean.valueOf(call.getDetails().getCallDirection() == 0);
            } else {
                bool = Boolean.valueOf(getCallState(call) == 2);
            }
            Pair2 pair2K9 = new Pair2("incoming", bool);
            Pair2 pair2K10 = new Pair2("connectedAt", call.getDetails().getConnectTimeMillis());
            // Capability bit 1 is Call.Details.CAPABILITY_HOLD.
            Pair2 pair2K11 = new Pair2("canHold", call.getDetails().can(1));
            DisconnectCause disconnectCause = call.getDetails().getDisconnectCause();
            // Null when there is no disconnect cause or the cause has no description.
            Pair2 pair2K12 = new Pair2("disconnectReason", (disconnectCause == null || disconnectCause.getDescription() == null) ? null : disconnectCause.getDescription().toString());
            arrayList3.add(MapBuilder.mapOf(pair2K5, pair2K6, pair2K7, pair2K8, pair2K9, pair2K10, pair2K11, pair2K12));
        }
        return MapBuilder.mapOf(pair2K, pair2K2, pair2K3, pair2K4, new Pair2("calls", arrayList3));
    }
}
