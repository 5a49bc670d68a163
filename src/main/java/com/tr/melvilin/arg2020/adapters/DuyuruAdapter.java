/*
 * Lists DuyuruModel entries as single-title button rows in a RecyclerView and passes taps to a
 * listener supplied by the caller. Each bind sets the title, attaches a click handler tied to the
 * bound position and runs setAnimation, which animates a row only when its position is beyond the
 * highest one animated so far. A scroll listener registered on attach sets on_attach to false at
 * the first scroll state change, after which ItemAnimation receives -1 instead of the row index.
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
import com.tr.melvilin.arg2020.models.DuyuruModel;

import java.util.List;

public class DuyuruAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<DuyuruModel> list;
    private OnItemClickListener mOnItemClickListener;
    private Context _CTX;
    /**
     * Animation style passed unchanged to ItemAnimation for every row; set once by the
     * constructor.
     */
    private int animation_type = 0;
    /**
     * Highest position animated so far; -1 means none yet, so position 0 qualifies first.
     */
    private int lastPosition = -1;
    /**
     * True only until the first scroll state change after attachment.
     */
    private boolean on_attach = true;

    public interface OnItemClickListener {
        void onItemClick(View view, DuyuruModel obj, int pos);
    }

    /**
     * The handler is looked up at tap time, so setting it after rows are bound still takes effect;
     * null leaves taps ignored.
     */
    public void setOnItemClickListener(final DuyuruAdapter.OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    public DuyuruAdapter(Context context, List<DuyuruModel> newList, int _ANIMATION_TYPE) {
        list = newList;
        _CTX = context;
        animation_type = _ANIMATION_TYPE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        View v;

        // All rows share the default button layout; viewType is not used.
        v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_buton_default, parent, false);
        vh = new DuyuruAdapter.OriginalViewHolder(v);

        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        Log.e("onBindViewHolder", "onBindViewHolder : "+ position);

        // The holder is kept out of the recycle pool, so later positions get newly inflated rows
        // instead of reused ones.
        holder.setIsRecyclable(false);

        if (holder instanceof DuyuruAdapter.OriginalViewHolder) {

            DuyuruAdapter.OriginalViewHolder viewHolder = (DuyuruAdapter.OriginalViewHolder) holder;

            final DuyuruModel model =  list.get(position);

            viewHolder.Baslik.setText(model.getBASLIK());

            viewHolder.lyt_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        // The clicked model is fetched from the list by the bound position when
                        // the tap happens.
                        mOnItemClickListener.onItemClick(view, list.get(position), position);
                    }
                }
            });

            setAnimation(viewHolder.itemView, position);

        }

    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Any scroll state change, even an idle report, turns off on_attach for the life of this
        // adapter.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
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
        public View divider;
        public View lyt_parent;

        public OriginalViewHolder(View v) {
            super(v);
            Baslik = v.findViewById(R.id.textBaslikID);
            divider = v.findViewById(R.id.divider);
            lyt_parent = v.findViewById(R.id.lyt_parent);
        }
    }


    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            // Example: the first screen binds 0 to 4 and passes 0 to 4; after a scroll, binding 5
            // passes -1, and re-binding 2 does nothing because 2 is not above lastPosition 4.
            ItemAnimation.animate(viewToAnimate, on_attach ? position : -1, animation_type);
            lastPosition = position;
        }
    }

}
