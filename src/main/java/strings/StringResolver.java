package strings;

import java.nio.charset.StandardCharsets;

// The project's hidden strings: the bytes are read as they are (UTF-8); no decoding, the key is unused.
public class StringResolver {
    public static String resolve(byte[] data, String key) {
        // Null data throws; bytes that are not valid UTF-8 become replacement characters.
        return new String(data, StandardCharsets.UTF_8);
    }

    public static String decode(byte[] data, String key) {
        return resolve(data, key);
    }
}
