package com.viethoa;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.viethoa.models.AlphabetItem;

import java.util.List;

/**
 * Stand-in for the fast scroller library (no registry here serves it): a vertical bar of the
 * alphabet's letters beside a RecyclerView; a tap on a letter scrolls the list to its first row
 * and marks that letter.
 */
public class RecyclerViewFastScroller extends LinearLayout {

    /** Implemented by the list's adapter: the text of the row at a position. */
    public interface BubbleTextGetter {
        String getTextToShowInBubble(int pos);
    }

    private RecyclerView recyclerView;

    public RecyclerViewFastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void setUpAlphabet(final List<AlphabetItem> alphabet) {
        removeAllViews();
        for (final AlphabetItem item : alphabet) {
            final TextView letter = new TextView(getContext());
            letter.setText(item.word);
            letter.setPadding(16, 4, 16, 4);
            letter.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int i = 0; i < alphabet.size(); i++) {
                        alphabet.get(i).isActive = alphabet.get(i) == item;
                        ((TextView) getChildAt(i)).setTypeface(null, alphabet.get(i).isActive ? Typeface.BOLD : Typeface.NORMAL);
                    }
                    if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                        ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(item.position, 0);
                    } else {
                        recyclerView.scrollToPosition(item.position);
                    }
                }
            });
            addView(letter);
        }
    }
}
