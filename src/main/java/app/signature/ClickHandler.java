/*
 * Single click listener shared by several screens: each constructor stores its target and fixes
 * type, and onClick casts target back and runs the matching action. Most actions just finish the
 * target activity; the others flip a check image, return the selected image paths, toggle a folder
 * list popup, or open the add-address screen.
 */
package app.signature;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.widget.ListPopupWindow;

import com.lanbenex.common.ui.FileSelectActivity;
import com.lanbenex.common.ui.view.GzsView;
import com.lanbenex.imageselector.MultiImageSelectorActivity;
import com.lanbenex.imageselector.MultiImageSelectorFragment;
import com.lanbenex.ssfw.root.activity.SecondFunActivity;
import com.lanbenex.ssfw.root.activity.business.SdDzAddActivity;
import com.lanbenex.ssfw.root.activity.business.SdDzSelectActivity;
import com.lanbenex.ssfw.root.activity.user.RegisterYhXyActivity;
import com.lanbenex.ssfw.root.activity.user.grzx.BbXxActivity;
import com.lanbenex.ssfw.root.activity.user.grzx.WdXxActivity;
import com.lanbenex.susong.sz.R;
import ui.picker.FolderItemClickListener;

import java.util.ArrayList;

public final class ClickHandler implements View.OnClickListener {

  /**
   * Held as Object, so each action's cast relies on type having been set by the matching
   * constructor.
   */
  public final Object target;
  public final int type;

  /**
   * Each overload maps one target class to a fixed type from 0 to 8, in the order that onClick's
   * switch checks them.
   */
  public ClickHandler(FileSelectActivity target) {
    type = 0;
    this.target = target;
  }

  public ClickHandler(GzsView target) {
    type = 1;
    this.target = target;
  }

  public ClickHandler(MultiImageSelectorActivity target) {
    type = 2;
    this.target = target;
  }

  public ClickHandler(MultiImageSelectorFragment target){
    type = 3;
    this.target = target;
  }

  public ClickHandler(SecondFunActivity target) {
    type = 4;
    this.target = target;
  }

  public ClickHandler(SdDzSelectActivity target) {
    type = 5;
    this.target = target;
  }

  public ClickHandler(RegisterYhXyActivity target) {
    type = 6;
    this.target = target;
  }

  public ClickHandler(BbXxActivity target) {
    type = 7;
    this.target = target;
  }

  public ClickHandler(WdXxActivity target) {
    type = 8;
    this.target = target;
  }

  private void closeFileSelect(View v){
    ((FileSelectActivity)target).finish();
  }

  /**
   * Flips showCheck and shows the yes or no mipmap to match the new value.
   */
  private void toggleCheck(View v){
    ((GzsView)target).showCheck = !((GzsView)target).showCheck;
    ((GzsView)target).checkView.setImageResource(((GzsView)target).showCheck ? R.mipmap.ic_yuan_check_yes : R.mipmap.ic_yuan_check_no);
  }

  private void returnSelectResult(View v){
    MultiImageSelectorActivity selector = (MultiImageSelectorActivity)target;
    ArrayList<String> resultList = selector.resultList;
    // A non-empty list returns RESULT_OK with the paths under "select_result"; null or empty
    // returns RESULT_CANCELED. The activity finishes in both cases.
    if (resultList != null && resultList.size() > 0) {
      Intent intent = new Intent();
      intent.putStringArrayListExtra("select_result", selector.resultList);
      selector.setResult(Activity.RESULT_OK, intent);
    } else {
      selector.setResult(Activity.RESULT_CANCELED);
    }
    selector.finish();
  }

  private void toggleFolderPopup(View v){
    MultiImageSelectorFragment fragment = (MultiImageSelectorFragment)target;
    // The popup is built once, on the first click, and reused; later clicks only show or hide it.
    if (fragment.folderPopupWindow == null) {
      Display defaultDisplay = ((WindowManager) fragment.getActivity().getSystemService("window"))
        .getDefaultDisplay();
      Point point = new Point();
      defaultDisplay.getSize(point);
      // Example: a 1080 x 1920 display gives width 1080 and height 1920 * 0.5625 = 1080.
      int width = point.x;
      // the popup takes 9/16 of the screen height
      int height = (int) (point.y * 0.5625F);
      ListPopupWindow window = fragment.folderPopupWindow = new ListPopupWindow(fragment.getActivity());
      window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
      fragment.folderPopupWindow.setAdapter(fragment.folderAdapter);
      fragment.folderPopupWindow.setContentWidth(width);
      ListPopupWindow popup = fragment.folderPopupWindow;
      popup.setWidth(width);
      // Negative heights other than WRAP_CONTENT and MATCH_PARENT are rejected before setHeight.
      if (height < 0 && ViewGroup.LayoutParams.WRAP_CONTENT != height && ViewGroup.LayoutParams.MATCH_PARENT != height) {
        throw new IllegalArgumentException("Invalid height. Must be a positive value, MATCH_PARENT, or WRAP_CONTENT.");
      }
      popup.setHeight(height);
      popup.setAnchorView(fragment.popupAnchorView);
      // Modal, so while shown the popup takes touch and key input.
      popup.setModal(true);
      fragment.folderPopupWindow.setOnItemClickListener(new FolderItemClickListener(fragment));
    }
    if (fragment.folderPopupWindow.isShowing()) {
      fragment.folderPopupWindow.dismiss();
    } else {
      fragment.folderPopupWindow.show();
      // Scrolls the list to one row before the selected folder: selected 3 gives row 2, and 0
      // stays 0.
      int selectIndex = fragment.folderAdapter.selectedPosition;
      int position = selectIndex != 0 ? selectIndex - 1 : selectIndex;
      fragment.folderPopupWindow.getListView().setSelection(position);
    }
  }

  private void closeSecondFun(View v){
    ((SecondFunActivity)target).finish();
  }

  private void openAddressAdd(View v){
    // Passes the select screen's activity and the SdDzAddActivity class to d_2.f.
    androidx.savedstate.d_2.f(((SdDzSelectActivity)target).activity, SdDzAddActivity.class);
  }

  private void closeRegisterAgreement(View v){
    ((RegisterYhXyActivity)target).finish();
  }

  private void closeVersionInfo(View v){
    ((BbXxActivity)target).finish();
  }

  private void closeMessages(View v){
    ((WdXxActivity)target).finish();
  }

  @Override
  public final void onClick(View v) {
    switch (type) {
      case 0:
        closeFileSelect(v);
        break;
      case 1:
        toggleCheck(v);
        break;
      case 2:
        returnSelectResult(v);
        break;
      case 3:
        toggleFolderPopup(v);
        break;
      case 4:
        closeSecondFun(v);
        break;
      case 5:
        openAddressAdd(v);
        break;
      case 6:
        closeRegisterAgreement(v);
        break;
      case 7:
        closeVersionInfo(v);
        break;
      // Type 8 and any other value land here.
      default:
        closeMessages(v);
    }
  }
}
