/*
 * Shows GenelBilgilerModel entries in two row styles chosen by the TIP string. "text" entries get
 * a title, an HTML body and an optional image, and all other TIP values get a plain button row.
 * getItemViewType maps TIP to TEXT or BUTTON, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder switches on TIP again and fills the holder only when its class matches. Taps on
 * both kinds go to the same listener, and both kinds share the position-based entry animation,
 * whose index argument drops to -1 after the first scroll state change.
 */
package com.tr.melvilin.arg2020.adapters;

import android.content.Context;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tr.melvilin.arg2020.R;
import com.tr.melvilin.arg2020.app.classes.GlideApp;
import com.tr.melvilin.arg2020.app.utils.ItemAnimation;
import com.tr.melvilin.arg2020.models.GenelBilgilerModel;

import java.util.List;

public class GenelBilgilerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType; onCreateViewHolder treats any value other than
     * TEXT as BUTTON.
     */
    private static final int BUTTON = 0;
    private static final int TEXT = 1;

    private List<GenelBilgilerModel> list;
    private OnItemClickListener mOnItemClickListener;
    private Context ctx;

    private int animation_type = 0;
    /**
     * Highest position animated so far, shared by both row kinds; -1 lets position 0 animate
     * first.
     */
    private int lastPosition = -1;
    private boolean on_attach = true;

    public interface OnItemClickListener {
        void onItemClick(View view, GenelBilgilerModel obj, int pos);
    }

    /**
     * Handlers read this field only at tap time, so it can be set after binding; null makes taps
     * do nothing.
     */
    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    public GenelBilgilerAdapter(Context context, List<GenelBilgilerModel> newList, int _ANIMATION_TYPE) {
        list = newList;
        ctx = context;
        animation_type = _ANIMATION_TYPE;
    }

    @Override
    public int getItemViewType(int position) {

        int val;

        // TIP must be non-null, because a switch on a null String throws NullPointerException.
        // Only the exact value "text" maps to TEXT; the four listed values and any other string
        // fall into the BUTTON branch.
        String type = list.get(position).getTIP();
        switch (type){
            case "text":
                val = TEXT;
                break;
            case "listview":
            case "pdf":
            case "image":
            case "url":
            default:
                val = BUTTON;
                break;
        }
        return val;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        View v;


        // default sits together with BUTTON, so any view type other than TEXT still gets the
        // button layout and vh is always assigned.
        switch (viewType){
            case TEXT:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text, parent, false);
                vh = new TextHolder(v);
                break;
            default:
            case BUTTON:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_buton_default, parent, false);
                vh = new OriginalViewHolder(v);
                break;
        }

        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        Log.e("onBindViewHolder", "onBindViewHolder : "+ position);

        // The holder is kept from being recycled, so rows that come into view are inflated fresh
        // by onCreateViewHolder.
        holder.setIsRecyclable(false);

        final GenelBilgilerModel model = list.get(position);

        String type = model.getTIP();

        // TIP is switched on again here, so it must give the same value getItemViewType saw; the
        // instanceof checks make sure only a holder of the matching class is filled.
        switch (type){
            case "listview":
            case "pdf":
            case "image":
            case "url":
                if (holder instanceof GenelBilgilerAdapter.OriginalViewHolder) {

                    OriginalViewHolder viewHolder = (GenelBilgilerAdapter.OriginalViewHolder) holder;

                    viewHolder.Baslik.setText(model.getBASLIK());

                    viewHolder.lyt_parent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (mOnItemClickListener != null) {
                                // The item is fetched by the bound position when the tap happens.
                                mOnItemClickListener.onItemClick(view, list.get(position), position);
                            }
                        }
                    });

                    setAnimation(viewHolder.itemView, position);
                }
                break;
            case "text":
                if (holder instanceof GenelBilgilerAdapter.TextHolder) {

                    TextHolder textHolder = (GenelBilgilerAdapter.TextHolder) holder;

                    textHolder.Baslik.setText(model.getBASLIK());
                    // Html.fromHtml turns the ICERIK markup into styled text for the body view.
                    textHolder.Icerik.setText(Html.fromHtml(model.getICERIK()));

                    // The image is shown only when URL is not the literal text "null"; otherwise
                    // the image view keeps the visibility it was inflated with.
                    if (!model.getURL().equals("null")){

                        textHolder.image.setVisibility(View.VISIBLE);

                        // The image is cached on disk in source and transformed form, cross-faded
                        // in once loaded, and replaced by icon_error if the load fails.
                        GlideApp.with(ctx).load(model.getURL())
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .transition(DrawableTransitionOptions.withCrossFade())
                                .error(R.drawable.icon_error)
                                .into(textHolder.image);
                    }

                    textHolder.lyt_parent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (mOnItemClickListener != null) {
                                // The same listener serves text rows and button rows; callers can
                                // tell them apart by the model's TIP.
                                mOnItemClickListener.onItemClick(view, list.get(position), position);
                            }
                        }
                    });

                    setAnimation(textHolder.itemView, position);
                }
                break;
        }

    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // The first scroll state change sets on_attach to false for good, for both row kinds.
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
        public View lyt_parent;

        public OriginalViewHolder(View v) {
            super(v);
            Baslik = v.findViewById(R.id.textBaslikID);
            lyt_parent = v.findViewById(R.id.lyt_parent);

        }
    }

    private class TextHolder extends RecyclerView.ViewHolder {
        public RoundedImageView image;
        public TextView Baslik;
        public TextView Icerik;
        public View lyt_parent;

        public TextHolder(View v) {
            super(v);
            image = v.findViewById(R.id.imageID);
            Baslik = v.findViewById(R.id.textBaslikID);
            Icerik = v.findViewById(R.id.textIcerikID);
            lyt_parent = v.findViewById(R.id.lyt_parent);
        }
    }

    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            // Before any scroll, the row's index is passed (0, 1, 2 and so on); after it, -1 is
            // passed. Text and button rows share lastPosition, so a text row at 3 bound after a
            // button row at 4 is not animated.
            ItemAnimation.animate(viewToAnimate, on_attach ? position : -1, animation_type);
            lastPosition = position;
        }
    }

}
