/*
 * Holds picture lists keyed by string and a list of titles in static fields, so one copy is shared
 * by the whole process; the getters hand out the live collections for callers to change, and clean
 * empties both.
 */
package com.lanbenex.ssfw_business.dajy.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DajyCache {

    //档案图片缓存
    private static Map<String, List<String>> picMap = new HashMap<>();
    //图片标题列表
    private static List<String> picTitle = new ArrayList<>();

    public static Map<String, List<String>> getPicMap() {
        return picMap;
    }

    public static List<String> getPicTitle() {
        return picTitle;
    }

    public static void clean() {
        picMap.clear();
        picTitle.clear();
    }
}
