/*
 * Shows a flat list of BildiriModel entries in a RecyclerView, where each entry is either a
 * section header or a clickable row depending on its section flag. getItemViewType maps that flag
 * to one of two view types, and onCreateViewHolder inflates the layout for the type.
 * onBindViewHolder then fills in the category text for a header or the title for a row. Row taps
 * go to the listener set through setOnItemClickListener, and insertItem adds entries to the same
 * list the adapter reads.
 */
package com.tr.melvilin.arg2020.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tr.melvilin.arg2020.R;
import com.tr.melvilin.arg2020.models.BildiriModel;

import java.util.ArrayList;
import java.util.List;

public class AdapterListSectioned extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These are the two view-type codes returned by getItemViewType and tested in
     * onCreateViewHolder; any type other than VIEW_ITEM gets the header layout.
     */
    private final int VIEW_ITEM = 1;
    private final int VIEW_SECTION = 0;

    private List<BildiriModel> items = new ArrayList<>();

    private OnItemClickListener mOnItemClickListener;
    private Context ctx;

    public interface OnItemClickListener {
        void onItemClick(View view, BildiriModel obj, int position);
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    /**
     * The caller's list object itself is kept, so insertItem changes that same list, and changes
     * made to it from outside need a notify call before they show.
     */
    public AdapterListSectioned(Context context, List<BildiriModel> items) {
        this.items = items;
        ctx = context;
    }

    public class OriginalViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public View lyt_parent;
        public ImageView image;

        public OriginalViewHolder(View v) {
            super(v);
            name = v.findViewById(R.id.textBaslikID);
            lyt_parent = v.findViewById(R.id.lyt_parent);
        }
    }

    public static class SectionViewHolder extends RecyclerView.ViewHolder {
        public TextView title_section;

        public SectionViewHolder(View v) {
            super(v);
            title_section = v.findViewById(R.id.title_section);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        if (viewType == VIEW_ITEM) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_buton_default, parent, false);
            vh = new OriginalViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_section, parent, false);
            vh = new SectionViewHolder(v);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final BildiriModel c = items.get(position);
        // The holder's class, fixed by the view type in onCreateViewHolder, picks the branch. A
        // header shows ABSTRACT_CATEGORY and gets no click listener.
        if (holder instanceof OriginalViewHolder) {
            final OriginalViewHolder vItem = (OriginalViewHolder) holder;
            vItem.name.setText(c.getTITLE());

            vItem.lyt_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        // The holder's current position, so rows that insertItem shifted without a
                        // rebind still give their own entry.
                        int p = vItem.getAdapterPosition();
                        mOnItemClickListener.onItemClick(v, items.get(p), p);
                    }
                }
            });

        } else {
            SectionViewHolder vSection = (SectionViewHolder) holder;
            vSection.title_section.setText(c.getABSTRACT_CATEGORY());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Entries with section true become headers; for example, a list of [header, row, row]
        // yields types 0, 1, 1.
        if (items.get(position).section) {
            return VIEW_SECTION;
        }
        return VIEW_ITEM;
    }

    /**
     * Position may range from 0 to the current size. notifyItemInserted lets RecyclerView shift
     * the rows below without rebinding them.
     */
    public void insertItem(int position, BildiriModel item) {
        items.add(position, item);
        notifyItemInserted(position);
    }
}
