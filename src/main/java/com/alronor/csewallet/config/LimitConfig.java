/*
 * Public static mutable ints shared across the process; any code can change them at run time.
 */
package com.alronor.csewallet.config;

/**
 * The daily trade maintenance window, 23:30 to 0:30, as start hour, start minute, end hour and
 * end minute.
 */
public class LimitConfig {
    public static int pageSize = 23;
    public static int timeoutSeconds = 30;
    public static int retryCount = 0;
    public static int pageLimit = 30;
}
