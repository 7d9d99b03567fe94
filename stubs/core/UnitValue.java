/*
 * Stand-in for Kotlin's Unit (renamed by the minifier).
 */
package core;

public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();
}
