/*
 * Holds a row's view binding, using the binding's root as the item view so bind code reaches the
 * row's child views.
 */
package app.refresh;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public class BaseViewHolder<CV extends ViewBinding> extends RecyclerView.ViewHolder {
    public CV binding;

    public BaseViewHolder(CV itemBinding) {
        super(itemBinding.getRoot());
        binding = itemBinding;
    }
}
