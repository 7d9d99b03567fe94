/*
 * Radio button that, while its flag is on, tints its button drawable with a four-state
 * ColorStateList taken from the current theme. The list is built on first use, cached in
 * materialTintList and reused on every later toggle. onAttachedToWindow reapplies the tint only
 * when the flag is on and no button tint is currently set, so a tint set elsewhere is kept.
 */
package ui.tint;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.R;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.widget.CompoundButtonCompat;

import theme.ThemeColors;

public final class MaterialRadioButton extends AppCompatRadioButton {
  /**
   * Starts false; the constructor does not read it from attributes, so it changes only through
   * setUseMaterialThemeColors or a direct field write.
   */
  public boolean useMaterialThemeColors;

  public ColorStateList materialTintList;

  /**
   * Each row pairs with the color at the same index in the tint list; a negative attribute means
   * that state must be absent, and the first matching row wins.
   */
  public static final int[][] STATE_COLORS =
      new int[][] {
        new int[] {android.R.attr.state_enabled, android.R.attr.state_checked},
        new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked},
        new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked},
        new int[] {-android.R.attr.state_enabled, -android.R.attr.state_checked}
      };

  public MaterialRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public final void onAttachedToWindow() {
    super.onAttachedToWindow();

    if (useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
      setUseMaterialThemeColors(true);
    }
  }

  public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
    this.useMaterialThemeColors = useMaterialThemeColors;

    if (useMaterialThemeColors) {
      CompoundButtonCompat.setButtonTintList(this, getMaterialThemeColorsTintList());
    } else {
      // Clears the tint but leaves materialTintList cached, so turning the flag back on reuses the
      // same list.
      CompoundButtonCompat.setButtonTintList(this, null);
    }
  }

  /**
   * Builds the button tint from the theme's activated, surface and on-surface colors, once.
   */
  private ColorStateList getMaterialThemeColorsTintList() {
    if (materialTintList == null) {
      int primaryColor = ThemeColors.resolveColor(this, R.attr.colorControlActivated);
      int onSurfaceColor =
          ThemeColors.resolveColor(this, com.valnolio.videoeditor.R.attr.colorOnSurface);
      int surfaceColor =
          ThemeColors.resolveColor(this, com.valnolio.videoeditor.R.attr.colorSurface);
      // Enabled and checked layers the activated color at 1; enabled and unchecked layers
      // on-surface at 0.54; both disabled rows use on-surface at 0.38, so checked and unchecked
      // look alike when disabled.
      materialTintList =
          new ColorStateList(
              STATE_COLORS,
              new int[] {
                ThemeColors.layer(1f, surfaceColor, primaryColor),
                ThemeColors.layer(0.54f, surfaceColor, onSurfaceColor),
                ThemeColors.layer(0.38f, surfaceColor, onSurfaceColor),
                ThemeColors.layer(0.38f, surfaceColor, onSurfaceColor)
              });
    }

    return materialTintList;
  }
}
