/*
 * Stand-in for Material's KeylineState.Keyline (renamed by the minifier).
 */
package ui.carousel;

public final class KeylineItem {
}
