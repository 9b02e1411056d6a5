/*
 * Holds a decoded list reply: a status code, a message and a list of DaInfoBean records, each a
 * set of text fields plus one boolean selection flag. The outer class and the nested record both
 * implement Serializable, so a whole reply can pass through Java serialization as one object
 * graph, as long as the List it holds is a serializable implementation.
 */
package com.lanbenex.ssfw_business.dajy.bean;

import java.io.Serializable;
import java.util.List;

public class DaSelectAhListResponse implements Serializable {

  /**
   * No serialVersionUID is declared, so Java serialization computes one from the class's members;
   * adding or renaming a field or method changes it, and data written before the change will no
   * longer read back.
   */
  private String code;
  private String msg;
  private List<DaInfoBean> DaInfo;

  public String getCode() {
    return code;
  }

  public String getMsg() {
    return msg;
  }

  public List<DaInfoBean> getDaInfo() {
    return DaInfo;
  }

  public void setCode(String code) {
    this.code = code;
  }

  public void setMsg(String msg) {
    this.msg = msg;
  }

  public void setDaInfo(List<DaInfoBean> DaInfo) {
    this.DaInfo = DaInfo;
  }

  /**
   * Static nested, so a record holds no reference to an outer reply and can be serialized or kept
   * on its own.
   */
  public static class DaInfoBean implements Serializable {

    private String AY;
    private String JARQ;
    private String SFSM;
    private String CBBM;
    private String CBR;
    private String GDRQ;
    private String JZBYLY;
    private String DHDM;
    private String DSR;
    private String AH;
    private String JZDWLY;
    /**
     * The only non-text field. Its accessors isCheck() and setCheck() name the property "check",
     * while the field itself is called isCheck, so property-based and field-based tools see
     * different names.
     */
    private boolean isCheck;

    public String getAY() {
      return AY;
    }

    public String getJARQ() {
      return JARQ;
    }

    public String getSFSM() {
      return SFSM;
    }

    public String getCBBM() {
      return CBBM;
    }

    public String getCBR() {
      return CBR;
    }

    public String getGDRQ() {
      return GDRQ;
    }

    public String getJZBYLY() {
      return JZBYLY;
    }

    public String getDHDM() {
      return DHDM;
    }

    public String getDSR() {
      return DSR;
    }

    public String getAH() {
      return AH;
    }

    public String getJZDWLY() {
      return JZDWLY;
    }

    public boolean isCheck() {
      return isCheck;
    }

    public void setAY(String AY) {
      this.AY = AY;
    }

    public void setJARQ(String JARQ) {
      this.JARQ = JARQ;
    }

    public void setSFSM(String SFSM) {
      this.SFSM = SFSM;
    }

    public void setCBBM(String CBBM) {
      this.CBBM = CBBM;
    }

    public void setCBR(String CBR) {
      this.CBR = CBR;
    }

    public void setGDRQ(String GDRQ) {
      this.GDRQ = GDRQ;
    }

    public void setJZBYLY(String JZBYLY) {
      this.JZBYLY = JZBYLY;
    }

    public void setDHDM(String DHDM) {
      this.DHDM = DHDM;
    }

    public void setDSR(String DSR) {
      this.DSR = DSR;
    }

    public void setAH(String AH) {
      this.AH = AH;
    }

    public void setJZDWLY(String JZDWLY) {
      this.JZDWLY = JZDWLY;
    }

    public void setCheck(boolean check) {
      isCheck = check;
    }
  }
}
