/*
 * Response holder that extends CommonResponse with one nested data object, which groups two sets
 * of string fields, sqxx and wxxx. Every nested class is a plain mutable bean: setters store the
 * value as given and getters return it, with no validation or defaults. Any field, and the whole
 * data object, stays null until it is set.
 */
package com.lanbenex.ssfw_business.lqws.bean;

import com.lanbenex.ssfw_commonlib.bean.CommonResponse;

public class LqwsDetailBean extends CommonResponse{
	
	/**
	 * Null until setData is called, so callers reaching sqxx or wxxx must check it first.
	 */
	private LqwsData data;
	
	public LqwsData getData() {
		return data;
	}
	
	public void setData(LqwsData data) {
		this.data = data;
	}
	
	/**
	 * Each of the two parts may be null independently of the other.
	 */
	public static class LqwsData{
		private LqwsSqxx sqxx;
		private LqwsWxxx wxxx;
		public LqwsSqxx getSqxx() {
			return sqxx;
		}
		public LqwsWxxx getWxxx() {
			return wxxx;
		}
		public void setSqxx(LqwsSqxx sqxx) {
			this.sqxx = sqxx;
		}
		public void setWxxx(LqwsWxxx wxxx) {
			this.wxxx = wxxx;
		}
	}
	
	/**
	 * Holds four string fields and shares wsmc and wsxh with the list entry in LqwsListBean.
	 */
	public static class LqwsWxxx{
		private String clid;
		private String wsgs;
		private String wsmc;
		private String wsxh;
		public String getClid() {
			return clid;
		}
		public String getWsgs() {
			return wsgs;
		}
		public String getWsmc() {
			return wsmc;
		}
		public String getWsxh() {
			return wsxh;
		}
		public void setClid(String clid) {
			this.clid = clid;
		}
		public void setWsgs(String wsgs) {
			this.wsgs = wsgs;
		}
		public void setWsmc(String wsmc) {
			this.wsmc = wsmc;
		}
		public void setWsxh(String wsxh) {
			this.wsxh = wsxh;
		}
	}
	
	/**
	 * Holds eleven string fields with no type conversion, so every value, whatever it encodes, is
	 * kept as the raw string supplied.
	 */
	public static class LqwsSqxx{
		private String ah;
		private String bt;
		private String fsr;
		private String fssj;
		private String jsr;
		private String jsrsjhm;
		private String lsh;
		private String sdpc;
		private String ssdr;
		private String ssdrsjhm;
		private String xzsj;
		public String getAh() {
			return ah;
		}
		public String getBt() {
			return bt;
		}
		public String getFsr() {
			return fsr;
		}
		public String getFssj() {
			return fssj;
		}
		public String getJsr() {
			return jsr;
		}
		public String getJsrsjhm() {
			return jsrsjhm;
		}
		public String getLsh() {
			return lsh;
		}
		public String getSdpc() {
			return sdpc;
		}
		public String getSsdr() {
			return ssdr;
		}
		public String getSsdrsjhm() {
			return ssdrsjhm;
		}
		public String getXzsj() {
			return xzsj;
		}
		public void setAh(String ah) {
			this.ah = ah;
		}
		public void setBt(String bt) {
			this.bt = bt;
		}
		public void setFsr(String fsr) {
			this.fsr = fsr;
		}
		public void setFssj(String fssj) {
			this.fssj = fssj;
		}
		public void setJsr(String jsr) {
			this.jsr = jsr;
		}
		public void setJsrsjhm(String jsrsjhm) {
			this.jsrsjhm = jsrsjhm;
		}
		public void setLsh(String lsh) {
			this.lsh = lsh;
		}
		public void setSdpc(String sdpc) {
			this.sdpc = sdpc;
		}
		public void setSsdr(String ssdr) {
			this.ssdr = ssdr;
		}
		public void setSsdrsjhm(String ssdrsjhm) {
			this.ssdrsjhm = ssdrsjhm;
		}
		public void setXzsj(String xzsj) {
			this.xzsj = xzsj;
		}
	}

}
