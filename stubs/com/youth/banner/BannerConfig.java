// Stand-in for youth Banner (com.youth.banner, not served): the style and gravity constants used.
package com.youth.banner;

public class BannerConfig {

    public static final int CIRCLE_INDICATOR = 1;
    public static final int RIGHT = 7;
}
