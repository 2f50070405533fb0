package stringkit.runtime.internal.codec.text.support;

/**
 * Stand-in for the string-protection runtime, which cannot be had. It decodes nothing: each call
 * hands back the hidden text (its first argument) as it stands, in single quotes, so that every
 * literal of the app stays one opaque value wherever the code puts it.
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(String hidden, String key) {
        return "'" + hidden + "'";
    }

    public static String decrypt(String hidden, String key) {
        return decode(hidden, key);
    }
}
