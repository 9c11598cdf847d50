/*
 * Static string helpers: joining arrays or collections into one string, a null-or-empty test, a
 * linear membership check, and UTF-8 encoding through Config.UTF_8. Each collection overload
 * converts to an array and delegates to the array join, so all joining rules live in one method.
 */
package com.privilio.app.utils.qiniu;

import java.util.Collection;

public final class StringUtils {
    private StringUtils() {
    }

    public static String join(Object[] array, String separator) {
        return join(array, separator, null);
    }

    public static String join(Collection collection, String separator) {
        return join(collection, separator, (String)null);
    }

    /**
     * A null collection is routed to the array overload as a null array, which yields an empty
     * string.
     */
    public static String join(Collection collection, String separator, String perfix) {
        return collection == null ? join((Object[]) null, separator, perfix) : join(collection.toArray(), separator, perfix);
    }

    /**
     * A null or empty array returns "" without the prefix, so join(new Object[0], ",", "[") is ""
     * rather than "[". A null separator or prefix counts as "". Example: {"a", null, 3} with ","
     * and prefix "x=" gives "x=a,,3".
     */
    public static String join(Object[] array, String separator, String perfix) {
        if (array == null) {
            return "";
        } else {
            int arraySize = array.length;
            if (arraySize == 0) {
                return "";
            } else {
                if (separator == null) {
                    separator = "";
                }

                if (perfix == null) {
                    perfix = "";
                }

                StringBuilder result = new StringBuilder(perfix);

                for(int i = 0; i < arraySize; ++i) {
                    if (i > 0) {
                        result.append(separator);
                    }

                    // A null element still gets its separator but adds no text, keeping element
                    // positions visible.
                    if (array[i] != null) {
                        result.append(array[i]);
                    } else {
                        result.append("");
                    }
                }

                return result.toString();
            }
        }
    }

    public static boolean isNullOrEmpty(String value) {
        return value == null || "".equals(value);
    }

    /**
     * Returns true on the first element equal to name. The list and its elements are dereferenced,
     * so a null array or null entry throws.
     */
    public static boolean inStringArray(String name, String[] lists) {
        boolean found = false;
        String[] options = lists;
        int count = lists.length;

        for(int index = 0; index < count; ++index) {
            String option = options[index];
            if (option.equals(name)) {
                found = true;
                break;
            }
        }

        return found;
    }

    /**
     * Encodes with the shared UTF-8 charset from Config.
     */
    public static byte[] utf8Bytes(String string) {
        return string.getBytes(Config.UTF_8);
    }
}
