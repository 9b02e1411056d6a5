/*
 * Fetches a flat list of tree nodes for one lsh and lets the user browse it one level at a time.
 * Each node points to its parent through pid. mListData keeps every node, and mShowData holds the
 * level on screen and backs the adapter. Tapping a directory swaps in its children and adds a
 * breadcrumb label. Tapping a breadcrumb or the top label goes back up. File rows show a download
 * icon, which builds a request URL from the node id and asks for confirmation before starting
 * FileDownloader. When isJa is set, only a tip is shown and no request is made.
 */
package com.lanbenex.ssfw_business.wdaj.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lanbenex.ssfw_business.R;
import com.lanbenex.ssfw_business.common.BusinessInit;
import com.lanbenex.ssfw_business.wdaj.bean.WdajJzclResponse;
import com.lanbenex.ssfw_commonlib.fragment.BaseFragment;
import com.lanbenex.ssfw_commonlib.net.CommonHttp;
import com.lanbenex.ssfw_commonlib.net.CommonHttpRequestCallback;
import com.lanbenex.ssfw_commonlib.ui.CustomProgressDialog;
import com.lanbenex.ssfw_commonlib.ui.DialogTip;
import lib.common.base.util.FileDownloader;
import com.lanbenex.ssfw_commonlib.util.UiUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("ValidFragment")
public class WdajJzFragment extends BaseFragment {

    private ListView mListView;
    private JzclListAdapter mAdapter;
    /**
     * mShowData is the adapter's backing list, so it is cleared and refilled rather than replaced.
     */
    private List<WdajJzclResponse.DataBean> mListData = new ArrayList<>();
    private List<WdajJzclResponse.DataBean> mShowData = new ArrayList<>();

    private LinearLayout llBtnRoot;
    private TextView jzcl;
    private TextView mTvJaTip;

    private TextView mTvNoItem;

    private CustomProgressDialog mDialog;

    private String lsh;

    boolean isJa;

    public WdajJzFragment() {
    }

    @SuppressLint("ValidFragment")
    public WdajJzFragment(String lsh, boolean isJa) {
        this.lsh = lsh;
        this.isJa = isJa;
        Bundle args = new Bundle();
        args.putString("lsh", lsh);
        args.putBoolean("isJa", isJa);
        setArguments(args);
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_jzcl;
    }

    @Override
    protected void initView() {
        mListView = rootView.findViewById(R.id.lv_jzcl);
        llBtnRoot = rootView.findViewById(R.id.ll_root_jzcl_top);
        jzcl = rootView.findViewById(R.id.tv_root_jzcl_top);
        mTvJaTip = rootView.findViewById(R.id.tv_ja_tip);
        mTvNoItem = rootView.findViewById(R.id.tv_no_item);

        mDialog = new CustomProgressDialog(mContext, "加载中...");
    }

    @Override
    protected void initData() {
        // Arguments take priority over the constructor fields, so a fragment rebuilt through the
        // no-arg constructor gets the same lsh and isJa.
        if (getArguments() != null) {
            lsh = getArguments().getString("lsh");
            isJa = getArguments().getBoolean("isJa");
        }
        // With isJa set the tree is never requested, so mListData stays empty and mAdapter stays
        // null.
        if (isJa) {
            mTvJaTip.setVisibility(View.VISIBLE);
        } else {
            mTvJaTip.setVisibility(View.GONE);
            callNetData();
        }

    }

    private void callNetData() {
        Map map = new HashMap();
        map.put("cid", BusinessInit.B_CID);
        map.put("fydm", BusinessInit.B_FYDM);
        map.put("lsh", lsh);
        // mDialog must already exist here; it is created in initView.
        CommonHttp.call(BusinessInit.B_SERVICE_URL + "/jz/getJzTree", map, new CommonHttpRequestCallback<WdajJzclResponse>(mDialog) {
            @Override
            public void onHttpSuccess(WdajJzclResponse response) {
                // A code of "0" counts as success; any other code only shows the server message
                // and leaves the current list unchanged.
                if ("0".equals(response.getCode())) {
                    mListData = response.getData();
                    if (response.getData() == null || response.getData().size() <= 0) {
                        mTvNoItem.setVisibility(View.VISIBLE);
                        mListView.setVisibility(View.GONE);
                    } else {
                        mTvNoItem.setVisibility(View.GONE);
                        mListView.setVisibility(View.VISIBLE);
                        mShowData.clear();
                        mShowData.addAll(getRootData());
                        // A non-null mAdapter is what later enables the reset click on the top
                        // label.
                        mAdapter = new JzclListAdapter();
                        mListView.setAdapter(mAdapter);
                    }
                } else {
                    UiUtils.showToastShort(response.getMsg());
                }
            }

            @Override
            public void onHttpFail(int errorCode, String msg) {

            }
        });
    }

    @Override
    protected void initThing() {
        jzcl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mAdapter != null) {
                    mShowData.clear();
                    mShowData.addAll(getRootData());
                    mAdapter.notifyDataSetChanged();
                    jzcl.setText("卷宗材料");
                    // Removes every breadcrumb, going from the end so
                    // the indexes stay valid. The label text is reset first to drop the ">>" that
                    // makeBtnView appended.
                    for (int i = llBtnRoot.getChildCount() - 1; i >= 0; i--) {
                        llBtnRoot.removeViewAt(i);
                    }
                }
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Only directory rows react; file rows download through their icon in getView.
                // Tapping a directory descends one level, using its id as the pid filter and its
                // name as a new breadcrumb.
                if (checkIsDir(mShowData.get(i).getSType(), mShowData.get(i).getId())) {
                    final String pid = mShowData.get(i).getId();
                    final String name = mShowData.get(i).getName();
                    mShowData.clear();
                    mShowData.addAll(getChildDataList(pid));
                    mAdapter.notifyDataSetChanged();
                    // 生成上面的按钮
                    makeBtnView(name, pid);
                }
            }
        });
    }

    /**
     * Roots are nodes with a null or empty pid, plus orphans whose pid matches no id in the list.
     * For A with pid "", B with pid A and C with pid Z, the result is A then C. The nested scan is
     * quadratic in the node count.
     */
    private List<WdajJzclResponse.DataBean> getRootData() {
        List<WdajJzclResponse.DataBean> list = new ArrayList<>();
        for (WdajJzclResponse.DataBean dataBean : mListData) {
            if (TextUtils.isEmpty(dataBean.getPid())) {
                list.add(dataBean);
            }
        }
        // 父节点不在列表中的也作为根节点
        for (WdajJzclResponse.DataBean bean : mListData) {
            boolean flag = false;
            for (WdajJzclResponse.DataBean dataBean : mListData) {
                if (bean.getPid() != null && bean.getPid().equals(dataBean.getId())) {
                    flag = true;
                    break;
                }
            }
            // The contains check keeps nodes already added by the first loop from appearing twice.
            if (!flag && !list.contains(bean)) {
                list.add(bean);
            }
        }
        // As a side effect, toggles the empty text and the list visibility for every caller.
        if (list.size() <= 0) {
            mTvNoItem.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
        } else {
            mTvNoItem.setVisibility(View.GONE);
            mListView.setVisibility(View.VISIBLE);
        }
        return list;
    }

    /**
     * pid must not be null, since equals is called on it. Like getRootData, switches the empty
     * text on when the level has no children.
     */
    private List<WdajJzclResponse.DataBean> getChildDataList(String pid) {
        List<WdajJzclResponse.DataBean> list = new ArrayList<>();
        for (WdajJzclResponse.DataBean dataBean : mListData) {
            if (pid.equals(dataBean.getPid())) {
                list.add(dataBean);
            }
        }
        if (list.size() <= 0) {
            mTvNoItem.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
        } else {
            mTvNoItem.setVisibility(View.GONE);
            mListView.setVisibility(View.VISIBLE);
        }
        return list;
    }

    /**
     * Adds a breadcrumb for the level just opened and appends ">>" to the label before it, which
     * is the top jzcl label for the first crumb. Opening X and then Y gives "卷宗材料>>", "X>>", "Y".
     * pos is fixed here, and crumbs are only removed after it and from the end, so it keeps
     * pointing at this label.
     */
    private void makeBtnView(final String name, final String pid) {
        View view = mInflater.inflate(R.layout.item_jzcl_btn_view, null);
        final TextView textView = view.findViewById(R.id.tv_item_btn_view);
        textView.setText(name);
        llBtnRoot.addView(textView);
        final int pos = llBtnRoot.indexOfChild(textView);
        if (pos == 0) {
            jzcl.setText(jzcl.getText().toString() + ">>");
        } else {
            TextView tv = (TextView) llBtnRoot.getChildAt(pos - 1);
            tv.setText(tv.getText().toString() + ">>");
        }
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reloads this level's children, strips this crumb's ">>" by resetting its text to
                // name, then removes every deeper crumb from the end so the indexes stay valid.
                mShowData.clear();
                mShowData.addAll(getChildDataList(pid));
                mAdapter.notifyDataSetChanged();
                ((TextView) llBtnRoot.getChildAt(pos)).setText(name);
                for (int i = llBtnRoot.getChildCount() - 1; i > pos; i--) {
                    llBtnRoot.removeViewAt(i);
                }
            }
        });
    }

    class JzclListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mShowData.size();
        }

        @Override
        public Object getItem(int i) {
            return mShowData.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            // A fresh row is inflated on every call and convertView is ignored, so no listener is
            // carried over from an earlier position.
            view = mInflater.inflate(R.layout.item_wdaj_jzcl, null);
            TextView mTvName = view.findViewById(R.id.tv_name);
            ImageView mIvwj, mIvdown;
            mIvwj = view.findViewById(R.id.iv_icon_wj);
            mIvdown = view.findViewById(R.id.iv_icon_down);
            mTvName.setText(mShowData.get(i).getName());
            if (checkIsDir(mShowData.get(i).getSType(), mShowData.get(i).getId())) {
                mIvwj.setImageResource(R.mipmap.ic_wjj);
                mIvdown.setVisibility(View.INVISIBLE);
            } else {
                mIvwj.setImageResource(R.mipmap.ic_wj);
                mIvdown.setVisibility(View.VISIBLE);
                // The listener captures i and reads mShowData when tapped, so it downloads
                // whatever sits at that position at that moment.
                mIvdown.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getFile(mShowData.get(i));
                    }
                });
            }
            return view;
        }
    }

    /**
     * 判断该节点是否是目录
     */
    private boolean checkIsDir(String sType, String id) {
        // A node counts as a directory if any node names it as pid, whatever its type. A childless
        // JZ or JZWJ node is a file, and a childless node of any other type, including null, is a
        // directory. So a JZ node with one child shows as a folder.
        for (WdajJzclResponse.DataBean dataBean : mListData) {
            if (dataBean.getPid() != null && dataBean.getPid().equals(id)) {
                return true;
            }
        }
        if ("JZ".equals(sType) || "JZWJ".equals(sType)) {
            return false;
        }
        return true;
    }

    /**
     * Holds the downloader for the latest confirmed download; each new one replaces it.
     */
    private FileDownloader downloadManager;

    /**
     * 下载文件
     */
    private void getFile(WdajJzclResponse.DataBean bean) {
        // Only non-directory rows reach here, and by checkIsDir those are JZ or JZWJ nodes, so one
        // branch below runs. Ids are split on "-". "jzwj123-4-5" gives lsh 123, xh 4 and yxxh 5.
        // "jz123-4" gives lsh 123 and xh 4, with yxxh left empty.
        StringBuilder url = new StringBuilder(BusinessInit.B_SERVICE_URL);
        url.append("/jz/getJzFileByte");
        url.append("?");
        url.append("cid=");
        url.append(BusinessInit.B_CID);
        url.append("&fydm=");
        url.append(BusinessInit.B_FYDM);
        String id = bean.getId();
        // A null id or one with too few "-" parts throws inside this try, which only prints the
        // stack trace, so no dialog appears.
        try {
            if ("JZ".equals(bean.getSType())) {  // 案卷
                url.append("&lsh=");
                url.append(id.split("-")[0].replace("jz", ""));
                url.append("&xh=");
                url.append(id.split("-")[1]);
                url.append("&yxxh=");
            } else if ("JZWJ".equals(bean.getSType())) {  // 文件
                url.append("&lsh=");
                url.append(id.split("-")[0].replace("jzwj", ""));
                url.append("&xh=");
                url.append(id.split("-")[1]);
                url.append("&yxxh=");
                url.append(id.split("-")[2]);
            }
            download(url.toString(), bean.getName() + ".pdf");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 弹窗点击事件
     */
    private void download(final String url, final String fileName) {
        // Asks for confirmation first; only the OK button can start the download.
        final DialogTip dialogTip = new DialogTip(mContext, "提示", "是否需要下载查看该文书？");
        dialogTip.setBtCancelConfig("取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogTip.dismiss();
            }
        });
        dialogTip.setBtOkConfig("确认", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (url == null || fileName == null || fileName.length() == 0 || url.length() == 0) {
                    //数据出错
                    UiUtils.showToastShort("该文件数据有错，无法下载！");
                    dialogTip.dismiss();
                } else {
                    showDownloadDiolog(url, fileName);
                }
                dialogTip.dismiss();
            }
        });
        dialogTip.show();
    }

    private void showDownloadDiolog(String url, String fileName) {
        // Each confirmed download creates a new FileDownloader for the URL and file name and
        // starts it with the "get" argument.
        downloadManager = new FileDownloader(mContext, url, fileName);
        downloadManager.download("get");
    }
}
