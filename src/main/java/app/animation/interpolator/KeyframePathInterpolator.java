/*
 * Applies a PathInterpolator piecewise. The input range is cut at the given boundaries, and the
 * curve is replayed inside each segment, scaled to that segment's span. With fewer than two
 * boundaries, or with an input outside every segment, the plain curve is used.
 */
package app.animation.interpolator;

import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

public final class KeyframePathInterpolator implements Interpolator {

    public final PathInterpolator pathInterpolator;

    public float[] segments;

    public KeyframePathInterpolator(PathInterpolator pathInterpolator, float... segments) {
        this.pathInterpolator = pathInterpolator;
        this.segments = segments;
    }

    @Override
    public final float getInterpolation(float fraction) {
        if (segments.length <= 1)
            return pathInterpolator.getInterpolation(fraction);

        for (int i = 0; i < segments.length - 1; i++) {
            float segmentStart = segments[i];
            float segmentEnd = segments[i + 1];
            float segmentRatio = segmentEnd - segmentStart;

            // The first matching segment wins, so a value on a shared boundary uses the earlier
            // segment. With segments {0, 0.5, 1} and fraction 0.75, progress is 0.25 / 0.5 = 0.5
            // and the result is 0.5 + curve(0.5) * 0.5.
            if (fraction >= segmentStart && fraction <= segmentEnd) {
                float progressInSegment = fraction - segmentStart;
                return segmentStart + pathInterpolator.getInterpolation(progressInSegment / segmentRatio) * segmentRatio;
            }
        }
        return pathInterpolator.getInterpolation(fraction);
    }        
}
