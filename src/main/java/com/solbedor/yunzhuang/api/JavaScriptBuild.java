package com.solbedor.yunzhuang.api;

/**
 * Builds the "javascript:" calls the rich-text editor page understands.
 */
public class JavaScriptBuild {

    private JavaScriptBuild() {
    }

    /**
     * e.g. buildJsCall("insetNetImg", "a.png") gives javascript:insetNetImg('a.png')
     */
    public static String buildJsCall(String function, String arg) {
        return "javascript:" + function + "(" + quote(arg) + ")";
    }

    public static String buildJsCallWithTwoArgs(String function, String arg1, String arg2) {
        return "javascript:" + function + "(" + quote(arg1) + "," + quote(arg2) + ")";
    }

    /**
     * Wraps the value in single quotes, escaping backslashes, quotes and line breaks.
     */
    private static String quote(String value) {
        if (value == null) {
            return "''";
        }
        return "'" + value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r") + "'";
    }
}
