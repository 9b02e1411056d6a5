/*
 * Holds static, process-wide picture attachment data: a string-keyed map of string lists and a
 * title list. Callers change these through the getters, and clean clears both at once.
 */
package com.lanbenex.ssfw_business.djcl.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DjclCache {

    // 图片附件数据map
    private static Map<String, List<String>> picMap = new HashMap<>();
    // 图片附件标题
    private static List<String> picTitle = new ArrayList<>();

    public static Map<String, List<String>> getPicMap() {
        return picMap;
    }

    public static List<String> getPicTitle() {
        return picTitle;
    }

    public static void clean(){
        picMap.clear();
        picTitle.clear();
    }
}
