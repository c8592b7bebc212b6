/*
 * Holds fixed Chinese words as public string constants, each under an English name of the same
 * meaning. Route, stop, distance and step text can then be assembled from one shared set of
 * literals. Nothing is computed here; the class only groups these values.
 */
package com.alronor.csewallet.util;

public class TransportStrings {
    public static final String kilometer = "公里";
    public static final String meter = "米";
    public static final String walk = "步行";
    public static final String goTo = "去往";
    public static final String station = "车站";
    public static final String destination = "目的地";
    public static final String origin = "出发地";
    public static final String about = "大约";
    public static final String direction = "方向";
    public static final String getOn = "上车";
    public static final String getOff = "下车";
    public static final String stop = "站";
    public static final String intersection = "交叉路口";
    public static final String category = "类别";
    public static final String address = "地址";
    public static final String previousStep = "上一步";
    public static final String nextStep = "下一步";
    public static final String bus = "公交";
    public static final String ride = "乘车";
    public static final String arrive = "到达";
}
