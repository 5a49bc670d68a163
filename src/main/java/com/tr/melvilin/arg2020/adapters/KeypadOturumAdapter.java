/*
 * For each KeypadModel, looks the session up by id in the local session table through OturumQuery.
 * It fills the row with the session's title and its start and end times, plus the hall name,
 * resolved through the app's lookup values, when a hall is set. Taps report the KeypadModel and
 * its position. The lookup runs on every bind, on the thread that binds the row.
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
import com.tr.melvilin.arg2020.app.classes.Bootstrap;
import com.tr.melvilin.arg2020.app.utils.ItemAnimation;
import com.tr.melvilin.arg2020.models.KeypadModel;
import com.tr.melvilin.arg2020.models.OturumModel;
import com.tr.melvilin.arg2020.querys.OturumQuery;

import java.util.ArrayList;

/**
 * The sessions that have keypad questions. KeypadModel carries only the session id, so each row
 * reads its title, times and hall from the local session table.
 */
public class KeypadOturumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<KeypadModel> list;
    private OnItemClickListener mOnItemClickListener;
    private Activity _ATV;
    /**
     * Created once in the constructor and shared by all binds, like the query object below.
     */
    private Bootstrap _BS;
    private OturumQuery _OQ;
    private int animation_type;
    private int lastPosition = -1;

    public interface OnItemClickListener {
        void onItemClick(View view, KeypadModel obj, int pos);
    }

    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    public KeypadOturumAdapter(Activity activity, ArrayList<KeypadModel> newList, int _ANIMATION_TYPE) {
        list = newList;
        _ATV = activity;
        _BS = new Bootstrap(activity);
        _OQ = new OturumQuery(activity.getApplicationContext());
        animation_type = _ANIMATION_TYPE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_buton_oturum_liste, parent, false);
        return new RecyclerView.ViewHolder(v) {};
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        holder.setIsRecyclable(false);
        View v = holder.itemView;
        // Matches the session by its id, passed as the bound value for "oturum_id = ?"; only the
        // first result is used.
        ArrayList<OturumModel> oturumlar = _OQ.Select(0, "oturum_id = ?", new String[]{String.valueOf(list.get(position).getOTURUM_ID())});
        // A session missing from the table leaves the row with its layout's default texts, while
        // the row stays tappable.
        if (!oturumlar.isEmpty()) {
            OturumModel oturum = oturumlar.get(0);
            ((TextView) v.findViewById(R.id.textBaslikID)).setText(oturum.getBASLIK());
            ((TextView) v.findViewById(R.id.textBaslangicID)).setText(oturum.getBASLANGIC());
            ((TextView) v.findViewById(R.id.textBitisID)).setText(oturum.getBITIS());
            // A hall of 0 means no hall, so the salon field keeps its layout visibility; any other
            // value is shown as the lookup text for that key.
            if (oturum.getSALON() != 0) {
                TextView salon = v.findViewById(R.id.textSalonID);
                // Since rows are never recycled, this visibility never has to be reset for a later
                // row without a hall.
                salon.setVisibility(View.VISIBLE);
                salon.setText(_BS._CTRL_APP().LookupValue(oturum.getSALON()));
            }
        }
        v.findViewById(R.id.lyt_parent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, list.get(position), position);
                }
            }
        });
        if (position > lastPosition) {
            ItemAnimation.animate(v, position, animation_type);
            lastPosition = position;
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
