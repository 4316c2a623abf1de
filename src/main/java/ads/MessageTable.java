/*
 * Maps numeric codes to message texts through a fixed table of nine entries, with a generated
 * fallback for other codes.
 */
package ads;

import android.text.TextUtils;

import strings.StringResolver;
import app.util.DebugLog;

import java.util.HashMap;
import java.util.Map;

public class MessageTable {
    static private Map<Integer, String> messages = new HashMap<Integer, String>() {
        {
            put(1, StringResolver.resolve(new byte[]{}, ""));
            put(2, StringResolver.resolve(new byte[]{}, ""));
            put(5, StringResolver.resolve(new byte[]{}, ""));
            put(6, StringResolver.resolve(new byte[]{}, ""));
            put(11, StringResolver.resolve(new byte[]{}, ""));
            put(12, StringResolver.resolve(new byte[]{}, ""));
            put(13, StringResolver.resolve(new byte[]{}, ""));
            put(14, StringResolver.resolve(new byte[]{}, ""));
            put(18, StringResolver.resolve(new byte[]{}, ""));
        }
    };

    static public String getMessage(int code) {
        String message = messages.get(code);
        // TextUtils.isEmpty is true for a null lookup as well as an empty entry, so both fall
        // through to the fallback.
        if (TextUtils.isEmpty(message)) {
            DebugLog.e(StringResolver.resolve(new byte[]{}, ""), StringResolver.resolve(new byte[]{}, ""));
            // Code 3, absent from the table, logs an error and returns the resolved prefix
            // followed by 3.
            return StringResolver.resolve(new byte[]{}, "") + code;
        } else {
            return message;
        }
    }
}
