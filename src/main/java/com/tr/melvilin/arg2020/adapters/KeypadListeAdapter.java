/*
 * Binds each KeypadSoruModel to an item_text row, with the question title above and "presentation
 * - presenter" below; a tap reports the question and its position. As in the other keypad
 * adapters, rows are non-recyclable and views are found on each bind. Each position animates only
 * the first time it is reached, staggered by its index.
 */
package com.tr.melvilin.arg2020.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tr.melvilin.arg2020.R;
import com.tr.melvilin.arg2020.app.utils.ItemAnimation;
import com.tr.melvilin.arg2020.models.KeypadSoruModel;

import java.util.ArrayList;

/**
 * The keypad questions of one session: the question, and below it the presentation and its
 * presenter; a tap opens the question.
 */
public class KeypadListeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<KeypadSoruModel> list;
    private OnItemClickListener mOnItemClickListener;
    private Activity _ATV;
    private int animation_type;
    private int lastPosition = -1;

    public interface OnItemClickListener {
        void onItemClick(View view, KeypadSoruModel obj, int position);
    }

    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    public KeypadListeAdapter(Activity activity, ArrayList<KeypadSoruModel> newList, int _ANIMATION_TYPE) {
        list = newList;
        _ATV = activity;
        animation_type = _ANIMATION_TYPE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text, parent, false);
        return new RecyclerView.ViewHolder(v) {};
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        holder.setIsRecyclable(false);
        // Read once for both text fields; the click handler reads the list again at tap time.
        KeypadSoruModel soru = list.get(position);
        ((TextView) holder.itemView.findViewById(R.id.textBaslikID)).setText(soru.getBASLIK());
        ((TextView) holder.itemView.findViewById(R.id.textIcerikID)).setText(soru.getSUNUM_BASLIK() + " - " + soru.getSUNUM_KISI());
        holder.itemView.findViewById(R.id.lyt_parent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, list.get(position), position);
                }
            }
        });
        // For example, the first binds of positions 0, 1 and 2 start after 0, 150 and 300 ms.
        // Rebinding position 1 later skips the animation, since lastPosition is already 2.
        if (position > lastPosition) {
            ItemAnimation.animate(holder.itemView, position, animation_type);
            lastPosition = position;
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
