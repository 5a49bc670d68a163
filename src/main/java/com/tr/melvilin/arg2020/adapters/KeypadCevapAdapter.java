/*
 * Shows each KeypadCevapModel's BASLIK in a default button row and reports taps, with the model
 * and its position, to a listener set by the caller. Views are looked up on every bind instead of
 * being kept in a holder, which costs little because rows are non-recyclable. Each newly reached
 * position fades in after a delay that grows with its position.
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
import com.tr.melvilin.arg2020.models.KeypadCevapModel;

import java.util.ArrayList;

/**
 * The answer choices of one keypad question, one button row each; a tap hands the answer to the
 * caller, which sends the vote.
 */
public class KeypadCevapAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<KeypadCevapModel> list;
    private OnItemClickListener mOnItemClickListener;
    private Activity _ATV;
    private int animation_type;
    /**
     * Starts at -1 so that position 0 counts as new on the first bind.
     */
    private int lastPosition = -1;

    public interface OnItemClickListener {
        void onItemClick(View view, KeypadCevapModel obj, int position);
    }

    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    public KeypadCevapAdapter(Activity activity, ArrayList<KeypadCevapModel> newList, int _ANIMATION_TYPE) {
        list = newList;
        _ATV = activity;
        animation_type = _ANIMATION_TYPE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_buton_default, parent, false);
        // An anonymous holder is enough, since no view references are cached.
        return new RecyclerView.ViewHolder(v) {};
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Keeps this holder from being rebound to another answer, so the position captured by the
        // click listener matches its row.
        holder.setIsRecyclable(false);
        ((TextView) holder.itemView.findViewById(R.id.textBaslikID)).setText(list.get(position).getBASLIK());
        holder.itemView.findViewById(R.id.lyt_parent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    // Without a listener, a tap does nothing.
                    mOnItemClickListener.onItemClick(view, list.get(position), position);
                }
            }
        });
        // Unlike GlobalButtonAdapter, the stagger never stops here: position 5 always waits 5 ×
        // 150 ms = 750 ms the first time it appears.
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
