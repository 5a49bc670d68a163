/*
 * Builds the announcements screens inside the activity's contentID frame. index lists the rows
 * DuyuruQuery returns, and detay shows one row found by its _id. Both inflate a layout into that
 * frame before looking up its views, and both fall back to page_not_null when the query returns
 * nothing. A click in the list branches on the row's TIP: "text" and "image" rows open
 * ActivityMain with menu and page ids in the intent extras, and "url" rows pass ICERIK to whatever
 * app handles ACTION_VIEW.
 */
package com.tr.melvilin.arg2020.controllers;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.Layout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tr.melvilin.arg2020.R;
import com.tr.melvilin.arg2020.adapters.DuyuruAdapter;
import com.tr.melvilin.arg2020.app.classes.Bootstrap;
import com.tr.melvilin.arg2020.app.classes.GlideApp;
import com.tr.melvilin.arg2020.models.DuyuruModel;
import com.tr.melvilin.arg2020.querys.DuyuruQuery;
import com.tr.melvilin.arg2020.views.ActivityMain;

import java.util.ArrayList;

public class DuyurularController 
{
    /**
     * Değişkenler
     */
    private Activity _ATV;
    /**
     * Frame that every page layout is inflated into. It is looked up once in the constructor, so
     * the activity must already have a content view holding contentID when the controller is
     * built.
     */
    private FrameLayout _LAYOUT;

    private Bootstrap _BS;
    private DuyuruQuery _DQ;
    /**
     * Reused by each click that opens ActivityMain; every such click replaces it with a new Intent
     * rather than changing the old one.
     */
    private Intent _IN;

    /**
     * Constructer Metod
     */
    public  DuyurularController(Activity atv)
    {
        _LAYOUT = atv.findViewById(R.id.contentID);
        _ATV = atv;

        _BS = new Bootstrap(atv);
        _DQ = new DuyuruQuery(atv);
    }

    /**
     * Liste index metodu
     */
    public void index()
    {
        //--- Query parametreleri
        String __s = null;
        // Both the selection and its arguments are null, so Select is given no filter.
        String[] __a = null;

        //--- Data query lis
        final ArrayList<DuyuruModel> dbListe = _DQ.Select(__s,__a);
        _BS._FLOG("Duyurular Size => "+dbListe.size());
        //--- View seçimi
        if(dbListe.isEmpty())
        {
            // With attachToRoot set to true, the layout is added directly to _LAYOUT; nothing else
            // is built on this path.
            _ATV.getLayoutInflater().inflate(R.layout.page_not_null,_LAYOUT,true);
        }
        else
       {
            // This inflation must come before the findViewById below, because recyclerView exists
            // in the activity only after this layout is attached.
            _ATV.getLayoutInflater().inflate(R.layout.page_recylerview,_LAYOUT,true);

            // dbListe is final, so the click listener reads the same list the adapter draws, and
            // each clicked position indexes into it.
            DuyuruAdapter DA = new DuyuruAdapter(_ATV.getApplicationContext(),dbListe,2);

            DividerItemDecoration divider = new DividerItemDecoration(_ATV,DividerItemDecoration.VERTICAL);
            divider.setDrawable(_ATV.getResources().getDrawable(R.drawable.line_divider_button));

            RecyclerView recyclerView = _ATV.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(_ATV));
            recyclerView.setHasFixedSize(false);
            recyclerView.setAdapter(DA);
            recyclerView.addItemDecoration(divider);

            DA.setOnItemClickListener(new DuyuruAdapter.OnItemClickListener() 
            {
                @Override
                public void onItemClick(View view , DuyuruModel object , int position)
                {
                    // TIP is matched exactly and case-sensitively. A row with any other value,
                    // such as "Text", does nothing when clicked.
                    if(dbListe.get(position).getTIP().equals("text"))
                    {
                        // Starts a new ActivityMain with menu item 10, page id 111, the localized
                        // announcement title and this row's ROW_ID, the same kind of id that detay
                        // looks up.
                        _IN = new Intent(_ATV,ActivityMain.class);
                        _IN.putExtra("_P_MENU_ITEM",10);                                        //--- DUYURULRA MENU ITEM Geldik
                        _IN.putExtra("_P_PAGE_ID",111);                                         //--- PAGE ID GEÖNDERDİK
                        _IN.putExtra("_P_TITLE",_ATV.getString(R.string.ANNOUNCEMENT));          //--- TITLE            
                        _IN.putExtra("_P_ROW_ID", dbListe.get(position).getROW_ID());            //--- GERİ GÖNDERDİK ROW_ID
                        _ATV.startActivity(_IN);                                                         
                    }
                    else if(dbListe.get(position).getTIP().equals("image"))
                    {
                        // Image rows open only when _BS._CONNECTION() returns true. Otherwise
                        // _BS.ConnectionDialog() is called and no activity starts.
                        if(_BS._CONNECTION())
                        {
                            _IN = new Intent(_ATV,ActivityMain.class);
                            _IN.putExtra("_P_MENU_ITEM",10);                             //--- DUYURULRA MENU ITEM Geldik
                            _IN.putExtra("_P_PAGE_ID",116);                              //--- PAGE ID GEÖNDERDİK
                            // Page 116 gets the row's own BASLIK as its title rather than the
                            // fixed string, plus the row's IMAGE_URL under _ImageURL.
                            _IN.putExtra("_P_TITLE",dbListe.get(position).getBASLIK());  //--- TITLE 
                            _IN.putExtra("_ImageURL",dbListe.get(position).getIMAGE_URL());   //IMAGE URL GÖÖNDERDİK
                            _ATV.startActivity(_IN);    
                        }
                        else
                        {
                            _BS.ConnectionDialog();
                        }
                    }
                    else if(dbListe.get(position).getTIP().equals("url"))
                    {
                        // For "url" rows, ICERIK holds the address. It is parsed as it is and
                        // opened by the system's ACTION_VIEW handler, with no connection check.
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(dbListe.get(position).getICERIK()));
                        _ATV.startActivity(intent);
                    }
                }
            });
        }
    }




    /**
     * Detay metodu
     * @param ID
     */
    public void detay(long ID)
    {
        // The id is bound as a string argument: ID 42 gives the selection "_id = ?" with {"42"}.
        // Only the first match is shown.
        String[] __a = {String.valueOf(ID)};
        ArrayList<DuyuruModel> listdb = _DQ.Select("_id = ?",__a);

        if(listdb.isEmpty())     //boşsa
        {
            _ATV.getLayoutInflater().inflate(R.layout.page_not_null,_LAYOUT,true);
        }
        else
        {
            _ATV.getLayoutInflater().inflate(R.layout.page_duyuru_text,_LAYOUT,true);

            DuyuruModel dm = listdb.get(0);

            TextView textView,textBaslik,textZaman;
            RoundedImageView imageView;

            textView    = _ATV.findViewById(R.id.textID);
            textBaslik  = _ATV.findViewById(R.id.textBaslikID);
            textZaman   = _ATV.findViewById(R.id.textZamanID);
            imageView   = _ATV.findViewById(R.id.imageID);

            _BS._FLOG("İmage Url => "+dm.getIMAGE_URL());

            // A null value, the literal text "null" or an empty string leaves the image view at
            // the layout's own visibility. Any other value makes the view visible and starts a
            // Glide load, which shows icon_error if loading fails.
            if (dm.getIMAGE_URL() == null || dm.getIMAGE_URL().equals("null") || dm.getIMAGE_URL().equals("")) 
            {}
            else
            {
                imageView.setVisibility(View.VISIBLE);
                GlideApp.with(_ATV)
                        .load(dm.getIMAGE_URL())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .error(R.drawable.icon_error)
                        .into(imageView);
            }

            // The title view is made visible only when BASLIK is non-null; otherwise it keeps the
            // layout's visibility.
            if(dm.getBASLIK() != null)
            {
                textBaslik.setVisibility(View.VISIBLE);
                textBaslik.setText(dm.getBASLIK());
            }

            if(dm.getICERIK() != null)
            {
                // ICERIK is rendered as HTML markup. Inter-word justification is applied only from
                // API 26, where setJustificationMode exists.
                textView.setText(Html.fromHtml(dm.getICERIK()));

                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O)
                {
                    textView.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
                }
            }
        }
    }
}
