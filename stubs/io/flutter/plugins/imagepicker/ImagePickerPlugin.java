// Stand-in for io.flutter.plugins.imagepicker.ImagePickerPlugin (image_picker plugin): its method-call entry only.
package io.flutter.plugins.imagepicker;

import android.content.Intent;

import unnamed.BaseActivity;
import unnamed.ImagePicker;
import unnamed.ImagePickerResultRunnable;
import unnamed.MethodCall;
import unnamed.MethodCallHandler;
import unnamed.MethodResultHandler;

/**
 * pickImage, pickMultiImage, pickMultiVideo, pickMedia and pickVideo open the system picker (request 2340 plus the
 * app's pick kind 0 to 4); its result is finished by the app's ImagePickerResultRunnable of that kind. A second pick
 * while one is open answers error "already_active".
 */
public final class ImagePickerPlugin implements MethodCallHandler, BaseActivity.ResultListener {
    private static final String[] METHODS = {"pickImage", "pickMultiImage", "pickMultiVideo", "pickMedia", "pickVideo"};
    private final BaseActivity activity;
    private ImagePicker picker;

    public ImagePickerPlugin(BaseActivity activity) {
        this.activity = activity;
        activity.resultListeners.add(this);
    }

    @Override
    public void onMethodCall(MethodCall call, MethodResultHandler result) {
        int kind = java.util.Arrays.asList(METHODS).indexOf(call.method);
        if (kind < 0) {
            result.notImplemented();
            return;
        }
        if (picker != null && picker.pendingResult != null) {
            result.error("already_active", "Image picker is already active", null);
            return;
        }
        picker = new ImagePicker(activity, result);
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType(kind == 2 || kind == 4 ? "video/*" : kind == 3 ? "*/*" : "image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, kind == 1 || kind == 2 || kind == 3);
        activity.startActivityForResult(intent, 2340 + kind);
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode < 2340 || requestCode > 2344 || picker == null) {
            return false;
        }
        new ImagePickerResultRunnable(picker, resultCode, data, requestCode - 2340).run();
        return true;
    }
}
