/*
 * Turns normalized points into camera2 MeteringRectangle regions inside a sensor rect, and keeps a
 * lazily created MeteringCache. computeMeteringRectangles walks the points and skips any outside
 * [0,1]. It maps each remaining point through the FocusPointMapper, corrects for a mismatch
 * between the given aspect ratio and the rect's, then centers a box sized at 15% of the rect on
 * the point and clamps it to the rect. getCache creates the cache on first use under the class
 * lock and looks up a new CacheKey.
 */
package unnamed;

import android.graphics.PointF;
import android.graphics.Rect;
import android.hardware.camera2.params.MeteringRectangle;
import android.util.Rational;

import java.util.ArrayList;
import java.util.List;

public abstract class MeteringUtil {

    public static MeteringCache cache;

    public static List computeMeteringRectangles(
            List t,
            int i,
            Rect rect,
            Rational rational,
            int i2,
            FocusPointMapper m
    ) {
        ((List) t).getClass();
        rect.getClass();

        // No points or a limit i of zero gives an empty list; otherwise i caps how many rectangles
        // come out.
        if (((List) t).isEmpty() || i == 0) {
            return EmptyList.INSTANCE;
        }

        ArrayList result = new ArrayList();
        Rational sensorAspectRatio =
                new Rational(rect.width(), rect.height());

        for (NormalizedPoint p : (List<NormalizedPoint>) t) {

            // Stops once i rectangles are collected, so later points are ignored even if valid.
            if (result.size() >= i) {
                break;
            }

            if (!(p.x >= 0.0f && p.x <= 1.0f)) {
                continue;
            }

            if (!(p.y >= 0.0f && p.y <= 1.0f)) {
                continue;
            }

            PointF sensorPoint = m.map(p, i2);

            if (!ObjectEquality.areEqual(
                    rational,
                    sensorAspectRatio)) {

                // When the given ratio is wider than the rect's, y is pulled toward the center:
                // with scale 2, y 0 becomes 0.5*(0.5+0)=0.25 and y 1 becomes 0.75.
                if (rational.compareTo(sensorAspectRatio) > 0) {
                    // A new PointF is made before mutating, so the point returned by the mapper is
                    // left untouched.
                    sensorPoint = new PointF(
                            sensorPoint.x,
                            sensorPoint.y
                    );

                    float scale =
                            (float) (rational.doubleValue()
                                    / sensorAspectRatio.doubleValue());

                    sensorPoint.y =
                            1.0f / scale
                                    * ((float) ((scale - 1.0) / 2.0) + sensorPoint.y);

                } else {
                    // Otherwise the given ratio is narrower, and the same remap is applied to x
                    // using the sensor-over-given scale.
                    sensorPoint = new PointF(
                            sensorPoint.x,
                            sensorPoint.y
                    );

                    float scale =
                            (float) (sensorAspectRatio.doubleValue()
                                    / rational.doubleValue());

                    sensorPoint.x =
                            1.0f / scale
                                    * ((float) ((scale - 1.0) / 2.0) + sensorPoint.x);
                }
            }

            int centerX =
                    (int) (rect.left
                            + (rect.width() * sensorPoint.x));

            int centerY =
                    (int) (rect.top
                            + (rect.height() * sensorPoint.y));

            // The box is 15% of the rect in each dimension; a 4000x3000 rect gives 600x450,
            // centered on the point.
            int areaWidth =
                    (int) (rect.width() * 0.15f);

            int areaHeight =
                    (int) (rect.height() * 0.15f);

            Rect focusRect =
                    new Rect(
                            centerX - areaWidth / 2,
                            centerY - areaHeight / 2,
                            centerX + areaWidth / 2,
                            centerY + areaHeight / 2
                    );

            // Clamping each edge keeps the box inside rect, so boxes near an edge shrink rather
            // than extend past it.
            focusRect.left = MathUtils.clamp(
                    focusRect.left,
                    rect.left,
                    rect.right
            );

            focusRect.right = MathUtils.clamp(
                    focusRect.right,
                    rect.left,
                    rect.right
            );

            focusRect.top = MathUtils.clamp(
                    focusRect.top,
                    rect.top,
                    rect.bottom
            );

            focusRect.bottom = MathUtils.clamp(
                    focusRect.bottom,
                    rect.top,
                    rect.bottom
            );

            // Weight 1000 is the largest metering weight camera2 accepts.
            result.add(
                    new MeteringRectangle(
                            focusRect,
                            1000
                    )
            );
        }

        return result;
    }

    public static synchronized MeteringParameters getCache() {

        CacheKey key = new CacheKey();

        synchronized (MeteringUtil.class) {

            // The cache is created once and reused by every later call.
            if (cache == null) {
                cache = new MeteringCache(0);
            }

            return (MeteringParameters) cache.get(key);
        }
    }
}
