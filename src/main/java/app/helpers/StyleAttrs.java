/*
 * Constant arrays of attribute resource ids, grouped for styling lookups; nothing in this class
 * reads them.
 */
package app.helpers;

public abstract class StyleAttrs {
    public static final int[] scaleCardAttrs = {
            2130968645,
            2130968646
    };
    /**
     * The 32 ids are consecutive, so an entry's index equals its offset from the first one; for
     * example, index 3 holds 2130969000.
     */
    public static final int[] attrsList = {
            2130968997,
            2130968998,
            2130968999,
            2130969000,
            2130969001,
            2130969002,
            2130969003,
            2130969004,
            2130969005,
            2130969006,
            2130969007,
            2130969008,
            2130969009,
            2130969010,
            2130969011,
            2130969012,
            2130969013,
            2130969014,
            2130969015,
            2130969016,
            2130969017,
            2130969018,
            2130969019,
            2130969020,
            2130969021,
            2130969022,
            2130969023,
            2130969024,
            2130969025,
            2130969026,
            2130969027,
            2130969028
    };
    /**
     * Two ids, kept in this order, so index 0 and index 1 always refer to these entries.
     */
    public static final int[] attrsPair = {
            2130969044,
            2130969317
    };
    public static final int[] attrsStyle = {
            2130969246,
            2130969292,
            2130969296,
            2130969635,
            2130969640,
            2130969643,
            2130969737
    };
}
