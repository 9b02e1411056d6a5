/*
 * Dialog pinned to the bottom of the screen that lets the user tick several items and hand back
 * the ticked ones. The constructor copies the items into listData, inflates the layout, wires the
 * close icon, confirm button and RecyclerView, then sizes the window. The inner MoreSelectAdapter
 * renders listData and binds each row's check box to the item's select flag. A row click goes
 * through ItemCheckClickListener, which flips that flag, and the confirm button goes through
 * ConfirmClickListener, which filters listData by the flag and calls confirmListener.
 */
package selectdialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.UiUtils;

import com.lanbenex.fast_ui.item_view.select.bean.SelectItemBean;
import com.lanbenex.susong.sz.R;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import runtime.ArgChecker;

/**
 * 功能描述:自定义多选弹窗dialog
 */
@SuppressLint("InflateParams")
public final class MoreSelectDialog extends Dialog {

  /**
   * The dialog's own list, filled from the caller's list: later adds or removes in the caller's
   * list do not change the rows, but the SelectItemBean objects are shared, so their select flags
   * change in place.
   */
  public final List<SelectItemBean> listData;

  public boolean cancelable;

  public boolean canceledOnTouchOutside;

  public TextView titleView;

  public RecyclerView recyclerView;

  public TextView confirmView;

  public ImageView closeView;

  /**
   * Public field read at click time, so it can be assigned any time before confirm; while null,
   * the confirm button does nothing.
   */
  public Function1<? super List<SelectItemBean>, Unit> confirmListener;

  /**
   * Inner adapter that reads listData straight from this dialog, so a notify is enough after
   * listData changes.
   */
  public MoreSelectAdapter adapter;

  public MoreSelectDialog(@NotNull Context context, @NotNull List<SelectItemBean> listData, boolean cancelable, @NotNull String titleTop) {
    super(context);
    this.listData = new ArrayList();
    this.adapter = new MoreSelectAdapter();
    ArgChecker.checkParameterNotNull(context, "context");
    ArgChecker.checkParameterNotNull(listData, "listData");
    ArgChecker.checkParameterNotNull(titleTop, "titleTop");
    // With an empty list listData stays empty, so the dialog opens with no rows and confirm hands
    // over an empty list.
    if (!listData.isEmpty()) {
      this.listData.addAll(listData);
    }
    this.cancelable = cancelable;
    // Touch-outside follows the same flag, so a non-cancelable dialog closes neither on back nor
    // on an outside tap; both settings are applied at the end of the constructor.
    this.canceledOnTouchOutside = this.cancelable;
    // This must come before setContentView, or Android throws.
    this.requestWindowFeature(Window.FEATURE_NO_TITLE);
    LayoutInflater inflater = LayoutInflater.from(this.getContext());
    // Inflated with no parent, so the root's own layout params are dropped and the window
    // attributes below set the dialog's size.
    View contentView_ = inflater.inflate(R.layout.layout_more_select_dialog, null);
    this.setContentView(contentView_);
    this.titleView = (TextView) contentView_.findViewById(R.id.tv_top_title);
    this.recyclerView = (RecyclerView) contentView_.findViewById(R.id.rv_select_list);
    this.confirmView = (TextView) contentView_.findViewById(R.id.tv_ok);
    this.closeView = (ImageView) contentView_.findViewById(R.id.iv_back);
    // Each view field is read into a local and null-checked, so a layout lacking one of these ids
    // skips that step instead of throwing.
    TextView titleView = this.titleView;
    if (titleView != null) {
      titleView.setText(titleTop);
    }

    // The content slides up from one own height below its place to its place in 200 ms.
    TranslateAnimation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F,
        Animation.RELATIVE_TO_SELF, 1.0F, Animation.RELATIVE_TO_SELF, 0.0F);
    anim.setDuration(200L);
    // Fill-after keeps the content at its end position once the slide finishes.
    anim.setFillAfter(true);
    anim.setFillEnabled(true);
    contentView_.startAnimation(anim);
    // The close icon is shown and wired only when cancelable; otherwise it is hidden.
    if (this.cancelable) {
      ImageView closeView = this.closeView;
      if (closeView != null) {
        closeView.setVisibility(View.VISIBLE);
      }

      ImageView closeButton = this.closeView;
      if (closeButton != null) {
        closeButton.setOnClickListener(new DismissClickListener(this));
      }
    } else {
      ImageView closeView = this.closeView;
      if (closeView != null) {
        closeView.setVisibility(View.GONE);
      }
    }

    TextView confirmView = this.confirmView;
    if (confirmView != null) {
      confirmView.setOnClickListener(new ConfirmClickListener(this));
    }

    // A vertical LinearLayoutManager stacks the rows top to bottom; a RecyclerView without a
    // layout manager shows no rows.
    RecyclerView recyclerView = this.recyclerView;
    if (recyclerView != null) {
      LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext());
      layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
      recyclerView.setLayoutManager(layoutManager);
      recyclerView.setAdapter(this.adapter);
    }

    Window win = this.getWindow();
    if (win != null) {
      WindowManager.LayoutParams attributes = win.getAttributes();
      if (attributes != null) {
        // The height is half the screen, e.g. 1920 px gives 960 px.
        attributes.gravity = Gravity.BOTTOM;
        // Full width at the bottom edge makes the window span the screen horizontally.
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = UiUtils.getScreenHeight(win.getContext()) / 2;
      }

      win.setAttributes(attributes);
      // The transparent background removes the default dialog frame, so only the inflated layout's
      // own background is drawn.
      win.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    this.setCanceledOnTouchOutside(this.canceledOnTouchOutside);
    this.setCancelable(this.cancelable);

  }

  public final class MoreSelectAdapter extends RecyclerView.Adapter {

    public MoreSelectDialog getDialog() {
      return MoreSelectDialog.this;
    }

    /**
     * Sets the row's name and check box from listData at this position and attaches a fresh
     * ItemCheckClickListener with the position and holder, so a recycled holder acts on the item
     * it last bound.
     */
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // Holders come from onCreateViewHolder below, which builds only SelectItemViewHolder, so
      // this cast holds.
      SelectItemViewHolder it = (SelectItemViewHolder)holder;
      ArgChecker.checkParameterNotNull(it, "holder");
      it.nameView.setText(MoreSelectDialog.this.listData.get(position).getName());
      it.checkBox.setChecked(MoreSelectDialog.this.listData.get(position).isSelect());
      it.itemRoot.setOnClickListener(new ItemCheckClickListener(this, position, it));
    }

    /**
     * Row count follows listData's size, so an empty list shows no rows.
     */
    public int getItemCount() {
      return MoreSelectDialog.this.listData.size();
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      ArgChecker.checkParameterNotNull(parent, "parent");
      // Inflated against parent with attachToRoot false, so the row gets the parent's layout
      // params while the RecyclerView adds it itself.
      View view = LayoutInflater.from(MoreSelectDialog.this.getContext()).inflate(R.layout.layout_item_more_select, parent, false);
      ArgChecker.checkExpressionNotNull(view, "LayoutInflater.from(cont…re_select, parent, false)");
      return new SelectItemViewHolder(view);
    }

  }

  /**
   * Calls the base dismiss only while showing, so repeated calls do nothing; an exception thrown
   * there is printed and not rethrown.
   */
  public void dismiss() {
    try {
      if (this.isShowing()) {
        super.dismiss();
      }
    } catch (Exception var2) {
      var2.printStackTrace();
    }

  }

  /**
   * Shows only when not already showing, so a second call does nothing; an exception from the base
   * show is printed and not rethrown.
   */
  public void show() {
    try {
      if (!this.isShowing()) {
        super.show();
      }
    } catch (Exception var2) {
      var2.printStackTrace();
    }

  }

}
