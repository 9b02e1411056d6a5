/*
 * Turns a TrialBean into display strings for a trial: case code and title, an address, a schedule,
 * the judge, and the accuser and accused sides. createModel formats the address and schedule
 * through string resources. It then scans the users, taking the first controller as judge and
 * sorting the others into one of two role-code lists. Each side keeps the display role of its
 * first member and a comma-joined list of names.
 */
package com.elrotro.eden.gdjanusclient.app.model;

import android.content.Context;
import android.util.Log;

import com.elrotro.eden.gdjanusclient.R;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class CaseInfoModel {
    private static final String TAG =CaseInfoModel.class.getName();

    private String caseCode;

    private String caseTitle;

    private String address;

    /**
     * Holds the already formatted trial_info_schedule text, not a raw time.
     */
    private String scheudle;
    //<editor-fold desc="审判长相关"

    private String judgeName;
    /**
     * Taken from the first user whose role is a controller; any later controllers are ignored.
     */
    private String judgeRoleName;
    //</editor-fold>

    //<editor-fold desc="原告相关"
    private String accuseRole;
    /**
     * Display names joined by "," with no trailing comma, or "" when no user matched the accuser
     * codes.
     */
    private String accuseNames;
    //</editor-fold>

    //<editor-fold desc="被告相关"
    private String accusedRole;
    /**
     * Joined like accuseNames, from users whose role code is in getAccusedCodes.
     */
    private String accusedNames;
    //</editor-fold>


    public String getCaseCode() {
        return caseCode;
    }

    public void setCaseCode(String caseCode) {
        this.caseCode = caseCode;
    }

    public String getCaseTitle() {
        return caseTitle;
    }

    public void setCaseTitle(String caseTitle) {
        this.caseTitle = caseTitle;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getScheudle() {
        return scheudle;
    }

    public void setScheudle(String scheudle) {
        this.scheudle = scheudle;
    }

    public String getJudgeName() {
        return judgeName;
    }

    public void setJudgeName(String judgeName) {
        this.judgeName = judgeName;
    }

    public String getAccuseRole() {
        return accuseRole;
    }

    public void setAccuseRole(String accuseRole) {
        this.accuseRole = accuseRole;
    }

    public String getAccuseNames() {
        return accuseNames;
    }

    public void setAccuseNames(String accuseNames) {
        this.accuseNames = accuseNames;
    }

    public String getAccusedRole() {
        return accusedRole;
    }

    public void setAccusedRole(String accusedRole) {
        this.accusedRole = accusedRole;
    }

    /**
     * Returns accusedNames, the comma-joined string, despite the singular getter name.
     */
    public String getAccusedName() {
        return accusedNames;
    }

    public void setAccusedNames(String accusedNames) {
        this.accusedNames = accusedNames;
    }

    public String getJudgeRoleName() {
        return judgeRoleName;
    }

    public void setJudgeRoleName(String judgeRoleName) {
        this.judgeRoleName = judgeRoleName;
    }


    /**
     * Builds a new array on every call. createModel checks these codes before the accused ones.
     */
    public static String[] getAccuseCodes(){
        return new String[]{
                "accuser",//起诉人（诉讼）
                "accuser_agent",//起诉人代理人（诉讼）
                "etna_accuser",//起诉人(执行)
                "accuser_phase_2",//上诉人
                "accuser_agent_phase_2",//上诉人代理人
                "etna_accuser_agent",//起诉人代理人(执行)
                "mauna_applicant",//申请人
                "mauna_applicant_agent",//申请人代理人
                "mauna_applicant_sec_agent",//第三人
                ""//原告
        };
    }

    public static String[] getAccusedCodes(){
        return new String[]{
                "accused",// 被告（诉讼）
                "accused_agent",// 被告代理人（诉讼）
                "etna_accused",//被执行人(执行)
                "accused_phase_2",//被上诉人
                "accused_agent_phase_2",//被上诉人代理人
                "etna_accused_agent",//被执行人代理人(执行)
                "mauna_respondent",//被申请人
                "mauna_respondent_agent",//被申请人代理人
                "mauna_respondent_sec_agent"//被申请第三人
        };
    }

    /**
     * Matching is exact and case-sensitive. Because role.equals(roleCode) is called on the array
     * entries, a null roleCode just returns false; a null array would throw.
     */
    public static boolean isInRoleCode(final String roleCode,final String[] roleCodes){

        for(String role:roleCodes){
            if(role.equals(roleCode)){
                return true;
            }
        }
        return false;
    }

    public static boolean isInAccuse(final String roleCode){
        return isInRoleCode(roleCode,getAccuseCodes());
    }

    public static boolean isInAccused(final String roleCode){
        return isInRoleCode(roleCode,getAccusedCodes());
    }

    /**
     * Throws if trialBean or its user list is null. A null case info gives a model with every
     * field null, and the users are not read.
     */
    public static CaseInfoModel createModel(TrialBean trialBean, Context context){
        CaseInfoModel ret = new CaseInfoModel();
        CaseBean caseInfo = trialBean.getCaseInfo();
        if(caseInfo!=null){
            ret.setCaseCode(caseInfo.getCaseCode());
            ret.setCaseTitle(caseInfo.getCaseTitle());

            String address = "";
            String format = context.getString(R.string.trial_info_court);
            if(caseInfo.getCourtName()!=null){
                address += caseInfo.getCourtName();
            }
            if(caseInfo.getRoomName()!=null){
                address += caseInfo.getRoomName();
            }
            // The joined court and room text is inserted into the resource format. For example,
            // court "X" and room "Y" give the format applied to "XY".
            address = String.format(format,address);
            ret.setAddress(address);

            format = context.getString(R.string.trial_info_schedule);
            String schedule = "";
            if(caseInfo.getScheduleTime()!=null){
                // hh is the 12-hour clock and aa the Chinese AM/PM marker, so 14:05 renders as "下午
                // 02:05". The pattern ends in a trailing space.
                schedule = new SimpleDateFormat("yyyy年MM月dd日 aa hh:mm ", Locale.CHINA).format(caseInfo.getScheduleTime());
            }

            schedule =  String.format(format, schedule);
            ret.setScheudle(schedule);
            //处理用户
            UserBean judgeUser = null;
            String accuseRoleName = null;
            StringBuffer accuseNamesBuffer = new StringBuffer();

            String accusedRoleName = null;
            StringBuffer accusedNamesBuffer = new StringBuffer();
            // Controller users are checked first and never counted on either side. A
            // non-controller code is tested against the accuser list before the accused list, and
            // codes in neither list are skipped.
            for(UserBean userBean:trialBean.getUserbeans()){
                if(userBean.getRole().isController()){
                    if(judgeUser==null){
                        judgeUser=userBean;
                        ret.setJudgeName(userBean.getDisplayName());
                        ret.setJudgeRoleName(userBean.getDisplayRole());
                    }
                }else{
                    if(isInAccuse(userBean.getRole().getCode())){
                        if(accuseRoleName==null){
                            accuseRoleName=userBean.getDisplayRole();
                        }
                        accuseNamesBuffer.append(userBean.getDisplayName());
                        accuseNamesBuffer.append(",");
                    }else if(isInAccused(userBean.getRole().getCode())){
                        if(accusedRoleName==null){
                            accusedRoleName=userBean.getDisplayRole();
                        }
                        accusedNamesBuffer.append(userBean.getDisplayName());
                        accusedNamesBuffer.append(",");
                    }
                }
            }
            // Removes the trailing comma, turning "A,B," into "A,B". An empty buffer is left as it
            // is, and the role stays null when no user matched.
            if(accusedNamesBuffer.length()>0){
                accusedNamesBuffer.deleteCharAt(accusedNamesBuffer.length()-1);
            }
            if(accuseNamesBuffer.length()>0){
                accuseNamesBuffer.deleteCharAt(accuseNamesBuffer.length()-1);
            }
            ret.setAccuseRole(accuseRoleName);
            ret.setAccuseNames(accuseNamesBuffer.toString());

            ret.setAccusedRole(accusedRoleName);
            ret.setAccusedNames(accusedNamesBuffer.toString());
        }else{
            // A null case info is only logged, and the empty model is still returned.
            Log.i(TAG, "createCaseInfo: 是空");
        }
        return ret;
    }
}
