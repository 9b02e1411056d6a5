/*
 * Holds the state of one filing session in static fields, so every screen reads and changes the
 * same data. The getters hand out the live lists, map and bean rather than copies, and callers add
 * to, remove from or clear them directly. clean() empties the collections in place and swaps in a
 * new SqrxxBean.
 */
package com.lanbenex.ssfw_business.wsla.data;

import com.lanbenex.ssfw_business.wsla.bean.DsrDlrBean;
import com.lanbenex.ssfw_business.wsla.bean.SqrxxBean;
import com.lanbenex.ssfw_business.wsla.bean.WslasqRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WslaCache {

    /**
     * WslaDsrDlrFragment compares this with CODE_MS and CODE_ZX to pick labels and toast text. Any
     * other value, CODE_SFQR included, takes the fallback branch.
     */
    public static int wslaType;//类型，诉讼类型
    /**
     * While true, WslaDsrDlrFragment renders the cached lists instead of overwriting them from a
     * WslaXqResponse. clean() sets it back to false.
     */
    public static boolean isDoOCRING =false;//是否正在执行识别操作

    //原告、被告、代理人信息是否可以OCR识别
    public static final int TYPE_ONLY_MS = 1;//民商事
    public static final int TYPE_ONLY_ZX = 2;//执行
    public static final int TYPE_ALL = 3;//全部
    public static int showType = TYPE_ALL;

    //授权委托书是否可以OCR识别
    public static boolean isCanOCR =false;

    public static final int CODE_SFQR=24;//身份确认代码
    public static final int CODE_MS=21;//民商事代码
    public static final int CODE_ZX=51;//执行代码


    //申请人信息
    private static SqrxxBean sqrxxBean =new SqrxxBean();

    //原、被告、代理人列表
    private static List<DsrDlrBean> ygList =new ArrayList<>();
    private static List<DsrDlrBean> bgList =new ArrayList<>();
    private static List<DsrDlrBean> dlrList =new ArrayList<>();

    //材料标题-链接 map
    private static Map<String,List<String>> picMap=new HashMap<>();

    //材料标题-图片列表 Map
    private static List<HashMap<String,String>> picTitle=new ArrayList<>();

    //提交提份使用的材料 List
    private static List<WslasqRequest.ClxxBean> fileIdList=new ArrayList<>();


    /**
     * Returns the same map instance every time, so changes made through it are visible to every
     * other caller.
     */
    public static Map<String, List<String>> getPicMap() {
        return picMap;
    }

    public static List<HashMap<String, String>> getPicTitle() {
        return picTitle;
    }

    public static List<WslasqRequest.ClxxBean> getFileIdList() {
        return fileIdList;
    }

    public static List<DsrDlrBean> getYgList() {
        return ygList;
    }

    public static List<DsrDlrBean> getBgList() {
        return bgList;
    }

    public static List<DsrDlrBean> getDlrList() {
        return dlrList;
    }

    public static SqrxxBean getSqrxxBean() {
        return sqrxxBean;
    }


    /**
     * Clearing the lists in place keeps references that callers already hold valid and empty.
     * sqrxxBean is replaced instead, so a reference taken earlier still holds the old data.
     * wslaType, showType and isCanOCR are left unchanged.
     */
    public static void clean(){
        ygList.clear();
        bgList.clear();
        dlrList.clear();
        picTitle.clear();
        picMap.clear();
        fileIdList.clear();
        sqrxxBean =new SqrxxBean();

        isDoOCRING=false;
    }
}
