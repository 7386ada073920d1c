/*
 * Holds the picker's default grid column count and image and video selection limits.
 */
package com.landavan.lib_photo;

public class PickerConstant {
    public static final int DEFAULT_SPAN_COUNT = 3;
    public static final int DEFAULT_IMAGE_SIZE = 9;
    public static final int DEFAULT_VIDEO_SIZE = 1;
}
