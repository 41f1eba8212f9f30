// Stands in for EasyAdapter's MultiItemTypeAdapter (com.lxj.easyadapter, not served): a
// RecyclerView adapter over a list, with an item click listener.
package com.lxj.easyadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class MultiItemTypeAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    public static class SimpleOnItemClickListener {
        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        }
    }

    protected final List<T> data;
    private SimpleOnItemClickListener listener;

    public MultiItemTypeAdapter(List<T> data) {
        this.data = data;
    }

    abstract int layoutId();

    abstract void convert(ViewHolder holder, T t, int position);

    public void setOnItemClickListener(SimpleOnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row inflates the one layoutId(), so the library's item-type delegates and header
        // or footer views are not offered in this stub.
        ViewHolder holder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId(), parent, false));
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (listener != null && position != RecyclerView.NO_POSITION) {
                listener.onItemClick(v, holder, position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        convert(holder, data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
