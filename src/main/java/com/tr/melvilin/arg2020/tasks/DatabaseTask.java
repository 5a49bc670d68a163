/*
 * Downloads version records and loads each listed data type through JsonParsing.DBinsert, then
 * records each outcome in "versiyonlar". With start value 1 every downloaded type is processed and
 * version rows are inserted. With 2 the list is first narrowed to types whose stored time differs,
 * and those rows are updated. LoadingMessage posts progress text to the loading dialog through a
 * Handler. Afterwards the app moves to ReklamController unless the table is empty and an
 * IOException occurred.
 */
package com.tr.melvilin.arg2020.tasks;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.os.AsyncTask;
import android.os.Handler;

import com.tr.melvilin.arg2020.R;
import com.tr.melvilin.arg2020._AppSetup;
import com.tr.melvilin.arg2020.app.classes.Bootstrap;
import com.tr.melvilin.arg2020.app.services.JsonParsing;
import com.tr.melvilin.arg2020.controllers.ReklamController;
import com.tr.melvilin.arg2020.models.VersiyonModel;
import com.tr.melvilin.arg2020.querys.VersiyonQuery;

import java.io.IOException;
import java.util.ArrayList;

class DatabaseTask extends AsyncTask<Void, Void, Void> {
    /**
     * The no-argument Handler binds to the looper of the thread that constructs this task, so the
     * task must be built on a looper thread such as the main one.
     */
    private Handler mHandler = new Handler();
    /**
     * dbStart carries 1 or 2 from ConnectionTask; error becomes 1 only when DbProcess throws
     * IOException.
     */
    private int dbStart, error;
    private Activity _ATV;
    private Bootstrap _BS;
    private JsonParsing JP;

    DatabaseTask(Activity activity, int _START) {
        this._ATV = activity;
        this._BS = new Bootstrap(activity);
        this.JP = new JsonParsing(activity);
        this.dbStart = _START;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        _BS._LOADING().show();
        _BS._LOADING().setMessage(_ATV.getString(R.string.CHECK_CONNECTING));
    }

    @Override
    protected Void doInBackground(Void... voids) {
        _BS._FLOG("Veritabanı işlemlerine girildi...");
        // This runs on the background thread, so the text change is posted through mHandler rather
        // than set on the dialog directly.
        LoadingMessage("dbCheck", mHandler, _BS._LOADING());
        try {
            DbProcess(dbStart);
        } catch (IOException e) {
            e.printStackTrace();
            _BS._FLOG("e","Veritabanı işlem hatası... (DATABASETASK)");
            error = 1;
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        _BS._LOADING().dismiss();
        AppForward();
    }

    private void AppForward() {
        boolean db = _BS._DBQ().Count("versiyonlar");
        // The alert shows only when no version rows exist and DbProcess threw. Every other
        // combination, including an empty table without an exception, continues to
        // ReklamController.
        if (!db && error == 1) {
            _BS._ALERT("Bir hata oluştu lütfen daha sonra tekrar deneyiniz.", "danger");
        } else {
            _BS._FLOG("Reklam Kontrol Yönlendir... (DATABASETASK)");
            new ReklamController(_ATV).PersonTypeControl();
        }
    }

    private void DbProcess(int START) throws IOException {
        ArrayList<VersiyonModel> Version = JP.jSonVersions();
        boolean _INSERT = false;
        // For an update, the downloaded list is replaced by only the types whose time differs from
        // the stored row, so unchanged types are neither loaded nor rewritten.
        if (START == 2) {
            LoadingMessage("dbCheck", mHandler, _BS._LOADING());
            Version = UpdateCheck(Version);
        }

        for (VersiyonModel vrs : Version) {
            String TIP = vrs.getTIPI();
            // TIP picks both the progress message and which data set DBinsert loads.
            LoadingMessage(TIP, mHandler, _BS._LOADING());

            if(TIP.equals("bildiriler")){

                // Read from stored settings on every "bildiriler" pass. A value of 0 loads once
                // per entry of _AppSetup.ABSTRACT_ID, and any other value loads once.
                _AppSetup.BILDIRI_SISTEMI = Integer.parseInt(_BS._CTRL_APP().SettingValue("bildiri_sistem_tipi"));

                if (_AppSetup.BILDIRI_SISTEMI == 0) {
                    _BS._FLOG("Yeni Bildiri Sistemi(Frame)");
                    // Each abstract id is inserted in turn; _INSERT stays true only if every call
                    // succeeds, so one failed id leaves the version row for a retry.
                    for(int x=0; x< _AppSetup.ABSTRACT_ID.length; x++){
                        _BS._FLOG("Bildiri DB => " + _AppSetup.ABSTRACT_ID[x]);
                        // Example with three ids returning true, false, true: x=0 gives true, x=1
                        // gives false, and x=2 gives true && false, which is false.
                        _INSERT = JP.DBinsert(START, TIP, _AppSetup.ABSTRACT_ID[x]) && (x == 0 || _INSERT);
                    }
                } else {
                    _BS._FLOG("Eski Bildiri Sistemi");
                    _INSERT = JP.DBinsert(START, TIP);
                }

            } else {
                _INSERT = JP.DBinsert(START, TIP);
            }
            // Each type's version row is written right after that type loads, so a later failure
            // leaves the rows of earlier types as they were written.
            versiyonInsertUpdate(_INSERT, TIP, START, Version);
        }
        // Called with 5 after all types are processed; ConnectionTask calls it with 3 before this
        // task starts.
        _BS._CTRL_APP().UserDetail(5);
    }

    /**
     * Writes the version row for TIP from each entry with that type. Success stores the downloaded
     * time with flag 1. Failure stores a zeroed time with flag 0, which UpdateCheck sees as a
     * mismatch next time unless the download carries that same string. START 1 inserts, 2 updates
     * by tipi, and any other value writes nothing.
     */
    private void versiyonInsertUpdate(boolean _INSERT, String TIP, int START, ArrayList<VersiyonModel> Version) {
        if(Version != null){
            for(VersiyonModel md:Version) {
                if(md.getTIPI().equals(TIP)) {
                    ContentValues CV = new ContentValues();
                    CV.put("tipi", TIP); //Versiyon Tipi
                    if (_INSERT) {
                        CV.put("zaman", md.getZAMAN());
                        CV.put("flag", 1);
                    } else {
                        CV.put("zaman", "0000-00-00 00:00:00");
                        CV.put("flag", 0);
                    }
                    if (START == 1) {
                        _BS._DBQ().Insert("versiyonlar", CV);
                    } else if (START == 2) {
                        String[] strings = {TIP};
                        _BS._DBQ().Update("versiyonlar", CV, "tipi = ?", strings);
                    }
                }
            }
        }
    }

    /**
     * Compares each downloaded entry with every stored row of the same tipi and keeps the
     * downloaded entry when their zaman differs. A type with no stored row is never kept, so it is
     * skipped during an update. Example: stored A at t1 and B at t2, downloaded A at t1 and B at
     * t3, gives only B. A null or empty download gives an empty list.
     */
    private ArrayList<VersiyonModel> UpdateCheck(ArrayList<VersiyonModel> verFile) {

        ArrayList<VersiyonModel> FmDb = new VersiyonQuery(_ATV.getApplicationContext()).Select();
        ArrayList<VersiyonModel> guncellenecek = new ArrayList<>();

        if (verFile != null && !verFile.isEmpty()) {
            for (VersiyonModel vrs : verFile) { //Dosyadan
                for (VersiyonModel ldb : FmDb) { //Veritabanından
                    if (vrs.getTIPI().equals(ldb.getTIPI())) { //Tipler eşit ise
                        // Times are compared as exact strings, so any formatting difference counts
                        // as a change.
                        if (!vrs.getZAMAN().equals(ldb.getZAMAN())) { //Versiyon kontrolü yap ve farklı ise listeye at!
                            guncellenecek.add(vrs);
                        }
                    }
                }
            }
        }
        return guncellenecek;
    }

    /**
     * Maps a type key to a progress string and sets it on the dialog through mHandler, since the
     * callers run where views must not be touched. Each case starts a short thread whose only job
     * is posting to the handler. Posts run later on the handler's thread, so a message can appear
     * after its step has ended.
     */
    private void LoadingMessage(final String key, Handler mHandler, final AlertDialog dialog) {
        switch (key) {
            case "dbCheck":
                new Thread(new Runnable() {
                    public void run() {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                dialog.setMessage(_ATV.getString(R.string.CHECK_UPDATE));
                            }
                        });
                    }
                }).start();
                break;
            case "ayarlar":
                new Thread(new Runnable() {
                    public void run() {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                dialog.setMessage(_ATV.getString(R.string.LOAD_SETTINGS));
                            }
                        });
                    }
                }).start();
                break;
            case "lookup":
                new Thread(new Runnable() {
                    public void run() {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                dialog.setMessage(_ATV.getString(R.string.LOAD_LOOKUP));
                            }
                        });
                    }
                }).start();
                break;
            case "genelBilgiler":
                new Thread(new Runnable() {
                    public void run() {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                dialog.setMessage(_ATV.getString(R.string.LOAD_GENERAL_INFO));
                            }
                        });
                    }
                }).start();
                break;
            case "icerikler":
                new Thread(new Runnable() {
                    public void run() {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                dialog.setMessage(_ATV.getString(R.string.LOAD_CONTENT));
                            }
                        });
                    }
                }).start();
                break;
            case "duyurular":
                new Thread(new Runnable() {
                    public void run() {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                dialog.setMessage(_ATV.getString(R.string.LOAD_ANNOUNCEMENTS));
                            }
                        });
                    }
                }).start();
                break;
            case "baskan":
                new Thread(new Runnable() {
                    public void run() {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                dialog.setMessage(_ATV.getString(R.string.LOAD_PRESIDENTS));
                            }
                        });
                    }
                }).start();
                break;
            case "oturum":
                new Thread(new Runnable() {
                    public void run() {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                dialog.setMessage(_ATV.getString(R.string.LOAD_SESSIONS));
                            }
                        });
                    }
                }).start();
                break;
            case "kisi":
                new Thread(new Runnable() {
                    public void run() {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                dialog.setMessage(_ATV.getString(R.string.LOAD_PERSONS));
                            }
                        });
                    }
                }).start();
                break;
            case "sunum":
                new Thread(new Runnable() {
                    public void run() {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                dialog.setMessage(_ATV.getString(R.string.LOAD_PRESENTATIONS));
                            }
                        });
                    }
                }).start();
                break;
            case "bildiriler":
                new Thread(new Runnable() {
                    public void run() {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                dialog.setMessage(_ATV.getString(R.string.LOAD_ABSTRACT));
                            }
                        });
                    }
                }).start();
                break;
            // Any type not listed above gets the generic wait message.
            default:
                new Thread(new Runnable() {
                    public void run() {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                dialog.setMessage(_ATV.getString(R.string.PLEASE_WAIT));
                            }
                        });
                    }
                }).start();
                break;
        }
    }
}
