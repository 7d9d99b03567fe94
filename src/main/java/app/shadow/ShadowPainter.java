/*
 * Sets up the paints, the path and black shadow colors with alpha running from 68 down to 0;
 * nothing is drawn here yet.
 */
package app.shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public final class ShadowPainter {
  /**
   * These arrays are static, so every instance shares the same color and stop arrays; the color
   * slots start as zero until filled.
   */
  public static final int[] threeStopColors = new int[3];
  public static final float[] threeStopPositions = {0.0f, 0.5f, 1.0f};

  public static final int[] fourStopColors = new int[4];
  public static final float[] fourStopPositions = {0.0f, 0.0f, 0.5f, 1.0f};

  public final Path shadowPath = new Path();

  public final Paint cornerPaint;
  public final Paint edgePaint;

  public final Paint clearPaint = new Paint();
  public final Paint shadowPaint = new Paint();

  public final int strongShadowColor = ColorUtils.setAlphaComponent(Color.BLACK, 68);
  public final int mediumShadowColor = ColorUtils.setAlphaComponent(Color.BLACK, 20);
  public final int weakShadowColor = ColorUtils.setAlphaComponent(Color.BLACK, 0);

  public ShadowPainter() {
    shadowPaint.setColor(strongShadowColor);
    clearPaint.setColor(Color.TRANSPARENT);

    cornerPaint = new Paint(Paint.DITHER_FLAG);
    cornerPaint.setStyle(Paint.Style.FILL);
    // edgePaint copies cornerPaint, inheriting its dither flag and fill style.
    edgePaint = new Paint(cornerPaint);
  }
}
