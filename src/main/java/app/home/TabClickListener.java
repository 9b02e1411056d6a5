/*
 * Click handler for one news tab. Index 0, index 1 and any other value select tab keys "1", "2"
 * and "3" in the fragment, passing the fragment's cache for that tab, which may be null.
 */
package app.home;

import android.view.View;

import databinding.ItemTopTabNewsBinding;

public final class TabClickListener implements View.OnClickListener {
    public final int index;
    public final NewsTabFragment fragment;
    public final ItemTopTabNewsBinding holder;

    public TabClickListener(NewsTabFragment fragment, ItemTopTabNewsBinding holder, int i) {
        this.index = i;
        this.fragment = fragment;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // The cache is read at click time, not at construction, so data loaded after the header
        // was built is used.
        switch (this.index) {
            case 0:
                this.fragment.updateTabs(this.holder, "1", this.fragment.firstTabItems);
                return;
            case 1:
                this.fragment.updateTabs(this.holder, "2", this.fragment.secondTabItems);
                return;
            default:
                this.fragment.updateTabs(this.holder, "3", this.fragment.thirdTabItems);
                return;
        }
    }
}
