/*
 * Rebuilds one of four safe-parcelable types from a parcel, chosen by kind. Each case reads the
 * object header to get an end position and loops over tagged fields up to it. Each case picks
 * fields by id, skips ids it does not know, and passes the collected values to the type's
 * constructor. newArray maps the same four kinds to typed arrays.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Makes parcelables back from a parcel, told apart by kind. Kind 17: SafeParcelableInt, whose
 * field 1 is its int value; unknown fields are skipped.
 */
public final class IntCreator implements Parcelable.Creator {
    public final int kind;

    public IntCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        switch (kind) {
            // Kinds 4 (StringArrayParcel), 7 (BoolParcelable), 19 (ParcelableFloatArray): fields as their writeToParcel writes them.
            case 4: {
                int end = ParcelReader.validateObjectHeader(parcel);
                // Defaults hold when a field is absent: version 0 and a null names array.
                int version = 0;
                String[] names = null;
                while (parcel.dataPosition() < end) {
                    // Each field starts with a header int; fieldId takes from it the id that picks
                    // the branch, and the header is passed on to the matching read call.
                    int header = parcel.readInt();
                    int id = ParcelReader.fieldId(header);
                    // If an id repeats, the later value wins, because each read overwrites the
                    // local.
                    if (id == 1) {
                        version = ParcelReader.readInt(parcel, header);
                    } else if (id == 2) {
                        names = ParcelReader.createStringArray(parcel, header);
                    } else {
                        // Unknown ids are skipped rather than rejected, so a parcel carrying extra
                        // fields still reads.
                        ParcelReader.skipUnknownField(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new StringArrayParcel(version, names);
            }
            case 7: {
                int end = ParcelReader.validateObjectHeader(parcel);
                // A missing field 1 leaves the value false.
                boolean value = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (ParcelReader.fieldId(header) == 1) {
                        value = ParcelReader.readBoolean(parcel, header);
                    } else {
                        ParcelReader.skipUnknownField(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new BoolParcelable(value);
            }
            case 19: {
                int end = ParcelReader.validateObjectHeader(parcel);
                // Absent fields keep these defaults: values null, precision 0, enabled false.
                float[] values = null;
                int precision = 0;
                boolean enabled = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    int id = ParcelReader.fieldId(header);
                    if (id == 1) {
                        values = ParcelReader.createFloatArray(parcel, header);
                    } else if (id == 2) {
                        precision = ParcelReader.readInt(parcel, header);
                    } else if (id == 3) {
                        enabled = ParcelReader.readBoolean(parcel, header);
                    } else {
                        ParcelReader.skipUnknownField(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new ParcelableFloatArray(values, precision, enabled);
            }
            case 17: {
                // Same loop as kind 7, except field 1 is read as an int; if it is missing the
                // value is 0.
                int end = ParcelReader.validateObjectHeader(parcel);
                int value = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (ParcelReader.fieldId(header) == 1) {
                        value = ParcelReader.readInt(parcel, header);
                    } else {
                        ParcelReader.skipUnknownField(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new SafeParcelableInt(value);
            }
            default:
                // An unknown kind throws here before anything is read from the parcel.
                throw new IllegalStateException("kind " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        // The kinds here must match those in createFromParcel so the array type fits the objects
        // it builds.
        switch (kind) {
            case 4:
                return new StringArrayParcel[size];
            case 7:
                return new BoolParcelable[size];
            case 19:
                return new ParcelableFloatArray[size];
            case 17:
                return new SafeParcelableInt[size];
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
