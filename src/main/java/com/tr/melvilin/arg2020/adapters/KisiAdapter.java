/*
 * Binds a list of KisiModel people into item_kisi rows, one row per list index, and gives the
 * fast-scroll bubble each person's first initial. Each bind builds the displayed name and queries
 * the "baskan" and "sunum" tables through Count to decide whether the chair and speaker badges
 * show. The title and photo appear only when the app settings "kisi_unvan" and "kisi_resim" equal
 * "1". Rows animate through setAnimation the first time a higher position is bound. on_attach
 * stays true until the RecyclerView's first scroll-state change and decides which position value
 * ItemAnimation receives.
 */
package com.tr.melvilin.arg2020.adapters;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tr.melvilin.arg2020.R;
import com.tr.melvilin.arg2020.app.classes.Bootstrap;
import com.tr.melvilin.arg2020.app.classes.GlideApp;
import com.tr.melvilin.arg2020.app.constants.Constant;
import com.tr.melvilin.arg2020.app.db.DbQuery;
import com.tr.melvilin.arg2020.app.utils.ItemAnimation;
import com.tr.melvilin.arg2020.models.KisiModel;
import com.viethoa.RecyclerViewFastScroller;

import java.util.ArrayList;

public class KisiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>implements RecyclerViewFastScroller.BubbleTextGetter {

    /**
     * Held by reference as passed to the constructor; RecyclerView positions index straight into
     * it, so item count, binding and bubble text all read this same list.
     */
    private ArrayList<KisiModel> list;
    private Activity _ATV;
    private Context _CTX;
    private Bootstrap _BS;

    private OnItemClickListener mOnItemClickListener;
    /**
     * Passed unchanged to ItemAnimation.animate as its animation type.
     */
    private int animation_type = 0;
    /**
     * Highest position animated so far; starting at -1 lets position 0 animate on the first bind.
     */
    private int lastPosition = -1;
    /**
     * True from construction until the first scroll-state change; while true setAnimation passes
     * the real position to ItemAnimation, afterwards it passes -1.
     */
    private boolean on_attach = true;
    /** Added to the list on attach and removed on detach, so a replaced adapter leaves none behind. */
    private RecyclerView.OnScrollListener scrollListener;
    /**
     * Starts as the very same list object as list, not a copy.
     */
    private ArrayList<KisiModel> filteredList;

    public KisiAdapter(Activity activity, ArrayList<KisiModel> list,int animation_type) {
        this.list = list;
        _ATV = activity;
        // The application context is the one Glide loads photos with in onBindViewHolder.
        _CTX = _ATV.getApplicationContext();
        // Bootstrap gives access, through _CTRL_APP(), to the settings read on every bind.
        _BS = new Bootstrap(activity);
        this.animation_type = animation_type;
        this.filteredList = this.list;
    }

    public interface OnItemClickListener {
        /**
         * Receives the clicked view, the person at that position and the position itself.
         */
        void onItemClick(View view, KisiModel obj, int position);
    }

    public void setOnItemClickListener(final OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_kisi, parent, false);
        return new OriginalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Log.e("onBindViewHolder", "onBindViewHolder : " + position);
        // Rows are never recycled; bind only ever switches badges and title to VISIBLE, so a
        // reused holder would otherwise keep badges from an earlier person.
        holder.setIsRecyclable(false);
        if (holder instanceof OriginalViewHolder) {
            final OriginalViewHolder view = (OriginalViewHolder) holder;
            final KisiModel model = list.get(position);

            String adSoyad;
            // A missing middle name is stored as the text "null"; with AD "A", IKINCI_AD "B",
            // SOYAD "C" the row shows "A B C", and with IKINCI_AD "null" it shows "A C".
            if(!model.getIKINCI_AD().equals("null")){
                 adSoyad = model.getAD()+" "+model.getIKINCI_AD()+" "+model.getSOYAD();
            } else {
                 adSoyad = model.getAD()+" "+model.getSOYAD();
            }

            view.Baslik.setText(adSoyad);

            //Oturum Başkanı
            if (Count("baskan",model.getKISI_ID())) {
                System.out.println("Kisi ID Başkan => "+model.getKISI_ID());
                view.baskan.setVisibility(View.VISIBLE);
            }

            //Konuşmacı
            if (Count("sunum",model.getKISI_ID())) {
                System.out.println("Kisi ID Sunum => "+model.getKISI_ID());
                view.konusmaci.setVisibility(View.VISIBLE);
            }

            //Ünvan Kontrolü
            if (!model.getUNVAN().equals("null") && !model.getUNVAN().equals("") && _BS._CTRL_APP().SettingValue("kisi_unvan").equals("1")) {
                view.unvan.setVisibility(View.VISIBLE);
                view.unvan.setText(model.getUNVAN());
            }

            view.lyt_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clicks before a listener is set are ignored; the item is fetched from list
                    // at click time using the position captured at bind time.
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(view, list.get(position), position);
                    }
                }
            });

            if(_BS._CTRL_APP().SettingValue("kisi_resim").equals("1")) {
                // The URL is the base constant followed by the id, so id 42 gives KISI_RESIM_URL +
                // "42"; a load error shows icon_kisi instead, and with the setting off the
                // layout's own image stays.
                String imgUrl = Constant.KISI_RESIM_URL + model.getKISI_ID();
                GlideApp.with(_CTX).load(imgUrl).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.drawable.icon_kisi).into(view.image);
            }
            setAnimation(view.itemView, position);
        }

    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // The listener is kept in scrollListener so onDetachedFromRecyclerView can remove the same
        // instance.
        recyclerView.addOnScrollListener(scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Any state change, including the first drag, turns off on_attach for the rest of
                // this adapter's life; nothing sets it back to true.
                on_attach = false;
                super.onScrollStateChanged(recyclerView, newState);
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

    /**
     * Caches the row's child views once per inflated row so binding does not repeat findViewById.
     */
    private class OriginalViewHolder extends RecyclerView.ViewHolder {
        TextView Baslik,konusmaci,baskan,unvan;
        View lyt_parent;
        RoundedImageView image;

        OriginalViewHolder(View v) {
            super(v);
            Baslik = v.findViewById(R.id.textBaslikID);
            konusmaci = v.findViewById(R.id.textKonusmaciID);
            baskan = v.findViewById(R.id.textBaskanID);
            image = v.findViewById(R.id.imageID);
            unvan = v.findViewById(R.id.textUnvanID);
            lyt_parent = v.findViewById(R.id.lyt_parent);
        }
    }

    private void setAnimation(View viewToAnimate, int position) {
        // Only positions above lastPosition animate, so rows already shown do not replay their
        // animation; after binding 0 to 5, rebinding 3 does nothing and binding 6 animates.
        if (position > lastPosition) {
            ItemAnimation.animate(viewToAnimate, on_attach ? position : -1, animation_type);
            lastPosition = position;
        }
    }

    private boolean Count(String table,int id) {
        // The table name is concatenated into the selection while the id goes in as a bound
        // argument; Count("sunum", 7) gives "sunum WHERE kisi_id = ?" with {"7"}.
        String selection = table + " WHERE kisi_id = ?";
        String[] selectionArgs = { String.valueOf(id) };
        DbQuery cQuery = new DbQuery(_ATV);
        return cQuery.Count(selection,selectionArgs);
    }

    @Override
    public String getTextToShowInBubble(int pos) {
        // Out-of-range positions and a null or empty AD yield null; otherwise the first character
        // is returned, so AD "Ab" gives "A".
        if (pos >= 0 && pos < list.size()) {
            String ad = list.get(pos).getAD();
            if (ad != null && ad.length() >= 1)
                return list.get(pos).getAD().substring(0, 1);
        }
        return null;
    }


}
