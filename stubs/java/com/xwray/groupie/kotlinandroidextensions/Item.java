package com.xwray.groupie.kotlinandroidextensions;

import android.view.View;

/** Replacement for Groupie's kotlin-android-extensions Item (stubs/; Groupie is not served here). */
public abstract class Item extends com.xwray.groupie.Item<ViewHolder> {
    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }
}
