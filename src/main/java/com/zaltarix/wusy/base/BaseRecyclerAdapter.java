/*
 * Keeps a list of T whose size is the item count, and leaves holder creation and binding to
 * subclasses through onMyCreateViewHolder and onMyBindViewHolder, to which the RecyclerView
 * callbacks forward. After each bind, it sets click and long-click listeners on the row. Those
 * listeners report the holder's current adapter position to the registered
 * onRecyclerItemClickLitener. setList replaces the list and getList returns it, and changes made
 * either way are shown only after the caller notifies the adapter.
 */
package com.zaltarix.wusy.base;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of T. Subclasses create and bind their holders in
 * onMyCreateViewHolder / onMyBindViewHolder; this class wires every row's click and long click to
 * the onRecyclerItemClickLitener.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context context;
    /**
     * Never null, since setList puts an empty list in place of null, so getItemCount always has a
     * list to size.
     */
    private List<T> mList = new ArrayList<>();
    private onRecyclerItemClickLitener mOnRecyclerItemClickLitener;

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns the list the adapter itself uses, so edits to it change what is shown once the
     * adapter is notified.
     */
    public List<T> getList() {
        return mList;
    }

    /**
     * The list is kept by reference; call notifyDataSetChanged to show it.
     */
    public void setList(List<T> list) {
        mList = list != null ? list : new ArrayList<T>();
    }

    public void setOnRecyclerItemClickLitener(onRecyclerItemClickLitener listener) {
        mOnRecyclerItemClickLitener = listener;
    }

    public abstract RecyclerView.ViewHolder onMyCreateViewHolder(ViewGroup parent, int viewType);

    public abstract void onMyBindViewHolder(RecyclerView.ViewHolder holder, int position);

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onMyCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        onMyBindViewHolder(holder, position);
        // Listeners are set again on every bind because holders are reused for other rows. They
        // read the position when clicked, not the position that was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int adapterPosition = holder.getAdapterPosition();
                // NO_POSITION, as for a row being removed or data not yet laid out, drops the
                // click.
                if (mOnRecyclerItemClickLitener != null && adapterPosition != RecyclerView.NO_POSITION) {
                    mOnRecyclerItemClickLitener.onRecyclerItemClick(holder, adapterPosition);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int adapterPosition = holder.getAdapterPosition();
                if (mOnRecyclerItemClickLitener != null && adapterPosition != RecyclerView.NO_POSITION) {
                    mOnRecyclerItemClickLitener.onRecyclerItemLongClick(holder, adapterPosition);
                    // The long press is consumed only when a listener took it; otherwise false is
                    // returned and it is left unhandled.
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public interface onRecyclerItemClickLitener {
        void onRecyclerItemClick(RecyclerView.ViewHolder view, int position);

        void onRecyclerItemLongClick(RecyclerView.ViewHolder view, int position);
    }
}
