/*
 * Lists every document of one delivery task whose id arrives in the zxrwid intent extra, all
 * fetched in a single request. Each row shows the file name and an icon chosen from the file
 * format. Tapping a row first asks for storage permissions. On approval it decodes the row's
 * Base64 content into a file named after the document and opens it with a viewer intent.
 */
package com.lanbenex.ssfw_business.sjsd.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import lib.core.common.net.HttpClient;
import lib.common.core.util.AppStorageConfig;
import com.lanbenex.ssfw_commonlib.util.Base64Helper;
import lib.common.core.util.ToastUtils;
import lib.common.res.DrawableRes;
import lib.core.res.LayoutIds;
import lib.core.res.ViewIds;

import com.alibaba.fastjson.JSON;
import com.lanbenex.ssfw_business.common.AppConfig;
import com.lanbenex.ssfw_business.sjsd.bean.SjsdWsxzRequest;
import com.lanbenex.ssfw_business.sjsd.bean.SjsdWsxzResponse;
import com.lanbenex.ssfw_commonlib.activity.BaseListActivity;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import org.apache.commons.codec.binary.Base64;

import java.util.List;

/**
 * 手机送达-下载
 */
public class SjsdXzListActivity extends BaseListActivity<SjsdWsxzResponse.WSLIST> {
	private String taskId;

	@Override
	protected String getTitleText() {
		// The task id is captured here from the intent; loadData sends it as ZXRWID.
		taskId = getIntent().getStringExtra("zxrwid");
		String title = getIntent().getStringExtra("ah");
		return TextUtils.isEmpty(title) ? "" : title;
	}

	@Override
	protected String getPageMode() {
		return "type_position_zero_add_one";
	}

	@Override
	protected void loadData(final boolean refresh) {
		SjsdWsxzRequest request = new SjsdWsxzRequest();
		request.setFydm(AppConfig.courtCode);
		request.setJkid("zzdy_wsxzjk");
		request.setSign(AppConfig.sign);
		request.setSysid(AppConfig.sysId);
		request.setVersion("");
		SjsdWsxzRequest.Data data = new SjsdWsxzRequest.Data();
		data.setFYDM(AppConfig.courtCode);
		data.setZXRWID(taskId);
		request.setData(data);
		// The request JSON is Base64-encoded and wrapped in braces, like the other court interface
		// calls.
		HttpClient.post(AppConfig.serverUrl + AppConfig.apiPath + "zzdy_wsxzjk", "{" + Base64Helper.encode(JSON.toJSONString(request)) + "}", new HttpClient.Callback() {
					@Override
					public void onSuccess(String responseBodyString) {
						try {
							SjsdWsxzResponse responseBean = JSON.parseObject(responseBodyString, SjsdWsxzResponse.class);
							if (responseBean == null || responseBean.getOPERATESTATE() == 0) {
								String tip = responseBean == null || TextUtils.isEmpty(responseBean.getMSG()) ? AppConfig.JKS_QUERY_FAIL : responseBean.getMSG();
								ToastUtils.show(tip);
								if (refresh) {
									finishLoad(true, null, BaseListActivity.ERROR_NET, null);
								}
								return;
							}
							if ("true".equals(responseBean.getSUCCESS())) {
								dataList.clear(); // every document comes at once
								dataList.addAll(responseBean.getWSLIST());
							} else if (refresh) {
								finishLoad(true, null, "nodata", null);
								return;
							}
							// The third argument is the row count; for example, three documents
							// give (true, 1, 3).
							onPageLoaded(true, 1, responseBean.getWSLIST().size(), null);
						} catch (Exception e) {
							// Parse or processing errors end a refresh with a network error; other
							// loads only show a toast.
							if (refresh) {
								finishLoad(true, null, BaseListActivity.ERROR_NET, null);
							} else {
								ToastUtils.show(AppConfig.QIANSHOU_FAIL);
							}
							e.printStackTrace();
						}
					}

					@Override
					public void onFailed(String msg) {
						if (refresh) {
							finishLoad(true, null, BaseListActivity.ERROR_NET, null);
						} else {
							ToastUtils.show(AppConfig.QIANSHOU_FAIL);
						}
					}
				});
	}

	@Override
	protected View getItemView(int position, View convertView, ViewGroup parent) {
		XzItemHolder holder;
		View view;
		if (convertView == null) {
			holder = new XzItemHolder();
			view = LayoutInflater.from(context).inflate(LayoutIds.activity_sjsd_download_item, parent, false);
			holder.titleView = view.findViewById(ViewIds.tv_download_title);
			holder.iconView = view.findViewById(ViewIds.iv_download_icon);
			view.setTag(holder);
		} else {
			holder = (XzItemHolder) convertView.getTag();
			view = convertView;
		}
		holder.titleView.setText(dataList.get(position).getWjmc());
		// The icon is picked by the lower-cased format, so "PDF" and "pdf" match. Unlisted formats
		// show no icon.
		holder.iconView.setImageDrawable(null);
		if (!TextUtils.isEmpty(dataList.get(position).getWjgs())) {
			if ("doc".equals(dataList.get(position).getWjgs().toLowerCase())) {
				holder.iconView.setImageResource(DrawableRes.ic_doc);
			} else if ("pdf".equals(dataList.get(position).getWjgs().toLowerCase())) {
				holder.iconView.setImageResource(DrawableRes.ic_pdf);
			} else if ("tif".equals(dataList.get(position).getWjgs().toLowerCase())) {
				holder.iconView.setImageResource(DrawableRes.ic_tif);
			} else if ("jpg".equals(dataList.get(position).getWjgs().toLowerCase())) {
				holder.iconView.setImageResource(DrawableRes.ic_jpg);
			} else if ("png".equals(dataList.get(position).getWjgs().toLowerCase())) {
				holder.iconView.setImageResource(DrawableRes.ic_png);
			} else if ("bmp".equals(dataList.get(position).getWjgs().toLowerCase())) {
				holder.iconView.setImageResource(DrawableRes.ic_bmp);
			} else if ("gif".equals(dataList.get(position).getWjgs().toLowerCase())) {
				holder.iconView.setImageResource(DrawableRes.ic_gif);
			} else if ("txt".equals(dataList.get(position).getWjgs().toLowerCase())) {
				holder.iconView.setImageResource(DrawableRes.ic_txt);
			} else if ("zip".equals(dataList.get(position).getWjgs().toLowerCase())) {
				holder.iconView.setImageResource(DrawableRes.ic_zip);
			}
		}
		return view;
	}

	@Override
	protected void onItemClick(AdapterView<?> parent, View view, final int position, long id, SjsdWsxzResponse.WSLIST wslist) {
		super.onItemClick(parent, view, position, id, wslist);
		// The file is written and opened only after both storage permissions are granted. A denial
		// shows the storage tip and writes nothing.
		AndPermission.with(context).runtime()
				.permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
				.onGranted(new Action<List<String>>() {
					@Override
					public void onAction(List<String> permissions) {
						String s = dataList.get(position).getBase64();
						// An empty Base64 field means there is nothing to decode, so the user sees
						// a message and no file is written.
						if (TextUtils.isEmpty(s)) {
							ToastUtils.show("该文件不存在");
							return;
						}
						saveAndOpenFile(s, dataList.get(position).getWjmc(), dataList.get(position).getWjgs());
					}
				})
				.onDenied(new Action<List<String>>() {
					@Override
					public void onAction(List<String> permissions) {
						Toast.makeText(context, AppConfig.STORAGE_TIP,
								Toast.LENGTH_LONG).show();
					}
				})
				.start();
	}

	@Override
	protected boolean isSinglePage() {
		// Single page, matching loadData, which receives all documents in one response.
		return true;
	}

	private void saveAndOpenFile(String base64, String title, String suffix) {
		String fileName = toFileName(title, suffix);
		// The same name goes to writeFile and getOpenFileIntent, so the intent refers to the file
		// just written. A null intent leads to the cannot-view toast.
		AppStorageConfig.writeFile(Base64.decodeBase64(base64.getBytes()), fileName);
		Intent intent = AppStorageConfig.getOpenFileIntent(context, fileName);
		if (intent != null) {
			context.startActivity(intent);
		} else {
			ToastUtils.show("该文件无法查看");
		}
	}

	private static String toFileName(String title, String suffix) {
		// Slashes and backslashes become underscores, so the title cannot add directory levels.
		// For example, "A/B" with "pdf" gives "A_B.pdf". A null title or suffix becomes the text
		// "null" through string concatenation.
		return (title + "." + suffix).replace('/', '_').replace('\\', '_');
	}

	static class XzItemHolder {
		TextView titleView;
		ImageView iconView;
	}


}
