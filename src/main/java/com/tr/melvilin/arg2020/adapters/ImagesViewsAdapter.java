package com.tr.melvilin.arg2020.adapters;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.jsibbold.zoomage.ZoomageView;
import com.tr.melvilin.arg2020.R;
import com.tr.melvilin.arg2020.app.classes.GlideApp;
import com.tr.melvilin.arg2020.models.MedyaModel;

import java.util.ArrayList;

/**
 * One zoomable page per gallery photo, showing the full image (URL); a failed list gives no pages.
 */
public class ImagesViewsAdapter extends PagerAdapter {

    private Activity _ATV;
    private ArrayList<MedyaModel> liste;

    public ImagesViewsAdapter(Activity activity, ArrayList<MedyaModel> liste) {
        this._ATV = activity;
        this.liste = liste;
    }

    @Override
    public int getCount() {
        return liste == null ? 0 : liste.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = _ATV.getLayoutInflater().inflate(R.layout.page_image, container, false);
        ZoomageView zoomImage = view.findViewById(R.id.zoomImage);
        final View loading = view.findViewById(R.id.avi);

        GlideApp.with(_ATV)
                .load(liste.get(position).getURL())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        loading.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        loading.setVisibility(View.GONE);
                        return false;
                    }
                })
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transition(DrawableTransitionOptions.withCrossFade())
                .error(R.drawable.icon_error)
                .into(zoomImage);

        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
