/*
 * Parcelable value object holding one QuotaExceededErrorDetails, which alone decides equality and
 * hash code and is written to a Parcel as field 1 between an object header and its finish call.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class InferenceErrorDetails extends ParcelableBase {
    public static final Parcelable.Creator<InferenceErrorDetails> CREATOR = new ParcelableCreator(18);

    public final QuotaExceededErrorDetails quotaExceededErrorDetails;

    public InferenceErrorDetails(QuotaExceededErrorDetails quotaExceededErrorDetails) {
        this.quotaExceededErrorDetails = quotaExceededErrorDetails;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InferenceErrorDetails)) {
            return false;
        }
        return Objects.equals(this.quotaExceededErrorDetails, ((InferenceErrorDetails) obj).quotaExceededErrorDetails);
    }

    public final int hashCode() {
        return Objects.hash(this.quotaExceededErrorDetails);
    }

    public final String toString() {
        String valueOf = String.valueOf(this.quotaExceededErrorDetails);
        int length = valueOf.length();
        // Capacity is the field text length plus 50, so the fixed wrapper text fits without the
        // builder growing.
        return StringBuilders.appendAll(new StringBuilder(length + 50), "InferenceErrorDetails {quotaExceededErrorDetails=", valueOf, "}");
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The position returned here must be handed to finishObjectHeader after every field is
        // written, so the two calls stay paired around the field writes.
        int o = ParcelWriter.beginObjectHeader(20293, parcel);
        ParcelWriter.writeParcelable(parcel, 1, this.quotaExceededErrorDetails, i);
        ParcelWriter.finishObjectHeader(o, parcel);
    }
}
