/*
 * Shows a three-button dialog for switching user, quitting the app or cancelling. Both switching
 * and quitting first clear the shared preferences. Switching then opens the login screen for a
 * result and notifies an optional listener; quitting sends the user to the home screen and ends
 * this process.
 */
package com.lanbenex.susong.root.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lanbenex.ssfw_commonlib.util.SharedPreferencesService;
import com.lanbenex.susong.R;
import com.lanbenex.susong.root.newmain.activity.NewLoginActivity;

/**
 * ExitDialog 用来显示用户切换、完全退出的弹出框
 * 
 * 
 */
public class ExitDialog extends Dialog {

	/**
	 * Must be an Activity, because the switch-user button casts it to start the login screen for a
	 * result.
	 */
	private Context mContext;
	private TextView qhyh;
	private TextView wytc;
	private TextView qx;
	
	//用来处理切换用户后需要操作的事情
	private OnChangeUserListener mOnChangeUserListener;
	

	public ExitDialog(Context context) {
		super(context, R.style.LoginDialog);
		this.mContext = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_exit);

		qhyh = (TextView) findViewById(R.id.qhyh);
		wytc = (TextView) findViewById(R.id.wytc);
		qx = (TextView) findViewById(R.id.qx);
		
		qhyh.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//清空sp
				SharedPreferences sharedPreferences = new SharedPreferencesService(mContext).getSharedPreferences();
				if(sharedPreferences != null){
					// commit writes synchronously, so the cleared values are stored before the
					// next screen or the process kill.
					sharedPreferences.edit().clear().commit();
				}
				Intent intent = new Intent(mContext,NewLoginActivity.class);
				((Activity)mContext).startActivityForResult(intent, 201);
				dismiss();
				if(mOnChangeUserListener != null){
					mOnChangeUserListener.onChangeUser();
				}
			}
		});
		wytc.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				//清空sp
				SharedPreferences sharedPreferences = new SharedPreferencesService(mContext).getSharedPreferences();
				if(sharedPreferences != null){
					sharedPreferences.edit().clear().commit();
				}
				Intent home = new Intent(Intent.ACTION_MAIN);
				home.addCategory(Intent.CATEGORY_HOME);
				home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				mContext.startActivity(home);
				// The process is ended right after the home intent is sent, so no further code in
				// this app runs.
				android.os.Process.killProcess(android.os.Process.myPid());
			}
		});
		qx.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}

	public void setOnChangeUserListener(OnChangeUserListener onChangeUserListener){
		this.mOnChangeUserListener = onChangeUserListener;
	}
	
	
	public interface OnChangeUserListener{
		/** 用于处理切换用户后的操作 */
		public void onChangeUser();
	}
	
}
