/*
 * Shows grouped search results: each AramaSonucModel becomes one card with a heading and a nested
 * vertical RecyclerView. onBindViewHolder checks the section's OturumModel, KisiModel,
 * BildiriModel and DisBildiriModel lists in turn. For each non-empty list it shows the heading,
 * sets the matching child adapter with a divider, and wires its clicks to start ActivityMain. The
 * started ActivityMain receives menu item, page id, title and row id extras. Only the outer list
 * drives the item count; the inner lists are handed to the child adapters.
 */
package com.tr.melvilin.arg2020.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tr.melvilin.arg2020.R;
import com.tr.melvilin.arg2020.models.AramaSonucModel;
import com.tr.melvilin.arg2020.models.BildiriModel;
import com.tr.melvilin.arg2020.models.DisBildiriModel;
import com.tr.melvilin.arg2020.models.KisiModel;
import com.tr.melvilin.arg2020.models.OturumModel;
import com.tr.melvilin.arg2020.views.ActivityMain;

import java.util.ArrayList;

public class AramaSonucAdapter extends RecyclerView.Adapter<AramaSonucAdapter.SectionViewHolder> {

    /**
     * This is the outer list, one entry per result section, and getItemCount returns its size.
     */
    private ArrayList<AramaSonucModel> titleArrayList;
    private Context context;
    private Activity activity;

    public AramaSonucAdapter(Activity activity, ArrayList<AramaSonucModel> modelArrayList) {
        this.activity = activity;
        // The Activity serves both as the Context for the layout managers and as the launcher of
        // ActivityMain on clicks.
        this.context = activity;
        titleArrayList = modelArrayList;
    }

    @Override
    public SectionViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_hemsirelik_title, viewGroup, false);
        return new SectionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SectionViewHolder holder, int position) {
        final AramaSonucModel sectionModel = titleArrayList.get(position);

        // The heading text is set on every bind, but the heading stays hidden after the
        // constructor's GONE until a non-empty list below makes it visible.
        holder.baslik.setText(sectionModel.getSectionLabel());

        // recycler view
        holder.itemRecyclerView.setHasFixedSize(true);
        holder.itemRecyclerView.setNestedScrollingEnabled(false);
        // A new LinearLayoutManager is created on each bind and replaces any left from an earlier
        // bind of this holder.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        holder.itemRecyclerView.setLayoutManager(layoutManager);

        // The divider is built on each bind but added only while the child list has no decoration,
        // so rebinding a holder does not stack dividers.
        DividerItemDecoration itemDecorator = new DividerItemDecoration(activity,
                DividerItemDecoration.VERTICAL);
        itemDecorator.setDrawable(activity.getResources().getDrawable(R.drawable.line_divider_button));

        // The four blocks run in order and each one calls setAdapter. When several lists are
        // non-empty, the last passing block wins, in order DisBildiri, then Bildiri, Konusmaci,
        // Oturum.
        if (sectionModel.getOturumListe()!=null && !sectionModel.getOturumListe().isEmpty()){
            holder.baslik.setVisibility(View.VISIBLE);
            OturumListeAdapter oturumListeAdapter = new OturumListeAdapter(activity, sectionModel.getOturumListe(),2);
            holder.itemRecyclerView.setAdapter(oturumListeAdapter);
            if (holder.itemRecyclerView.getItemDecorationCount() == 0) holder.itemRecyclerView.addItemDecoration(itemDecorator);

            oturumListeAdapter.setOnItemClickListener(new OturumListeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, OturumModel obj, int position) {
                    // The row id is read from sectionModel's own list at the clicked position,
                    // while the numeric extras are constants passed as they stand to ActivityMain.
                    Intent i = new Intent(activity, ActivityMain.class);
                    i.putExtra("_P_MENU_ITEM", 5);
                    i.putExtra("_P_PAGE_ID", 119);
                    i.putExtra("_P_TITLE", activity.getString(R.string.SCIENTIFIC_PROGRAM));
                    i.putExtra("_P_ROW_ID", sectionModel.getOturumListe().get(position).getROW_ID());
                    activity.startActivity(i);
                }
            });
        }

        if (sectionModel.getKonusmaciListe()!=null && !sectionModel.getKonusmaciListe().isEmpty()){
            holder.baslik.setVisibility(View.VISIBLE);
            // This block follows the same pattern as the one above: the child adapter gets 2 as
            // its third argument, and the click sends its own menu, page and title extras.
            KisiAdapter kisiAdapter = new KisiAdapter(activity, sectionModel.getKonusmaciListe(),2);
            holder.itemRecyclerView.setAdapter(kisiAdapter);
            if (holder.itemRecyclerView.getItemDecorationCount() == 0) holder.itemRecyclerView.addItemDecoration(itemDecorator);

            kisiAdapter.setOnItemClickListener(new KisiAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, KisiModel obj, int position) {
                    Intent i = new Intent(activity, ActivityMain.class);
                    i.putExtra("_P_MENU_ITEM", 4);
                    i.putExtra("_P_PAGE_ID", 105);
                    i.putExtra("_P_TITLE", activity.getString(R.string.SPEAKERS));
                    i.putExtra("_P_ROW_ID", sectionModel.getKonusmaciListe().get(position).getROW_ID());
                    activity.startActivity(i);
                }
            });
        }

        if (sectionModel.getBildiriListe()!=null && !sectionModel.getBildiriListe().isEmpty()){
            holder.baslik.setVisibility(View.VISIBLE);
            // Unlike the two blocks above, this one sends a fixed string as the title extra and
            // adds a _P_TIP extra of 4.
            BildiriAdapter bildiriAdapter = new BildiriAdapter(activity, sectionModel.getBildiriListe(),2);
            holder.itemRecyclerView.setAdapter(bildiriAdapter);
            if (holder.itemRecyclerView.getItemDecorationCount() == 0) holder.itemRecyclerView.addItemDecoration(itemDecorator);

            bildiriAdapter.setOnItemClickListener(new BildiriAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, BildiriModel obj, int position) {
                    Intent i = new Intent(activity, ActivityMain.class);
                    i.putExtra("_P_MENU_ITEM", 6);
                    i.putExtra("_P_PAGE_ID", 107);
                    i.putExtra("_P_TIP", 4);
                    i.putExtra("_P_ROW_ID", sectionModel.getBildiriListe().get(position).getROW_ID());
                    i.putExtra("_P_TITLE", "BİLDİRİLER");
                    activity.startActivity(i);
                }
            });
        }

        if (sectionModel.getDisBildiriListe()!=null && !sectionModel.getDisBildiriListe().isEmpty()){
            holder.baslik.setVisibility(View.VISIBLE);
            BildiriDisAdapter bildiriDisAdapter = new BildiriDisAdapter(activity, sectionModel.getDisBildiriListe(),2);
            holder.itemRecyclerView.setAdapter(bildiriDisAdapter);
            if (holder.itemRecyclerView.getItemDecorationCount() == 0) holder.itemRecyclerView.addItemDecoration(itemDecorator);

            bildiriDisAdapter.setOnItemClickListener(new BildiriDisAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, DisBildiriModel obj, int position) {
                    Intent i = new Intent(activity, ActivityMain.class);
                    i.putExtra("_P_MENU_ITEM", 6);
                    i.putExtra("_P_PAGE_ID", 107);
                    i.putExtra("_P_TIP", 4);
                    // Entries of this list are identified by get_id() instead of getROW_ID().
                    i.putExtra("_P_ROW_ID", sectionModel.getDisBildiriListe().get(position).get_id());
                    i.putExtra("_P_TITLE", "BİLDİRİLER");
                    activity.startActivity(i);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return titleArrayList.size();
    }

    class SectionViewHolder extends RecyclerView.ViewHolder {

        private TextView baslik;
        private RecyclerView itemRecyclerView;

        SectionViewHolder(View view) {
            super(view);
            baslik = view.findViewById(R.id.textBaslikID);
            // The heading is hidden here once per created view, and only the binding code shows it
            // again.
            baslik.setVisibility(View.GONE);
            itemRecyclerView = view.findViewById(R.id.item_recycler_view);
        }

    }
}
