package app.threading;

/**
 * Base of the small holder classes that keep a screen reference for a deferred action.
 */
public abstract class ActivityHolderBase {
}
