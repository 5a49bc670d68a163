/*
 * Lists the general-information rows for one level, ordered by their pozisyon column, in a
 * RecyclerView placed in the activity's contentID frame, or shows page_not_null when the level has
 * no rows. The private query builds the filter that index uses. A click branches on the row's TIP:
 * "image" opens ActivityMain on page 116 with the row's URL, "listview" opens it on page 104 with
 * the row's ID as the next level, and "pdf" passes the URL to PdfTask under a random file name.
 * Image and pdf rows first need _BS._CONNECTION() to return true.
 */
package com.tr.melvilin.arg2020.controllers;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tr.melvilin.arg2020.R;
import com.tr.melvilin.arg2020.adapters.GenelBilgilerAdapter;
import com.tr.melvilin.arg2020.app.classes.Bootstrap;
import com.tr.melvilin.arg2020.models.GenelBilgilerModel;
import com.tr.melvilin.arg2020.querys.GenelBilgilerQuery;
import com.tr.melvilin.arg2020.tasks.PdfTask;
import com.tr.melvilin.arg2020.views.ActivityMain;

import java.util.ArrayList;
import java.util.UUID;

public class GenelBilgilerController
{
    /**
     * Değişkenler
     */
    private Activity _ATV;
    /**
     * Target frame for the inflated pages, found once in the constructor from the activity's
     * current content view.
     */
    private FrameLayout _LAYOUT;

    private GenelBilgilerQuery _GQ;
    private Bootstrap _BS;
    private Intent _IN;

    /**
     * Constructer Metod
     */
    public  GenelBilgilerController(Activity atv)
    {
        _LAYOUT = atv.findViewById(R.id.contentID);
        _ATV = atv;

        _BS = new Bootstrap(atv);
        _GQ = new GenelBilgilerQuery(atv);
    }

    /**
     * Liste index metodu
     */
    public void index(int LEVEL)
    {
        // For LEVEL 0 this runs Select with "level = ?" and {"0"}, ordered by pozisyon.
        final ArrayList<GenelBilgilerModel> dbListe = query(LEVEL);

        //--- View seçimi
        if(dbListe.isEmpty())
        {
            _ATV.getLayoutInflater().inflate(R.layout.page_not_null,_LAYOUT,true);
        }
        else
        {
            // This layout must be inflated before the recyclerView lookup, which only succeeds
            // once the layout is attached to _LAYOUT.
            _ATV.getLayoutInflater().inflate(R.layout.page_recylerview,_LAYOUT,true);

            GenelBilgilerAdapter GA = new GenelBilgilerAdapter(_ATV.getApplicationContext(),dbListe,2);

            DividerItemDecoration divider = new DividerItemDecoration(_ATV,DividerItemDecoration.VERTICAL);
            divider.setDrawable(_ATV.getResources().getDrawable(R.drawable.line_divider_button));

            RecyclerView recyclerView = _ATV.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(_ATV));
            recyclerView.setHasFixedSize(false);
            recyclerView.setAdapter(GA);
            recyclerView.addItemDecoration(divider);

            GA.setOnItemClickListener(new GenelBilgilerAdapter.OnItemClickListener() 
            {
                @Override
                public void onItemClick(View view, GenelBilgilerModel object, int position) 
                {
                    // The clicked row is taken from dbListe by position, so the adapter's
                    // positions must follow this list's order.
                    GenelBilgilerModel BM = dbListe.get(position);

                    //--- Activity IMAGE VİEW
                    if(BM.getTIP().equals("image"))
                    {
                        // Without a connection, _BS.ConnectionDialog() is called instead and no
                        // activity starts.
                        if(_BS._CONNECTION())
                        {
                            _IN = new Intent(_ATV,ActivityMain.class);
                            _IN.putExtra("_P_MENU_ITEM",3);                                              //--- GENEL BİLGİLERİ MENU ITEM Geldik   3
                            _IN.putExtra("_P_PAGE_ID",116);                                              //--- PAGE ID GEÖNDERDİK 116
                            _IN.putExtra("_P_TITLE",dbListe.get(position).getBASLIK());                  //--- TITLE            
                            _IN.putExtra("_ImageURL",dbListe.get(position).getURL());                    //IMAGE URL GÖÖNDERDİK
                            _ATV.startActivity(_IN);                                                          
                        }
                        else
                        {
                            _BS.ConnectionDialog();
                        }
                    }
                    //--- Activity LİSTVİEW
                    else if(BM.getTIP().equals("listview"))
                    {
                        _IN = new Intent(_ATV,ActivityMain.class);
                        _IN.putExtra("_P_MENU_ITEM",3);                                            //--- GENEL BİLGİLERİ MENU ITEM Geldik   3
                        _IN.putExtra("_P_PAGE_ID",104);                                            //--- PAGE ID GEÖNDERDİK
                        _IN.putExtra("_P_TITLE",dbListe.get(position).getBASLIK());                //--- TITLE 
                        // The row's ID goes under "LEVEL", the same kind of value that index(int)
                        // takes to filter the level column.
                        _IN.putExtra("LEVEL",dbListe.get(position).getID());                       //--- YENİ LEVEL ID GÖNDERDİK
                        _ATV.startActivity(_IN);  
                    }
                    //--- PDF
                    else if(BM.getTIP().equals("pdf"))
                    {
                        if(_BS._CONNECTION())
                        {
                            // A new random UUID gives every download its own file name ending in
                            // .pdf, so no download reuses an earlier name.
                            String generatedFileName = UUID.randomUUID().toString()+".pdf";
                        
                            PdfTask PT = new PdfTask(_ATV);
                            // The row's URL and the generated name are passed to PdfTask.execute
                            // in that order.
                            PT.execute(BM.getURL(),generatedFileName);
                        }
                        else
                        {
                            // With no connection the PDF is not requested; only the dialog is
                            // shown.
                            _BS.ConnectionDialog();
                        }
                    }
                }
            });
        }
    }



    /**
     * Query metodu
     * @param LEVEL
     * @return
     */
    private ArrayList<GenelBilgilerModel> query(int LEVEL)
    {
        //--- Query parametreleri
        String __s = "level = ?";
        String   _levelin = String.valueOf(LEVEL);
        String[] __a = {_levelin};
        // Rows come back sorted by the pozisyon column. LEVEL is bound as text, so -1 becomes
        // "-1".
        String   __order = "pozisyon";

        return _GQ.Select(__s,__a,__order);
    }

}
