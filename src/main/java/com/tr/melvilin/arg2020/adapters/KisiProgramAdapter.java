/*
 * Lists the OturumModel sessions of one person, identified by kisiID, in item_kisi_oturum rows.
 * Each bind fills the title, date, day, hall, and start and end times. When the session's BASKAN
 * flag is set, it queries the baskan rows for this session and person through baskan() and shows
 * the lookup text for that chair type. Day and date come from splitting the Bootstrap-formatted
 * TARIH on spaces. Rows are never recycled, and each position animates only the first time it is
 * reached, with on_attach deciding which position ItemAnimation receives.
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

import com.tr.melvilin.arg2020.R;
import com.tr.melvilin.arg2020.app.classes.Bootstrap;
import com.tr.melvilin.arg2020.app.db.DbQuery;
import com.tr.melvilin.arg2020.app.utils.ItemAnimation;
import com.tr.melvilin.arg2020.controllers.AppControllers;
import com.tr.melvilin.arg2020.models.BaskanModel;
import com.tr.melvilin.arg2020.models.OturumModel;
import com.tr.melvilin.arg2020.querys.BaskanQuery;

import java.util.ArrayList;
import java.util.List;

public class KisiProgramAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * The empty list is replaced by the constructor's argument before any use.
     */
    private List<OturumModel> list = new ArrayList<>();
    private Activity _ATV;
    private Context _CTX;
    private Bootstrap _BS;
    private OnItemClickListener mOnItemClickListener;
    private AppControllers appControllers;
    /**
     * Person id combined with each session id in the baskan() query.
     */
    private int kisiID;

    public KisiProgramAdapter(Activity activity, List<OturumModel> list,int animation_type,int kID) {
        this.list = list;
        _ATV = activity;
        _CTX = _ATV.getApplicationContext();
        _BS = new Bootstrap(activity);
        this.animation_type = animation_type;
        // One AppControllers is built here and reused for every chair-type lookup.
        appControllers = new AppControllers(activity);
        kisiID = kID;
    }

    /**
     * Declared after the constructor but still initialised before its body runs, so the
     * constructor's assignment is the value that stays.
     */
    private int animation_type = 0;

    public interface OnItemClickListener {
        void onItemClick(View view, OturumModel obj, int position);
    }

    public void setOnItemClickListener(final OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_kisi_oturum, parent, false);
        return new OriginalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Log.e("onBindViewHolder", "onBindViewHolder : " + position);
        // Not recyclable because bind only ever shows badges, hall and chair text and never hides
        // them again.
        holder.setIsRecyclable(false);
        if (holder instanceof OriginalViewHolder) {
            final OriginalViewHolder view = (OriginalViewHolder) holder;
            final OturumModel model = list.get(position);

            view.Baslik.setText(model.getBASLIK());

            //Oturum Başkanı
            if (model.getBASKAN()!=0) {
                view.baskan.setVisibility(View.VISIBLE);
                int bsk = baskan(model.getOTURUM_ID(),kisiID);
                view.baskan.setText(appControllers.LookupValue(bsk));
            }

            if (model.getKONUSMACI()!=0) view.konusmaci.setVisibility(View.VISIBLE);

            // Format 4 from TarihIslem must contain at least two space-separated parts: the first
            // goes to the date view and the second to the day view.
            String[] sDate = _BS.TarihIslem(model.getTARIH(),4).split(" ");
            String gun = sDate[1];
            view.gun.setText(gun);
            String tarih = sDate[0];
            view.tarih.setText(tarih);

            //Salon
            if (model.getSALON()!=0) {
                view.salon.setVisibility(View.VISIBLE);
                view.salon.setText(_BS._CTRL_APP().LookupValue(model.getSALON()));
            }

            // Start and end times are shown exactly as stored.
            view.baslangicSaat.setText(model.getBASLANGIC());
            view.bitisSaat.setText(model.getBITIS());

            //Salon
            if (model.getSALON()!=0) {
                view.salon.setVisibility(View.VISIBLE);
                view.salon.setText(_BS._CTRL_APP().LookupValue(model.getSALON()));
            }

            view.lyt_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is the one captured at bind time; the item is read from list
                    // when the click happens.
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(view, list.get(position), position);
                    }
                }
            });
            setAnimation(view.itemView, position);

        }

    }

    /**
     * Returns the BASKAN_TIPI of the first baskan row for this session and person, or 0 when there
     * is none; for session 12 and person 7 the arguments are {"12", "7"}.
     */
    private int baskan(int oID, int kID) {
        String selection = "oturum_id = ? AND kisi_id = ?";
        String[] selectionArgs = {String.valueOf(oID),String.valueOf(kID)};
        ArrayList<BaskanModel> baskanListe = new BaskanQuery(_ATV).Select(selection, selectionArgs);
        if(!baskanListe.isEmpty()) return baskanListe.get(0).getBASKAN_TIPI();
        else return 0;
    }

    /**
     * Builds "<table> WHERE kisi_id = ?" with the id as a bound argument and returns what
     * DbQuery.Count reports.
     */
    private boolean Count(String table, int id) {
        String selection = table + " WHERE kisi_id = ?";
        String[] selectionArgs = { String.valueOf(id) };
        DbQuery cQuery = new DbQuery(_ATV);
        return cQuery.Count(selection,selectionArgs);
    }

    /**
     * Starts true and becomes false on the first scroll-state change; nothing sets it back.
     */
    private boolean on_attach = true;

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Any scroll-state change clears on_attach, after which setAnimation hands -1 to
        // ItemAnimation instead of the position.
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

    private class OriginalViewHolder extends RecyclerView.ViewHolder {
        TextView Baslik,konusmaci,baskan,tarih,salon,baslangicSaat,bitisSaat,gun;
        View lyt_parent;

        OriginalViewHolder(View v) {
            super(v);
            Baslik = v.findViewById(R.id.textBaslikID);
            konusmaci = v.findViewById(R.id.textKonusmaciID);
            baskan = v.findViewById(R.id.textBaskanID);
            tarih = v.findViewById(R.id.textTarihID);
            salon = v.findViewById(R.id.textSalonID);
            baslangicSaat = v.findViewById(R.id.textBaslangicID);
            bitisSaat = v.findViewById(R.id.textBitisID);
            gun = v.findViewById(R.id.textGunID);
            lyt_parent = v.findViewById(R.id.lyt_parent);
        }
    }

    private void setAnimation(View viewToAnimate, int position) {
        // Only positions beyond lastPosition animate, so rows revisited while scrolling back keep
        // still.
        if (position > lastPosition) {
            ItemAnimation.animate(viewToAnimate, on_attach ? position : -1, animation_type);
            lastPosition = position;
        }
    }
}
