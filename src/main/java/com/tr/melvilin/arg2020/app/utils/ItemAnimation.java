package com.tr.melvilin.arg2020.app.utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Entry animation of list rows. A position of 0 or more staggers the start by that many steps;
 * -1 starts at once. Type 2 fades the row in while it slides up; any other type only fades it in.
 */
public class ItemAnimation {

    private static final long DURATION = 300;

    public static void animate(View view, int position, int type) {
        // Alpha is zeroed before the delay, so the row stays hidden until its own start.
        view.setAlpha(0f);
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        if (type == 2) {
            ObjectAnimator slide = ObjectAnimator.ofFloat(view, "translationY", 100f, 0f);
            set.playTogether(alpha, slide);
        } else {
            set.play(alpha);
        }
        // Each step is DURATION / 2 = 150 ms, so position 2 starts after 300 ms.
        set.setStartDelay(position < 0 ? 0 : position * (DURATION / 2));
        set.setDuration(DURATION);
        set.start();
    }
}
