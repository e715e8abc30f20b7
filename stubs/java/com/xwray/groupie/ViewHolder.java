package com.xwray.groupie;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

/** Replacement for Groupie's ViewHolder (stubs/; Groupie is not served here). */
public class ViewHolder extends RecyclerView.ViewHolder {
    public ViewHolder(View itemView) {
        super(itemView);
    }
}
