/*
 * Shows content rows from IcerikQuery in the activity's contentID frame, chosen by their tip
 * column. davet shows either a single invitation as formatted text with an optional image, or a
 * button list of several, where a click opens ActivityMain on page 103 with the chosen row id.
 * hakkimizda shows the first "hakkimizda" row on its own layout. Both call the private query,
 * which turns a tip and an optional id into a selection, and both fall back to page_not_null when
 * nothing matches.
 */
package com.tr.melvilin.arg2020.controllers;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.text.Layout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tr.melvilin.arg2020.R;
import com.tr.melvilin.arg2020.adapters.GlobalButtonAdapter;
import com.tr.melvilin.arg2020.app.classes.Bootstrap;
import com.tr.melvilin.arg2020.app.classes.GlideApp;
import com.tr.melvilin.arg2020.models.GlobalModel;
import com.tr.melvilin.arg2020.models.IcerikModel;
import com.tr.melvilin.arg2020.querys.IcerikQuery;
import com.tr.melvilin.arg2020.views.ActivityMain;

import java.util.ArrayList;

public class IcerikController 
{

    /**
     * Değişkenler
     */
    private Activity _ATV;
    /**
     * Frame that the pages are inflated into, found once in the constructor.
     */
    private FrameLayout _LAYOUT;

    private Bootstrap _BS;
    private IcerikQuery _IQ;
    private Intent _IN;

    /**
     * Holds the row last rendered by davet or hakkimizda. It is only assigned in those methods,
     * and each call overwrites it.
     */
    private IcerikModel icerikModel;



    /**
     * Constructer Metod
     */
    public  IcerikController(Activity atv)
    {
        _LAYOUT = atv.findViewById(R.id.contentID);
        _ATV = atv;

        _BS = new Bootstrap(atv);
        _IQ = new IcerikQuery(atv);
    }

    /**
     * Lists the invitations, or shows the one ROW_ID names.
     */
    public void davet(long ROW_ID)
    {
        //--- Data query lis
        _BS._FLOG("ROW_ID => "+String.valueOf(ROW_ID));
        // ROW_ID -1 asks for every invitation; any other value looks up that single _id.
        final ArrayList<IcerikModel> dbListe = query(ROW_ID,"davet");

        //--- View seçimi
        if(dbListe.isEmpty())
        {
            _ATV.getLayoutInflater().inflate(R.layout.page_not_null,_LAYOUT,true);
        }
        else if(dbListe.size() == 1)
        {
            // The single-row page is chosen by result size alone, so if ROW_ID -1 finds only one
            // invitation, it is shown directly as text rather than as a one-item list.
            _ATV.getLayoutInflater().inflate(R.layout.page_text,_LAYOUT,true);

            icerikModel = dbListe.get(0);

            TextView textView;
            RoundedImageView imageView;
            // These lookups work only because page_text was just inflated into _LAYOUT; before
            // that, the views are not in the activity.
            textView = _ATV.findViewById(R.id.textID);
            imageView = _ATV.findViewById(R.id.imageID);

            _BS._FLOG("İmage Url => "+icerikModel.getIMAGE_URL());

            // A missing image arrives as the string "null", which is skipped like null and empty.
            if (icerikModel.getIMAGE_URL() == null || icerikModel.getIMAGE_URL().equals("null") || icerikModel.getIMAGE_URL().equals("")) 
            {}
            else
            {
                imageView.setVisibility(View.VISIBLE);
                GlideApp.with(_ATV)
                        .load(icerikModel.getIMAGE_URL())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .error(R.drawable.icon_error)
                        .into(imageView);
            }

            // With a null ICERIK the text view keeps its layout content. Otherwise the HTML is
            // rendered and justified from API 26, where setJustificationMode exists.
            if(icerikModel.getICERIK() != null)
            {
                textView.setText(Html.fromHtml(icerikModel.getICERIK()));

                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O)
                {
                    textView.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
                }
            }
        }
        else
        {
            _ATV.getLayoutInflater().inflate(R.layout.page_recylerview,_LAYOUT,true);

            // Each row is reduced to its ROW_ID and BASLIK for the generic button adapter. The
            // list is final, so the click handler indexes the same items the adapter shows.
            final ArrayList<GlobalModel> globalList = new ArrayList<>();

            for (IcerikModel im : dbListe)
            {
                GlobalModel GM = new GlobalModel();
                GM.setROW_ID(im.getROW_ID());
                GM.setTITLE(im.getBASLIK());

                globalList.add(GM);
            }

            GlobalButtonAdapter GA = new GlobalButtonAdapter(_ATV.getApplicationContext(),globalList,2);

            DividerItemDecoration divider = new DividerItemDecoration(_ATV,DividerItemDecoration.VERTICAL);
            divider.setDrawable(_ATV.getResources().getDrawable(R.drawable.line_divider_button));

            RecyclerView recyclerView = _ATV.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(_ATV));
            recyclerView.setHasFixedSize(false);
            recyclerView.setAdapter(GA);
            recyclerView.addItemDecoration(divider);

            GA.setOnItemClickListener(new GlobalButtonAdapter.OnItemClickListener() 
            {
                @Override
                public void onItemClick(View view , GlobalModel object , int position)
                {
                
                        // A click starts a new ActivityMain with menu item 2, page 103, the
                        // localized invitation title and the chosen row's ROW_ID, the kind of id
                        // that davet matches against _id.
                        _IN = new Intent(_ATV,ActivityMain.class);
                        _IN.putExtra("_P_MENU_ITEM",2);                                          //--- MENU ITEM   2
                        _IN.putExtra("_P_PAGE_ID",103);                                          //--- PAGE ID GEÖNDERDİK               103
                        _IN.putExtra("_P_TITLE",_ATV.getString(R.string.INVITATION));            //--- TITLE            
                        _IN.putExtra("_P_ROW_ID",globalList.get(position).getROW_ID());         //--- GERİ GÖNDERDİK ROW_ID
                        _ATV.startActivity(_IN);
                } 
            });
        }
    }

    public void hakkimizda()
    {
        // The -1 only fills the id parameter; for "hakkimizda", query ignores it and filters by
        // tip.
        ArrayList<IcerikModel> dbListe = query(-1,"hakkimizda");

        if(dbListe.isEmpty())
        {
            _ATV.getLayoutInflater().inflate(R.layout.page_not_null,_LAYOUT,true);
        }
        else
        {
            _ATV.getLayoutInflater().inflate(R.layout.page_hakkimizda,_LAYOUT,true);

            // Only the first returned row is shown, even when several rows match.
            icerikModel = dbListe.get(0);

            TextView textView;
            ImageView imageView;
            textView = _ATV.findViewById(R.id.textID);
            imageView = _ATV.findViewById(R.id.imageID);
            
            _BS._FLOG("İmage Url => "+icerikModel.getIMAGE_URL());
            

            // A null IMAGE_URL or the string "null" hides the image here; an empty one is passed
            // to Glide.
            if (icerikModel.getIMAGE_URL() == null || icerikModel.getIMAGE_URL().equals("null")) 
            {}
            else
            {
                imageView.setVisibility(View.VISIBLE);

                // AUTOMATIC lets Glide choose what to cache for each source, unlike the ALL used
                // for invitations and announcements.
                GlideApp.with(_ATV)
                        .load(icerikModel.getIMAGE_URL())
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .error(R.drawable.icon_error)
                        .into(imageView);
            }

            if(icerikModel.getICERIK() != null)
            {
                textView.setText(Html.fromHtml(icerikModel.getICERIK()));

                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O)
                {
                    textView.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
                }
            }
        }
    }



    /**
     * Query metodu
     * @param ID
     * @param tip
     * @return
     */
    private ArrayList<IcerikModel> query(long ID , String tip)
    {
        //--- Query parametreleri
        String __s = null;
        // If tip is neither "davet" nor "hakkimizda", both stay null and Select gets no filter.
        String[] __a = null;
        
        if(tip.equals("davet"))
        {
             // Worked cases: query(-1, "davet") gives "tip = ?" with {"davet"}. query(7, "davet")
             // replaces the selection with "_id = ?" and {"7"}, so the tip is not checked when a
             // specific id is given.
             __s = "tip = ?";
            
            if(ID == -1)    //bize hiç bir id gelmediyse
            {
                __a = new String[]{tip};
            }
            else
            {
                __a = new String[]{String.valueOf(ID)};

                __s = "_id = ?";
            }
        }
        else if(tip.equals("hakkimizda"))
        {
            // This branch always filters by tip and never by ID.
            __s = "tip = ?";

            __a = new String[]{tip};
        }


        return _IQ.Select(__s,__a);
    }
}
