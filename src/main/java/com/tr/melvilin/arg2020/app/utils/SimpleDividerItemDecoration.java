/*
 * Draws a drawable as a horizontal divider under each visible RecyclerView child except the last,
 * spanning the list's width inside its left and right padding.
 */
package com.tr.melvilin.arg2020.app.utils;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration {
    private Drawable mDivider;

    public SimpleDividerItemDecoration(Drawable divider){
        mDivider = divider;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        // Stopping at childCount - 2 skips the last child: with 3 children, dividers go under
        // children 0 and 1; with 0 or 1 child, none are drawn.
        for(int i = 0; i <= childCount - 2; i++){
            View view = parent.getChildAt(i);
            if(i != childCount - 1){
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();

                int top = view.getBottom() + params.bottomMargin;
                // Height comes from the drawable's intrinsic height, starting just below the
                // child's bottom margin.
                int bottom = top + mDivider.getIntrinsicHeight();

                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }
        }
    }
}
