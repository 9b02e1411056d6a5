package base.core.app.view.list;

import android.widget.BaseAdapter;
import android.widget.ListView;

/** Joins a list view with its adapter, and shows the adapter's rows again when they change. */
public class ListHelper {
    private final BaseAdapter adapter;

    public ListHelper(ListView listView, BaseAdapter adapter) {
        this.adapter = adapter;
        listView.setAdapter(adapter);
    }

    public void notifyChanged() {
        adapter.notifyDataSetChanged();
    }
}
