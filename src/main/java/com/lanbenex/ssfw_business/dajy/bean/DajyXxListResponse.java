/*
 * Holds a list reply of FkxxInfoBean records, each a set of text fields plus a boolean selection
 * flag and a lower-case wjlsh field. SFLL_WD and SFLL_YD are the two literal values this class
 * defines for a record's SFLL text. Neither the reply nor its records implement Serializable.
 */
package com.lanbenex.ssfw_business.dajy.bean;

import java.util.List;

public class DajyXxListResponse {

  /**
   * Compare with equals, for example SFLL_YD.equals(item.getSFLL()). A null value, or any value
   * other than "0" and "1", matches neither constant.
   */
  public static final String SFLL_WD = "0";
  public static final String SFLL_YD = "1";

  private String code;
  private String msg;
  private List<FkxxInfoBean> FkxxInfo;

  public String getCode() {
    return code;
  }

  public String getMsg() {
    return msg;
  }

  public List<FkxxInfoBean> getFkxxInfo() {
    return FkxxInfo;
  }

  public void setCode(String code) {
    this.code = code;
  }

  public void setMsg(String msg) {
    this.msg = msg;
  }

  public void setFkxxInfo(List<FkxxInfoBean> FkxxInfo) {
    this.FkxxInfo = FkxxInfo;
  }

  public static class FkxxInfoBean {

    private String DHDM;
    private String FKRR;
    private String SFFK;
    private String SFLL;
    private String FKXX;
    private String FKSJ;
    private String LLSJ;
    /**
     * The accessors isCheck() and setCheck() expose this field as the property "check". The wjlsh
     * field below uses lower-case naming, unlike the upper-case fields, so property-based and
     * field-based tools see these names differently.
     */
    private boolean isCheck;
    private String wjlsh;

    public String getDHDM() {
      return DHDM;
    }

    public String getFKRR() {
      return FKRR;
    }

    public String getSFFK() {
      return SFFK;
    }

    public String getSFLL() {
      return SFLL;
    }

    public String getFKXX() {
      return FKXX;
    }

    public String getFKSJ() {
      return FKSJ;
    }

    public String getLLSJ() {
      return LLSJ;
    }

    public boolean isCheck() {
      return isCheck;
    }

    public String getWjlsh() {
      return wjlsh;
    }

    public void setDHDM(String DHDM) {
      this.DHDM = DHDM;
    }

    public void setFKRR(String FKRR) {
      this.FKRR = FKRR;
    }

    public void setSFFK(String SFFK) {
      this.SFFK = SFFK;
    }

    public void setSFLL(String SFLL) {
      this.SFLL = SFLL;
    }

    public void setFKXX(String FKXX) {
      this.FKXX = FKXX;
    }

    public void setFKSJ(String FKSJ) {
      this.FKSJ = FKSJ;
    }

    public void setLLSJ(String LLSJ) {
      this.LLSJ = LLSJ;
    }

    public void setCheck(boolean check) {
      isCheck = check;
    }

    public void setWjlsh(String wjlsh) {
      this.wjlsh = wjlsh;
    }
  }
}
