/*
 * Shows DisBildiriModel items grouped into sections, with each outer row holding a heading and its
 * own nested vertical list. Binding a section builds a fresh layout manager, a divider and a
 * BildiriDisAdapter over that section's item list. A tap on an inner row starts ActivityMain with
 * the tapped item's id and the shared main title as extras.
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
import com.tr.melvilin.arg2020.models.DisBildiriModel;
import com.tr.melvilin.arg2020.models.TitleDisBildiriModel;
import com.tr.melvilin.arg2020.views.ActivityMain;

import java.util.ArrayList;

public class BildiriDisTitleAdapter extends RecyclerView.Adapter<BildiriDisTitleAdapter.SectionViewHolder> {

    private Context context;
    private Activity activity;
    private ArrayList<TitleDisBildiriModel> titleArrayList;
    private String mainTitle ;

    /**
     * The activity serves both as the Context for layout managers and decorations and as the
     * launcher of ActivityMain; mainTitle goes unchanged into every click's intent.
     */
    public BildiriDisTitleAdapter(Activity activity, ArrayList<TitleDisBildiriModel> sectionItemList, String mainTitle) {
        this.activity = activity;
        this.context = activity;
        this.titleArrayList = sectionItemList;
        this.mainTitle = mainTitle;
    }

    @Override
    public void onBindViewHolder(SectionViewHolder holder, final int position) {

        final TitleDisBildiriModel sectionModel = titleArrayList.get(position);

        holder.baslik.setText(sectionModel.getSectionLabel());

        System.out.println("Title "+mainTitle);

        // Nested scrolling is turned off so the inner list moves with the outer one instead of
        // scrolling on its own.
        holder.itemRecyclerView.setHasFixedSize(true);
        holder.itemRecyclerView.setNestedScrollingEnabled(false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(
                context, LinearLayoutManager.VERTICAL, false);
        holder.itemRecyclerView.setLayoutManager(layoutManager);

        //set the decorator for list item divider and set it
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(activity,
                DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(activity.getResources().getDrawable(R.drawable.line_divider_button));

        // A new inner adapter is built on each bind with animation type 2, reading the section's
        // own list, so the positions it reports are indices into getItemArrayList().
        BildiriDisAdapter sectionListDataAdapter = new BildiriDisAdapter(activity, sectionModel.getItemArrayList(), 2);

        holder.itemRecyclerView.setAdapter(sectionListDataAdapter);
        // The count check stops a re-bind of the same holder from stacking a second divider
        // decoration on its inner list.
        if (holder.itemRecyclerView.getItemDecorationCount() == 0) holder.itemRecyclerView.addItemDecoration(dividerItemDecoration);

        // Attaching the listener after setAdapter still works, because the inner adapter looks it
        // up only when a row is tapped.
        sectionListDataAdapter.setOnItemClickListener(new BildiriDisAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, DisBildiriModel model, int pos) {

                Intent _INT = new Intent(activity, ActivityMain.class);
                _INT.putExtra("_P_MENU_ITEM", 6);
                _INT.putExtra("_P_PAGE_ID", 107);
                _INT.putExtra("_P_TIP", 4);
                // pos indexes the same list the inner adapter was given, so this is the tapped
                // item's id; the other numeric extras are the same for every tap.
                _INT.putExtra("_P_ROW_ID", sectionModel.getItemArrayList().get(pos).get_id());
                _INT.putExtra("_P_TITLE", mainTitle);

                activity.startActivity(_INT);
            }
        });
        
    }

    @Override
    public SectionViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Every section uses the same heading-plus-list layout; the view type argument is not
        // used.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_hemsirelik_title, viewGroup, false);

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
