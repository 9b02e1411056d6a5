/*
 * Shows the user's mobile-delivery cases, split by a header radio group into unsigned and signed.
 * It pages them from a Base64-wrapped court interface call into the base list class. A drawn or
 * downloaded signature image is uploaded as the sign-off photo for the last listed task. Signed
 * rows offer either express tracking or choosing a delivery address, which is then posted as a
 * mail-delivery request. The fields taskId, signPath and lastIndex carry state from screen results
 * to the network callbacks, so each must be set before the call that reads it.
 */
package com.lanbenex.ssfw_business.sjsd.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import lib.core.common.net.HttpClient;
import lib.common.core.util.AppStorageConfig;
import com.lanbenex.ssfw_commonlib.util.Base64Helper;
import lib.common.core.util.ToastUtils;
import lib.core.common.util.UserInfo;
import lib.core.res.LayoutIds;
import lib.core.res.ViewIds;
import lib.common.res.dialog.TipDialog;

import com.alibaba.fastjson.JSON;
import com.lanbenex.ssfw_business.common.AppConfig;
import com.lanbenex.ssfw_business.signature.bean.DownloadSignRequest;
import com.lanbenex.ssfw_business.sjsd.bean.SdyjRequest;
import com.lanbenex.ssfw_business.sjsd.bean.SdyjResponse;
import com.lanbenex.ssfw_business.sjsd.bean.SjsdListRequest;
import com.lanbenex.ssfw_business.sjsd.bean.SjsdListResponse;
import com.lanbenex.ssfw_business.sjsd.bean.SjsdQswsRequest;
import com.lanbenex.ssfw_business.sjsd.bean.SjsdQswsResponse;
import com.lanbenex.ssfw_business.sjsd.bean.YjxqRequest;
import com.lanbenex.ssfw_business.sjsd.bean.YjxqResponse;
import com.lanbenex.ssfw_business.wsla_pre.bean.SddzcxResponse;
import com.lanbenex.ssfw_business.wsla_pre.activity.SddzqrListActivity;
import com.lanbenex.ssfw_business.sjsd.DialogYjwl;
import com.lanbenex.ssfw_commonlib.activity.BaseListActivity;
import com.lanbenex.ssfw_commonlib.ui.ConfirmDialog;

import org.apache.commons.codec.binary.Base64;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 手机送达-签收
 */
public class SjsdQsListActivity extends BaseListActivity<SjsdListResponse.AJLIST> {

	/**
	 * "0" selects unsigned cases and "1" signed ones. It is sent as SFQS and also decides the row
	 * layout and what a row tap does.
	 */
	String signedFilter = "0";//查询签收或未签收

	View bottomView;
	ConfirmDialog confirmDialog;
	/**
	 * Set when a row chooses mail delivery, or from lastIndex in downloadSignature. addExpressSend
	 * reads it once the address screen returns.
	 */
	String taskId;
	UserInfo userInfo;
	/**
	 * Path of the signature image to upload: either returned by the signature screen or written by
	 * downloadSignature. uploadSignature reads the file from here.
	 */
	String signPath;
	/**
	 * Index of the last row when a signature arrives; that row's task is the one signed.
	 */
	int lastIndex;
	/**
	 * Page count from the last successful list response; it stays 0 until one arrives.
	 */
	int maxPage;

	@Override
	protected String getTitleText() {
		String title = getIntent().getStringExtra("title");
		return TextUtils.isEmpty(title) ? "手机送达" : title;
	}

	@Override
	protected String getPageMode() {
		return "type_position_zero_add_one";
	}

	@Override
	protected void initData() {
		super.initData();
		// Every request below reads identity fields such as the id number, name and phone from
		// this record.
		userInfo = new UserInfo(context);
	}

	@Override
	protected View createBottomView(ViewGroup parent) {
		bottomView = LayoutInflater.from(context).inflate(LayoutIds.layout_sjsd_bottom, parent, false);
		((TextView) bottomView.findViewById(ViewIds.tv_qs)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Signing needs at least one row, because the returned signature is applied to the
				// last row's task.
				if (dataList == null || dataList.size() == 0) {
					return;
				}
				// Request code 100. onActivityResult acts only when the signature screen answers
				// with result code 101 and non-null data.
				startActivityForResult(new Intent(context, SignatureActivity.class), 100);
			}
		});
		return bottomView;
	}

	@Override
	protected View createHeaderView(ViewGroup parent) {
		View topView = LayoutInflater.from(context).inflate(LayoutIds.layout_sjsd_top, parent, false);
		RadioGroup group = (RadioGroup) topView.findViewById(ViewIds.radioGroup);
		group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Switching tabs changes the filter and reloads. Rows also change layout because
				// getItemView reads signedFilter.
				if (checkedId == ViewIds.rb_onWait) {
					signedFilter = "0";
				} else if (checkedId == ViewIds.rb_complete) {
					signedFilter = "1";
				}
				refresh();
			}
		});
		return topView;
	}

	@Override
	protected void loadData(final boolean refresh) {
		// An appending load past the last known page ends with "nodata" and sends no request. For
		// example, pageIndex 4 with maxPage 3 stops here.
		if (refresh && pageIndex > maxPage) {
			finishLoad(true, null, "nodata", null);
			return;
		}
		SjsdListRequest request = new SjsdListRequest();
		request.setFydm(AppConfig.courtCode);
		request.setJkid("zzdy_ajcxjk");
		request.setSign(AppConfig.sign);
		request.setSysid(AppConfig.sysId);
		request.setVersion("");
		SjsdListRequest.Data data = new SjsdListRequest.Data();
		data.setFYDM(AppConfig.courtCode);
		data.setSFZHM(userInfo.getIdNumber());
		data.setPAGE(String.valueOf(pageIndex));
		// Twenty rows per page.
		data.setLIMIT("20");
		data.setSFQS(signedFilter);
		data.setQSQD("APP");
		request.setData(data);
		// The request JSON is Base64-encoded and wrapped in braces. The path ends with the same
		// interface id as jkid.
		HttpClient.post(AppConfig.serverUrl + AppConfig.apiPath + "zzdy_ajcxjk", "{" + Base64Helper.encode(JSON.toJSONString(request)) + "}", new HttpClient.Callback() {
					@Override
					public void onSuccess(String responseBodyString) {
						try {
							SjsdListResponse responseBean = JSON.parseObject(responseBodyString, SjsdListResponse.class);
							// A null parse result or OPERATESTATE 0 counts as failure. The toast
							// shows MSG or the default text, and only an appending load also ends
							// the loader with a network error.
							if (responseBean == null || responseBean.getOPERATESTATE() == 0) {
								String tip = responseBean == null || TextUtils.isEmpty(responseBean.getMSG()) ? AppConfig.JKS_QUERY_FAIL : responseBean.getMSG();
								ToastUtils.show(tip);
								if (refresh) {
									finishLoad(true, null, BaseListActivity.ERROR_NET, null);
								}
								return;
							}
							if (!refresh) {
								dataList.clear(); // a first page (the list base asks for it with false)
							}
							// SUCCESS "true" appends the rows and records the page count.
							// Otherwise an appending load reports no data, while a first load
							// continues with its already-cleared list.
							if ("true".equals(responseBean.getSUCCESS())) {
								dataList.addAll(responseBean.getAJLIST());
								maxPage = responseBean.getDATAMAXPAGE();
							} else if (refresh) {
								finishLoad(true, null, "nodata", null);
								return;
							}

							if (refresh) {
								// Example: max page 5 and page 2 is neither 0, 1 nor ≤ 2, so
								// onPageLoaded gets 1 and page becomes 3. Once page reaches 5, it
								// passes 1 and page stops growing.
								if (responseBean.getDATAMAXPAGE() == 0 || responseBean.getDATAMAXPAGE() == 1 || responseBean.getDATAMAXPAGE() <= page) {
									onPageLoaded(true, 1, responseBean.getDATAMAXPAGE(), null);
								} else {
									onPageLoaded(true, page - 1, responseBean.getDATAMAXPAGE(), null);
									page++;//加载更多
								}
							} else {
								// Same step for a first page: max page 4 with page 1 passes 0 and
								// moves page to 2.
								if (responseBean.getDATAMAXPAGE() <= page) {
									onPageLoaded(false, 1, responseBean.getDATAMAXPAGE(), null);
								} else {
									onPageLoaded(false, page - 1, responseBean.getDATAMAXPAGE(), null);
									page++;//加载更多
								}
							}
						} catch (Exception e) {
							// A parse or processing error ends an appending load with a network
							// error; a first load only shows a toast.
							if (refresh) {
								finishLoad(true, null, BaseListActivity.ERROR_NET, null);
							} else {
								ToastUtils.show(AppConfig.JKS_QUERY_FAIL);
							}
							e.printStackTrace();
						}
					}

					@Override
					public void onFailed(String msg) {
						if (refresh) {
							finishLoad(true, null, BaseListActivity.ERROR_NET, null);
						} else {
							ToastUtils.show(AppConfig.JKS_QUERY_FAIL);
						}
					}
				});
	}

	@Override
	protected View getItemView(final int position, View convertView, ViewGroup parent) {
		QsItemHolder holder;
		View view;
		// Views are looked up once per inflated row and kept in the tag, so recycled rows skip
		// findViewById.
		if (convertView == null) {
			holder = new QsItemHolder();
			view = LayoutInflater.from(context).inflate(LayoutIds.activity_sdws_list_item, parent, false);
			holder.titleView = view.findViewById(ViewIds.tv_list_item_title);
			holder.iconView = view.findViewById(ViewIds.iv_list_item_select);
			holder.nameView = view.findViewById(ViewIds.tv_list_item_name);
			holder.dateView = view.findViewById(ViewIds.tv_list_item_date);
			holder.enterLayout = view.findViewById(ViewIds.ll_sdws_list_enter);
			holder.tipView = view.findViewById(ViewIds.tv_yj_tip);
			view.setTag(holder);
		} else {
			holder = (QsItemHolder) convertView.getTag();
			view = convertView;
		}
		holder.titleView.setText(dataList.get(position).getAH());
		// The unsigned tab hides the action area. The signed tab shows it, labelled for tracking
		// when SFYJ is "1" and for mail delivery otherwise.
		if ("0".equals(signedFilter)) {
			holder.enterLayout.setVisibility(View.GONE);
		} else {
			holder.enterLayout.setVisibility(View.VISIBLE);
			if ("1".equals(dataList.get(position).getSFYJ())) {
				holder.tipView.setText("物流查询");
			} else {
				holder.tipView.setText("邮寄送达");
			}
		}
		// The listener is reattached on every bind, so position always matches the row currently
		// shown. Mail delivery saves the row's task id in taskId before opening the address list,
		// which must answer with result code 101.
		holder.enterLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String sfyj = dataList.get(position).getSFYJ();
				if ("1".equals(sfyj)) {
					//物流查询
					loadExpressDetail(dataList.get(position).getFWID());
				} else {
					taskId = dataList.get(position).getZXRWID();
					Intent intent = new Intent(context, SddzqrListActivity.class);
					intent.putExtra("wsid", dataList.get(position).getAH());
					startActivityForResult(intent, 101);
				}
			}
		});
		holder.nameView.setText(dataList.get(position).getSDCLQD());
		holder.dateView.setText(dataList.get(position).getJZRQ());
		return view;
	}

	@Override
	protected void onItemClick(AdapterView<?> parent, View view, int position, long id, SjsdListResponse.AJLIST aLIST) {
		super.onItemClick(parent, view, position, id, aLIST);
		// Only signed rows open the document list, passing the case number as its title and the
		// task id whose documents it loads.
		if ("1".equals(signedFilter)) {
			Intent intent = new Intent(context, SjsdXzListActivity.class);
			intent.putExtra("ah", dataList.get(position).getAH());
			intent.putExtra("zxrwid", dataList.get(position).getZXRWID());
			startActivity(intent);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// For a signature result, the path comes from the "signpath" extra, and the last row's
		// task is signed with it.
		if (data != null && requestCode == 100 && resultCode == 101) {
			signPath = data.getExtras().getString("signpath");
			lastIndex = dataList.size() - 1;
			uploadSignature(dataList.get(lastIndex).getZXRWID());
		}
		// Request 200 comes from the confirm button in showSendConfirm; answering with result code
		// 100 leads to the sign-all question.
		if (requestCode == 200 && resultCode == 100) {
			confirmSignAll();
		}
		// An address chosen for one row arrives as a serializable DataBean. Only a non-empty
		// address triggers the mail request, which uses the taskId saved at click time.
		if (requestCode == 101 && resultCode == 101) {
			SddzcxResponse.DataBean dataBean = (SddzcxResponse.DataBean) data.getSerializableExtra("data");
			if (dataBean != null && !TextUtils.isEmpty(dataBean.getSddz())) {
				addExpressSend(dataBean);
			}
		}
		// Called after local handling, so the base class still sees every result.
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * 获取签收数字签名文件
	 */
	final void downloadSignature() {
		DownloadSignRequest request = new DownloadSignRequest();
		request.setCid(AppConfig.cid);
		request.setFydm(AppConfig.courtCode);//基本法院DM
		request.setOrganizationCode(userInfo.getOrganizationCode());
		request.setPhone(userInfo.getPhone());
		request.setStatusType(userInfo.getStatusType());
		loadingDialog.show("下载中...");
		// This call goes to the signature service as plain JSON, without the Base64 brace envelope
		// the court interface calls use.
		HttpClient.post(AppConfig.signServerUrl + "/app/getSignature", JSON.toJSONString(request), new HttpClient.Callback(loadingDialog) {
					@Override
					public void onSuccess(String responseBodyString) {
						loadingDialog.dismiss();
						CommonBean bean = JSON.parseObject(responseBodyString, CommonBean.class);
						// An unparsable body, a false result or an empty image all fall back to
						// the same dialog, as does a network failure.
						if (bean == null) {
							showSendConfirm();
							return;
						}

						String base64Img = bean.getData();
						if (bean.getResult() && !TextUtils.isEmpty(base64Img)) {//获取数字签名后返回签收
							taskId = dataList.get(lastIndex).getZXRWID();
							// The O_CID from the response replaces the shared cid, so later
							// requests send it.
							AppConfig.cid = bean.getO_CID();
							//保存数字签名图片至本地
							signPath = new File(context.getFilesDir(), "signature.png").getPath();
							AppStorageConfig.writeFile(Base64.decodeBase64(base64Img.getBytes()), signPath);
							uploadSignature(taskId);
						} else {
							showSendConfirm();
						}
					}

					@Override
					public void onFailed(String msg) {
						loadingDialog.dismiss();
						showSendConfirm();
					}
				}
		);
	}

	final void showSendConfirm() {
		// The dialog and its listeners are built only on first use and reused afterwards. Cancel
		// opens the drawing screen (request 100); confirm opens the address list with sign "100"
		// under request 200.
		if (confirmDialog == null) {
			confirmDialog = new ConfirmDialog(context, "提示", "申请后法院会根据确认送达地址为您邮寄纸质文书");
			confirmDialog.setNegativeButton("取消", new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					startActivityForResult(new Intent(context, SignatureActivity.class), 100);
				}
			});
			confirmDialog.setPositiveButton("确认", new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(context, SddzqrListActivity.class);
					intent.putExtra("sign", "100");
					startActivityForResult(intent, 200);
				}
			});
		}
		// Skips show() while the dialog is already visible, so repeated failures do not stack it.
		if (!confirmDialog.isShowing()) {
			confirmDialog.show();
		}
	}

	/**
	 * 文书签收接口
	 *
	 * @param taskId 任务id
	 */
	final void uploadSignature(String taskId) {
		SjsdQswsRequest request = new SjsdQswsRequest();
		request.setFydm(AppConfig.courtCode);
		request.setJkid("zzdy_lqjk");
		request.setSign(AppConfig.sign);
		request.setSysid(AppConfig.sysId);
		request.setVersion("");
		SjsdQswsRequest.Data data = new SjsdQswsRequest.Data();
		// The signer's name and id number come from userInfo. The single attachment is the
		// signature image, named as a png.
		data.setFYDM(AppConfig.courtCode);
		data.setZXRWID(taskId);
		data.setLQRXM(userInfo.getName());
		data.setLQRZJHM(userInfo.getIdNumber());
		//签收文件
		SjsdQswsRequest.ZJLIST zjLIST = new SjsdQswsRequest.ZJLIST();
		try {
			// If the file cannot be read, the exception is only printed and the request is still
			// sent with WJNR left unset.
			zjLIST.setWJNR(AppStorageConfig.readFile(new File(signPath)));
		} catch (IOException e) {
			e.printStackTrace();
		}
		zjLIST.setZPMC("签名照片");
		zjLIST.setZPWJGS("png");
		List<SjsdQswsRequest.ZJLIST> list = new ArrayList<>();
		list.add(zjLIST);
		data.setZJLIST(list);
		request.setData(data);
		loadingDialog.show("文书签收中...");
		HttpClient.post(AppConfig.serverUrl + AppConfig.apiPath + "zzdy_lqjk", "{" + Base64Helper.encode(JSON.toJSONString(request)) + "}", new HttpClient.Callback(loadingDialog) {
					@Override
					public void onSuccess(String responseBodyString) {
						loadingDialog.dismiss();
						try {
							SjsdQswsResponse responseBean = JSON.parseObject(responseBodyString, SjsdQswsResponse.class);
							// On failure a toast shows MSG or the default text. On success the
							// SUCCESS text appears in a tip dialog and the list reloads so it
							// reflects the signing.
							if (responseBean == null || responseBean.getOPERATESTATE() == 0) {
								String tip = responseBean == null || TextUtils.isEmpty(responseBean.getMSG()) ? AppConfig.QIANSHOU_FAIL : responseBean.getMSG();
								ToastUtils.show(tip);
								return;
							}
							showTip(responseBean.getSUCCESS());
							refresh();
						} catch (Exception e) {
							loadingDialog.dismiss();
							ToastUtils.show(AppConfig.QIANSHOU_FAIL);
							e.printStackTrace();
						}
					}

					@Override
					public void onFailed(String msg) {
						loadingDialog.dismiss();
						ToastUtils.show(AppConfig.QIANSHOU_FAIL);
					}
				});
	}

	final void confirmSignAll() {
		// A new dialog is built on every call, unlike confirmDialog.
		final ConfirmDialog dialog = new ConfirmDialog(context, "提示", "是否签收全部？");
		dialog.setNegativeButton("取消", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.setPositiveButton("确认", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				loadingDialog.dismiss();
				Intent intent = new Intent(context, SdWslaActivity.class);
				intent.putExtra("qsqd", "APP");
				// The cast needs dataList's runtime list class to implement Serializable, as
				// ArrayList does; otherwise it throws ClassCastException. Flag "0" asks the next
				// screen to sign the whole list rather than one item.
				intent.putExtra("list", (Serializable) dataList);
				intent.putExtra("flag", "0");//判断函数是全部签收 还是 一个一个签收
				startActivityForResult(intent, 1000);
			}
		});
		dialog.show();
	}

	/**
	 * 物流寄送信息添加
	 *
	 * @param dataBean 物流地址
	 */
	private void addExpressSend(SddzcxResponse.DataBean dataBean) {
		SdyjRequest request = new SdyjRequest();
		request.setFydm(AppConfig.courtCode);
		request.setJkid("add_yjsd");
		request.setSign(AppConfig.sign);
		request.setSysid(AppConfig.sysId);
		SdyjRequest.Data data = new SdyjRequest.Data();
		// taskId was saved when the row's mail-delivery area was tapped, which must happen before
		// the address screen returns.
		data.setZxrwid(taskId);
		data.setFydm(AppConfig.courtCode);
		data.setSjrdz(dataBean.getSddz());
		data.setSjrxm(dataBean.getSdrxm());
		data.setSjrlxdh(dataBean.getSdrsjhm());
		request.setData(data);

		// Unlike the list and sign-off calls, this body is JSON wrapped in braces without Base64
		// encoding.
		HttpClient.post(AppConfig.serverUrl + AppConfig.apiPath + "yjsd/addYjsd.do",
				"{" + JSON.toJSONString(request) + "}", new HttpClient.Callback(loadingDialog) {
					@Override
					public void onSuccess(String responseBodyString) {
						try {
							loadingDialog.dismiss();
							SdyjResponse responseBean = JSON.parseObject(responseBodyString, SdyjResponse.class);
							if (responseBean == null || responseBean.getOPERATESTATE() == 0) {
								String tip = responseBean == null || TextUtils.isEmpty(responseBean.getMSG()) ? AppConfig.SUBMIT_FAIL : responseBean.getMSG();
								ToastUtils.show(tip);
								return;
							}
							// SUCCESS "true" shows MESSAGE in a tip dialog; any other value shows
							// it as a toast.
							if ("true".equals(responseBean.getSUCCESS())) {
								showTip(responseBean.getMESSAGE());
							} else {
								ToastUtils.show(responseBean.getMESSAGE());
							}
						} catch (Exception e) {
							loadingDialog.dismiss();
							ToastUtils.show(AppConfig.SUBMIT_FAIL);
							e.printStackTrace();
						}
					}

					@Override
					public void onFailed(String msg) {
						loadingDialog.dismiss();
						ToastUtils.show(AppConfig.SUBMIT_FAIL);
					}
				});
	}

	/**
	 * 物流详情接口
	 */
	private void loadExpressDetail(String fwid) {
		YjxqRequest request = new YjxqRequest();
		request.setFydm(AppConfig.courtCode);
		request.setJkid("yjxdsj");
		request.setSign(AppConfig.sign);
		request.setSysid(AppConfig.sysId);
		YjxqRequest.Data data = new YjxqRequest.Data();
		data.setFWID(fwid);
		data.setJJFY(AppConfig.courtCode);
		request.setData(data);
		// Posted to serverUrl plus "/YjxqEmsData" without apiPath and without Base64. FWID
		// identifies the item and JJFY carries the court code.
		HttpClient.post(AppConfig.serverUrl + "/YjxqEmsData", "{" + JSON.toJSONString(request) + "}", new HttpClient.Callback(loadingDialog) {
					@Override
					public void onSuccess(String responseBodyString) {
						try {
							loadingDialog.dismiss();
							YjxqResponse responseBean = JSON.parseObject(responseBodyString, YjxqResponse.class);
							if (responseBean == null || responseBean.getOPERATESTATE() == 0) {
								String tip = responseBean == null || TextUtils.isEmpty(responseBean.getMSG()) ? AppConfig.JKS_QUERY_FAIL : responseBean.getMSG();
								ToastUtils.show(tip);
								return;
							}
							// Here SUCCESS is numeric, and 0 with non-null DATA means success. The
							// mail sheet then opens in a tracking dialog; otherwise MESSAGE is
							// toasted.
							if (responseBean.getSUCCESS() == 0 && responseBean.getDATA() != null) {
								//跳转物流详情
								YjxqResponse.DataBean data = responseBean.getDATA();
								new DialogYjwl(context, data.getMAILSHEET(), loadingDialog).show();
							} else {
								ToastUtils.show(responseBean.getMESSAGE());
							}
						} catch (Exception e) {
							loadingDialog.dismiss();
							ToastUtils.show(AppConfig.JKS_QUERY_FAIL);
							e.printStackTrace();
						}
					}

					@Override
					public void onFailed(String msg) {
						loadingDialog.dismiss();
						ToastUtils.show(AppConfig.JKS_QUERY_FAIL);
					}
				});
	}

	private void showTip(String tip) {
		// The tip dialog also receives loadingDialog.
		new TipDialog(this, tip, loadingDialog).show();
	}

	/**
	 * Caches one row's views and is stored as that row view's tag.
	 */
	static class QsItemHolder {
		TextView titleView;
		ImageView iconView;
		TextView nameView;
		TextView dateView;
		LinearLayout enterLayout;
		TextView tipView;
	}
}
