package unnamed;

import android.Manifest;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Size;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Collections;

/**
 * The selfie bubble shown over the screen while it is recorded: a round window with the front
 * camera's preview, a light ring around it and a button that switches the light. The settings the
 * app sends (size, colour matrix, light) are kept in static fields and apply to the live bubble,
 * {@link #current}.
 */
public final class ZoomController {
    private static final String TAG = "ScreenRecordBubble";

    /** The live bubble, or null when none is shown. */
    public static ZoomController current;
    /** Bubble size as a fraction of {@link #baseSize()}; null keeps the default size. */
    public static Double sizeFraction;
    /** A 4x5 colour matrix for the camera preview, or null for none. */
    public static float[] matrix;
    /** Light level 0..1; 0 is off. */
    public static double light;
    /** The level the light button turns the light back on at. */
    public static double lightLast = 0.5;
    public static int lightColor = -1;
    /** Hides the light button. */
    public static boolean lightHidden;

    public final Context context;
    public final WindowManager windowManager;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final float density;
    public final int minSize;
    public final int maxSize;
    /** The pixel size the bubble opens at. */
    public final int size;
    /** The pixel size of the bubble now. */
    public int currentSize;

    public FrameLayout root;
    public TextureView textureView;
    public FrameLayout clipLayout;
    public View background;
    public TextView flashButton;
    public WindowManager.LayoutParams layoutParams;

    public volatile HandlerThread thread;
    public Handler cameraHandler;
    public volatile CameraDevice device;
    public volatile CameraCaptureSession session;
    public Surface previewSurface;
    public int previewWidth;
    public int previewHeight;
    public ValueAnimator sizeAnimator;

    public ZoomController(Context context) {
        this.context = context;
        Object systemService = context.getSystemService(Context.WINDOW_SERVICE);
        systemService.getClass();
        this.windowManager = (WindowManager) systemService;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        this.density = metrics.density;
        this.minSize = (int) (80f * density);
        // The largest double-tap step is the full maximum, 90% of the short screen side.
        this.maxSize = Math.max(minSize, (int) (Math.min(metrics.widthPixels, metrics.heightPixels) * 0.9f));
        Double fraction = sizeFraction;
        int pixels = fraction != null ? (int) (fraction.doubleValue() * baseSize()) : baseSize();
        this.size = clamp(pixels);
        this.currentSize = size;
    }

    /** The size that a size fraction of 1 stands for. */
    public int baseSize() {
        return (int) (120f * density);
    }

    private int clamp(int pixels) {
        return Math.max(minSize, Math.min(maxSize, pixels));
    }

    /** Width of the light ring around the preview; none while the light is off. */
    private int ringWidth(int bubbleSize) {
        return light > 0.0 ? (int) (bubbleSize * 0.08f) : 0;
    }

    /** Opens the front camera on its own thread; the preview starts once its texture is ready. */
    public void start() {
        if (thread != null) {
            return;
        }
        if (context.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        HandlerThread cameraThread = new HandlerThread("bubble-camera");
        cameraThread.start();
        thread = cameraThread;
        cameraHandler = new Handler(cameraThread.getLooper());
        try {
            CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            String cameraId = null;
            for (String id : manager.getCameraIdList()) {
                Integer facing = manager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
                if (facing != null && facing.intValue() == CameraCharacteristics.LENS_FACING_FRONT) {
                    cameraId = id;
                    break;
                }
            }
            if (cameraId == null) {
                return;
            }
            choosePreviewSize(manager.getCameraCharacteristics(cameraId));
            manager.openCamera(cameraId, new CameraDevice.StateCallback() {
                @Override
                public void onOpened(CameraDevice camera) {
                    // The bubble may have been closed while the camera opened.
                    if (thread == null) {
                        camera.close();
                        return;
                    }
                    device = camera;
                    mainHandler.post(ZoomController.this::createSession);
                }

                @Override
                public void onDisconnected(CameraDevice camera) {
                    camera.close();
                    if (device == camera) {
                        device = null;
                    }
                }

                @Override
                public void onError(CameraDevice camera, int error) {
                    Log.w(TAG, "camera error " + error);
                    camera.close();
                    if (device == camera) {
                        device = null;
                    }
                }
            }, cameraHandler);
        } catch (Exception exception) {
            Log.w(TAG, "camera not opened", exception);
        }
    }

    /** The largest preview size up to 1280x720, which fills the bubble sharply at any size. */
    private void choosePreviewSize(CameraCharacteristics characteristics) {
        StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        Size chosen = null;
        Size[] sizes = map != null ? map.getOutputSizes(SurfaceTexture.class) : null;
        if (sizes != null) {
            for (Size candidate : sizes) {
                int area = candidate.getWidth() * candidate.getHeight();
                if (area <= 1280 * 720 && (chosen == null || area > chosen.getWidth() * chosen.getHeight())) {
                    chosen = candidate;
                }
            }
            if (chosen == null && sizes.length > 0) {
                chosen = sizes[0];
            }
        }
        previewWidth = chosen != null ? chosen.getWidth() : 640;
        previewHeight = chosen != null ? chosen.getHeight() : 480;
    }

    /** Starts the repeating preview once both the camera and the texture are ready (main thread). */
    public void createSession() {
        CameraDevice camera = device;
        TextureView view = textureView;
        if (camera == null || view == null || !view.isAvailable() || previewSurface != null) {
            return;
        }
        SurfaceTexture texture = view.getSurfaceTexture();
        texture.setDefaultBufferSize(previewWidth, previewHeight);
        Surface surface = new Surface(texture);
        previewSurface = surface;
        updateTransform();
        try {
            camera.createCaptureSession(Collections.singletonList(surface), new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(CameraCaptureSession captureSession) {
                    if (device != camera) {
                        captureSession.close();
                        return;
                    }
                    session = captureSession;
                    try {
                        CaptureRequest.Builder request = camera.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
                        request.addTarget(surface);
                        captureSession.setRepeatingRequest(request.build(), null, cameraHandler);
                    } catch (Exception exception) {
                        Log.w(TAG, "preview not started", exception);
                    }
                }

                @Override
                public void onConfigureFailed(CameraCaptureSession captureSession) {
                    Log.w(TAG, "preview session failed");
                    captureSession.close();
                }
            }, cameraHandler);
        } catch (Exception exception) {
            Log.w(TAG, "preview session not created", exception);
        }
    }

    /** Crops the camera picture to the square bubble instead of stretching it. */
    public void updateTransform() {
        TextureView view = textureView;
        if (view == null || previewWidth == 0 || previewHeight == 0) {
            return;
        }
        float viewWidth = view.getWidth();
        float viewHeight = view.getHeight();
        if (viewWidth == 0f || viewHeight == 0f) {
            return;
        }
        // The picture is upright in portrait, so its sides swap there.
        int rotation = windowManager.getDefaultDisplay().getRotation();
        boolean portrait = rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180;
        float pictureWidth = portrait ? previewHeight : previewWidth;
        float pictureHeight = portrait ? previewWidth : previewHeight;
        float scale = Math.max(viewWidth / pictureWidth, viewHeight / pictureHeight);
        Matrix transform = new Matrix();
        transform.setScale(pictureWidth * scale / viewWidth, pictureHeight * scale / viewHeight, viewWidth / 2f, viewHeight / 2f);
        view.setTransform(transform);
    }

    /** Fades the bubble in with the current filter and light. */
    public void show() {
        updateFilter();
        updateLight();
        FrameLayout view = root;
        if (view != null) {
            view.setAlpha(0f);
            view.animate().alpha(1f).setDuration(200L).start();
        }
    }

    /** Resizes the bubble, kept between its minimum and maximum, about its centre. */
    public void setSize(int pixels, boolean animate) {
        int target = clamp(pixels);
        ValueAnimator running = sizeAnimator;
        if (running != null) {
            running.cancel();
            sizeAnimator = null;
        }
        if (!animate) {
            applySize(target);
            return;
        }
        ValueAnimator animator = ValueAnimator.ofInt(currentSize, target);
        animator.setDuration(220L);
        animator.addUpdateListener(animation -> applySize(((Integer) animation.getAnimatedValue()).intValue()));
        sizeAnimator = animator;
        animator.start();
    }

    private void applySize(int pixels) {
        int previous = currentSize;
        currentSize = pixels;
        FrameLayout window = root;
        WindowManager.LayoutParams params = layoutParams;
        if (window == null || params == null) {
            return;
        }
        params.x += (previous - pixels) / 2;
        params.y += (previous - pixels) / 2;
        params.width = pixels;
        params.height = pixels;
        FrameLayout clip = clipLayout;
        if (clip != null) {
            int clipSize = pixels - 2 * ringWidth(pixels);
            clip.setLayoutParams(new FrameLayout.LayoutParams(clipSize, clipSize, Gravity.CENTER));
            TextureView view = textureView;
            if (view != null) {
                view.setLayoutParams(new FrameLayout.LayoutParams(clipSize, clipSize));
            }
        }
        try {
            windowManager.updateViewLayout(window, params);
        } catch (Exception exception) {
        }
        updateTransform();
    }

    /** Applies {@link #matrix} to the camera preview, or clears it. */
    public void updateFilter() {
        TextureView view = textureView;
        if (view == null) {
            return;
        }
        float[] values = matrix;
        Paint paint = null;
        if (values != null) {
            paint = new Paint();
            paint.setColorFilter(new ColorMatrixColorFilter(values));
        }
        view.setLayerPaint(paint);
    }

    /** Shows the light ring in {@link #lightColor} at {@link #light}, and the light button unless hidden. */
    public void updateLight() {
        View ring = background;
        if (ring != null) {
            double level = Math.max(0.0, Math.min(1.0, light));
            int alpha = (int) (level * 255.0);
            int color = level > 0.0 ? (lightColor & 0x00FFFFFF) | (alpha << 24) : Color.TRANSPARENT;
            Drawable drawable = ring.getBackground();
            if (drawable instanceof GradientDrawable) {
                ((GradientDrawable) drawable).setColor(color);
            }
        }
        TextView button = flashButton;
        if (button != null) {
            button.setVisibility(lightHidden ? View.GONE : View.VISIBLE);
        }
        applySize(currentSize);
    }
}
