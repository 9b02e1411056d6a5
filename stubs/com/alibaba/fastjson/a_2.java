package com.alibaba.fastjson;

/**
 * A shrunken string helper the code calls under this name (camera/OpenCameraTask): two texts,
 * each followed by its number.
 */
public final class a_2 {

    public static String a(String first, int firstValue, String second, int secondValue) {
        return first + firstValue + second + secondValue;
    }
}
