/*
 * Shows GlobalModel entries as image rows in a RecyclerView, loading each picture with Glide from
 * the model's KEY2 value and sending taps to a caller-supplied listener. onCreateViewHolder
 * inflates a single gallery layout, and onBindViewHolder starts the image load, wires the tap and
 * calls setAnimation. setAnimation animates a row only the first time a position above every
 * earlier one is bound. A scroll listener added on attach clears on_attach at the first scroll
 * state change, after which ItemAnimation receives -1 instead of the row index.
 */
package com.tr.melvilin.arg2020.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tr.melvilin.arg2020.R;
import com.tr.melvilin.arg2020.app.classes.GlideApp;
import com.tr.melvilin.arg2020.app.utils.ItemAnimation;
import com.tr.melvilin.arg2020.models.GlobalModel;

import java.util.List;

public class GaleriAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<GlobalModel> list;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Context that Glide requests are started with, so each load follows that context's lifetime.
     */
    private Context ctx;
    private int animation_type = 0;
    private int lastPosition = -1;
    /**
     * Remains true from construction until the attached list first changes scroll state.
     */
    private boolean on_attach = true;

    public interface OnItemClickListener {
        void onItemClick(View view, GlobalModel obj, int pos);
    }

    /**
     * The listener is read only inside the click handler, so it can be swapped at any time; with
     * null, taps do nothing.
     */
    public void setOnItemClickListener(final GaleriAdapter.OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    public GaleriAdapter(Context context, List<GlobalModel> newList, int _ANIMATION_TYPE) {
        list = newList;
        ctx = context;
        animation_type = _ANIMATION_TYPE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        View v;

        v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_galeri, parent, false);
        vh = new GaleriAdapter.OriginalViewHolder(v);

        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        Log.e("onBindViewHolder", "onBindViewHolder : "+ position);

        // A non-recyclable holder is never reused for a different position, so each newly shown
        // position gets its own inflated row and image view.
        holder.setIsRecyclable(false);

        if (holder instanceof GaleriAdapter.OriginalViewHolder) {

            GaleriAdapter.OriginalViewHolder viewHolder = (GaleriAdapter.OriginalViewHolder) holder;

            final GlobalModel model =  list.get(position);

            // The image is cached on disk in both source and transformed form, and icon_kisi is
            // shown if the load fails.
            GlideApp.with(ctx).load(model.getKEY2())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.drawable.icon_kisi)
                    .into(viewHolder.image);

            viewHolder.lyt_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        // The item is taken from the list by the bound position at tap time, not
                        // from the local model.
                        mOnItemClickListener.onItemClick(view, list.get(position), position);
                    }
                }
            });

            setAnimation(viewHolder.itemView, position);

        }

    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // The first scroll state change of any kind switches off on_attach for the rest of this
        // adapter's life.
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
        public RoundedImageView image;
        public View lyt_parent;

        public OriginalViewHolder(View v) {
            super(v);
            image = v.findViewById(R.id.imageID);
            lyt_parent = v.findViewById(R.id.lyt_parent);
        }
    }


    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            // Rows bound before any scrolling pass their own index (0, 1, 2 and so on); rows bound
            // after pass -1. Only a position greater than lastPosition animates, so scrolling back
            // to earlier rows plays nothing.
            ItemAnimation.animate(viewToAnimate, on_attach ? position : -1, animation_type);
            lastPosition = position;
        }
    }

}
