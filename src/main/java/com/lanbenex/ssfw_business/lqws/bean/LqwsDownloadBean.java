/*
 * Response holder that extends CommonResponse with a single string field, wjdz, which stays null
 * until it is set.
 */
package com.lanbenex.ssfw_business.lqws.bean;

import com.lanbenex.ssfw_commonlib.bean.CommonResponse;

public class LqwsDownloadBean extends CommonResponse{

	private String wjdz;

	public String getWjdz() {
		return wjdz;
	}

	public void setWjdz(String wjdz) {
		this.wjdz = wjdz;
	}
	
}
