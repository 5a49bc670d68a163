/*
 * Builds one page per MedyaModel: it inflates page_image, hands the item's URL, the zoom view and
 * the loading indicator to ImageViewController.yukle, then adds the page to the container. The
 * page view itself is the key object returned to the pager, which isViewFromObject and destroyItem
 * rely on.
 */
package com.tr.melvilin.arg2020.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.jsibbold.zoomage.ZoomageView;
import com.tr.melvilin.arg2020.R;
import com.tr.melvilin.arg2020.controllers.ImageViewController;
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
        // A null list yields zero pages, so instantiateItem is never asked for an index.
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
        View loading = view.findViewById(R.id.avi);

        ImageViewController.yukle(_ATV, liste.get(position).getURL(), zoomImage, loading);

        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // object is the view that instantiateItem returned, so the cast holds.
        container.removeView((View) object);
    }
}
