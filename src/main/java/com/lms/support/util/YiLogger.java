/*
 * Writes to Android Log under a tag built from a base tag plus the calling thread, file, method
 * and line. Each level has its own static enable flag, all false at start, so nothing is logged
 * until a flag is set. getInstance rewrites the shared static base tag on every call and returns
 * one shared instance. A tag passed in therefore lasts until the next getInstance call from any
 * thread. Format variants use a per-thread Formatter, and arguments are formatted only when their
 * level is enabled.
 */
package com.lms.support.util;

import android.util.Log;

import java.util.Formatter;

public class YiLogger {
    /**
     * Static switches read on every call; set them to turn levels on.
     */
    public static boolean debugEnabled = false, infoEnabled = false, errorEnabled = false, warnEnabled = false, verboseEnabled = false;
    /**
     * tag is rewritten by every getInstance call; the no-argument form restores defaultTag.
     */
    public static String tag, defaultTag = "YiLog";
    private static YiLogger instance = null;
    /**
     * One buffer per thread, so concurrent format calls never share a StringBuilder.
     */
    private static final ThreadLocal<FormatBuffer> formatters = new ThreadLocal<FormatBuffer>() {
        protected FormatBuffer initialValue() {
            return createBuffer();
        };

        protected FormatBuffer createBuffer() {
            return new FormatBuffer();
        }
    };


    public static YiLogger getInstance() {
        tag = defaultTag;
        return createInstance();
    }

    public static YiLogger getInstance(String tag) {
        YiLogger.tag = tag;
        return createInstance();
    }

    /**
     * The instance holds no state of its own; every setting it reads is static.
     */
    private static YiLogger createInstance() {
        if (null == instance) {
            instance = new YiLogger();
        }
        return instance;
    }

    private static class FormatBuffer {
        private StringBuilder buffer = new StringBuilder();
        private Formatter formatter = new Formatter(buffer);

        public FormatBuffer() {

        }

        /**
         * Formats into the builder, copies the text, then empties the builder for the next call;
         * format("path:%s", "/a/") returns "path:/a/". A malformed format string makes Formatter
         * throw.
         */
        public String format(String format, Object... args) {
            formatter.format(format, args);
            String str = buffer.toString();
            buffer.setLength(0);
            return str;
        }
    }

    public String format(String format, Object... args) {
        return formatters.get().format(format, args);
    }

    public void debug(String message) {
        if (debugEnabled) {
            Log.d(buildTag(), message);
        }
    }

    public void debugFormat(String format, Object... args) {
        if (debugEnabled) {
            Log.d(buildTag(), format(format, args));
        }
    }

    public void debugThrowable(Throwable throwable, String format, Object... args) {
        if (debugEnabled) {
            Log.d(buildTag(), format(format, args), throwable);
        }
    }

    /**
     * Same output as debug; the debugMessage variants match the plain debug ones.
     */
    public void debugMessage(String message) {
        if (debugEnabled) {
            Log.d(buildTag(), message);
        }
    }

    public void debugMessageFormat(String format, Object... args) {
        if (debugEnabled) {
            Log.d(buildTag(), format(format, args));
        }
    }

    public void debugMessageThrowable(Throwable throwable, String format, Object... args) {
        if (debugEnabled) {
            Log.d(buildTag(), format(format, args), throwable);
        }
    }

    public void info(String message) {
        if (infoEnabled) {
            Log.i(buildTag(), message);
        }
    }

    public void infoFormat(String format, Object... args) {
        if (infoEnabled) {
            Log.i(buildTag(), format(format, args));
        }
    }

    public void infoThrowable(Throwable throwable, String format, Object... args) {
        if (infoEnabled) {
            Log.i(buildTag(), format(format, args), throwable);
        }
    }

    public void warn(String message) {
        if (warnEnabled) {
            Log.w(buildTag(), message);
        }
    }

    public void warnFormat(String format, Object... args) {
        if (warnEnabled) {
            Log.w(buildTag(), format(format, args));
        }
    }

    public void warnThrowable(Throwable throwable, String format, Object... args) {
        if (warnEnabled) {
            Log.w(buildTag(), format(format, args), throwable);
        }
    }

    public void error(String message) {
        if (errorEnabled) {
            Log.e(buildTag(), message);
        }
    }

    public void errorFormat(String format, Object... args) {
        if (errorEnabled) {
            Log.e(buildTag(), format(format, args));
        }
    }

    public void errorThrowable(Throwable throwable, String format, Object... args) {
        if (errorEnabled) {
            Log.e(buildTag(), format(format, args), throwable);
        }
    }

    public void verbose(String message) {
        if (verboseEnabled) {
            Log.v(buildTag(), message);
        }
    }

    public void verboseFormat(String format, Object... args) {
        if (verboseEnabled) {
            Log.v(buildTag(), format(format, args));
        }
    }

    public void verboseThrowable(Throwable throwable, String format, Object... args) {
        if (verboseEnabled) {
            Log.v(buildTag(), format(format, args), throwable);
        }
    }

    /**
     * Walks the current stack and uses the first frame that is not native, not in Thread and not
     * in YiLogger, which is the code that called the logging method. For tag YiLog on thread main
     * called from StorageDirs.init, the result is YiLog[main:StorageDirs.java:init:N], where N is
     * the calling line. It returns null if every frame is skipped.
     */
    private String buildTag() {
        String builderTag = null;
        StackTraceElement[] e = Thread.currentThread().getStackTrace();
        if (null != e) {
            for (StackTraceElement stackTraceElement : e) {
                if (stackTraceElement.isNativeMethod()) {
                    continue;
                }
                if (stackTraceElement.getClassName().equals(Thread.class.getName())) {
                    continue;
                }
                if (stackTraceElement.getClassName().equals(getClass().getName())) {
                    continue;
                }
                // A frame without a file name appends the text null in its place.
                builderTag = new StringBuffer().append(tag).append("[").append(Thread.currentThread().getName()).append(":").append(stackTraceElement.getFileName()).append(":").append(stackTraceElement.getMethodName()).append(":")
                        .append(stackTraceElement.getLineNumber()).append("]").toString();
                break;
            }
        }
        return builderTag;
    }
}
