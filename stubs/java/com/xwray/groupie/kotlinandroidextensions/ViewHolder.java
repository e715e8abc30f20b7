package com.xwray.groupie.kotlinandroidextensions;

import android.view.View;

/** Replacement for Groupie's kotlin-android-extensions ViewHolder (stubs/; Groupie is not served here). */
public class ViewHolder extends com.xwray.groupie.ViewHolder {
    public ViewHolder(View itemView) {
        super(itemView);
    }
}
