/*
 * Dialog pinned to the bottom of the screen that lists items, can filter them with a search box,
 * and reports the row tapped. The constructor copies the items twice: displayItems keeps the full
 * set, while allItems is the list the inner SingleSelectAdapter shows and SearchTextWatcher
 * refills on each text change. A row tap goes through SingleItemClickListener, which passes the
 * position and its item from allItems to itemClickListener. A tap does not close the dialog here;
 * show and dismiss skip repeated calls and print their exceptions.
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
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.UiUtils;

import com.lanbenex.fast_ui.item_view.select.bean.SelectItemBean;
import com.lanbenex.susong.sz.R;

import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import runtime.ArgChecker;

@SuppressLint("InflateParams")
public final class SingleSelectDialog extends Dialog {

  /**
   * The list the adapter renders; after a search it holds only the matches, so row positions index
   * this list.
   */
  public final List<SelectItemBean> allItems;

  /**
   * The unfiltered items that SearchTextWatcher reads as its source; nothing after the constructor
   * changes it.
   */
  public final List<SelectItemBean> displayItems;

  public boolean cancelable;

  public boolean canceledOnTouchOutside;

  public TextView titleView;

  public RecyclerView recyclerView;

  public TextView cancelView;

  public EditText searchInput;

  public View searchLine;

  /**
   * Set through setOnItemClickListener; while null, row taps do nothing.
   */
  public Function2<? super Integer, ? super SelectItemBean, Unit> itemClickListener;

  public SingleSelectAdapter adapter;

  public SingleSelectDialog(@NotNull Context context, @NotNull List<SelectItemBean> listData, boolean cancelable, boolean showSearch, @NotNull String titleTop) {
    super(context);
    this.allItems = new ArrayList();
    this.displayItems = new ArrayList();
    this.adapter = new SingleSelectAdapter();
    ArgChecker.checkParameterNotNull(context, "context");
    ArgChecker.checkParameterNotNull(listData, "listData");
    ArgChecker.checkParameterNotNull(titleTop, "titleTop");
    // Both lists start with the same item references, so clearing the search can restore the full
    // set from displayItems.
    if (!listData.isEmpty()) {
      this.allItems.addAll(listData);
      this.displayItems.addAll(listData);
    }

    this.cancelable = cancelable;
    // Touch-outside follows the same flag, so a non-cancelable dialog closes neither on back nor
    // on an outside tap; both are applied at the end of the constructor.
    this.canceledOnTouchOutside = this.cancelable;
    // This must come before setContentView, or Android throws.
    this.requestWindowFeature(Window.FEATURE_NO_TITLE);
    LayoutInflater inflater = LayoutInflater.from(this.getContext());
    // Inflated with no parent, so the root's own layout params are dropped and the window
    // attributes below set the dialog's size.
    View contentView_ = inflater.inflate(R.layout.layout_single_select_dialog, null);
    this.setContentView(contentView_);
    this.titleView = (TextView) contentView_.findViewById(R.id.tv_top_title);
    this.recyclerView = (RecyclerView) contentView_.findViewById(R.id.rv_select_list);
    this.cancelView = (TextView) contentView_.findViewById(R.id.tv_cancel);
    this.searchInput = (EditText) contentView_.findViewById(R.id.et_search);
    this.searchLine = contentView_.findViewById(R.id.line_search);
    // Each view field is read into a local and null-checked, so a layout lacking one of these ids
    // skips that step instead of throwing.
    TextView titleView = this.titleView;
    if (titleView != null) {
      titleView.setText(titleTop);
    }

    EditText searchInput = this.searchInput;
    if (searchInput != null) {
      // Search input and its divider line are shown or hidden together.
      searchInput.setVisibility(showSearch ? View.VISIBLE : View.GONE);
    }

    View searchLine = this.searchLine;
    if (searchLine != null) {
      searchLine.setVisibility(showSearch ? View.VISIBLE : View.GONE);
    }

    // The content slides up from one own height below to its place in 200 ms.
    TranslateAnimation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F,
        Animation.RELATIVE_TO_SELF, 1.0F, Animation.RELATIVE_TO_SELF, 0.0F);
    anim.setDuration(200L);
    anim.setFillAfter(true);
    anim.setFillEnabled(true);
    contentView_.startAnimation(anim);
    // When not cancelable, the cancel text is hidden and gets no listener.
    TextView cancelView = this.cancelView;
    if (cancelView != null) {
      if (this.cancelable) {
        cancelView.setVisibility(View.VISIBLE);
        cancelView.setOnClickListener(new CancelClickListener(this));
      } else {
        cancelView.setVisibility(View.GONE);
      }
    }

    // The watcher is attached even when showSearch is false; it refills allItems on each text
    // change and refreshes the adapter.
    EditText searchInput_2 = this.searchInput;
    if (searchInput_2 != null) {
      searchInput_2.addTextChangedListener(new SearchTextWatcher(this));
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

  /**
   * Replaces any earlier listener; it receives the row position in allItems and the tapped item.
   */
  public final void setOnItemClickListener(@NotNull Function2<? super Integer, ? super SelectItemBean, Unit> onClick) {
    this.itemClickListener = onClick;
  }

  /**
   * Renders allItems, so search results appear once SearchTextWatcher calls notifyDataSetChanged.
   */
  public final class SingleSelectAdapter extends RecyclerView.Adapter {

    public SingleSelectDialog getDialog() {
      return SingleSelectDialog.this;
    }

    /**
     * Sets the row name and attaches a new SingleItemClickListener holding this position,
     * replacing any listener left on a recycled holder.
     */
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      SingleSelectItemViewHolder it = (SingleSelectItemViewHolder)holder;
      ArgChecker.checkParameterNotNull(it, "holder");
      it.nameView.setText(SingleSelectDialog.this.allItems.get(position).getName());
      it.itemRoot.setOnClickListener(new SingleItemClickListener(this, position));
    }

    /**
     * Row count follows allItems, so a search with no match shows no rows.
     */
    public int getItemCount() {
      return SingleSelectDialog.this.allItems.size();
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      ArgChecker.checkParameterNotNull(parent, "parent");
      // Inflated against parent with attachToRoot false, so the row gets the parent's layout
      // params while the RecyclerView adds it itself.
      View view = LayoutInflater.from(SingleSelectDialog.this.getContext()).inflate(R.layout.layout_item_single_select, parent, false);
      ArgChecker.checkExpressionNotNull(view, "LayoutInflater.from(cont…le_select, parent, false)");
      return new SingleSelectItemViewHolder(view);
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
   * Shows only when not already showing; an exception from the base show is printed and not
   * rethrown.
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
