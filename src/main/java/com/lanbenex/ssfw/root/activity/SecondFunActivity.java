/*
 * Shows the function entries passed in the intent extra "data" as a vertical set of rows, each
 * with an icon and a title. createBinding checks the activity layout for its required child views
 * and builds the holder. initViews then inflates one row per item, fills it, and appends it to the
 * container. Tapping a row hands that row's bean to a FunctionClickListener; a missing view in
 * either layout stops with a NullPointerException that names the view's resource.
 */
package com.lanbenex.ssfw.root.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.signature.BaseActivity;
import app.signature.ClickHandler;
import config.ServerConfig;
import app.ui.holder2.ImageRowHolder;
import app.ui.FunctionClickListener;
import app.viewmodel.DefaultViewModel;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lanbenex.ssfw.root.data.bean.ServiceFunctionBean;
import com.lanbenex.susong.sz.R;

import java.util.List;

public class SecondFunActivity extends BaseActivity<DefaultViewModel, ImageRowHolder> {

    public static final int DEFAULT_FLAG = 0;

    @Override
    public ImageRowHolder createBinding(LayoutInflater inflater) {
        // The layout is inflated with no parent and without attaching it, so its root must really
        // be a RelativeLayout for the cast when the holder is built.
        View view = inflater.inflate(R.layout.activity_second_fun, null, false);
        // id of the view being looked up, reported if it is missing
        int missingId = R.id.back;
        // Each lookup runs only if the one before it succeeded, and missingId is moved forward
        // before each one. The error therefore names the first view that is absent: if back is
        // found but iv_top is not, missingId is still R.id.iv_top when it reaches the throw.
        ImageView back = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.back);
        if (back != null) {
            missingId = R.id.iv_top;
            ImageView ivTop = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.iv_top);
            if (ivTop != null) {
                missingId = R.id.ll_root;
                LinearLayout llRoot = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ll_root);
                if (llRoot != null) {
                    return new ImageRowHolder((RelativeLayout) view, back, ivTop, llRoot);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

        // The cast is unchecked. A null or empty list adds no rows and throws nothing.
        List<ServiceFunctionBean> data = (List<ServiceFunctionBean>) getIntent()
                .getSerializableExtra("data");

        if(data != null && !data.isEmpty()){
            for(ServiceFunctionBean item : data){
                String title = item.getFunName();
                // The three parts are joined with no separator, so whatever the item's icon path
                // holds is appended straight after the fixed "function/out" segment.
                String icon = ServerConfig.getServerUrl() + "lawsuit/api/function/out"
                        + item.getFunIconUrl();

                // One listener is made per item, so each row's click carries its own bean.
                FunctionClickListener listener = new FunctionClickListener(this, item);

                // The container is passed only for layout params and attachToRoot is false; the
                // row is added explicitly further down.
                View view = LayoutInflater
                        .from(activity).inflate(R.layout.layout_item_second_fun,
                                binding.viewContainer, false);

                int missingId = R.id.iv_fun;
                ImageView ivFun = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.iv_fun);
                if (ivFun != null) {
                    missingId = R.id.tv_title;
                    TextView tvTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_title);
                    if (tvTitle != null) {
                        LinearLayout itemView = (LinearLayout) view;

                        tvTitle.setText(title);
                        if(!TextUtils.isEmpty(icon)){
                            // The placeholder and the error image are both the default icon, so a
                            // slow or failed load shows the same image as a row with no icon.
                            RequestOptions requestOptions = RequestOptions
                                    .placeholderOf(R.mipmap.ic_fun_default)
                                    .error(R.mipmap.ic_fun_default);
                            Glide.with(activity).load(icon).apply(requestOptions).into(ivFun);
                        }else{
                            ivFun.setImageResource(R.mipmap.ic_fun_default);
                        }

                        itemView.setOnClickListener(listener);
                        binding.viewContainer.addView(itemView);
                        // continue skips the throw below. Reaching the throw means iv_fun or
                        // tv_title was missing; the loop stops there and later items get no row.
                        continue;
                    }
                }
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
    }

    @Override
    public void onViewsReady() {
        // The back image gets a ClickHandler built from this activity.
        binding.imageView.setOnClickListener(new ClickHandler(this));
    }

    @Override
    public void initViewModel(DefaultViewModel viewModel) {

    }
}
