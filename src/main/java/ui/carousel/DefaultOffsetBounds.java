/*
 * A concrete OffsetBounds that adds nothing, so it can be instantiated.
 */
package ui.carousel;

public final class DefaultOffsetBounds extends OffsetBounds {
}
