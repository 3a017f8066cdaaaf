package unnamed;

import android.graphics.PointF;

/** Maps a normalized preview point to normalized sensor coordinates for the given rotation. */
public interface FocusPointMapper {
    PointF map(NormalizedPoint point, int rotationDegrees);
}
