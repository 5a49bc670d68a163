/*
 * Lists AnketModel entries as single-line clickable rows that show each BASLIK value, with taps
 * forwarded to a listener set through setOnItemClickListener. Each row is animated through
 * ItemAnimation the first time a position higher than any before it is bound. A scroll listener
 * registered on attach changes how that animation is called once scrolling begins.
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
import com.tr.melvilin.arg2020.models.AnketModel;

import java.util.List;

public class AnketAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<AnketModel> list;
    private Context ctx;
    /**
     * animation_type is handed unchanged to ItemAnimation. lastPosition is the highest position
     * animated so far, and on_attach stays true until the first scroll state change.
     */
    private int animation_type = 0;
    private int lastPosition = -1;
    private boolean on_attach = true;

    public AnketAdapter(Context context, List<AnketModel> list, int animation_type) {
        this.list = list;
        ctx = context;
        this.animation_type = animation_type;
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, AnketModel obj, int position);
    }

    private class OriginalViewHolder extends RecyclerView.ViewHolder {
        TextView Title;
        View lyt_parent;


        OriginalViewHolder(View v) {
            super(v);
            Title = v.findViewById(R.id.textBaslikID);
            lyt_parent = v.findViewById(R.id.lyt_parent);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_buton_default, parent, false);
        return new OriginalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Log.e("onBindViewHolder", "onBindViewHolder : " + position);
        // Marks the holder as not recyclable, so a bound row keeps its own view instead of being
        // reused for another position.
        holder.setIsRecyclable(false);
        if (holder instanceof OriginalViewHolder) {
            OriginalViewHolder vItem = (OriginalViewHolder) holder;
            AnketModel f = list.get(position);
            vItem.Title.setText(f.getBASLIK());

            vItem.lyt_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        // The position reported is the one captured when this row was bound.
                        mOnItemClickListener.onItemClick(v, list.get(position), position);
                    }
                }
            });

            setAnimation(vItem.itemView, position);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Any scroll state change, including the start of a drag, sets on_attach to false, and
        // nothing in this adapter sets it back to true.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                on_attach = false;
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    private void setAnimation(View viewToAnimate, int position) {
        // Only positions beyond the highest one so far are animated. Binding 0 to 4 animates each
        // of them, and scrolling back to 2 then does nothing because 2 is not above 4. While
        // on_attach is true the position is passed; otherwise -1 is passed.
        if (position > lastPosition) {
            ItemAnimation.animate(viewToAnimate, on_attach ? position : -1, animation_type);
            lastPosition = position;
        }
    }
}
