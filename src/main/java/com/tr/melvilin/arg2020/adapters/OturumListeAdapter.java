/*
 * A RecyclerView adapter that shows sessions in three row layouts. getItemViewType maps
 * OTURUM_TIPI 1, 2 and 3 to scientific, break and satellite holders, and sends any other value to
 * the scientific layout. onBindViewHolder switches on OTURUM_TIPI again and binds only when the
 * holder class matches. It fills in the title and times, the lookup texts for the definition and
 * hall on non-break rows, and category colors on scientific and break rows. Scientific and
 * satellite rows forward taps to the listener; break rows get no click handler. As in the chair
 * adapter, each position animates once, and the scroll listener that ends the first-load phase is
 * removed on detach.
 */
package com.tr.melvilin.arg2020.adapters;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tr.melvilin.arg2020.R;
import com.tr.melvilin.arg2020.app.classes.Bootstrap;
import com.tr.melvilin.arg2020.app.utils.ItemAnimation;
import com.tr.melvilin.arg2020.models.OturumModel;

import java.util.List;

public class OturumListeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnItemClickListener mOnItemClickListener;
    private int animation_type = 0;
    /**
     * Highest position animated so far; the -1 start lets position 0 animate.
     */
    private int lastPosition = -1;
    /**
     * Cleared by the first scroll-state change; until then ItemAnimation receives each row's real
     * position, and afterwards -1.
     */
    private boolean on_attach = true;
    /** Added to the list on attach and removed on detach, so a replaced adapter leaves none behind. */
    private RecyclerView.OnScrollListener scrollListener;

    public interface OnItemClickListener {
        void onItemClick(View view, OturumModel obj, int position);
    }

    /**
     * onClick reads the field at tap time, so a listener set after binding still receives taps.
     */
    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }
    private List<OturumModel> list;
    private Context context;
    private Activity activity;
    private Bootstrap bootstrap;

    /**
     * View-type codes run 0 to 2, while OTURUM_TIPI runs 1 to 3; getItemViewType converts between
     * them, so OTURUM_TIPI 2 becomes ara (1).
     */
    private static final int bilimsel = 0;
    private static final int ara = 1;
    private static final int uydu_sempozyum = 2;

    public OturumListeAdapter(Activity activity,List<OturumModel> list, int animation_type) {
        this.list = list;
        this.activity = activity;
        // The application context is used only to load the category drawables.
        this.context = activity.getApplicationContext();
        this.animation_type = animation_type;
        // Used to turn the OTURUM_TANIM and SALON ids into display text.
        bootstrap = new Bootstrap(activity);
    }

    //Bilimsel Holder
    private class BilimselHolder extends RecyclerView.ViewHolder {
        TextView baslik,baslangicSaat,bitisSaat;
        TextView oturumTanim,salon;
        View lyt_parent;
        /**
         * linAraRenk and viewTime are recolored for categories 2 and 3.
         */
        LinearLayout linAraRenk;
        View viewTime;

        BilimselHolder(View itemView) {
            super(itemView);

            baslangicSaat = itemView.findViewById(R.id.textBaslangicID);
            bitisSaat = itemView.findViewById(R.id.textBitisID);
            baslik = itemView.findViewById(R.id.textBaslikID);
            oturumTanim = itemView.findViewById(R.id.textTanimID);
            salon = itemView.findViewById(R.id.textSalonID);
            lyt_parent = itemView.findViewById(R.id.lyt_parent);
            linAraRenk = itemView.findViewById(R.id.LinAraRenkID);
            viewTime = itemView.findViewById(R.id.viewTimeID);
        }
    }

    //Uydu sempozyum Holder
    private class UyduHolder extends RecyclerView.ViewHolder {

        /**
         * This holder has no color views, so satellite rows keep their layout colors whatever the
         * category.
         */
        TextView baslik,baslangicSaat,bitisSaat;
        TextView oturumTanim,salon;
        View lyt_parent;

        UyduHolder(View itemView) {
            super(itemView);

            baslik = itemView.findViewById(R.id.textBaslikID);
            baslangicSaat = itemView.findViewById(R.id.textBaslangicID);
            bitisSaat = itemView.findViewById(R.id.textBitisID);
            oturumTanim = itemView.findViewById(R.id.textTanimID);
            salon = itemView.findViewById(R.id.textSalonID);
            lyt_parent = itemView.findViewById(R.id.lyt_parent);
        }
    }

    //ARA Holder
    private class AraHolder extends RecyclerView.ViewHolder {

        TextView baslik,baslangicSaat,bitisSaat;
        View lyt_parent;
        /**
         * Break rows recolor two containers plus the time bar, with a break-specific drawable on
         * the first.
         */
        LinearLayout linAraRenk,linAraRenk2;
        View viewTime;

        AraHolder(View itemView) {
            super(itemView);
            baslik = itemView.findViewById(R.id.textBaslikID);
            baslangicSaat = itemView.findViewById(R.id.textBaslangicID);
            bitisSaat = itemView.findViewById(R.id.textBitisID);
            lyt_parent = itemView.findViewById(R.id.lyt_parent);
            linAraRenk = itemView.findViewById(R.id.LinAraRenkID);
            linAraRenk2 = itemView.findViewById(R.id.LinAraRenk2ID);
            viewTime = itemView.findViewById(R.id.viewTimeID);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;

        // getItemViewType returns only 0, 1 or 2, so the default branch runs only if some other
        // caller passes a different code.
        switch (viewType) {
            case bilimsel:
                View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_buton_oturum_liste, parent, false);
                vh = new BilimselHolder(v1);
                break;
            case ara:
                View v2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_buton_oturum_ara, parent, false);
                vh = new AraHolder(v2);
                break;
            case uydu_sempozyum:
                View v3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_buton_oturum_uydu, parent, false);
                vh = new UyduHolder(v3);
                break;
            default:
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_buton_oturum_liste, parent, false);
                vh = new BilimselHolder(v);
                break;
        }
        return vh;
    }

    @Override
    public int getItemViewType(int position) {

        int oturum_tipi = list.get(position).getOTURUM_TIPI();

        // For example, 1 gives bilimsel (0), 3 gives uydu_sempozyum (2), and 0 or 7 fall back to
        // bilimsel.
        if(oturum_tipi == 1){
            return bilimsel;
        }else if(oturum_tipi == 2){
            return ara;
        }else if(oturum_tipi == 3){
            return uydu_sempozyum;
        }else {
            return bilimsel;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        Log.e("onBindViewHolder", "onBindViewHolder : " + position);
        // Optional views are only ever made VISIBLE, and backgrounds change only for categories 2
        // and 3. With recycling off, no holder carries those changes to another row.
        holder.setIsRecyclable(false);
        final OturumModel obj = list.get(position);

        // OTURUM_TIPI: 1 bilimsel, 2 ara, 3 uydu sempozyum
        switch (obj.getOTURUM_TIPI()) {
            case 1:
            default: // other types get the scientific layout (getItemViewType) and are bound as it
                // Both switches read the same OTURUM_TIPI, so the holder class matches; if it did
                // not, the row would stay unbound and unanimated.
                if (holder instanceof BilimselHolder) {

                    BilimselHolder view = (BilimselHolder) holder;

                    view.baslik.setText(obj.getBASLIK());
                    view.baslangicSaat.setText(obj.getBASLANGIC());
                    view.bitisSaat.setText(obj.getBITIS());

                    // A zero id means the field is absent. The view keeps the visibility set in
                    // its layout, and no lookup is made.
                    if(obj.getOTURUM_TANIM() != 0){
                        view.oturumTanim.setVisibility(View.VISIBLE);
                        view.oturumTanim.setText(bootstrap._CTRL_APP().LookupValue(obj.getOTURUM_TANIM()));
                    }
                    if(obj.getSALON() != 0){
                        view.salon.setVisibility(View.VISIBLE);
                        view.salon.setText(bootstrap._CTRL_APP().LookupValue(obj.getSALON()));
                    }

                    view.lyt_parent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnItemClickListener != null) {
                                // The position captured at bind time is both passed on and used to
                                // fetch the model again; OturumKursHemsireAdapter relies on it to
                                // index its section list.
                                mOnItemClickListener.onItemClick(v, list.get(position), position);
                            }
                        }
                    });

                    // Category 3 gets the course drawables and category 2 the nursing drawables;
                    // any other category keeps the layout's defaults.
                    if(obj.getOTURUM_KATEGORI() == 3){
                        view.linAraRenk.setBackground(context.getResources().getDrawable(R.drawable.item_kurs_oval));
                        view.viewTime.setBackground(context.getResources().getDrawable(R.drawable.item_kurs_left));

                    }else if(obj.getOTURUM_KATEGORI() == 2){
                        view.linAraRenk.setBackground(context.getResources().getDrawable(R.drawable.item_hemsire_oval));
                        view.viewTime.setBackground(context.getResources().getDrawable(R.drawable.item_hemsire_left));
                    }

                    setAnimation(view.itemView, position);

                }
                break;

            // Satellite rows bind the same texts and click handling as scientific rows but get no
            // category colors.
            case 3:
                if (holder instanceof UyduHolder) {

                    UyduHolder view = (UyduHolder) holder;

                    view.baslik.setText(obj.getBASLIK());
                    view.baslangicSaat.setText(obj.getBASLANGIC());
                    view.bitisSaat.setText(obj.getBITIS());

                    if(obj.getOTURUM_TANIM() != 0){
                        view.oturumTanim.setVisibility(View.VISIBLE);
                        view.oturumTanim.setText(bootstrap._CTRL_APP().LookupValue(obj.getOTURUM_TANIM()));
                    }

                    if(obj.getSALON() != 0){
                        view.salon.setVisibility(View.VISIBLE);
                        view.salon.setText(bootstrap._CTRL_APP().LookupValue(obj.getSALON()));
                    }


                    view.lyt_parent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnItemClickListener != null) {
                                mOnItemClickListener.onItemClick(v, list.get(position), position);
                            }
                        }
                    });
                    setAnimation(view.itemView, position);

                }
                break;
            case 2:
                // Break rows get no click listener and no definition or hall text, so tapping them
                // does nothing.
                if (holder instanceof AraHolder) {

                    AraHolder view = (AraHolder) holder;

                    view.baslik.setText(obj.getBASLIK());
                    view.baslangicSaat.setText(obj.getBASLANGIC());
                    view.bitisSaat.setText(obj.getBITIS());

                    // Each category sets three backgrounds here: the break band, the oval and the
                    // left time bar.
                    if(obj.getOTURUM_KATEGORI() == 3){
                        view.linAraRenk.setBackground(context.getResources().getDrawable(R.drawable.item_ara_kurs));
                        view.linAraRenk2.setBackground(context.getResources().getDrawable(R.drawable.item_kurs_oval));
                        view.viewTime.setBackground(context.getResources().getDrawable(R.drawable.item_kurs_left));

                    }else if(obj.getOTURUM_KATEGORI() == 2){
                        view.linAraRenk.setBackground(context.getResources().getDrawable(R.drawable.item_ara_hemsire));
                        view.linAraRenk2.setBackground(context.getResources().getDrawable(R.drawable.item_hemsire_oval));
                        view.viewTime.setBackground(context.getResources().getDrawable(R.drawable.item_hemsire_left));
                    }
                    setAnimation(view.itemView, position);

                }
                break;
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // The listener is kept in a field so that onDetachedFromRecyclerView can remove this same
        // instance.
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
        // Removing the listener keeps a detached adapter from changing on_attach, or being held,
        // through the RecyclerView's scroll callbacks.
        recyclerView.removeOnScrollListener(scrollListener);
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    private void setAnimation(View view, int position) {
        // Positions at or below lastPosition are skipped. Once rows 0 to 4 have animated, binding
        // row 2 again shows it without animation, and row 5 animates next.
        if (position > lastPosition) {
            ItemAnimation.animate(view, on_attach ? position : -1, animation_type);
            lastPosition = position;
        }
    }

}
