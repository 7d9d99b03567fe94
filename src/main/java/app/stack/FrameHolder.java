/*
 * Keeps a settable last frame and a shared constant frame built from nulls and zero.
 */
package app.stack;

public abstract class FrameHolder {

  public static MatchResultHolder lastFrame;

  public static final MatchResultHolder
  emptyFrame = new MatchResultHolder(null, null, null, 0);

}
