// Stand-in for com.google.android.gms.common.api.Status (Play services base): only the members this app calls.
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

/** The status of a Play services call, as SMS_RETRIEVED carries it in its EXTRA_STATUS extra. */
public final class Status implements Parcelable {
    private final int statusCode;

    public Status(int statusCode) {
        this.statusCode = statusCode;
    }

    /** The message, resolution and connection result of a failed call; any may be null. */
    public String statusMessage;
    public android.app.PendingIntent resolution;
    public com.google.android.gms.common.ConnectionResult connectionResult;

    public Status(int statusCode, String statusMessage, android.app.PendingIntent resolution, com.google.android.gms.common.ConnectionResult connectionResult) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
        this.resolution = resolution;
        this.connectionResult = connectionResult;
    }

    public int getStatusCode() {
        return statusCode;
    }

    /** True for the success codes (0 and below). */
    public boolean isSuccess() {
        return statusCode <= 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(statusCode);
    }
}
