/*
 * A mutable start and end pair of floats that subclasses inherit.
 */
package ui.carousel;

public abstract class OffsetBounds {
    public float start;
    public float end;
}
