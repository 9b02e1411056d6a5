/*
 * Shows a grid of selectable case-type labels for a risk assessment step. initView reads the
 * "isMust" and "title" extras and binds the views. initData fills the shared items list and
 * attaches the inner adapter, which redraws each cell from items and highlights entries whose
 * check flag is set. Item clicks, the next button and the back icon are handled by separate
 * listener classes that are given this activity.
 */
package com.lanbenex.ssfw_business.wsla_pre.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import lib.core.common.util.UserInfo;
import base.common.res.R;

import com.lanbenex.ssfw_business.wsla_pre.bean.AyItemBean;
import com.lanbenex.ssfw_commonlib.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class FxpgAySelectActivty extends BaseActivity {


    private GridView gridView;
    TextView nextButton;
    String title;
    /**
     * Read from the "isMust" extra and false when absent. It decides both the back icon and the
     * next button's label.
     */
    boolean mustSelect;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_fxpg_ay_select;
    }

    UserInfo sessionHelper;
    /**
     * Backing list for AyAdapter. The adapter reads it directly, so changes to it only show on
     * screen after notifyDataSetChanged.
     */
    List<AyItemBean> items=new ArrayList<>();
    /**
     * Created together with the activity. As an inner class it reads this activity's items list
     * rather than a copy.
     */
    AyAdapter adapter=new AyAdapter();
    @Override
    protected void initData() {
        sessionHelper=new UserInfo(context);
        // gridView is assigned in initView, so this depends on initView having already run;
        // otherwise setAdapter would throw a NullPointerException.
        gridView.setAdapter(adapter);
        // Sixteen fixed labels, all starting unchecked, added in the order they appear in the
        // grid.
        items.add(new AyItemBean("离婚纠纷",false));
        items.add(new AyItemBean("继承纠纷",false));
        items.add(new AyItemBean("保险纠纷",false));
        items.add(new AyItemBean("旅游合同纠纷",false));
        items.add(new AyItemBean("房屋租赁合同纠纷",false));
        items.add(new AyItemBean("建设工程合同纠纷",false));
        items.add(new AyItemBean("医疗损害责任纠纷",false));
        items.add(new AyItemBean("产品责任纠纷",false));
        items.add(new AyItemBean("民间借贷纠纷",false));
        items.add(new AyItemBean("房屋买卖合同纠纷",false));
        items.add(new AyItemBean("机动车交通事故责任纠纷",false));
        items.add(new AyItemBean("信用卡纠纷",false));
        items.add(new AyItemBean("金融借款合同纠纷",false));
        items.add(new AyItemBean("追偿权纠纷",false));
        items.add(new AyItemBean("劳动争议",false));
        items.add(new AyItemBean("更多案由，敬请期待",false));
        // Needed because the adapter was attached while items was still empty.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initListener() {
        gridView.setOnItemClickListener(new AyItemClickListener(this));
        nextButton.setOnClickListener(new NextClickListener(this));
    }

    @Override
    protected void initView() {
        mustSelect=getIntent().getBooleanExtra("isMust", false);
        ImageView btnBack = findViewById(R.id.back);
        btnBack.setImageResource(mustSelect?R.mipmap.ic_back:R.mipmap.cha);
        btnBack.setOnClickListener(new AyBackClickListener(this));
        TextView tvTitle = findViewById(R.id.title);
        String titleExtra=getIntent().getStringExtra("title");
        // TextUtils.isEmpty covers both a missing extra (null) and an empty one, so either falls
        // back to the default title.
        tvTitle.setText(TextUtils.isEmpty(titleExtra)?"风险评估":titleExtra);
        gridView = findViewById(R.id.gv_ay);
        nextButton=findViewById(R.id.tv_next);
        nextButton.setText(mustSelect?"下一步":"跳过风险评估");
    }

    class AyAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are just positions, so an id only matches the same item while items keeps its
            // order.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            AyHolder holder;
            // A recycled cell reuses the holder stored in its tag and skips inflation and
            // findViewById; a new cell creates a holder and stores it.
            if (convertView==null){
                holder=new AyHolder();
                LayoutInflater inflater= LayoutInflater.from(context);
                convertView=inflater.inflate(R.layout.item_ay,parent,false);
                holder.textView=convertView.findViewById(R.id.tv_ay);
                convertView.setTag(holder);
            }else {
                holder=(AyHolder)convertView.getTag();
            }
            holder.textView.setText(items.get(position).getName());
            // A background is set on both branches, so a recycled cell never keeps the highlight
            // of the item it showed before.
            holder.textView.setBackgroundResource(items.get(position).isCheck()? R.drawable.bg_item_sddz_mr: R.drawable.bg_item_sddz_no_mr);
            return convertView;
        }
    }

    /**
     * Caches the label view of one grid cell so getView can skip findViewById on reuse.
     */
    static class AyHolder {
        TextView textView;
    }
}
