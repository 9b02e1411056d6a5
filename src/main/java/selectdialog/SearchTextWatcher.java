/*
 * Filters a SingleSelectDialog's rows as the user types. On each change it empties allItems and
 * refills it from displayItems: with every item when the text is empty or null, otherwise with the
 * items whose names StringSearch.contains accepts for the text, then redraws the adapter. For
 * example, text matching 3 names in a 10-item list leaves those 3 in allItems, in original order;
 * if displayItems is empty, allItems stays empty.
 */
package selectdialog;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.lanbenex.fast_ui.item_view.select.bean.SelectItemBean;

import text.StringSearch;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

import runtime.ArgChecker;

public final class SearchTextWatcher implements TextWatcher {

  public final SingleSelectDialog dialog;

  public SearchTextWatcher(SingleSelectDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void afterTextChanged(@Nullable Editable s) {

  }

  @Override
  public void beforeTextChanged(@Nullable CharSequence s, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
    List shownItems = this.dialog.allItems;
    shownItems.clear();
    if (TextUtils.isEmpty(s)) {
      // An empty search shows every item again.
      shownItems.addAll(this.dialog.displayItems);
    } else if (!this.dialog.displayItems.isEmpty()) {
      Iterable source = this.dialog.displayItems;
      ArrayList matched = new ArrayList();

      for (Object element : source) {
        String name = ((SelectItemBean) element).getName();
        if (s == null) {
          ArgChecker.throwNpe();
          throw null;
        }
        if (StringSearch.contains(name, s, false, 2)) {
          matched.add(element);
        }
      }

      shownItems.addAll(matched);
    }

    this.dialog.adapter.notifyDataSetChanged();
  }
}
