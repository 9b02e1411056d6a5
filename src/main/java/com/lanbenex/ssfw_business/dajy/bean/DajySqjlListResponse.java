/*
 * Holds a paged list reply: a status code, a message, a count and a list of WjDaInfoBean records
 * whose fields are all text. The class constants are the literal values that a record's SPZT and
 * ZT fields are compared against. The reply and its records both implement Serializable, so either
 * a whole reply or a single record can go through Java serialization.
 */
package com.lanbenex.ssfw_business.dajy.bean;

import java.io.Serializable;
import java.util.List;

public class DajySqjlListResponse implements Serializable {

  /**
   * SPZT_BTY and ZT_BTY hold the same text "BTY" but belong to different fields. A record with
   * SPZT "BTY" and ZT "SQ" matches SPZT_BTY and ZT_SQ at once, so compare each field only with its
   * own constants.
   */
  public static final String SPZT_BTY = "BTY";
  /**
   * Compare with equals, because a value read from a reply is a different String object from this
   * constant. For example, ZT_TY.equals(record.getZT()) gives false rather than throwing when ZT
   * is null.
   */
  public static final String ZT_SQ = "SQ";
  public static final String ZT_BTY = "BTY";
  public static final String ZT_TY = "TY";

  /**
   * AH ---------案号
   * AY -------------案由
   * CBRR -----------承办人
   * DHDM -----------电话代码
   * DSRR ------------当事人
   * FYDM ------------法院代码
   * GDRQ ------------归档日期
   * JAFS ---------结案方式
   * JARQ --------结案日期
   * JYMD ---------借阅目的
   * SHSJ ---------审核时间
   * SPZT ---------审批状态(BTY)
   * SQSJ ----------申请时间
   * WJLSH ---------档案申请的流水号
   * ZT --------------状态
   * ZTMC ------------状态名称
   */

  private String code;
  /**
   * Held as text rather than a number, so callers must parse it. It is set separately from
   * WjDaInfo, so it does not follow the size of that list.
   */
  private String count;
  private String msg;
  private List<WjDaInfoBean> WjDaInfo;

  public String getCode() {
    return code;
  }

  public String getCount() {
    return count;
  }

  public String getMsg() {
    return msg;
  }

  public List<WjDaInfoBean> getWjDaInfo() {
    return WjDaInfo;
  }

  public void setCode(String code) {
    this.code = code;
  }

  public void setCount(String count) {
    this.count = count;
  }

  public void setMsg(String msg) {
    this.msg = msg;
  }

  public void setWjDaInfo(List<WjDaInfoBean> WjDaInfo) {
    this.WjDaInfo = WjDaInfo;
  }

  /**
   * Static nested, so a record keeps no link to the reply that contained it and can be serialized
   * or kept after the reply is dropped.
   */
  public static class WjDaInfoBean implements Serializable {

    private String AH;
    private String AY;
    private String CBRR;
    private String DHDM;
    private String DSRR;
    private String FYDM;
    private String GDRQ;
    private String JAFS;
    private String JARQ;
    private String JYMD;
    private String SHSJ;
    private String SPZT;
    private String SQSJ;
    private String WJLSH;
    private String ZT;
    private String ZTMC;

    public String getAH() {
      return AH;
    }

    public String getAY() {
      return AY;
    }

    public String getCBRR() {
      return CBRR;
    }

    public String getDHDM() {
      return DHDM;
    }

    public String getDSRR() {
      return DSRR;
    }

    public String getFYDM() {
      return FYDM;
    }

    public String getGDRQ() {
      return GDRQ;
    }

    public String getJAFS() {
      return JAFS;
    }

    public String getJARQ() {
      return JARQ;
    }

    public String getJYMD() {
      return JYMD;
    }

    public String getSHSJ() {
      return SHSJ;
    }

    public String getSPZT() {
      return SPZT;
    }

    public String getSQSJ() {
      return SQSJ;
    }

    public String getWJLSH() {
      return WJLSH;
    }

    public String getZT() {
      return ZT;
    }

    public String getZTMC() {
      return ZTMC;
    }

    public void setAH(String AH) {
      this.AH = AH;
    }

    public void setAY(String AY) {
      this.AY = AY;
    }

    public void setCBRR(String CBRR) {
      this.CBRR = CBRR;
    }

    public void setDHDM(String DHDM) {
      this.DHDM = DHDM;
    }

    public void setDSRR(String DSRR) {
      this.DSRR = DSRR;
    }

    public void setFYDM(String FYDM) {
      this.FYDM = FYDM;
    }

    public void setGDRQ(String GDRQ) {
      this.GDRQ = GDRQ;
    }

    public void setJAFS(String JAFS) {
      this.JAFS = JAFS;
    }

    public void setJARQ(String JARQ) {
      this.JARQ = JARQ;
    }

    public void setJYMD(String JYMD) {
      this.JYMD = JYMD;
    }

    public void setSHSJ(String SHSJ) {
      this.SHSJ = SHSJ;
    }

    public void setSPZT(String SPZT) {
      this.SPZT = SPZT;
    }

    public void setSQSJ(String SQSJ) {
      this.SQSJ = SQSJ;
    }

    public void setWJLSH(String WJLSH) {
      this.WJLSH = WJLSH;
    }

    public void setZT(String ZT) {
      this.ZT = ZT;
    }

    public void setZTMC(String ZTMC) {
      this.ZTMC = ZTMC;
    }
  }
}
