/* Stand-in for Huawei ML Kit image segmentation (not served): the class numbers of getMasks(). */
package com.huawei.hms.mlsdk.imgseg;

public class MLImageSegmentationClassification {
    public static final byte TYPE_BACKGOURND = 0;
    public static final byte TYPE_HUMAN = 1;
    public static final byte TYPE_SKY = 2;
    public static final byte TYPE_GRASS = 3;
    public static final byte TYPE_FOOD = 4;
    public static final byte TYPE_CAT = 5;
    public static final byte TYPE_BUILD = 6;
    public static final byte TYPE_FLOWER = 7;
    public static final byte TYPE_WATER = 8;
    public static final byte TYPE_SAND = 9;
    public static final byte TYPE_MOUNTAIN = 10;
}
