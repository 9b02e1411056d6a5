/*
 * Response holder that extends CommonResponse with a count and a list of entries, each entry a
 * plain bean of twelve string fields. Count and list are set separately, and nothing keeps the
 * count equal to the list size.
 */
package com.lanbenex.ssfw_business.lqws.bean;

import com.lanbenex.ssfw_commonlib.bean.CommonResponse;

import java.util.List;

public class LqwsListBean extends CommonResponse{
	
	/**
	 * Defaults to 0 when never set and is not derived from wsxx.
	 */
	private int count;
	/**
	 * Null until setWsxx is called; the same list reference is stored and returned, so changes
	 * made through the getter show up in the bean.
	 */
	private List<LqwsWsxx> wsxx;
	
	public int getCount() {
		return count;
	}
	public List<LqwsWsxx> getWsxx() {
		return wsxx;
	}
	public void setCount(int count) {
		this.count = count;
	}
	public void setWsxx(List<LqwsWsxx> wsxx) {
		this.wsxx = wsxx;
	}

	/**
	 * Carries the same field names as LqwsSqxx for ah, bt, fsr, lsh, sdpc, ssdr and ssdrsjhm, and
	 * as LqwsWxxx for wsmc and wsxh, both in LqwsDetailBean.
	 */
	public static class LqwsWsxx{
		
		private String ah;
		private String bt;
		private String fsr;
		private String fsrq;
		private String fsrxm;
		private String lsh;
		private String qsrq;
		private String sdpc;
		private String ssdr;
		private String ssdrsjhm;
		private String wsmc;
		private String wsxh;
		public String getAh() {
			return ah;
		}
		public String getBt() {
			return bt;
		}
		public String getFsr() {
			return fsr;
		}
		public String getFsrq() {
			return fsrq;
		}
		public String getFsrxm() {
			return fsrxm;
		}
		public String getLsh() {
			return lsh;
		}
		public String getQsrq() {
			return qsrq;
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
		public String getWsmc() {
			return wsmc;
		}
		public String getWsxh() {
			return wsxh;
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
		public void setFsrq(String fsrq) {
			this.fsrq = fsrq;
		}
		public void setFsrxm(String fsrxm) {
			this.fsrxm = fsrxm;
		}
		public void setLsh(String lsh) {
			this.lsh = lsh;
		}
		public void setQsrq(String qsrq) {
			this.qsrq = qsrq;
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
		public void setWsmc(String wsmc) {
			this.wsmc = wsmc;
		}
		public void setWsxh(String wsxh) {
			this.wsxh = wsxh;
		}
		
	}

}
