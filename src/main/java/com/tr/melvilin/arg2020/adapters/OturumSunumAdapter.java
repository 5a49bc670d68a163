/*
 * Binds a list of presentation records to expandable RecyclerView cards, each showing title, time
 * range, speaker block and description. For each card, onBindViewHolder looks up the speaker
 * through KisiQuery and reads app settings via Bootstrap to decide which optional parts and
 * buttons appear. The PDF, voting and speaker buttons start a PdfTask or open ActivityMain with
 * page extras. A tap on the card toggles its detail area. Entry animations run once per position,
 * in increasing order, through setAnimation, which shares lastPosition and on_attach with the
 * scroll listener.
 */
package com.tr.melvilin.arg2020.adapters;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tr.melvilin.arg2020.R;
import com.tr.melvilin.arg2020._AppSetup;
import com.tr.melvilin.arg2020.app.classes.Bootstrap;
import com.tr.melvilin.arg2020.app.classes.GlideApp;
import com.tr.melvilin.arg2020.app.constants.Constant;
import com.tr.melvilin.arg2020.app.db.DbQuery;
import com.tr.melvilin.arg2020.app.utils.ItemAnimation;
import com.tr.melvilin.arg2020.controllers.AppControllers;
import com.tr.melvilin.arg2020.models.KisiModel;
import com.tr.melvilin.arg2020.models.SunumModel;
import com.tr.melvilin.arg2020.querys.KisiQuery;
import com.tr.melvilin.arg2020.tasks.PdfTask;
import com.tr.melvilin.arg2020.views.ActivityMain;

import java.util.List;
import java.util.UUID;

public class OturumSunumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Activity used as the context for queries, intents, string resources and image loading; the
     * constructor's context argument is stored here.
     */
    private Activity act;
    private AppControllers _ACTRL;
    private List<SunumModel> items;
    private OnItemClickListener mOnItemClickListener;

    // variables
    private boolean on_attach = true;
    /**
     * Animation style passed unchanged to ItemAnimation.animate for every animated card.
     */
    private int animation_type = 0;
    /**
     * Supplies settings lookups, the connectivity check, the connection dialog and alerts used
     * during binding.
     */
    private Bootstrap _BS;

    /**
     * Created once in the constructor and reused for the speaker lookup on every bind.
     */
    private KisiQuery kisiQuery;

    public interface OnItemClickListener {
        void onItemClick(View view, SunumModel obj, int pos);
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    public OturumSunumAdapter(Activity context, List<SunumModel> items, int animation_type) {
        this.act = context;
        this.items = items;
        this.animation_type = animation_type;
        kisiQuery = new KisiQuery(act);
        _BS = new Bootstrap(act);
        _ACTRL = new AppControllers(act);
    }

    private class OriginalViewHolder extends RecyclerView.ViewHolder {

        public View lyt_parent;
        private RoundedImageView image;
        private TextView konusmaciTipi, textAdSoyad, unvan, Baslik, txtBaslangic, txtBitis,sunumAciklama;
        private LinearLayout linKisiBilgi, linDetay, linSaat,linSunumAciklama;
        private Button btnKisiDetay, btnSunumOyla, btnSunumPdf;
        private AppCompatImageView downUpImage;

        public OriginalViewHolder(View view) {
            super(view);
            Baslik = view.findViewById(R.id.textBaslikID);
            linSaat = view.findViewById(R.id.LinSaatID);
            txtBaslangic = view.findViewById(R.id.textBaslangicID);
            txtBitis = view.findViewById(R.id.textBitisID);
            textAdSoyad = view.findViewById(R.id.textAdSoyadID);
            linKisiBilgi = view.findViewById(R.id.linKisiBilgiID);
            downUpImage = view.findViewById(R.id.downUpImageID);
            linDetay = view.findViewById(R.id.linDetayID);
            sunumAciklama = view.findViewById(R.id.sunumAciklamaID);
            linSunumAciklama = view.findViewById(R.id.linSunumAciklamaID);
            btnKisiDetay = view.findViewById(R.id.btnKisiDetayID);
            btnSunumOyla = view.findViewById(R.id.btnSunumOylaID);
            btnSunumPdf = view.findViewById(R.id.btnSunumPDF);
            konusmaciTipi = view.findViewById(R.id.textKonusmaciID);
            image = view.findViewById(R.id.imageID);
            unvan = view.findViewById(R.id.textUnvanID);
            lyt_parent = view.findViewById(R.id.lyt_parent);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_oturum_sunum, parent, false);
        return new OriginalViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        Log.e("onBindViewHolder","onBindViewHolder : "+position);
        // Holders are never recycled, so each bind starts from a freshly inflated layout. Binding
        // only ever switches sections to VISIBLE and never back to GONE, so a reused holder would
        // keep sections left visible by an earlier item.
        holder.setIsRecyclable(false);

        if (holder instanceof OriginalViewHolder) {
            final OriginalViewHolder view = (OriginalViewHolder) holder;

            final SunumModel sunum = items.get(position);
            view.Baslik.setText(sunum.getBASLIK());

            // The start time is compared with the literal text "null" as well as the empty string.
            // Only when both checks fail is the time row shown, filled with the start and end
            // values.
            if (!sunum.getBASLANGIC().equals("") && !sunum.getBASLANGIC().equals("null")) {
                view.linSaat.setVisibility(View.VISIBLE);
                view.txtBaslangic.setText(sunum.getBASLANGIC());
                view.txtBitis.setText(sunum.getBITIS());
            }

            // The whole speaker block, including the image, is skipped when the presentation's
            // person id equals _AppSetup.GIZLI_KISI_ID.
            if (_AppSetup.GIZLI_KISI_ID != sunum.getKISI_ID()) {
                view.linKisiBilgi.setVisibility(View.VISIBLE);

                final KisiModel kisi = kisiQuery.KisiBilgi(sunum.getKISI_ID());

                // With no speaker record, the name, title and all three buttons stay unbound. The
                // image below is still loaded when the kisi_resim setting allows it.
                if (kisi != null) {

                    String adSoyad;

                    // A middle name stored as the text "null" is left out. For example, AD "A",
                    // IKINCI_AD "null" and SOYAD "C" give "A C". With IKINCI_AD "B" the result is
                    // "A B C".
                    if (!kisi.getIKINCI_AD().equals("null")) {
                        adSoyad = kisi.getAD() + " " + kisi.getIKINCI_AD() +" "+ kisi.getSOYAD();
                    } else {
                        adSoyad = kisi.getAD() + " "+ kisi.getSOYAD();
                    }

                    view.textAdSoyad.setText(adSoyad);

                    // The title appears only when it is non-empty, is not "null", and the
                    // kisi_unvan setting is exactly "1".
                    if (!kisi.getUNVAN().equals("") && !kisi.getUNVAN().equals("null") && _BS._CTRL_APP().SettingValue("kisi_unvan").equals("1")) {
                        view.unvan.setVisibility(View.VISIBLE);
                        view.unvan.setText(kisi.getUNVAN());
                    }

                    if (_BS._CTRL_APP().SettingValue("sunum_pdf").equals("1")) {
                        view.btnSunumPdf.setVisibility(View.VISIBLE);

                        view.btnSunumPdf.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                if(_BS._CONNECTION()){

                                    System.out.println("SUNUM ID"+sunum.getSUNUM_ID());

                                    // A new random key is made on each click and passed to PdfTask
                                    // together with the PDF URL. The URL built from the project id
                                    // and presentation id is passed without the key. The
                                    // key-suffixed string is only printed.
                                    String key= UUID.randomUUID().toString();

                                    String sunumURL ="http://cdn.example/storage/upload/mobile/"+ _AppSetup.PROJECT_ID +"/pdf/sunumlar/"+sunum.getSUNUM_ID()+".pdf";
                                    String mURL = sunumURL  ;
                                    mURL += "/" + key;

                                    System.out.println("SUNUM PDF "+mURL);
                                    new PdfTask(act).execute(sunumURL,key);
                                }else{
                                    _BS.ConnectionDialog();
                                }


                            }
                        });

                    }


                    if (_BS._CTRL_APP().SettingValue("sunum_oyla").equals("1")) {
                        view.btnSunumOyla.setVisibility(View.VISIBLE);

                        view.btnSunumOyla.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DbQuery dbQuery = new DbQuery(act);

                                // A row in the kontrol table with this presentation id and label
                                // "sunumOyla" counts as a vote already cast, and leads to the
                                // danger alert. With no such row, ActivityMain is opened with the
                                // menu item, page id, session id, presentation id and title
                                // extras, but only when a connection is available. Otherwise the
                                // connection dialog is shown.
                                if (!(dbQuery.Count("kontrol WHERE kontrol_id = ? AND label = ?", new String[]{String.valueOf(sunum.getSUNUM_ID()), "sunumOyla"}))) {
                                    if(_BS._CONNECTION()){
                                        Intent intent = new Intent(act, ActivityMain.class);
                                        intent.putExtra("_P_MENU_ITEM",5);
                                        intent.putExtra("_P_PAGE_ID", 124);
                                        intent.putExtra("_P_OTURUM_ID", sunum.getOTURUM_ID());
                                        intent.putExtra("_P_SUNUM_ID", sunum.getSUNUM_ID());
                                        intent.putExtra("_P_TITLE",act.getString(R.string.SUNUM_OYLA));
                                        act.startActivity(intent);
                                    }else{
                                        _BS.ConnectionDialog();
                                    }

                                } else {
                                    _BS._ALERT(act.getString(R.string.DAHA_ONCE_OY_KULLANILMIS), "danger");
                                }
                            }
                        });
                    }

                    view.btnKisiDetay.setVisibility(View.VISIBLE);

                    view.btnKisiDetay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(act, ActivityMain.class);
                            intent.putExtra("_P_MENU_ITEM", 4);
                            intent.putExtra("_P_PAGE_ID", 105);
                            intent.putExtra("_P_TITLE",act.getString(R.string.SPEAKERS));
                            // kisi is captured from the enclosing bind. This listener is
                            // registered only inside the non-null branch.
                            intent.putExtra("_P_ROW_ID", kisi.getROW_ID());
                            act.startActivity(intent);
                        }
                    });
                }

                if (_BS._CTRL_APP().SettingValue("kisi_resim").equals("1")) {
                    // The image URL is Constant.KISI_RESIM_URL with the person id appended. Glide
                    // caches it on disk and falls back to icon_kisi on error.
                    String url_resim = Constant.KISI_RESIM_URL + sunum.getKISI_ID();
                    GlideApp.with(act.getApplicationContext()).load(url_resim).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.drawable.icon_kisi).into(view.image);
                }
            }

            // A description is rendered as HTML, and only when it is neither "null" nor empty.
            if (!sunum.getACIKLAMA().equals("null") && !sunum.getACIKLAMA().equals("")) {
                view.linSunumAciklama.setVisibility(View.VISIBLE);
                view.sunumAciklama.setText(Html.fromHtml(sunum.getACIKLAMA()));
            }

            view.lyt_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view1) {
                    // A tap flips the arrow's activated state and toggles the detail area between
                    // VISIBLE and GONE. This happens only after a listener has been set, and the
                    // listener's onItemClick is not called from here.
                    if (mOnItemClickListener != null) {
                        view.downUpImage.setActivated(!view.downUpImage.isActivated());
                        if(view.linDetay.getVisibility() == View.GONE){
                            view.linDetay.setVisibility(View.VISIBLE);
                        }else{
                            view.linDetay.setVisibility(View.GONE);
                        }
                    }
                }
            });
            setAnimation(view.itemView, position);


        }

    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // The first scroll state change clears on_attach for good. From then on, newly animated
        // cards receive -1 instead of their position.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                on_attach = false;
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Highest position animated so far. It starts at -1, so position 0 animates on its first bind.
     */
    private int lastPosition = -1;

    /**
     * A position animates only when it is greater than every position animated before. For
     * example, binding 0, 1 and 2 animates each with its own position while on_attach holds. After
     * a scroll, binding 3 animates with -1, and rebinding 1 does nothing because 1 is not greater
     * than 3.
     */
    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            ItemAnimation.animate(viewToAnimate, on_attach ? position : -1, animation_type);
            lastPosition = position;
        }
    }



}
