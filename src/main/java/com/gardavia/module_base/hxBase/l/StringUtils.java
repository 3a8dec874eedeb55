/*
 * Treats null, an empty string and the text "null" in any letter case as empty; a string of spaces
 * returns false.
 */
package com.gardavia.module_base.hxBase.l;

public class StringUtils {

    /**
     * 判断string是否是空的
     */
    public static boolean isNullOrEmpty(String str) {
        if (str == null || str.length() == 0 || str.equalsIgnoreCase("null") || str.isEmpty() || str.equals("")) {
            return true;
        } else {
            return false;
        }
    }
}
