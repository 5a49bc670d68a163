/*
 * Groups BildiriModel items into titled sections, each drawn as a row with a heading and a nested
 * vertical RecyclerView fed by a BildiriAdapter. onBindViewHolder gives the inner list a new
 * layout manager and adapter on every bind, adds a divider decoration only once, and hooks item
 * taps. Those taps open ActivityMain with the item's ROW_ID and the main title given to the
 * constructor.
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
import com.tr.melvilin.arg2020.models.BildiriModel;
import com.tr.melvilin.arg2020.models.TitleBildiriModel;
import com.tr.melvilin.arg2020.views.ActivityMain;

import java.util.ArrayList;

public class BildiriTitleAdapter extends RecyclerView.Adapter<BildiriTitleAdapter.SectionViewHolder> {

    private Context context;
    private Activity activity;
    private ArrayList<TitleBildiriModel> titleArrayList;
    private String mainTitle ;

    /**
     * The activity is kept twice, as a Context for the layout manager and as an Activity for
     * decorations, resources and startActivity.
     */
    public BildiriTitleAdapter(Activity activity, ArrayList<TitleBildiriModel> sectionItemList, String mainTitle) {
        this.activity = activity;
        this.context = activity;
        this.titleArrayList = sectionItemList;
        this.mainTitle = mainTitle;
    }

    @Override
    public void onBindViewHolder(SectionViewHolder holder, final int position) {

        final TitleBildiriModel sectionModel = titleArrayList.get(position);

        holder.baslik.setText(sectionModel.getSectionLabel());

        // Disabling nested scrolling makes the inner list scroll together with the outer list
        // rather than taking touch scrolls itself.
        holder.itemRecyclerView.setHasFixedSize(true);
        holder.itemRecyclerView.setNestedScrollingEnabled(false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        holder.itemRecyclerView.setLayoutManager(layoutManager);

        //set the decorator for list item divider and set it
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(activity.getResources().getDrawable(R.drawable.line_divider_button));

        // The inner adapter works directly on the section's list with animation type 2, so pos in
        // the click callback matches indices into getItemArrayList().
        BildiriAdapter sectionListDataAdapter = new BildiriAdapter(activity, sectionModel.getItemArrayList(), 2);

        holder.itemRecyclerView.setAdapter(sectionListDataAdapter);
        // Checking the decoration count keeps repeated binds of one holder from drawing extra
        // dividers.
        if (holder.itemRecyclerView.getItemDecorationCount() == 0) holder.itemRecyclerView.addItemDecoration(dividerItemDecoration);

        // Replaces any listener from an earlier bind; since the adapter is new on each bind, only
        // this one ever fires for it.
        sectionListDataAdapter.setOnItemClickListener(new BildiriAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, BildiriModel model, int pos) {

                Intent _INT = new Intent(activity, ActivityMain.class);
                _INT.putExtra("_P_MENU_ITEM", 6);
                _INT.putExtra("_P_PAGE_ID", 107);
                _INT.putExtra("_P_TIP", 4);
                // The ROW_ID is looked up by pos in the section's list, the same list the inner
                // adapter displays.
                _INT.putExtra("_P_ROW_ID", sectionModel.getItemArrayList().get(pos).getROW_ID());
                _INT.putExtra("_P_TITLE", mainTitle);

                activity.startActivity(_INT);

            }
        });
        
    }

    @Override
    public SectionViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Each section row is inflated from one shared layout whatever the view type.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_hemsirelik_title, viewGroup, false);
        return new SectionViewHolder(view);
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

            baslik =  view.findViewById(R.id.textBaslikID);
            itemRecyclerView =  view.findViewById(R.id.item_recycler_view);
        }

    }

}
