package com.tr.melvilin.arg2020.app.classes;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

/**
 * Entry point of the app's Glide API, as Glide's generator writes it: the request managers are
 * GlideRequests.
 */
public final class GlideApp {

    private GlideApp() {
    }

    @NonNull
    public static GlideRequests with(@NonNull Context context) {
        // The cast holds only because GeneratedAppGlideModuleImpl's factory creates GlideRequests.
        return (GlideRequests) Glide.with(context);
    }

    @NonNull
    public static GlideRequests with(@NonNull Activity activity) {
        // Ties the request to the activity's lifecycle, with the same cast as above.
        return (GlideRequests) Glide.with(activity);
    }
}
