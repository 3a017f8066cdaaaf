package unnamed;

import android.telephony.SmsMessage;

/**
 * One-value transforms used when joining message text; kind picks the branch. Kind 17 gives
 * the "text" of an MMS part map, kind 26 the display body of an SMS PDU.
 */
public final class ResultDispatcher implements PermissionsCallback {
    public final int kind;

    public ResultDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 17: {
                // A missing or non-String "text" value yields "".
                Object text = ((java.util.Map) value).get("text");
                return text instanceof String ? text : "";
            }
            default: {
                // Kind 26: a null display body is mapped to "".
                String body = ((SmsMessage) value).getDisplayMessageBody();
                return body != null ? body : "";
            }
        }
    }
}
