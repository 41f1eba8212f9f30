// Stands in for EasyAdapter (com.lxj.easyadapter, not served): binds each item of a list to one
// item layout through bind().
package com.lxj.easyadapter;

import java.util.List;

public abstract class EasyAdapter<T> extends MultiItemTypeAdapter<T> {

    private final int layoutId;

    public EasyAdapter(List<T> data, int layoutId) {
        super(data);
        this.layoutId = layoutId;
    }

    protected abstract void bind(ViewHolder holder, T t, int position);

    @Override
    int layoutId() {
        return layoutId;
    }

    @Override
    void convert(ViewHolder holder, T t, int position) {
        bind(holder, t, position);
    }
}
