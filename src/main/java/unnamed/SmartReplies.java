package unnamed;

import com.google.mlkit.nl.smartreply.SmartReply;

import kotlin.Lazy;
import kotlin.LazyKt;

/** The smart reply model's client, made on first use. */
public final class SmartReplies {
    public static final Lazy generator = LazyKt.lazy(SmartReply::getClient);

    private SmartReplies() {
    }
}
