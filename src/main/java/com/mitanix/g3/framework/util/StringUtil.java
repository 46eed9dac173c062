/*
 * True when the string is neither null nor zero-length; whitespace alone counts as content.
 */
package com.mitanix.g3.framework.util;

import android.text.TextUtils;

public class StringUtil {

    public static boolean isNotEmpty(String s) {
        return !TextUtils.isEmpty(s);
    }
}
