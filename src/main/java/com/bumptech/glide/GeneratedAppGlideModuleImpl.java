package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.RequestManagerRetriever;
import com.tr.melvilin.arg2020.app.classes.GlideRequests;

import java.util.Collections;
import java.util.Set;

/**
 * What Glide's annotation processor writes for the app (the processor is not run, since it would
 * write a second GlideRequest): Glide finds this class by name and then hands out GlideRequests.
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {

    GeneratedAppGlideModuleImpl(Context context) {
    }

    @NonNull
    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        // No library module is excluded.
        return Collections.emptySet();
    }

    @NonNull
    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        // Glide builds every RequestManager through this factory, so Glide.with returns
        // GlideRequests and the casts in GlideApp hold.
        return GlideRequests::new;
    }
}
