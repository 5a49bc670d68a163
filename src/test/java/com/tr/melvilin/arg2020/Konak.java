package com.tr.melvilin.arg2020;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tr.melvilin.arg2020.views.ActivityFull;
import com.tr.melvilin.arg2020.views.ActivityMain;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import servis.KongreServisi;

/**
 * The host's part for tests and the start command: runs the main looper while the app's background
 * work goes on, starts the activities the app asks for, and finds what the current screen shows.
 */
public class Konak {

    /** The activity on screen: the one started last. */
    public Activity aktif;

    /** Starts the launcher on a fresh app against the service's replacement. */
    public static Konak baslat() {
        // The launcher intent names ActivityFull explicitly, as ac needs a component to find the
        // class.
        return baslat(new Intent(RuntimeEnvironment.getApplication(), ActivityFull.class));
    }

    public static Konak baslat(Intent intent) {
        // Starts the server only when this class loader's copy does not hold the port; otherwise
        // nothing happens.
        KongreServisi.baslat();
        Konak k = new Konak();
        k.ac(intent);
        return k;
    }

    /** Fresh service data and app state, so each test starts from a first install. */
    public static void sifirla() {
        // baslat loads data only when none is loaded, so yukle follows to undo changes an earlier
        // test made to veri.
        KongreServisi.baslat();
        KongreServisi.yukle();
        KongreServisi.cevaplar.clear();
        KongreServisi.xidler.clear();
        // A static field keeps its value across tests in one JVM, so it is reset here.
        _AppSetup.BILDIRI_SISTEMI = 0;
        // Drops the Glide singleton so its caches and threads do not carry into the next test.
        Glide.tearDown();
    }

    /** First start up to the home page, answering the healthcare question with "no". */
    public static Konak anasayfa() {
        Konak k = baslat();
        k.bekle(() -> k.diyalog() != null);
        // The negative button is the "no" answer.
        k.diyalog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        k.bekle(() -> k.aktif instanceof ActivityMain);
        return k;
    }

    /** Opens a page as its caller does. */
    public Activity sayfa(Intent intent) {
        ac(intent);
        adim();
        return aktif;
    }

    public Intent intent(int sayfa) {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), ActivityMain.class);
        in.putExtra("_P_PAGE_ID", sayfa);
        return in;
    }

    private void ac(Intent intent) {
        try {
            // The class comes from the intent's component, so the intent must be explicit; setup()
            // takes the activity through create, start and resume.
            aktif = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** One turn of the host: the main looper runs (its clock moves on), then asked-for activities start. */
    public void adim() {
        // The paused main looper runs posted work only when idled; 50 ms of its clock pass per
        // call, so delayed posts due by then run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        Intent next;
        // Each call takes the intent off Robolectric's queue, so every started intent is handled
        // once.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            // Intents without a component or for another package, such as a chooser or the
            // permission screen, are kept rather than built.
            if (next.getComponent() != null && next.getComponent().getPackageName().equals(BuildConfig.APPLICATION_ID)) {
                ac(next);
            } else {
                baskaUygulama.add(next);
            }
            // Lets the new activity's posted work run before the next queued intent.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Intents the app handed to other apps (browser, PDF viewer). */
    public final List<Intent> baskaUygulama = new ArrayList<>();

    /** Runs the host until the condition holds (at most 30 s). */
    public void bekle(BooleanSupplier kosul) {
        // Real time, not looper time: the server and the app's background work run on real
        // threads.
        long son = System.nanoTime() + 30_000_000_000L;
        while (true) {
            adim();
            if (kosul.getAsBoolean()) return;
            if (System.nanoTime() > son) fail("beklenen ekran gelmedi: " + metinler());
            try {
                // Gives those threads time between turns.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The open alert dialog, if any (not the loading one). */
    public AlertDialog diyalog() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // A dialog without a visible positive button, such as the loading one, counts as none.
        return d != null && d.isShowing() && d.getButton(AlertDialog.BUTTON_POSITIVE) != null
                && d.getButton(AlertDialog.BUTTON_POSITIVE).getVisibility() == View.VISIBLE ? d : null;
    }

    /** Title and message of an alert dialog. */
    public static String dialogMetni(AlertDialog d) {
        return shadowOf(d).getTitle() + " " + shadowOf(d).getMessage();
    }

    /** The device loses its network. */
    public static void cevrimdisi() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    /** The open plain dialog, if any. */
    public Dialog pencere() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** The text of the last toast (the app's alerts). */
    public static String toast() {
        Toast t = ShadowToast.getLatestToast();
        // Only toasts with a custom view holding R.id.textID can be read.
        return t == null ? null : ((TextView) t.getView().findViewById(R.id.textID)).getText().toString();
    }

    /** Every text shown on the current screen, in order. */
    public List<String> metinler() {
        List<String> l = new ArrayList<>();
        if (aktif != null) topla(aktif.getWindow().getDecorView(), l);
        return l;
    }

    public boolean gorunur(String metin) {
        return bul(metin) != null;
    }

    /** The shown view whose text is the given one. */
    public View bul(String metin) {
        return aktif == null ? null : bul(aktif.getWindow().getDecorView(), metin);
    }

    private static View bul(View v, String metin) {
        // Views that are not VISIBLE are skipped with all their children.
        if (v.getVisibility() != View.VISIBLE) return null;
        // Depth-first in child order, so the first match in screen order wins.
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(metin)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View b = bul(((ViewGroup) v).getChildAt(i), metin);
                if (b != null) return b;
            }
        }
        return null;
    }

    static void topla(View v, List<String> l) {
        if (v.getVisibility() != View.VISIBLE) return;
        // Empty texts are left out.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) l.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) topla(((ViewGroup) v).getChildAt(i), l);
        }
    }

    /**
     * Scrolls the page's list of sections to its end and back, so that sections which left the
     * screen are bound again; gives the divider count of each shown section's inner list.
     */
    public List<Integer> kaydirAyraclar() {
        RecyclerView liste = aktif.findViewById(R.id.recyclerView);
        // 100000 px is more than the list holds, so it lands at the end; after scrolling back, the
        // children are the rows on screen.
        liste.scrollBy(0, 100000);
        adim();
        liste.scrollBy(0, -100000);
        adim();
        List<Integer> l = new ArrayList<>();
        // Every shown row must hold item_recycler_view.
        for (int i = 0; i < liste.getChildCount(); i++)
            l.add(((RecyclerView) liste.getChildAt(i).findViewById(R.id.item_recycler_view)).getItemDecorationCount());
        return l;
    }

    /** Taps the shown view with this text, or the row that holds it. */
    public void tikla(String metin) {
        View v = bul(metin);
        if (v == null) fail(metin + " yok: " + metinler());
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        adim();
    }
}
