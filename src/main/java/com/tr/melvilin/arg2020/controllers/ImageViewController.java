/*
 * Shows full-screen images in the activity's contentID frame. index displays one image from a URL
 * in a zoomable view with a loading indicator, and ViewImage opens a swipeable pager of media
 * items from JsonParsing at a given position. The Glide load for a single image sits in the static
 * yukle, so it can be called without a controller instance.
 */
package com.tr.melvilin.arg2020.controllers;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.jsibbold.zoomage.ZoomageView;
import com.tr.melvilin.arg2020.R;
import com.tr.melvilin.arg2020.adapters.ImagesViewsAdapter;
import com.tr.melvilin.arg2020.app.classes.GlideApp;
import com.tr.melvilin.arg2020.app.services.JsonParsing;
import com.tr.melvilin.arg2020.models.MedyaModel;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

public class ImageViewController 
{
    private Activity _ATV;
    /**
     * Frame found once in the constructor, so the activity's content view must already hold
     * contentID.
     */
    private FrameLayout _LAYOUT;

    public ImageViewController(Activity atv) 
    {
        _ATV = atv;
        _LAYOUT = atv.findViewById(R.id.contentID);
    }

    public void index(String _URL)
    {
        _ATV.getLayoutInflater().inflate(R.layout.page_image, _LAYOUT, true);

        // The zoom view and the indicator exist only after page_image is inflated, so these
        // lookups must follow the inflate.
        final ZoomageView zoomImage = _ATV.findViewById(R.id.zoomImage);
        final AVLoadingIndicatorView loading = _ATV.findViewById(R.id.avi);

        System.out.println("URL => "+_URL);

        yukle(_ATV, _URL, zoomImage, loading);
    }

    /**
     * Loads the image at _URL into zoomImage and hides the loading indicator when Glide is done;
     * the gallery pager's pages load the same way.
     */
    public static void yukle(Activity _ATV, String _URL, ZoomageView zoomImage, final View loading)
    {
        GlideApp.with(_ATV)
                .load(_URL)
                .listener(new RequestListener<Drawable>() //load resource istek dinlendi
                {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) 
                    {
                        // The indicator is hidden on failure as well as on success, so it never
                        // keeps spinning after a bad URL. Returning false lets Glide go on to put
                        // icon_error into the view.
                        loading.setVisibility(View.GONE);
                        return false;
                    }
        
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) 
                    {
                        loading.setVisibility(View.GONE);
                        // Returning false here lets Glide set the drawable into zoomImage with the
                        // cross-fade as usual.
                        return false;
                    }
                })
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transition(DrawableTransitionOptions.withCrossFade())
                .error(R.drawable.icon_error)
                .into(zoomImage);     
                    }

      public void ViewImage(int pozisyon)
      {
        // The whole list is read before the pager layout is inflated and is passed to
        // ImagesViewsAdapter as it is.
        final ArrayList<MedyaModel> medyaListe = new JsonParsing(_ATV).jsonMedyaListe(2);
        
        _ATV.getLayoutInflater().inflate(R.layout.page_image_pager, _LAYOUT, true);
        
        ViewPager pager = _ATV.findViewById(R.id.pager);
        pager.setVisibility(View.VISIBLE);
        pager.setAdapter(new ImagesViewsAdapter(_ATV, medyaListe));
        // This is set after the adapter so the pager has pages to choose from. ViewPager clamps a
        // pozisyon past the last item to the last page.
        pager.setCurrentItem(pozisyon);
      }
   }
