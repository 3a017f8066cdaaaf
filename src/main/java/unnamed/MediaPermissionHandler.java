/*
 * Computes and requests the granular media read permissions selected by a bit mask. Status queries
 * check each selected kind, map it to Authorized, Limited or Denied, and fold these into one
 * answer through mergeStatus. startRequest and requestIfMissing build a permission list from the
 * mask and pass it to launchRequest with request code 3002 or 3001. onRequestPermissionsResult
 * branches on that code: for 3002 it clears the stored callback and reports a dismissal, and for
 * other codes it re-checks what was requested and notifies the listener of a grant or a denial.
 */
package unnamed;

import android.Manifest;
import android.app.Application;
import android.content.Context;

import java.util.ArrayList;

// Media permission handling for the granular READ_MEDIA_* permissions.
// Type mask: 1 = images, 2 = videos, 4 = audio.

public final class MediaPermissionHandler extends PermissionHandlerBase {
    /**
     * Folds one kind's status into the running result. The first kind replaces NotDetermined;
     * after that, any mix of different states becomes Limited, while Denied with Denied or
     * Authorized with Authorized stays unchanged. Example: images Authorized followed by videos
     * Denied gives Limited.
     */
    public static final void mergeStatus(KeyHolder result, PermissionStatus incomingState) {
        Object currentOutcome = result.value;
        if (currentOutcome == PermissionStatus.NotDetermined) {
            result.value = incomingState;
            return;
        }
        // Mixed results combine into Limited; equal results keep their state
        switch ((PermissionStatus) currentOutcome) {
            case Denied:
                if (incomingState == PermissionStatus.Limited || incomingState == PermissionStatus.Authorized) {
                    result.value = PermissionStatus.Limited;
                }
                break;
            case Authorized:
                if (incomingState == PermissionStatus.Limited || incomingState == PermissionStatus.Denied) {
                    result.value = PermissionStatus.Limited;
                }
                break;
            case Limited:
                result.value = PermissionStatus.Limited;
                break;
        }
    }

    @Override
    public final PermissionStatus getPermissionStatus(Application app, int status) {
        KeyHolder result = new KeyHolder();
        result.value = PermissionStatus.NotDetermined;
        boolean isImages = ((status & 1) == 1);
        boolean isVideos = ((status & 2) == 2);
        if (((status & 4) == 4)) {
            mergeStatus(result, allGranted(app, Manifest.permission.READ_MEDIA_AUDIO) ? PermissionStatus.Authorized : PermissionStatus.Denied);
        }
        if (isVideos) {
            boolean hasVisualOk = allGranted(app, Manifest.permission.READ_MEDIA_VIDEO);
            boolean hasVisual = hasVisualOk || hasVisualSelection(app, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
            mergeStatus(result, hasVisualOk ? PermissionStatus.Authorized : (hasVisual ? PermissionStatus.Limited : PermissionStatus.Denied));
        }
        if (isImages) {
            boolean hasVisualOk = allGranted(app, Manifest.permission.READ_MEDIA_IMAGES);
            boolean hasVisual = hasVisualOk || hasVisualSelection(app, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
            mergeStatus(result, hasVisualOk ? PermissionStatus.Authorized : (hasVisual ? PermissionStatus.Limited : PermissionStatus.Denied));
        }
        return (PermissionStatus) result.value;
    }

    @Override
    public final void startRequest(PermissionRequest request, Application app, int status, PermissionCallback completion) {
        // The completion is kept so the 3002 result branch can answer it once.
        callback = completion;

        ArrayList<String> missing = new ArrayList<>();
        boolean isImages = ((status & 1) == 1);
        boolean isVideos = ((status & 2) == 2);
        if (isImages) { missing.add(Manifest.permission.READ_MEDIA_IMAGES); }
        if (isVideos) { missing.add(Manifest.permission.READ_MEDIA_VIDEO); }

        // The user-selected permission is added alongside any visual kind; the audio bit adds no
        // permission on this path.
        if (isImages || isVideos) {
            missing.add(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
        }
        launchRequest(request, missing, 3002);
    }

    @Override
    public final void onRequestPermissionsResult(PermissionRequest request, Context context, String[] permissions, int[] grantResults, ArrayList requestedPermissions, ArrayList appPermissions, ArrayList userPermantlyDeniedPermissions, int requestCode) {
        // For codes other than 3002, visual access counts if any one of the three visual
        // permissions passes hasVisualSelection. Audio must also be granted if it was requested,
        // and media location must pass if it was requested. The listener then gets onGranted with
        // the requested list, or onDenied with the three lists.
        if (requestCode != 3002) {
            boolean wasImages = requestedPermissions.contains(Manifest.permission.READ_MEDIA_IMAGES);
            boolean wasVideos = requestedPermissions.contains(Manifest.permission.READ_MEDIA_VIDEO);
            boolean wasAudio = requestedPermissions.contains(Manifest.permission.READ_MEDIA_AUDIO);
            boolean wasMediaLocation = requestedPermissions.contains(Manifest.permission.ACCESS_MEDIA_LOCATION);
            boolean wasVisualSelection = requestedPermissions.contains(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
            boolean allGood = true;
            if (wasImages || wasVideos || wasVisualSelection) {
                String[] photosPermissions = {Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
                allGood = false;
                for (int i = 0, n = photosPermissions.length; i < n; ++i) {
                    String permission = photosPermissions[i];
                    if (hasVisualSelection(context, permission)) {
                        allGood = true;
                        break;
                    }
                }
            }
            if (wasAudio) {
                allGood = allGood && isGranted(context, Manifest.permission.READ_MEDIA_AUDIO);
            }
            if (wasMediaLocation) {
                allGood = allGood && hasVisualSelection(context, Manifest.permission.ACCESS_MEDIA_LOCATION);
            }
            PermissionResultListener listener = (PermissionResultListener) request.listener;
            if (listener != null) {
                if (allGood) {
                    listener.onGranted(requestedPermissions);
                } else {
                    listener.onDenied(appPermissions, userPermantlyDeniedPermissions, requestedPermissions);
                }
            }
        } else {

            // The callback is read and cleared before notifying, so a repeated 3002 result does
            // nothing; the listener is told of the dismissal and the callback receives 1.
            PermissionCallback localCallback = callback;
            if (localCallback != null) {
                callback = null;
                PermissionResultListener listener = (PermissionResultListener) request.listener;
                if (listener != null) { listener.onDismissed(); }
                localCallback.onResult(1);
            }
        }
    }

    @Override
    public final void requestIfMissing(PermissionRequest request, Context context, int status, boolean checkLocationAccess) {
        boolean isImages = ((status & 1) == 1);
        boolean isVideos = ((status & 2) == 2);
        boolean isAudio = ((status & 4) == 4);

        boolean isAllowed = true;
        if (isImages || isVideos) {
            boolean hasImages = isGranted(context, Manifest.permission.READ_MEDIA_IMAGES);
            boolean hasVideos = isGranted(context, Manifest.permission.READ_MEDIA_VIDEO);
            boolean visualWholeOrSelected = isGranted(context, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);

            if (isImages || isVideos) {
                // Visual access is met by the user-selected permission alone, or by full grants
                // for every visual kind in the mask. Example: mask 1 with READ_MEDIA_IMAGES denied
                // but the user-selected permission granted counts as allowed.
                isAllowed = visualWholeOrSelected || ((!isImages || hasImages) && (!isVideos || hasVideos));
            }
        }
        if (isAudio) {
            isAllowed = isAllowed && isGranted(context, Manifest.permission.READ_MEDIA_AUDIO);
        }
        // When access is already allowed, the listener gets an empty granted list and no request
        // is made. Setting checkLocationAccess also requires media location to pass this test.
        if (isAllowed && (!checkLocationAccess || isGranted(context, Manifest.permission.ACCESS_MEDIA_LOCATION))) {
            PermissionResultListener listener = (PermissionResultListener) request.listener;
            if (listener != null) { listener.onGranted(new ArrayList<>()); }
            return;
        }
        // Otherwise the request list is rebuilt from the mask; media location is added only when a
        // visual kind is present and location was asked for.
        ArrayList<String> missing = new ArrayList<String>();
        boolean reqImages = isImages;
        boolean reqVideos = isVideos;
        boolean reqAudio = isAudio;
        if (reqImages) { missing.add(Manifest.permission.READ_MEDIA_IMAGES); }
        if (reqVideos) { missing.add(Manifest.permission.READ_MEDIA_VIDEO); }
        if (reqImages || reqVideos) {
            missing.add(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
            if (checkLocationAccess) {
                missing.add(Manifest.permission.ACCESS_MEDIA_LOCATION);
            }
        }
        if (reqAudio) { missing.add(Manifest.permission.READ_MEDIA_AUDIO); }
        String[] missingPermissions = missing.toArray(new String[0]);
        // If every listed permission is already granted, the listener gets the list directly;
        // otherwise a request with code 3001 is launched.
        if (!allGranted(context, missingPermissions)) {
            launchRequest(request, missing, 3001);
        } else {
            PermissionResultListener listener = (PermissionResultListener) request.listener;
            if (listener != null) { listener.onGranted(missing); }
        }
    }

    @Override
    public final boolean isAccessMediaLocationGranted(Context context) {
        return isGranted(context, Manifest.permission.ACCESS_MEDIA_LOCATION);
    }
}
