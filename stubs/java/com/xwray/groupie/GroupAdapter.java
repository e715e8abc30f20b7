package com.xwray.groupie;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.List;

/**
 * Replacement for Groupie's GroupAdapter (stubs/; Groupie is not served here): a RecyclerView
 * adapter over a list of items, each row inflated from its item's layout and bound by the item.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class GroupAdapter<VH extends ViewHolder> extends RecyclerView.Adapter<VH> {
    private final List<Item> items = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public void add(Item item) {
        items.add(item);
        notifyItemInserted(items.size() - 1);
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public Item getItem(int position) {
        return items.get(position);
    }

    // Removes by adapter position; this stub holds single items only, where Groupie also allows
    // nested groups such as sections.
    public void removeGroup(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getLayout();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int layout) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        for (Item item : items) {
            if (item.getLayout() == layout) return (VH) item.createViewHolder(itemView);
        }
        return (VH) new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        Item item = items.get(position);
        item.bind(holder, position);
        holder.itemView.setOnClickListener(view -> {
            if (onItemClickListener != null) onItemClickListener.onItemClick(item, view);
        });
    }
}
