package unnamed;

import android.graphics.Rect;

/** How a camera applies zoom: its ratio range, and the request options a ratio turns into. */
public interface ZoomControlStrategy {
    float getMinZoom();

    float getMaxZoom();

    /** Options that take any zoom off a request. */
    OptionsUpdate createCameraRequest(CameraRequestOptions interopRequest);

    /** Options that apply the zoom ratio value to a request. */
    OptionsUpdate applyZoom(float value, CameraRequestOptions interopRequest);

    /** The sensor region currently in use. */
    Rect getActiveRect();
}
