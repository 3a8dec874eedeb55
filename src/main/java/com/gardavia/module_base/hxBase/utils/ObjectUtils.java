/*
 * Static null-or-empty check for texts, collections, maps and arrays; the private constructor
 * keeps the class from being instantiated.
 */
package com.gardavia.module_base.hxBase.utils;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

public class ObjectUtils {

    private ObjectUtils() {
    }

    /**
     * True for null, and for an empty text, collection, map or array.
     */
    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof CharSequence) {
            return ((CharSequence) obj).length() == 0;
        }
        if (obj instanceof Collection) {
            return ((Collection<?>) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map<?, ?>) obj).isEmpty();
        }
        // Reflection covers arrays of any element type, primitives included: an int[0] counts as
        // empty.
        if (obj.getClass().isArray()) {
            return Array.getLength(obj) == 0;
        }
        // Any other object counts as non-empty, and so does text made only of spaces.
        return false;
    }
}
