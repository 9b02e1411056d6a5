/*
 * Holds one function group for the home screen: its title, an icon value, how many items fit in
 * one row, whether the items use big or small icons, and two lists of ServiceFunctionBean, one for
 * the shown children and one for the extra items. It is a plain mutable holder, and each getter
 * returns exactly what was last set, or Java's default of 0, null or false.
 */
package com.lanbenex.susong.root.newmain.data;

import com.lanbenex.ssfw.root.data.bean.ServiceFunctionBean;

import java.util.List;

/**
 * 首页的功能item
 *
 */
public class GroupFunItemBean {
	private int groupRowNum;//当前组一行显示的个数
	private String groupTitle;//组名称
	private int topImg;//组图标
	private List<ServiceFunctionBean> moreList;//更多的list
	private List<ServiceFunctionBean> childList;//组内子项
	
	private boolean isBigIcon;//组内子项类型（true大图标，false小图标）

	public int getGroupRowNum() {
		return groupRowNum;
	}

	public void setGroupRowNum(int groupRowNum) {
		this.groupRowNum = groupRowNum;
	}

	public String getGroupTitle() {
		return groupTitle;
	}

	public void setGroupTitle(String groupTitle) {
		this.groupTitle = groupTitle;
	}

	public int getTopImg() {
		return topImg;
	}

	public void setTopImg(int topImg) {
		this.topImg = topImg;
	}

	public List<ServiceFunctionBean> getChildList() {
		return childList;
	}

	public void setChildList(List<ServiceFunctionBean> childList) {
		this.childList = childList;
	}

	public boolean isBigIcon() {
		return isBigIcon;
	}

	/**
	 * Named setBigIcon to pair with isBigIcon(), so bean-style tools see this as a boolean
	 * property named bigIcon.
	 */
	public void setBigIcon(boolean isBigIcon) {
		this.isBigIcon = isBigIcon;
	}

	public List<ServiceFunctionBean> getMoreList() {
		return moreList;
	}

	public void setMoreList(List<ServiceFunctionBean> moreList) {
		this.moreList = moreList;
	}
	
	
}
