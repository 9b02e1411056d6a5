/*
 * Holds live court session state and answers per-user and per-session questions from it. Most of
 * the state arrives as JSON strings keyed by user id, plus a list of start and stop events. Each
 * per-user lookup parses its string again on every call and falls back to false on null input, a
 * missing key or a parse error. The tri-state isOpenCourt drives getCourtStatus, getCourtStatusStr
 * and isCourtOpen. updateCourtOperation appends timestamped start or stop entries, getOpenTime
 * sums them into elapsed session time, and getOpenTimeStr formats that time through getDatePoor.
 */
package com.elrotro.eden.gdjanusclient.app.model;

import android.content.Context;

import com.elrotro.eden.gdjanusclient.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CourtMessageBean {

    public static final String STATUS_WAITING="WAITING";//待庭
    public static final String STATUS_TRIALING="TRIALING";//开庭
    public static final String STATUS_SLEEPING="SLEEPING";//休庭

    public static final String OPENTIME_START="start";//开启时间
    public static final String OPENTIME_STOP="stop";//结束时间

    /**
     * Null means waiting, true means trialing and false means sleeping; see getCourtStatus.
     */
    Boolean isOpenCourt;//庭审状态:开庭/休庭/待庭
    /**
     * JSON object mapping user id to a boolean, read by isNoPlay; muteList and isolationList use
     * the same shape.
     */
    String noplayList;//静默人员名单
    String muteList;//禁声人员名单

    /**
     * Entries must be in time order, because getOpenTime pairs each stop with the entry just
     * before it.
     */
    List<CourtOperationBean> openTime;//庭审时长

    Boolean finalConfirm;//最终确认
    Boolean muteAll;//全体禁声
    /**
     * JSON object mapping user id to an object that carries a boolean confirm field, read by
     * isConfirmed.
     */
    String confirmList;//在场人员名单和确认清单
    String isolationList;//隔离人员名单


    /**
     * Returns false when the list is null, when the uid is absent, or when anything throws, such
     * as malformed JSON or a missing or non-boolean confirm field. The exception is swallowed
     * without logging.
     */
    public boolean isConfirmed(String uid) {
        try {
            if (confirmList != null) {
                JSONObject obj = new JSONObject(confirmList);
                if (obj.has(uid)) {
                    JSONObject confObj = obj.getJSONObject(uid);
                    boolean confirm = confObj.getBoolean("confirm");
                    return confirm;
                } else {
                    return false;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    public boolean isMute(String uid){
        try{
            JSONObject obj;
            if(muteList==null){
                return false;
            }else{
                obj = new JSONObject(muteList);
            }
            // A present uid returns its stored boolean. A value getBoolean cannot read as a
            // boolean throws JSONException, which is logged and yields false.
            if(obj.has(uid)){
                return obj.getBoolean(uid);
            }else{
                return false;
            }
        }catch (JSONException e){
            e.printStackTrace();
            return false;
        }
    }
    public boolean isNoPlay(String uid) {
        try {
            JSONObject obj;
            if (noplayList == null) {
                return false;
            } else {
                obj = new JSONObject(noplayList);
            }
            if(obj.has(uid)){
                return obj.getBoolean(uid);
            }else{
                return false;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Same lookup as isMute, but it catches every Exception silently instead of logging only
     * JSONException.
     */
    public boolean isIsolate(String uid) {
        try {
            JSONObject obj;
            if (isolationList == null) {
                return false;
            } else {
                obj = new JSONObject(isolationList);
            }
            if(obj.has(uid)){
                return obj.getBoolean(uid);
            }else{
                return false;
            }

        } catch (Exception e) {
        }
        return false;

    }
    /**
     * Maps the same three states as getCourtStatus, but to localized resource strings instead of
     * the constants.
     */
    public String getCourtStatusStr(Context context) {
        if (isOpenCourt == null) {
            return  context.getString(R.string.main_waiting);
        } else if (isOpenCourt) {
            return  context.getString(R.string.main_trialing);
        } else {
            return  context.getString(R.string.main_trial_sleep);
        }
    }

    public String getCourtStatus() {
        if (isOpenCourt == null) {
            return  STATUS_WAITING;
        } else if (isOpenCourt) {
            return  STATUS_TRIALING;
        } else {
            return   STATUS_SLEEPING;
        }
    }

    /**
     * True for both TRIALING and SLEEPING; only the null state counts as not open.
     */
    public boolean isCourtOpen(){
        String status=getCourtStatus();
        if(STATUS_WAITING.equals(status)){
            return false;
        }else{
            return true;
        }
    }

    /**
     * Sums the open intervals. Each stop entry adds the time since the entry before it, and a
     * trailing start adds the time until now. Example: start at 0 s, stop at 60 s, start at 100 s
     * and now at 130 s gives 60 + 30 = 90 s. That is returned as new Date(90000), a duration since
     * the epoch rather than a calendar time.
     */
    public Date getOpenTime(){
        long duration=0L;
        CourtOperationBean preEntry=null;
        if(openTime!=null&&openTime.size()>0){
            for(int i=0;i<openTime.size();i++){
                CourtOperationBean temp=openTime.get(i);
                if(preEntry!=null){
                    String tempType=temp.getType();
                    if(OPENTIME_STOP.equals(tempType)){
                        duration=duration+(temp.getTime().getTime()-preEntry.getTime().getTime());
                    }
                }
                preEntry=temp;
            }
        }
        // preEntry now holds the last list entry; a null or empty list leaves it null and the
        // duration at zero, giving Date(0).
        if(preEntry!=null){
            if(OPENTIME_START.equals(preEntry.type)){
                Date now=new Date();
                duration += (now.getTime()-preEntry.getTime().getTime());
            }
        }
        Date date = new Date(duration);

        return date;
    }

    public String getOpenTimeStr(){
        Date date=getOpenTime();
        if(date==null){
            return "";
        }

        String result=getDatePoor(date);
        return result;
    }

    public String getNoplayList() {
        return noplayList;
    }

    public void setNoplayList(String noplayList) {
        this.noplayList = noplayList;
    }

    public String getMuteList() {
        return muteList;
    }

    public void setMuteList(String muteList) {
        this.muteList = muteList;
    }

    public Boolean getOpenCourt() {
        return isOpenCourt;
    }

    public void setOpenCourt(Boolean openCourt) {
        isOpenCourt = openCourt;
    }
    /**
     * Appends an event stamped with the current time and creates the list on first use.
     * getOpenTime measures correctly only when calls alternate between open and close in real
     * order.
     */
    public void updateCourtOperation(boolean isOpen){
       if(openTime==null){
           openTime=new ArrayList<>();
       }
       CourtOperationBean bean=new CourtOperationBean();
       bean.setTime(new Date());
       if(isOpen){
           bean.setType(OPENTIME_START);
       }else{
           bean.setType(OPENTIME_STOP);
       }
       openTime.add(bean);

    }

    /**
     * Formats a millisecond count as HH:mm:ss. Hours are taken modulo one day, so they stay
     * between 0 and 23. Example: 3725000 ms gives 1 h, 2 min and 5 s, and returns 01:02:05.
     */
    public static String getDatePoor(Date date) {
        long diff = date.getTime();// 这样得到的差值是毫秒级别
        long days = diff / (1000 * 60 * 60 * 24);
        // 计算差多少小时
        long hours = (diff % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        // 计算差多少分钟
        long minutes = ((diff % (1000 * 60 * 60 * 24)) % (1000 * 60 * 60))
                / (1000 * 60);
        // 计算差多少秒
        long seconds = ((diff % (1000 * 60 * 60 * 24)) % (1000 * 60 * 60))
                % (1000 * 60) / 1000;
        StringBuffer sb=new StringBuffer();
        // Each field below 10 gets a leading zero so it always prints as two digits.
        if(hours<10){
            sb.append("0");
        }
        sb.append(hours);
        sb.append(":");
        if(minutes<10){
            sb.append("0");
        }
        sb.append(minutes);
        sb.append(":");
        if(seconds<10){
            sb.append("0");
        }
        sb.append(seconds);
        return sb.toString();
    }

    public void setOpenTime(List<CourtOperationBean> openTime) {
        this.openTime = openTime;
    }

    public Boolean getFinalConfirm() {
        return finalConfirm;
    }

    public void setFinalConfirm(Boolean finalConfirm) {
        this.finalConfirm = finalConfirm;
    }

    public Boolean getMuteAll() {
        return muteAll;
    }

    public void setMuteAll(Boolean muteAll) {
        this.muteAll = muteAll;
    }

    public String getConfirmList() {
        return confirmList;
    }

    public void setConfirmList(String confirmList) {
        this.confirmList = confirmList;
    }

    public String getIsolationList() {
        return isolationList;
    }

    public void setIsolationList(String isolationList) {
        this.isolationList = isolationList;
    }
}
