/*
 * Base RecyclerView adapter that inflates every row from one layout id, keeps the item list and
 * leaves filling a row to the subclass's convert. Each bind stores the position on the holder,
 * attaches click and long-click handlers that call an optional OnItemClickListener, then calls
 * convert. The RecyclerView passed to the first onCreateViewHolder is kept and handed to that
 * listener on every click. setData refreshes the whole list.
 */
package com.solbedor.yunzhuang.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.solbedor.yunzhuang.api.OnItemClickListener;
import com.solbedor.yunzhuang.util.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class CommonAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    protected Context context;
    protected List<T> data;
    protected LayoutInflater inflater;
    protected int layoutId;
    protected ViewGroup parent;
    /**
     * May stay null; the handlers check it when the click happens, so a listener set after binding
     * still gets clicks.
     */
    private OnItemClickListener itemClickListener;

    public CommonAdapter(Context c, int layoutId, List<T> datas) {
        this.context = c;
        this.inflater = LayoutInflater.from(c);
        this.layoutId = layoutId;
        this.data = datas;
    }

    public CommonAdapter setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
        return this;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so no bind is asked for.
        return this.data != null ? this.data.size() : 0;
    }

    protected int getViewPosition(RecyclerView.ViewHolder viewHolder) {
        return viewHolder.getAdapterPosition();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = ViewHolder.createViewHolder(this.context, null, parent, this.layoutId, -1);
        // Only the first parent is kept; later calls do not replace it.
        if (this.parent == null) {
            this.parent = parent;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position is stored before convert runs, so convert can read it from the holder.
        holder.setPosition(position);
        bindItemClick(position, holder);
        convert(holder, this.data.get(position));
    }

    /**
     * Subclasses return false for view types that should get no click handlers.
     */
    protected boolean isViewTypeClickable(int type) {
        return true;
    }

    protected void bindItemClick(int position, final ViewHolder holder) {
        if (isViewTypeClickable(getItemViewType(position))) {
            // a click reports the position bound here, a long click the holder's current position
            holder.getConvertView().setOnClickListener(view -> {
                if (CommonAdapter.this.itemClickListener != null) {
                    CommonAdapter.this.itemClickListener.onItemClick(CommonAdapter.this.parent, view, CommonAdapter.this.data.get(position), position);
                }
            });
            holder.getConvertView().setOnLongClickListener(view -> {
                if (CommonAdapter.this.itemClickListener != null) {
                    // Read at long-click time, so it reflects moves made after this bind.
                    int pos = CommonAdapter.this.getViewPosition(holder);
                    // The listener's result becomes the long-click result; true consumes the
                    // event.
                    return CommonAdapter.this.itemClickListener.onItemLongClick(CommonAdapter.this.parent, view, CommonAdapter.this.data.get(pos), pos);
                }
                return false;
            });
        }
    }

    public abstract void convert(ViewHolder viewHolder, T item);

    /**
     * Copying data into a temporary list before clearing keeps this working when data is the
     * very list already held, since clearing first would empty both.
     */
    public void setData(List<T> data) {
        if (this.data != null) {
            if (data != null) {
                List<T> tList = new ArrayList<>();
                tList.addAll(data);
                this.data.clear();
                this.data.addAll(tList);
            } else {
                this.data.clear();
            }
        } else {
            // With no list held, the given list itself is adopted, so later setData calls change
            // that list in place.
            this.data = data;
        }
        notifyDataSetChanged();
    }
}
