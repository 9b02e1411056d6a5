/*
 * Keeps one map of picture lists and one list of picture titles in static fields; the getters hand
 * out these same live collections, and clean empties both in place.
 */
package com.lanbenex.ssfw_business.wsxf.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WsxfCache {

    private static Map<String,List<String>> picMap = new HashMap<>();
    private static List<String> picTitle = new ArrayList<String>();

    public static Map<String, List<String>> getPicMap() {
        return picMap;
    }

    public static List<String> getPicTitle() {
        return picTitle;
    }

    /**
     * 清理缓存
     */
    public static void clean(){
        picMap.clear();
        picTitle.clear();
    }
}
