/*
 * A plain mutable bean for a signature upload request: one private string per field, each exposed
 * through a getter and a setter, so JSON libraries that map by bean properties can read or fill
 * it.
 */
package com.lanbenex.ssfw_business.signature.bean;

/**
 * Compared with the download request it adds fileId; no getter or setter checks or changes a
 * value, so nulls and empty strings pass through unchanged.
 */
public class UploadSignRequest {
	private String cid;
	private String fileId;     //文件ID
	private String fydm;       //基本法院DM
	private String organizationCode;//  人员所属组织机构编码
	private String phone;      //用户手机号
	private String statusType;
	private String userType;

	public String getCid() {
		return cid;
	}

	public String getFileId() {
		return fileId;
	}

	public String getFydm() {
		return fydm;
	}

	public String getOrganizationCode() {
		return organizationCode;
	}

	public String getPhone() {
		return phone;
	}

	public String getStatusType() {
		return statusType;
	}

	public String getUserType() {
		return userType;
	}

	public void setCid(String cid) {
		this.cid = cid;
	}

	public void setFileId(String fileId) {
		this.fileId = fileId;
	}

	public void setFydm(String fydm) {
		this.fydm = fydm;
	}

	public void setOrganizationCode(String organizationCode) {
		this.organizationCode = organizationCode;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setStatusType(String statusType) {
		this.statusType = statusType;
	}

	public void setUserType(String userType) {
		this.userType = userType;
	}
}
