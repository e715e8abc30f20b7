package com.xwray.groupie;

import android.view.View;

/** Replacement for Groupie's Item (stubs/; Groupie is not served here): one row of a GroupAdapter. */
public abstract class Item<VH extends ViewHolder> {
    public abstract int getLayout();

    public abstract void bind(VH viewHolder, int position);

    @SuppressWarnings("unchecked")
    public VH createViewHolder(View itemView) {
        return (VH) new ViewHolder(itemView);
    }
}
