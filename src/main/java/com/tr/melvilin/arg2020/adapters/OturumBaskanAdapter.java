/*
 * A RecyclerView adapter that lists session chairs, one row per BaskanModel. On bind, each row
 * looks up the person by KISI_ID through KisiQuery and builds the display name. It shows the
 * lookup text for BASKAN_TIPI, and shows the person's title and photo only when the app settings
 * "kisi_unvan" and "kisi_resim" are "1". Tapping a row whose person was found opens ActivityMain
 * on the speakers page, but only after a listener has been set; the listener only gates the click
 * and is not called. Rows animate once, in ascending position order, with the position passed on
 * only until the first scroll.
 */
package com.tr.melvilin.arg2020.adapters;

import android.app.Activity;
import android.content.Intent;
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
import com.tr.melvilin.arg2020.app.utils.ItemAnimation;
import com.tr.melvilin.arg2020.controllers.AppControllers;
import com.tr.melvilin.arg2020.models.BaskanModel;
import com.tr.melvilin.arg2020.models.KisiModel;
import com.tr.melvilin.arg2020.querys.KisiQuery;
import com.tr.melvilin.arg2020.views.ActivityMain;

import java.util.List;

public class OturumBaskanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    private List<BaskanModel> list;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Style code passed unchanged to ItemAnimation.animate.
     */
    private int animation_type = 0;
    /**
     * Highest position animated so far; it starts at -1 so that position 0 also animates.
     */
    private int lastPosition = -1;
    /**
     * Stays true until the first scroll-state change, so only the first rows get their real
     * position passed to ItemAnimation.
     */
    private boolean on_attach = true;

    public interface OnItemClickListener {
        void onItemClick(View view, BaskanModel obj, int position);
    }

    /**
     * The stored listener is checked for null in the row click handler, so rows stay inert until
     * this is called with a non-null value.
     */
    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    private KisiQuery kisiQuery;
    private Bootstrap _BS;
    private AppControllers appControllers;



    public OturumBaskanAdapter(Activity activity, List<BaskanModel> list, int animation_type) {
        this.activity = activity;
        this.list = list;
        this.animation_type = animation_type;

        // The person, setting and lookup helpers are all built on the same activity and reused for
        // every bind.
        kisiQuery = new KisiQuery(this.activity);
        _BS = new Bootstrap(this.activity);
        appControllers = new AppControllers(this.activity);
    }

    private class OriginalViewHolder extends RecyclerView.ViewHolder {
        TextView Baslik;
        TextView baskan,unvan,konusmaci;
        RoundedImageView image;
        View lyt_parent;

        OriginalViewHolder(View v) {
            super(v);
            Baslik = v.findViewById(R.id.textBaslikID);
            image = v.findViewById(R.id.imageID);
            unvan = v.findViewById(R.id.textUnvanID);
            baskan = v.findViewById(R.id.textBaskanID);
            konusmaci = v.findViewById(R.id.textKonusmaciID);
            lyt_parent = v.findViewById(R.id.lyt_parent);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_kisi, parent, false);
        return new OriginalViewHolder(v);

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        Log.e("onBindViewHolder", "onBindViewHolder : " + position);
        // The bind only ever switches the title and role views to VISIBLE and never back to GONE.
        // With recycling off, RecyclerView does not hand this holder to another row, so that state
        // cannot carry over.
        holder.setIsRecyclable(false);
        if (holder instanceof OriginalViewHolder) {
            OriginalViewHolder view = (OriginalViewHolder) holder;
            final BaskanModel obj = list.get(position);
            // A null result leaves the name, role and title views as inflated, and the click
            // handler does nothing.
            final KisiModel kisi = kisiQuery.KisiBilgi(obj.getKISI_ID());
            if (kisi != null) {
                String _ADI;
                // A missing middle name is stored as the text "null". For example, AD "X",
                // IKINCI_AD "null" and SOYAD "Y" give "X Y".
                if (!kisi.getIKINCI_AD().equals("null")) {
                    _ADI = kisi.getAD() + " " + kisi.getIKINCI_AD() + " " + kisi.getSOYAD();
                } else {
                    _ADI = kisi.getAD()+ " " + kisi.getSOYAD();
                }

                view.Baslik.setText(_ADI);

                view.baskan.setVisibility(View.VISIBLE);
                view.baskan.setText(appControllers.LookupValue(obj.getBASKAN_TIPI()));

                // The title needs three things: it is not empty, it is not the text "null", and
                // the kisi_unvan setting is exactly "1".
                if(!kisi.getUNVAN().equals("") && !kisi.getUNVAN().equals("null")){
                    if(_BS._CTRL_APP().SettingValue("kisi_unvan").equals("1")){
                        view.unvan.setVisibility(View.VISIBLE);
                        view.unvan.setText(kisi.getUNVAN());
                    }
                }
            }

            // This check does not depend on the person lookup, so the photo is requested even when
            // kisi is null. The URL is KISI_RESIM_URL with the id appended; Glide caches it on
            // disk and shows icon_kisi on error.
            if(_BS._CTRL_APP().SettingValue("kisi_resim").equals("1")){
                String url_resim = Constant.KISI_RESIM_URL + obj.getKISI_ID();

                GlideApp.with(activity.getApplicationContext())
                        .load(url_resim)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .error(R.drawable.icon_kisi)
                        .into(view.image);
            }

            view.lyt_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The menu item 4, page 105, speakers title and person row id extras tell
                    // ActivityMain which screen and record to open.
                    if (mOnItemClickListener != null && kisi != null) {
                        Intent intent = new Intent(activity, ActivityMain.class);
                        intent.putExtra("_P_MENU_ITEM", 4);
                        intent.putExtra("_P_PAGE_ID", 105);
                        intent.putExtra("_P_TITLE", activity.getString(R.string.SPEAKERS));
                        intent.putExtra("_P_ROW_ID", kisi.getROW_ID());
                        activity.startActivity(intent);
                    }
                }
            });
            setAnimation(view.itemView, position);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // The first scroll-state change of any kind clears on_attach for good; every later
        // animation receives -1 instead of its position.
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

    private void setAnimation(View view, int position) {
        // Only positions past lastPosition animate, so scrolling back does not replay. After
        // positions 0 to 5 have been bound, binding 3 again does nothing.
        if (position > lastPosition) {
            ItemAnimation.animate(view, on_attach ? position : -1, animation_type);
            lastPosition = position;
        }
    }


}
