/*
 * Carries one activity result to an ImagePicker and reports it when run. The kind value chooses
 * the picker mode. Kinds 0 to 3 send the whole extracted URI list through successList, while any
 * other kind sends only the first item's uri through success. In every mode, a non-OK result code
 * or a missing intent is reported as success(null), and a failed extraction goes to error with a
 * mode-specific code.
 */
package unnamed;

import android.content.Intent;

import java.util.ArrayList;

public final class ImagePickerResultRunnable implements Runnable {
    public final int kind;
    public final ImagePicker picker;
    public final int resultCode;
    public final Intent data;

    /**
     * Arguments arrive as picker, result code, intent and then kind, so kind comes last even
     * though it is stored first.
     */
    public ImagePickerResultRunnable(ImagePicker imagePicker, int i, Intent intent, int i2) {
        this.kind = i2;
        this.picker = imagePicker;
        this.resultCode = i;
        this.data = intent;
    }

    @Override
    public final void run() {
        ArrayList uriList;
        Intent intent = this.data;
        int resultCode = this.resultCode;
        ImagePicker imagePicker = this.picker;
        switch (this.kind) {
            case 0:
                // -1 is Activity.RESULT_OK. Any other code, such as a cancel, or a null intent
                // ends in a null success rather than an error.
                if (resultCode != -1 || intent == null) {
                    imagePicker.success(null);
                    return;
                }
                // A null list means no usable URI was found. A non-null list is passed on as it
                // is, even when empty.
                final ArrayList uriList2 = imagePicker.extractUris(intent, false);
                if (uriList2 != null) {
                    imagePicker.successList(uriList2);
                    return;
                } else {
                    imagePicker.error("no_valid_image_uri", "Cannot find the selected image.");
                    return;
                }
            case 1:
                if (resultCode != -1 || intent == null) {
                    imagePicker.success(null);
                    return;
                } else {
                    uriList = imagePicker.extractUris(intent, false);
                    if (uriList != null) {
                        imagePicker.successList(uriList);
                        return;
                    } else {
                        imagePicker.error("missing_valid_image_uri", "Cannot find at least one of the selected images.");
                        return;
                    }
                }
            case 2:
                if (resultCode != -1 || intent == null) {
                    imagePicker.success(null);
                    return;
                } else {
                    uriList = imagePicker.extractUris(intent, false);
                    if (uriList != null) {
                        imagePicker.successList(uriList);
                        return;
                    } else {
                        imagePicker.error("missing_valid_video_uri", "Cannot find at least one of the selected videos.");
                        return;
                    }
                }
            case 3:
                if (resultCode != -1 || intent == null) {
                    imagePicker.success(null);
                    return;
                }
                // Only this media mode passes true to extractUris; every other mode passes false.
                final ArrayList uriList3 = imagePicker.extractUris(intent, true);
                if (uriList3 != null) {
                    imagePicker.successList(uriList3);
                    return;
                } else {
                    imagePicker.error("no_valid_media_uri", "Cannot find the selected media.");
                    return;
                }
            default:
                if (resultCode != -1 || intent == null) {
                    imagePicker.success(null);
                    return;
                }
                final ArrayList uriList4 = imagePicker.extractUris(intent, false);
                // Checks for both a null list and an empty one before reading index 0. With two
                // items, only the first URI is reported and the second is dropped.
                if (uriList4 != null && uriList4.size() >= 1) {
                    imagePicker.success(((ImageItem) uriList4.get(0)).uri);
                    return;
                } else {
                    imagePicker.error("no_valid_video_uri", "Cannot find the selected video.");
                    return;
                }
        }
    }
}
