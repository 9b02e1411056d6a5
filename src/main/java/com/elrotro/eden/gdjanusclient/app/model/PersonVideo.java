/*
 * Holds one conference participant's display data, moderation flags, and WebRTC video track and
 * sink for a video tile. isLocalUser compares currUserId with id. getColor(Context) picks a label
 * color from the controller flag, then from CaseInfoModel.isInAccuse on the role code. releaseSink
 * detaches the sink from the track.
 */
package com.elrotro.eden.gdjanusclient.app.model;

import android.content.Context;

import com.elrotro.eden.gdjanusclient.R;

import org.webrtc.VideoSink;
import org.webrtc.VideoTrack;

// 参会人员名字、视频等简化
public class PersonVideo {
    private String id;
    private String displayRole;
    private String displayName;
    private String roleCode; // 角色代码
    private String entryType;
    private VideoTrack videoTrack;
    private VideoSink videoSink;
    /**
     * Raw color value for getColor(); the Context overload ignores it and takes its color from
     * resources instead.
     */
    int color;
    boolean present; // 出席/缺席
    boolean isIsolation = false; // 是否隔离
    boolean isNoplay=false;//是否静默
    boolean isMute=false;//是否禁声

    /**
     * Set separately from id so that isLocalUser can recognise the signed-in user's own tile.
     */
    String currUserId; // 当前登录用户ID
    boolean isController=false;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDisplayRole() {
        return displayRole;
    }

    public void setDisplayRole(String displayRole) {
        this.displayRole = displayRole;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getRoleCode() {
        return roleCode;
    }

    public void setRoleCode(String roleCode) {
        this.roleCode = roleCode;
    }

    public String getEntryType() {
        return entryType;
    }

    public void setEntryType(String entryType) {
        this.entryType = entryType;
    }

    public boolean isPresent() {
        return present;
    }

    public void setPresent(boolean present) {
        this.present = present;
    }

    public boolean isIsolation() {
        return isIsolation;
    }

    public void setIsolation(boolean isolation) {
        isIsolation = isolation;
    }

    public String getCurrUserId() {
        return currUserId;
    }

    public void setCurrUserId(String currUserId) {
        this.currUserId = currUserId;
    }

    /**
     * Null-safe: a null currUserId returns false. Otherwise the result is currUserId.equals(id),
     * so a null id also gives false.
     */
    public boolean isLocalUser(){
        if(currUserId==null){
            return false;
        }else{
            return currUserId.equals(this.id);
        }
    }

    public boolean isController() {
        return isController;
    }

    public void setController(boolean controller) {
        isController = controller;
    }

    /**
     * The controller flag takes precedence over the role check. Any role code for which
     * CaseInfoModel.isInAccuse is false falls through to the accused color.
     */
    public int getColor(Context context) {
        if(isController){
            return context.getResources().getColor(R.color.mini_win_label_control);
        }else if(CaseInfoModel.isInAccuse(this.roleCode)){
            return context.getResources().getColor(R.color.mini_win_label_accuse);
        }else{
            return context.getResources().getColor(R.color.mini_win_label_accused);
        }
    }

    public boolean isNoplay() {
        return isNoplay;
    }

    public void setNoplay(boolean noplay) {
        isNoplay = noplay;
    }

    public boolean isMute() {
        return isMute;
    }

    public void setMute(boolean mute) {
        isMute = mute;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public VideoSink getVideoSink() {
        return videoSink;
    }

    public void setVideoSink(VideoSink videoSink) {
        this.videoSink = videoSink;
    }

    /**
     * Removes the sink from the track only when both are set. Neither field is cleared afterwards,
     * so getVideoSink and getVideoTrack still return them.
     */
    public void releaseSink(){
        if(videoSink!=null&&videoTrack!=null){
            videoTrack.removeSink(videoSink);
        }
    }

    public VideoTrack getVideoTrack() {
        return videoTrack;
    }

    public void setVideoTrack(VideoTrack videoTrack) {
        this.videoTrack = videoTrack;
    }
}
