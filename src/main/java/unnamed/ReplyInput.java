/*
 * Holds the settings of one notification reply input and turns them into a platform RemoteInput
 * through its builder. The fields are set once in the constructor and read only by toRemoteInput.
 */
package unnamed;

import android.app.RemoteInput;
import android.os.Build;
import android.os.Bundle;

import java.util.Set;

/** A text (or choice) input attached to a notification action; the typed answer comes back under resultKey. */
public final class ReplyInput {
    public final String resultKey;
    public final CharSequence label;
    public final CharSequence[] choices;
    public final boolean allowFreeFormTextInput;
    public final int editChoicesBeforeSending;
    public final Bundle extras;
    public final Set allowedDataTypes;

    public ReplyInput(String resultKey, CharSequence label, CharSequence[] choices, boolean allowFreeFormTextInput, int editChoicesBeforeSending, Bundle extras, Set allowedDataTypes) {
        this.resultKey = resultKey;
        this.label = label;
        this.choices = choices;
        this.allowFreeFormTextInput = allowFreeFormTextInput;
        this.editChoicesBeforeSending = editChoicesBeforeSending;
        this.extras = extras;
        this.allowedDataTypes = allowedDataTypes;
    }

    public RemoteInput toRemoteInput() {
        RemoteInput.Builder builder = new RemoteInput.Builder(resultKey)
                .setLabel(label)
                .setChoices(choices)
                .setAllowFreeFormInput(allowFreeFormTextInput)
                .addExtras(extras);
        // A null set adds no data types; otherwise each element is cast to String and enabled.
        if (allowedDataTypes != null) {
            for (Object type : allowedDataTypes) {
                builder.setAllowDataType((String) type, true);
            }
        }
        // The edit-choices setting is passed only on API 29 and later, because older builders lack
        // that method; below 29 the field is ignored.
        if (Build.VERSION.SDK_INT >= 29) {
            builder.setEditChoicesBeforeSending(editChoicesBeforeSending);
        }
        return builder.build();
    }
}
