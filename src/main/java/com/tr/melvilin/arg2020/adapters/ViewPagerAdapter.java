/*
 * Supplies ViewPager pages built from a list of announcement records, each page showing an image
 * and an HTML-rendered title. instantiateItem inflates a page, adds it to the pager and returns
 * the view itself as the page key. isViewFromObject and destroyItem rely on that key. A tap on a
 * page passes its record and position to the optional click listener.
 */
package com.tr.melvilin.arg2020.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tr.melvilin.arg2020.R;
import com.tr.melvilin.arg2020.app.classes.GlideApp;
import com.tr.melvilin.arg2020.models.DuyuruModel;

import java.util.ArrayList;

public class ViewPagerAdapter extends PagerAdapter {
    private Context context;
    private LayoutInflater layoutInflater;
    private OnItemClickListener mOnItemClickListener;
    /**
     * The initial empty list is replaced by the constructor argument, and getCount reads that
     * list's size.
     */
    private ArrayList<DuyuruModel> liste = new ArrayList<>();

    public interface OnItemClickListener {
        void onItemClick(View view, DuyuruModel obj, int position);
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    public ViewPagerAdapter(Context context, ArrayList<DuyuruModel> liste) {
        this.context = context;
        this.liste = liste;
    }

    private Integer[] images = {R.drawable.haber_standart, R.drawable.haber_standart, R.drawable.haber_standart};

    @Override
    public int getCount() {
        return liste.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the inflated view as the page
        // object.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.slider_layout, null);

        RoundedImageView haberImage = view.findViewById(R.id.haberImgID);

        // An image URL stored as the text "null" skips loading altogether. Any other URL is loaded
        // with disk caching and a cross-fade, falling back to haber_standart on error.
        if (!liste.get(position).getIMAGE_URL().equals("null")) {
            GlideApp.with(context).load(liste.get(position).getIMAGE_URL())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .error(R.drawable.haber_standart)
                    .into(haberImage);
        }

        TextView haberBaslik = view.findViewById(R.id.textHomeHaberID);
        haberBaslik.setText(Html.fromHtml(liste.get(position).getBASLIK()));

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    // position is captured when the page is created, so a tap reports the list
                    // item at that index.
                    mOnItemClickListener.onItemClick(view, liste.get(position),position);
                }
            }
        });

        ViewPager vp = (ViewPager) container;
        // The view is added to the pager and returned as the key that destroyItem later removes.
        vp.addView(view, 0);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        ViewPager vp = (ViewPager) container;
        View view = (View) object;
        vp.removeView(view);

    }
}
