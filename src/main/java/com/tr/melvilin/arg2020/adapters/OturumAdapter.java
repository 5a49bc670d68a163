/*
 * Shows sessions as buttons, choosing one of two row layouts from OTURUM_KATEGORI. Categories 2
 * and 3 get item_buton_kurs_hemsirelik with KursAndHemsirelikHolder, and every other category gets
 * item_buton_oturum with BilimselHolder. onBindViewHolder branches on the category again: category
 * 1 fills title and day, category 2 fills the title and swaps icons and background, and category 3
 * fills only the title. Any other category leaves its inflated row unbound, with no click listener
 * or animation. Clicks report the model and position to the listener, and setAnimation animates
 * each position the first time it is reached going down.
 */
package com.tr.melvilin.arg2020.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tr.melvilin.arg2020.R;
import com.tr.melvilin.arg2020.app.utils.ItemAnimation;
import com.tr.melvilin.arg2020.models.OturumModel;

import java.util.List;

public class OturumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {

    /**
     * Read by reference for item count, view types and binding; adapter positions index straight
     * into it.
     */
    private List<OturumModel> list;
    /**
     * Used only to fetch the drawables for category 2 rows.
     */
    private Context context;

    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, OturumModel model, int pos);
    }

    public void setOnItemClickListener(final OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    private int animation_type = 0;

    public OturumAdapter(Context context, List<OturumModel> list,int animation_type){
        this.list = list;
        this.context = context;
        this.animation_type = animation_type;
    }

    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private static final int  bilimsel = 0;
    private static final int  kursHemsirelik = 1;


    @Override
    public int getItemViewType(int position){
        // Category 2 or 3 gives kursHemsirelik (1), anything else, including 1, gives bilimsel
        // (0); category 3, for example, yields 1.
        switch (list.get(position).getOTURUM_KATEGORI()){
            case 2: return kursHemsirelik;
            case 3: return kursHemsirelik;
            default: return bilimsel;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        View view;

        switch (viewType){
            case bilimsel:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_buton_oturum, parent, false);
                vh = new BilimselHolder(view);
                break;
            case kursHemsirelik:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_buton_kurs_hemsirelik, parent, false);
                vh = new KursAndHemsirelikHolder(view);
                break;
            // Falls back to the bilimsel row for any other view type value.
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_buton_oturum, parent, false);
                vh = new BilimselHolder(view);
                break;
        }
        return vh;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Log.e("onBindViewHolder", "onBindViewHolder : " + position);
        // Rows are not recycled, so a holder whose icons were swapped for category 2 is not handed
        // to a category 3 row, which keeps the layout's own drawables.
        holder.setIsRecyclable(false);
        final OturumModel model = list.get(position);

        // The instanceof checks match for categories 1 to 3 because getItemViewType gives category
        // 1 the bilimsel holder and categories 2 and 3 the kurs holder.
        if(model.getOTURUM_KATEGORI()==1){
            if (holder instanceof BilimselHolder) {
                BilimselHolder holder1 = (BilimselHolder) holder;
                holder1.Baslik.setText(model.getBASLIK());

                // The day text is ACIKLAMA with a period added, so "2" shows as "2.".
                String gun = model.getACIKLAMA()+".";

                holder1.Gun.setText(gun);

                holder1.lyt_parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mOnItemClickListener != null) {
                            // The item is read from list at click time using the bind-time
                            // position.
                            mOnItemClickListener.onItemClick(view, list.get(position), position);
                        }
                    }
                });

                setAnimation(holder1.itemView, position);
            }
        } else if(model.getOTURUM_KATEGORI()==2){
            if (holder instanceof KursAndHemsirelikHolder) {
                KursAndHemsirelikHolder holder1 = (KursAndHemsirelikHolder) holder;
                holder1.Baslik.setText(model.getBASLIK());

                // Category 2 replaces both icons and the left strip's background; category 3 keeps
                // whatever the layout defines.
                holder1.image.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_hemsire2));
                holder1.image2.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_oturum2));
                holder1.leftLin.setBackground(context.getResources().getDrawable(R.drawable.btn_hemsire_left));

                holder1.lyt_parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(view, list.get(position), position);
                        }
                    }
                });


                setAnimation(holder1.itemView, position);
            }
        } else if(model.getOTURUM_KATEGORI()==3){
            if (holder instanceof KursAndHemsirelikHolder) {
                KursAndHemsirelikHolder holder1 = (KursAndHemsirelikHolder) holder;
                // Category 3 only sets the title text.
                holder1.Baslik.setText(model.getBASLIK());



                holder1.lyt_parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(view, list.get(position), position);
                        }
                    }
                });


                setAnimation(holder1.itemView, position);
            }
        }

    }

    /**
     * Holder for the bilimsel layout: title, day and the clickable parent.
     */
    private class BilimselHolder extends RecyclerView.ViewHolder{
        TextView Baslik,Gun;
        View lyt_parent;
        BilimselHolder(View v){
            super(v);
            Baslik = v.findViewById(R.id.textBaslikID);
            Gun = v.findViewById(R.id.textGunID);

            lyt_parent = v.findViewById(R.id.lyt_parent);
        }
    }

    /**
     * Holder for the shared kurs and hemsirelik layout, including the two images and left strip
     * that category 2 restyles.
     */
    private class KursAndHemsirelikHolder extends RecyclerView.ViewHolder{

        TextView Baslik;
        ImageView image;
        ImageView image2;
        View lyt_parent;
        LinearLayout leftLin;
        KursAndHemsirelikHolder(View v){
            super(v);
            Baslik = v.findViewById(R.id.textBaslikID);
            image = v.findViewById(R.id.imageID);
            image2 = v.findViewById(R.id.imageID2);
            lyt_parent = v.findViewById(R.id.lyt_parent);
            leftLin = v.findViewById(R.id.LeftLinID);
        }
    }

    /**
     * True until the first scroll-state change, then false for good; decides whether ItemAnimation
     * gets the real position or -1.
     */
    private boolean on_attach = true;

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Any scroll-state change, including the first drag, clears on_attach.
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

    /**
     * Highest position animated so far; -1 lets position 0 animate.
     */
    private int lastPosition = -1;

    private void setAnimation(View viewToAnimate, int position) {
        // Skips positions at or below lastPosition; after binding 0 to 4, rebinding 2 does nothing
        // while 5 animates.
        if (position > lastPosition) {
            ItemAnimation.animate(viewToAnimate, on_attach ? position : -1, animation_type);
            lastPosition = position;
        }
    }
}
