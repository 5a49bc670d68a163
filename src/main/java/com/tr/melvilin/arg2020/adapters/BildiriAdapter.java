/*
 * Lists BildiriModel entries as rows that show a publication number and a title, with each tap
 * sent to the listener set through setOnItemClickListener. A bound row is animated through
 * ItemAnimation only when its position is higher than any animated before. A scroll listener added
 * when the adapter attaches to a RecyclerView ends the initial on-attach mode at the first scroll
 * state change.
 */
package com.tr.melvilin.arg2020.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tr.melvilin.arg2020.R;
import com.tr.melvilin.arg2020.app.utils.ItemAnimation;
import com.tr.melvilin.arg2020.models.BildiriModel;

import java.util.List;

public class BildiriAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<BildiriModel> list;
    private Context _CTX;
    /**
     * lastPosition starts at -1, so position 0 is above it and is animated on its first bind.
     * on_attach is shared with the scroll listener, which clears it.
     */
    private int animation_type = 0;
    private int lastPosition = -1;
    private boolean on_attach = true;
    /** Added to the list on attach and removed on detach, so a replaced adapter leaves none behind. */
    private RecyclerView.OnScrollListener scrollListener;

    public BildiriAdapter(Context context, List<BildiriModel> list, int animation_type) {
        this.list = list;
        _CTX = context;
        this.animation_type = animation_type;
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, BildiriModel obj, int position);
    }

    private class OriginalViewHolder extends RecyclerView.ViewHolder {
        TextView Baslik, pubNumber;
        View lyt_parent,divider;
        OriginalViewHolder(View v) {
            super(v);
            pubNumber =  v.findViewById(R.id.textPubNumberID);
            Baslik =  v.findViewById(R.id.textBaslikID);
            divider =  v.findViewById(R.id.divider);
            lyt_parent =  v.findViewById(R.id.lyt_parent);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bildiri_liste, parent, false);
        return new OriginalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Log.e("onBindViewHolder", "onBindViewHolder : " + position);
        // Keeps this holder out of the recycled-view pool, so rows scrolled back into view get
        // newly created holders.
        holder.setIsRecyclable(false);
        if (holder instanceof OriginalViewHolder) {
            OriginalViewHolder vItem = (OriginalViewHolder) holder;
            BildiriModel f = list.get(position);
            vItem.Baslik.setText(f.getTITLE());
            vItem.pubNumber.setText(f.getPUBLICATION_NUMBER());

            vItem.lyt_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        // The click reports the position captured at bind time and the entry at
                        // that index of list.
                        mOnItemClickListener.onItemClick(v, list.get(position), position);
                    }
                }
            });
            setAnimation(vItem.itemView, position);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Assigning the field inside the call keeps a reference to the exact listener added, which
        // the detach override needs to remove it.
        recyclerView.addOnScrollListener(scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                on_attach = false;
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // Removes the listener stored by the most recent attach.
        recyclerView.removeOnScrollListener(scrollListener);
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    private void setAnimation(View viewToAnimate, int position) {
        // Positions at or below the highest one already animated are skipped, so after 0 to 5 are
        // bound, rebinding 3 shows no animation. While on_attach is true the real position is
        // passed; afterwards -1 is passed.
        if (position > lastPosition) {
            ItemAnimation.animate(viewToAnimate, on_attach ? position : -1, animation_type);
            lastPosition = position;
        }
    }
}
