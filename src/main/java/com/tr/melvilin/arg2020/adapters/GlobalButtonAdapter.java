/*
 * Binds each GlobalModel in the list to an inflated button row and passes taps, with the model and
 * its position, to one listener. Rows are marked non-recyclable, so each bind works on a fresh
 * view. A row animates only the first time a position beyond all earlier ones is bound. Until the
 * list is first scrolled, that start is staggered by position; after that it starts at once.
 */
package com.tr.melvilin.arg2020.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tr.melvilin.arg2020.R;
import com.tr.melvilin.arg2020.app.utils.ItemAnimation;
import com.tr.melvilin.arg2020.models.GlobalModel;

import java.util.List;

/**
 * One button row per GlobalModel, showing its TITLE; the callers read the other fields back from
 * their own list by position.
 */
public class GlobalButtonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller's list itself; getItemCount and every bind read it directly, so it must not be
     * null.
     */
    private List<GlobalModel> list;
    private OnItemClickListener mOnItemClickListener;
    private Context _CTX;
    private int animation_type;
    /**
     * Highest position animated so far; starting at -1 lets position 0 animate on the first bind.
     */
    private int lastPosition = -1;
    /**
     * True until the first scroll state change, after which new rows animate without the stagger
     * delay.
     */
    private boolean on_attach = true;

    public interface OnItemClickListener {
        void onItemClick(View view, GlobalModel obj, int position);
    }

    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    public GlobalButtonAdapter(Context context, List<GlobalModel> newList, int _ANIMATION_TYPE) {
        list = newList;
        _CTX = context;
        animation_type = _ANIMATION_TYPE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_buton_default, parent, false);
        return new OriginalViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Non-recyclable holders are not reused for other positions, so the position captured by
        // the click listener stays tied to this row.
        holder.setIsRecyclable(false);
        OriginalViewHolder viewHolder = (OriginalViewHolder) holder;
        viewHolder.Baslik.setText(list.get(position).getTITLE());
        viewHolder.lyt_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, list.get(position), position);
                }
            }
        });
        setAnimation(viewHolder.itemView, position);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any scroll state change, even the start of a drag, ends the staggered phase for
                // good. For example, row 4 bound before any scroll waits 4 × 150 ms = 600 ms,
                // while the same row bound after a scroll waits 0 ms.
                on_attach = false;
            }
        });
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    private class OriginalViewHolder extends RecyclerView.ViewHolder {
        public TextView Baslik;
        public View lyt_parent;

        public OriginalViewHolder(View v) {
            super(v);
            Baslik = v.findViewById(R.id.textBaslikID);
            lyt_parent = v.findViewById(R.id.lyt_parent);
        }
    }

    private void setAnimation(View viewToAnimate, int position) {
        // Only positions past the highest one seen animate, so scrolling back up shows earlier
        // rows without running the fade again.
        if (position > lastPosition) {
            ItemAnimation.animate(viewToAnimate, on_attach ? position : -1, animation_type);
            lastPosition = position;
        }
    }
}
