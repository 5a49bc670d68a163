/*
 * Builds a two-level session list. Each TitleKursHemsireModel becomes a header row that holds its
 * own vertical RecyclerView, filled by an OturumListeAdapter with animation type 2. The header
 * layout depends on _P_OTURUM_KATEGORI. Taps on inner rows open ActivityMain on page 119, passing
 * the main title and the tapped session's row id.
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
import com.tr.melvilin.arg2020.models.OturumModel;
import com.tr.melvilin.arg2020.models.TitleKursHemsireModel;
import com.tr.melvilin.arg2020.views.ActivityMain;

import java.util.ArrayList;

public class OturumKursHemsireAdapter extends RecyclerView.Adapter<OturumKursHemsireAdapter.SectionViewHolder> {

    private Context context;
    private ArrayList<TitleKursHemsireModel> titleArrayList;
    private String mainTitle;
    private Activity activity;
    /**
     * Picks the header layout in onCreateViewHolder: 3 gives the course layout, and every other
     * value gives the nursing layout.
     */
    private int _P_OTURUM_KATEGORI;

    public OturumKursHemsireAdapter(Activity activity,ArrayList<TitleKursHemsireModel> sectionItemList, String mainTitle,int _P_OTURUM_KATEGORI) {
        this.activity = activity;
        this.context = activity;
        this.titleArrayList = sectionItemList;
        this.mainTitle = mainTitle;
        this._P_OTURUM_KATEGORI = _P_OTURUM_KATEGORI;
    }

    @Override
    public void onBindViewHolder(final SectionViewHolder holder, int position) {
        final TitleKursHemsireModel sectionModel = titleArrayList.get(position);
        holder.baslik.setText(sectionModel.getSectionLabel());

        // The inner list does not take part in nested scrolling.
        holder.itemRecyclerView.setHasFixedSize(true);
        holder.itemRecyclerView.setNestedScrollingEnabled(false);

        // A LayoutManager can belong to only one RecyclerView, so every bind creates a new one for
        // the inner list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false);
        holder.itemRecyclerView.setLayoutManager(layoutManager);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(activity,LinearLayoutManager.VERTICAL);
        dividerItemDecoration.setDrawable(activity.getResources().getDrawable(R.drawable.line_divider_button));

        // Every bind creates a new inner adapter over this section's sessions, which resets that
        // adapter's animation state.
        OturumListeAdapter adapter = new OturumListeAdapter(this.activity,sectionModel.getItemArrayList(),2);
        holder.itemRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new OturumListeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, OturumModel obj, int position) {
                Intent intent = new Intent(activity, ActivityMain.class);
                intent.putExtra("_P_MENU_ITEM", 5);
                intent.putExtra("_P_PAGE_ID", 119);
                intent.putExtra("_P_TITLE", mainTitle);
                // The position comes from the inner adapter and indexes this section's own list;
                // the inner adapter reports clicks only from its scientific and satellite rows.
                intent.putExtra("_P_ROW_ID", sectionModel.getItemArrayList().get(position).getROW_ID());
                activity.startActivity(intent);

            }
        });

    }

    @Override
    public SectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        // Value 2 and any unlisted value share the nursing layout; only 3 selects the course
        // layout.
        if (_P_OTURUM_KATEGORI == 2) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hemsirelik_title, parent, false);
        } else if (_P_OTURUM_KATEGORI == 3) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_kurs_title, parent, false);
        } else {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hemsirelik_title, parent, false);
        }
        return new SectionViewHolder(itemView);

    }

    @Override
    public int getItemCount() {
        return titleArrayList.size();
    }

    class SectionViewHolder extends RecyclerView.ViewHolder {

        private TextView baslik;
        private RecyclerView itemRecyclerView;

        SectionViewHolder(View itemView) {
            super(itemView);
            baslik = itemView.findViewById(R.id.textBaslikID);
            itemRecyclerView = itemView.findViewById(R.id.item_recycler_view);
        }
    }

}
