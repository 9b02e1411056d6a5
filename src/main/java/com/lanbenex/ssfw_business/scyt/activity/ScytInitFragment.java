/*
 * One question page of the ScytInitActivity flow. initData reads a ScytInitResponse.Item and a
 * "last page" flag from the fragment arguments and hands the item's title, question list and the
 * flag to ScytInitAdapter, with this fragment as its ActionCallback. When the adapter reports
 * answers through onNext, they are forwarded with the flag to the activity's collectAnswers.
 * onNotFinish shows a reusable tip dialog.
 */
package com.lanbenex.ssfw_business.scyt.activity;

import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.lanbenex.ssfw_business.R;
import com.lanbenex.ssfw_business.scyt.adapter.ScytInitAdapter;
import com.lanbenex.ssfw_business.scyt.adapter.ScytInitItemDecoration;
import com.lanbenex.ssfw_business.scyt.bean.ScytInitResponse;
import com.lanbenex.ssfw_business.scyt.callback.ActionCallback;
import com.lanbenex.ssfw_commonlib.fragment.BaseFragment;
import com.yancy.gallerypick.utils.ScreenUtils;

import java.util.Map;

public class ScytInitFragment extends BaseFragment implements ActionCallback{
    /**
     * Argument keys; the caller must put a serializable Item under DATA and a boolean under
     * IS_LAST.
     */
    public static final String DATA="data";
    public static final String IS_LAST="is_last";
    private RecyclerView mRecyclerView;
    private ScytInitResponse.Item mData;
    private boolean isLast=false;
    private AlertDialog mTipDialog;
    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_scyt_init;
    }

    @Override
    protected void initView() {
        mRecyclerView=rootView.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(new ScytInitItemDecoration());
    }

    @Override
    protected void initData() {
        if(getArguments()!=null){
            mData=(ScytInitResponse.Item)getArguments().getSerializable(DATA);
            // IS_LAST defaults to false when absent.
            isLast=getArguments().getBoolean(IS_LAST);
            if(mData!=null){
                // Without an item no adapter is set and the list stays empty.
                ScytInitAdapter adapter=new ScytInitAdapter(mData.getZlbbt(),mData.getWdlist(),isLast,this);
                mRecyclerView.setAdapter(adapter);
            }
        }
    }

    @Override
    protected void initThing() {

    }

    @Override
    public void onNext(Map<ScytInitResponse.Question,String> data) {
        if(getActivity()!=null&&getActivity() instanceof ScytInitActivity) {
            ((ScytInitActivity) getActivity()).collectAnswers(isLast, data);
        }
    }

    @Override
    public void onNotFinish() {
        if(mTipDialog==null){
            // Created once and shown before sizing, because the window attributes and content view
            // are set on the already-shown dialog.
            mTipDialog=new AlertDialog.Builder(getActivity()).create();
            mTipDialog.setCanceledOnTouchOutside(false);
            mTipDialog.show();
            Window dialogWindow=mTipDialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Takes 70% of screen width and 30% of height, e.g. 1080×1920 gives 756×576.
            lp.width = (int) (ScreenUtils.getScreenWidth(getContext())*0.7F); // 宽度
            lp.height = (int) (ScreenUtils.getScreenHeight(getContext())*0.3F); // 高度
            dialogWindow.setBackgroundDrawableResource(R.color.transparent);
            dialogWindow.setAttributes(lp);
            dialogWindow.setContentView(R.layout.dialog_scyt_tip);
        }else{
            if(!mTipDialog.isShowing()){
                mTipDialog.show();
            }
        }
        // The close listener is attached again on every call; it only dismisses the dialog.
        mTipDialog.getWindow().findViewById(R.id.sureTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mTipDialog.isShowing()){
                    mTipDialog.dismiss();
                }
            }
        });
    }
}
