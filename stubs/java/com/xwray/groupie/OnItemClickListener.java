package com.xwray.groupie;

import android.view.View;

/** Replacement for Groupie's OnItemClickListener (stubs/; Groupie is not served here). */
public interface OnItemClickListener {
    void onItemClick(Item item, View view);
}
