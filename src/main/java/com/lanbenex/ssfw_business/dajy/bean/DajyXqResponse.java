/*
 * Holds a detail reply for one record: a status code, a message, a flat set of text fields and a
 * list of FjclInfoBean entries with four text fields each. Unlike the list replies beside it,
 * neither this class nor its nested entry implements Serializable, so an instance cannot go
 * through Java serialization as it stands.
 */
package com.lanbenex.ssfw_business.dajy.bean;

import java.util.List;

public class DajyXqResponse {

  private String code;
  private String msg;
  private String AH;
  private String SQSJ;
  private String GZDW;
  private String LXDH;
  private String DHDM;
  private String YHLX;
  private String FYMC;
  private String FYDM;
  private String JYMD;
  private String ZJH;
  private String ZJLX;
  private String CYR;
  private String CYNR;
  /**
   * Has no initializer, so it stays null until setFjclInfo runs. Callers must check for null
   * before iterating, and a null list and an empty list are distinct states.
   */
  private List<FjclInfoBean> FjclInfo;

  public String getCode() {
    return code;
  }

  public String getMsg() {
    return msg;
  }

  public String getAH() {
    return AH;
  }

  public String getSQSJ() {
    return SQSJ;
  }

  public String getGZDW() {
    return GZDW;
  }

  public String getLXDH() {
    return LXDH;
  }

  public String getDHDM() {
    return DHDM;
  }

  public String getYHLX() {
    return YHLX;
  }

  public String getFYMC() {
    return FYMC;
  }

  public String getFYDM() {
    return FYDM;
  }

  public String getJYMD() {
    return JYMD;
  }

  public String getZJH() {
    return ZJH;
  }

  public String getZJLX() {
    return ZJLX;
  }

  public String getCYR() {
    return CYR;
  }

  public String getCYNR() {
    return CYNR;
  }

  public List<FjclInfoBean> getFjclInfo() {
    return FjclInfo;
  }

  public void setCode(String code) {
    this.code = code;
  }

  public void setMsg(String msg) {
    this.msg = msg;
  }

  public void setAH(String AH) {
    this.AH = AH;
  }

  public void setSQSJ(String SQSJ) {
    this.SQSJ = SQSJ;
  }

  public void setGZDW(String GZDW) {
    this.GZDW = GZDW;
  }

  public void setLXDH(String LXDH) {
    this.LXDH = LXDH;
  }

  public void setDHDM(String DHDM) {
    this.DHDM = DHDM;
  }

  public void setYHLX(String YHLX) {
    this.YHLX = YHLX;
  }

  public void setFYMC(String FYMC) {
    this.FYMC = FYMC;
  }

  public void setFYDM(String FYDM) {
    this.FYDM = FYDM;
  }

  public void setJYMD(String JYMD) {
    this.JYMD = JYMD;
  }

  public void setZJH(String ZJH) {
    this.ZJH = ZJH;
  }

  public void setZJLX(String ZJLX) {
    this.ZJLX = ZJLX;
  }

  public void setCYR(String CYR) {
    this.CYR = CYR;
  }

  public void setCYNR(String CYNR) {
    this.CYNR = CYNR;
  }

  public void setFjclInfo(List<FjclInfoBean> FjclInfo) {
    this.FjclInfo = FjclInfo;
  }

  /**
   * Static nested, so an entry keeps no reference to the reply it came from.
   */
  public static class FjclInfoBean {

    /**
     * Held as text, so sorting entries by it compares characters: "10" sorts before "9" unless the
     * caller parses it first.
     */
    private String XH;
    private String FJMC;
    private String FJLX;
    private String FJCLLB;

    public String getXH() {
      return XH;
    }

    public String getFJMC() {
      return FJMC;
    }

    public String getFJLX() {
      return FJLX;
    }

    public String getFJCLLB() {
      return FJCLLB;
    }

    public void setXH(String XH) {
      this.XH = XH;
    }

    public void setFJMC(String FJMC) {
      this.FJMC = FJMC;
    }

    public void setFJLX(String FJLX) {
      this.FJLX = FJLX;
    }

    public void setFJCLLB(String FJCLLB) {
      this.FJCLLB = FJCLLB;
    }
  }
}
