/*
 * Builds a vertical block with a title header followed by rows of function icons. The constructor
 * inflates and adds the header, and setTitle and setTopPic make its parts visible. setIconList
 * splits a list into rows of a fixed column count and can append a bottom background view. Because
 * hasBottom is read inside setIconList, setHasBottom must be called before it.
 */
package com.lanbenex.susong.root.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanbenex.susong.R;
import com.lanbenex.ssfw.root.data.bean.ServiceFunctionBean;

import java.util.List;

/**
 * 功能板块布局
 */
public class NewFunctionLayout  extends LinearLayout {
	private Context context;
	private TextView tvTitle;
	private ImageView topPic;
	private LinearLayout LLTop;
	private boolean hasBottom = true;//是否有模糊底边框

	public NewFunctionLayout(Context context) {
		super(context);
		this.context = context;
		setOrientation(LinearLayout.VERTICAL);
		setBackgroundColor(Color.parseColor("#f2f2f2"));

		//头标题
		LinearLayout LLTopLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.function_new_title, this, false);
		tvTitle = (TextView) LLTopLayout.findViewById(R.id.tv_fun_group);
		topPic = (ImageView) LLTopLayout.findViewById(R.id.iv_top_pic);
		LLTop = (LinearLayout) LLTopLayout.findViewById(R.id.ll_top);
		addView(LLTopLayout);
	}


	public void setTitle(String title){
		LLTop.setVisibility(View.VISIBLE);
		tvTitle.setText(title);
	}

	/**
	 * 设置置顶图片
	 * @param	resId	图片的资源ID
     */
	public void setTopPic(int resId){
		topPic.setVisibility(View.VISIBLE);
		topPic.setImageResource(resId);
	}

	/**
	 * 根据list动态加入icon，并对齐
	 *
	 * @param list			图标数据源
	 * @param columnNumber	每行放置的图标个数
	 * @param isNewBig		是否采用大icon
     */
	public void setIconList(List<ServiceFunctionBean> list, int columnNumber,boolean isNewBig){
		// A null or empty list adds nothing, not even the bottom view.
		if(list == null || list.size() < 1){
			return;
		}
		LinearLayout LLHorizontal = null;
		for(int i= 0; i < list.size(); i++){
			// Starts a new row every columnNumber icons, so columnNumber must be positive or the
			// modulo throws. Example: 7 items with 3 columns start rows at 0, 3 and 6, and the
			// last row holds one icon.
			if(i % columnNumber == 0){
				LLHorizontal= new LinearLayout(context);
				LLHorizontal.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
				LLHorizontal.setOrientation(LinearLayout.HORIZONTAL);
				addView(LLHorizontal);
			}

			LinearLayout LLIcon;
			if(isNewBig){
				LLIcon = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.icon_new_function_big, LLHorizontal, false);
			}else{
				LLIcon= (LinearLayout) LayoutInflater.from(context).inflate(R.layout.icon_new_function, LLHorizontal, false);
			}

			LayoutParams layoutParams = (LayoutParams) LLIcon.getLayoutParams();
			// context must be an Activity for this cast, and the screen width is read again for
			// each icon.
			Display display = ((Activity)context).getWindowManager().getDefaultDisplay();
			Point size = new Point();
			display.getSize(size);
			int width = size.x;
			// Every icon in a row gets the same weight, so they share the row width equally.
			// Example: a width of 1080 with 4 columns gives each icon a weight of 270.
			layoutParams.weight = width/columnNumber;
			LLIcon.setLayoutParams(layoutParams);
			if(list.get(i) != null){
				((ImageView) LLIcon.findViewById(R.id.iv_icon_fun)).setImageResource(list.get(i).getFunIco());
				((TextView) LLIcon.findViewById(R.id.tv_name_fun)).setText(list.get(i).getFunName());
				LLIcon.setOnClickListener(list.get(i).getItemClickListener());
			}else{
				// A null entry keeps an invisible placeholder, so the icons after it stay in their
				// columns.
				LLIcon.setVisibility(INVISIBLE);
			}

			LLHorizontal.addView(LLIcon);

		}

		// Each call adds its rows and another bottom view after any content already present.
		if(hasBottom){
			//加入最下面的层叠背景
			addView(LayoutInflater.from(context).inflate(R.layout.view_fun_bottom,null));
		}
	}

	/** 设置是否有最底下的遮罩 */
	public void setHasBottom(boolean hasBottom){
		this.hasBottom = hasBottom;
	}

	/**
	 * 设置背景颜色
	 */
	public void setBackColor(int color){
		setBackgroundColor(color);
	}

}
