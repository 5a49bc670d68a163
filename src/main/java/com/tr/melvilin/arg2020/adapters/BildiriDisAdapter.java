/*
 * Shows a flat list of DisBildiriModel rows, each with a title and a publication number, in a
 * RecyclerView and passes row taps to a listener set by the caller. onCreateViewHolder inflates
 * one row layout. onBindViewHolder fills that row, wires its tap and calls setAnimation, which
 * animates a row only when its position is higher than any animated so far. The scroll listener
 * added in onAttachedToRecyclerView clears on_attach at the first scroll state change, which
 * changes the index handed to ItemAnimation, and onDetachedFromRecyclerView removes that same
 * listener again.
 */
package com.tr.melvilin.arg2020.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tr.melvilin.arg2020.R;
import com.tr.melvilin.arg2020.app.utils.ItemAnimation;
import com.tr.melvilin.arg2020.models.DisBildiriModel;

import java.util.List;

public class BildiriDisAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<DisBildiriModel> list;
    private Context _CTX;
    private OnItemClickListener mOnItemClickListener;

    private int animation_type = 0;
    /**
     * Highest position animated so far; starting at -1 lets position 0 animate on its first bind.
     */
    private int lastPosition = -1;
    /**
     * Stays true until the attached list reports its first scroll state change, and decides
     * whether setAnimation passes the real position or -1.
     */
    private boolean on_attach = true;
    /** Added to the list on attach and removed on detach, so a replaced adapter leaves none behind. */
    private RecyclerView.OnScrollListener scrollListener;

    public interface OnItemClickListener {
        void onItemClick(View view, DisBildiriModel model, int pos);
    }

    /**
     * Can be called before or after rows are bound, because each row's click handler reads this
     * field only at the moment of the tap.
     */
    public void setOnItemClickListener(final BildiriDisAdapter.OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    public BildiriDisAdapter(Context context, List<DisBildiriModel> newList, int _ANIMATION_TYPE) {
        list = newList;
        _CTX = context;
        animation_type = _ANIMATION_TYPE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        View v;

                // Every view type gets this same row layout; viewType is not consulted.
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bildiri_liste, parent, false);
            vh = new OriginalViewHolder(v);

        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        Log.e("onBindViewHolder", "onBindViewHolder : "+ position);

        // With the holder marked non-recyclable, RecyclerView does not put it back in its pool for
        // another position, so rows scrolled into view come from onCreateViewHolder instead.
        holder.setIsRecyclable(false);

        if (holder instanceof BildiriDisAdapter.OriginalViewHolder) {

            BildiriDisAdapter.OriginalViewHolder viewHolder = (BildiriDisAdapter.OriginalViewHolder) holder;

            final DisBildiriModel model = list.get(position);

            viewHolder.Baslik.setText(model.getTitlelangA());
            viewHolder.pubNumber.setText(model.getPubNumber());

            viewHolder.lyt_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        // Reads the item from the list at tap time, using the position captured
                        // when the row was bound.
                        mOnItemClickListener.onItemClick(view, list.get(position), position);
                    }
                }
            });
            setAnimation(viewHolder.itemView, position);

        }

    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // The listener is kept in the field so onDetachedFromRecyclerView can remove exactly this
        // instance.
        recyclerView.addOnScrollListener(scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                on_attach = false;
            }

        });
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        recyclerView.removeOnScrollListener(scrollListener);
        super.onDetachedFromRecyclerView(recyclerView);
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    private class OriginalViewHolder extends RecyclerView.ViewHolder {
        public TextView Baslik;
        public TextView pubNumber;
        public View divider;
        public View lyt_parent;

        public OriginalViewHolder(View v) {
            super(v);
            pubNumber = v.findViewById(R.id.textPubNumberID);
            Baslik = v.findViewById(R.id.textBaslikID);
            divider = v.findViewById(R.id.divider);
            lyt_parent = v.findViewById(R.id.lyt_parent);
        }
    }


    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            // While on_attach is true, the row's own index is passed, so initial binds 0, 1 and 2
            // pass 0, 1 and 2; after any scroll state change, -1 is passed. Binding 3 when
            // lastPosition is 2 animates it and raises lastPosition to 3, and a later re-bind of 1
            // is skipped.
            ItemAnimation.animate(viewToAnimate, on_attach ? position : -1, animation_type);
            lastPosition = position;
        }
    }

}
