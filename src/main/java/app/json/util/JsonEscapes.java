/*
 * Builds two JSON escape tables indexed by character code. The tables stop at 92, backslash's
 * code, which is the largest code they cover.
 */
package app.json.util;

public abstract class JsonEscapes {

    public static final char hexDigit(int value) {
        // Only the low four bits are used, so hexDigit(0x1f) gives 'f' and hexDigit(10) gives 'a'.
        value = value & 0xf;
        return (char) (value < 10 ? '0' + value : 'a' + value - 10);
    }

    public static final byte[] ESCAPE_FLAGS = new byte[93];
    
    public static final String[] ESCAPES = new String[93];

    static {
        for (int i = 0; i < 32; ++i)
            ESCAPES[i] = "\\u" + hexDigit(i >> 12) + hexDigit(i >> 8) + hexDigit(i >> 4) + hexDigit(i);
        // These short forms overwrite the unicode form for the control characters that have one.
        ESCAPES['"'] = "\\\"";
        ESCAPES['\\'] = "\\\\";
        ESCAPES['\t'] = "\\t";
        ESCAPES['\b'] = "\\b";
        ESCAPES['\n'] = "\\n";
        ESCAPES['\r'] = "\\r";
        ESCAPES['\f'] = "\\f";

        // A flag of 1 means the unicode form is used; any other non-zero flag is the letter
        // written after the backslash.
        for (int i = 0; i < 32; ++i)
            ESCAPE_FLAGS[i] = 1;
        ESCAPE_FLAGS['"'] = '"'; ESCAPE_FLAGS['\\'] = '\\'; ESCAPE_FLAGS['\t'] = 't'; ESCAPE_FLAGS['\b'] = 'b';
        ESCAPE_FLAGS['\n'] = 'n'; ESCAPE_FLAGS['\r'] = 'r'; ESCAPE_FLAGS['\f'] = 'f';
    }

}
