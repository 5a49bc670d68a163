/*
 * Stand-in for the ARG 2020 congress web service, which cannot be had here. A small server on the
 * JDK's com.sun.net.httpserver (loopback, port 8656) that computes every answer from the sample
 * congress in kongre.json and the request: the POST fetches by tip, the frame abstracts GET, the
 * barcode lookup, the answer/vote and xid posts, and the images and PDFs its data names. Requests
 * that reach it through the JVM's HTTP proxy setting (the www.google.com probe, the cdn.example
 * presentation PDFs) carry an absolute URI and are matched by its path.
 */
package servis;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.tr.melvilin.arg2020._AppSetup;
import com.tr.melvilin.arg2020.app.constants.Constant;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public class KongreServisi {

    public static final int PORT = 8656;
    /** Read relative to the project root, the working directory of tests and of the start command. */
    public static final String VERI_DOSYASI = "stubs/server/servis/kongre.json";

    /** The sample congress, one key per tip (plus "bildirilerFrame": {bid: [...]}); tests may change it. */
    public static JSONObject veri;
    /** Fields of every accepted POST /api/post (survey answers, keypad and presentation votes). */
    public static final List<Map<String, String>> cevaplar = new CopyOnWriteArrayList<>();
    /** Fields of every accepted POST /api/xid (xid, kisi_id, os). */
    public static final List<Map<String, String>> xidler = new CopyOnWriteArrayList<>();

    private static final List<String> RETURN_TIPLERI = Arrays.asList("versiyon", "ayarlar", "lookup",
            "genelBilgiler", "icerikler", "duyurular", "baskan", "oturum", "kisi", "sunum", "bildiriler",
            "gazete", "galeri", "anket", "keypad");
    private static final List<String> RESULT_TIPLERI = Arrays.asList("video", "sunumOyla");
    /** JVM-wide key of the running server, shared by every class loader that loads this class. */
    private static final String SUNUCU_ANAHTARI = "servis.KongreServisi.sunucu";

    private static HttpServer sunucu;

    public static void main(String[] args) {
        baslat();
        System.out.println("Kongre servisi http://localhost:" + PORT + " adresinde çalışıyor.");
    }

    /**
     * Starts the server once per JVM and loads the data if not loaded yet. A copy of this class
     * from another class loader (another Robolectric sandbox) that holds the port is stopped first.
     */
    public static synchronized void baslat() {
        Object calisan = System.getProperties().get(SUNUCU_ANAHTARI);
        if (sunucu != null && calisan == sunucu) return;
        if (calisan instanceof HttpServer) ((HttpServer) calisan).stop(0);
        if (veri == null) yukle();
        try {
            HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
            s.createContext("/", KongreServisi::isle);
            s.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "kongre-servisi");
                t.setDaemon(true);
                return t;
            }));
            s.start();
            sunucu = s;
            System.getProperties().put(SUNUCU_ANAHTARI, s);
        } catch (IOException e) {
            throw new IllegalStateException("Kongre servisi " + PORT + " portunda açılamadı", e);
        }
    }

    /** (Re)loads the sample data file into veri. */
    public static synchronized void yukle() {
        try {
            veri = new JSONObject(new String(Files.readAllBytes(Paths.get(VERI_DOSYASI)), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException(VERI_DOSYASI + " okunamadı", e);
        }
    }

    private static void isle(HttpExchange ex) throws IOException {
        try {
            String yol = ex.getRequestURI().getPath();
            String metod = ex.getRequestMethod();
            if (yol.startsWith("/api/bildiriler/")) {
                if (metod.equals("GET")) bildirilerFrame(ex, yol.split("/"));
                else yaz(ex, 405, hata("yalnızca GET"));
            } else if (yol.startsWith("/api/")) {
                if (!metod.equals("POST")) {
                    yaz(ex, 405, hata("yalnızca POST"));
                    return;
                }
                Map<String, String> form = form(ex);
                if (!Constant._TOKEN.equals(form.get("_token"))
                        || !String.valueOf(_AppSetup.PROJECT_ID).equals(form.get("proje_id"))) {
                    yaz(ex, 403, hata("geçersiz _token veya proje_id"));
                } else if (yol.equals("/api/servis")) {
                    servis(ex, form);
                } else if (yol.equals("/api/barkod")) {
                    barkod(ex, form);
                } else if (yol.equals("/api/post")) {
                    post(ex, form);
                } else if (yol.equals("/api/xid")) {
                    xid(ex, form);
                } else {
                    yaz(ex, 404, hata("bilinmeyen adres"));
                }
            } else {
                dosya(ex, yol, metod);
            }
        } catch (Exception e) {
            try {
                yaz(ex, 500, hata(e.toString()));
            } catch (Exception ignored) {
                // headers already sent
            }
        } finally {
            ex.close();
        }
    }

    /** POST /api/servis: the records of veri[tip] under "return" ("result" for video and sunumOyla). */
    private static void servis(HttpExchange ex, Map<String, String> form) throws Exception {
        String tip = String.valueOf(form.get("tip"));
        String anahtar = RETURN_TIPLERI.contains(tip) ? "return" : RESULT_TIPLERI.contains(tip) ? "result" : null;
        if (anahtar == null) yaz(ex, 400, hata("bilinmeyen tip: " + tip));
        else yaz(ex, 200, new JSONObject().put(anahtar, dilde(veri.optJSONArray(tip), form.get("dil"))));
    }

    /** GET /api/bildiriler/{bid}/{token}/{dil}: the frame abstracts of bid under "records". */
    private static void bildirilerFrame(HttpExchange ex, String[] p) throws Exception {
        if (p.length != 6) {
            yaz(ex, 404, hata("beklenen /api/bildiriler/{bid}/{token}/{dil}"));
        } else if (!Constant._BILDIRI_FRAME_TOKEN.equals(p[4])) {
            yaz(ex, 403, hata("geçersiz token"));
        } else {
            JSONObject frame = veri.optJSONObject("bildirilerFrame");
            yaz(ex, 200, new JSONObject().put("records", dilde(frame == null ? null : frame.optJSONArray(p[3]), p[5])));
        }
    }

    /** POST /api/barkod: the people whose badge number is the posted one (0 is no badge). */
    private static void barkod(HttpExchange ex, Map<String, String> form) throws Exception {
        String barkod = form.get("barkod");
        JSONArray sonuc = new JSONArray();
        for (JSONObject k : kayitlar(veri.optJSONArray("kisi"))) {
            if (barkod != null && !barkod.equals("0") && barkod.equals(k.optString("barkod"))) {
                sonuc.put(new JSONObject().put("kisi_id", k.get("kisi_id")).put("ad", k.get("ad"))
                        .put("soyad", k.get("soyad")).put("ikinciad", k.opt("ikinciad")));
            }
        }
        yaz(ex, 200, new JSONObject().put("return", sonuc));
    }

    /**
     * POST /api/post: records an answer when it names a cevap_id and an item of the data (anket_id,
     * keypad_id, or oturum_id with its sunum_id); anything else is 400/404 and not recorded.
     */
    private static void post(HttpExchange ex, Map<String, String> form) throws Exception {
        String tip = String.valueOf(form.get("tip"));
        String cevap = form.get("cevap_id");
        boolean bulundu;
        if (tip.equals("anket")) bulundu = icinde(veri.opt("anket"), "anket_id", form.get("anket_id"));
        else if (tip.equals("keypad")) bulundu = icinde(veri.opt("keypad"), "keypad_id", form.get("keypad_id"));
        else if (tip.equals("sunum_oyla"))
            bulundu = icinde(veri.opt("sunum"), "sunum_id", form.get("sunum_id"), "oturum_id", form.get("oturum_id"));
        else {
            yaz(ex, 400, hata("bilinmeyen tip: " + tip));
            return;
        }
        if (cevap == null || cevap.isEmpty()) {
            yaz(ex, 400, hata("cevap_id yok"));
        } else if (!bulundu) {
            yaz(ex, 404, hata(tip + " bulunamadı"));
        } else {
            cevaplar.add(form);
            yaz(ex, 200, new JSONObject().put("durum", "kaydedildi"));
        }
    }

    /** POST /api/xid: links the device xid to a person of the data. */
    private static void xid(HttpExchange ex, Map<String, String> form) throws Exception {
        String xid = form.get("xid");
        if (xid != null && !xid.isEmpty() && icinde(veri.opt("kisi"), "kisi_id", form.get("kisi_id"))) {
            xidler.add(form);
            yaz(ex, 200, new JSONObject().put("durum", "kaydedildi"));
        } else {
            yaz(ex, 404, hata("kişi bulunamadı"));
        }
    }

    /** GET/HEAD of an image or PDF that the data names; PNGs and PDFs are made on the fly. */
    private static void dosya(HttpExchange ex, String yol, String metod) throws IOException {
        if (!metod.equals("GET") && !metod.equals("HEAD")) {
            yaz(ex, 405, hata("yalnızca GET ve HEAD"));
            return;
        }
        if (!dosyalar().contains(yol)) {
            yaz(ex, 404, hata("dosya yok: " + yol));
            return;
        }
        boolean pdf = yol.endsWith(".pdf");
        byte[] govde = pdf ? pdf(yol.substring(yol.lastIndexOf('/') + 1)) : png(yol);
        ex.getResponseHeaders().set("Content-Type", pdf ? "application/pdf" : "image/png");
        if (metod.equals("HEAD")) {
            ex.sendResponseHeaders(200, -1);
        } else {
            ex.sendResponseHeaders(200, govde.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(govde);
            }
        }
    }

    /**
     * Paths of the files the data names: every URL under this server, the person photos, the
     * sponsor logos of oturum.sponsorlar and the presentation PDFs of the sunum records.
     */
    private static Set<String> dosyalar() {
        Set<String> s = new HashSet<>();
        adresler(veri, s);
        for (JSONObject k : kayitlar(veri.optJSONArray("kisi"))) s.add("/upload/kisi/" + k.optString("kisi_id"));
        for (JSONObject o : kayitlar(veri.optJSONArray("oturum"))) {
            for (String id : o.optString("sponsorlar").split(",")) {
                if (id.trim().matches("\\d+")) s.add("/upload/firma/" + id.trim() + ".png");
            }
        }
        for (JSONObject su : kayitlar(veri.optJSONArray("sunum"))) {
            s.add("/storage/upload/mobile/" + _AppSetup.PROJECT_ID + "/pdf/sunumlar/" + su.optString("sunum_id") + ".pdf");
        }
        return s;
    }

    private static void adresler(Object o, Set<String> s) {
        if (o instanceof String && ((String) o).startsWith(Constant.SERVIS + "/")) {
            s.add(URI.create((String) o).getPath());
        } else if (o instanceof JSONObject) {
            Iterator<String> it = ((JSONObject) o).keys();
            while (it.hasNext()) adresler(((JSONObject) o).opt(it.next()), s);
        } else if (o instanceof JSONArray) {
            for (int i = 0; i < ((JSONArray) o).length(); i++) adresler(((JSONArray) o).opt(i), s);
        }
    }

    /** True when some object in o (searched to any depth) has all the given key/value pairs. */
    private static boolean icinde(Object o, String... alanDeger) {
        if (o instanceof JSONObject) {
            JSONObject j = (JSONObject) o;
            boolean hepsi = true;
            for (int i = 0; i < alanDeger.length; i += 2) {
                hepsi &= alanDeger[i + 1] != null && j.has(alanDeger[i]) && alanDeger[i + 1].equals(j.optString(alanDeger[i]));
            }
            if (hepsi) return true;
            Iterator<String> it = j.keys();
            while (it.hasNext()) if (icinde(j.opt(it.next()), alanDeger)) return true;
        } else if (o instanceof JSONArray) {
            for (int i = 0; i < ((JSONArray) o).length(); i++) if (icinde(((JSONArray) o).opt(i), alanDeger)) return true;
        }
        return false;
    }

    /** The records of a, without those whose "dil" differs from the request's dil. */
    private static JSONArray dilde(JSONArray a, String dil) {
        JSONArray sonuc = new JSONArray();
        for (JSONObject o : kayitlar(a)) {
            if (!o.has("dil") || o.optString("dil").equals(dil)) sonuc.put(o);
        }
        return sonuc;
    }

    private static List<JSONObject> kayitlar(JSONArray a) {
        List<JSONObject> l = new ArrayList<>();
        for (int i = 0; a != null && i < a.length(); i++) {
            if (a.optJSONObject(i) != null) l.add(a.optJSONObject(i));
        }
        return l;
    }

    /**
     * Form fields of the body. DataSend and OkHttp URL-encode with %XX only, so the body is split on
     * '&' and the first '=', and only valid %XX escapes are decoded.
     */
    private static Map<String, String> form(HttpExchange ex) throws IOException {
        String govde = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        Map<String, String> m = new LinkedHashMap<>();
        for (String parca : govde.split("&")) {
            if (parca.isEmpty()) continue;
            int i = parca.indexOf('=');
            m.put(coz(i < 0 ? parca : parca.substring(0, i)), i < 0 ? "" : coz(parca.substring(i + 1)));
        }
        return m;
    }

    private static String coz(String s) {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '%' && i + 2 < s.length()
                    && Character.digit(s.charAt(i + 1), 16) >= 0 && Character.digit(s.charAt(i + 2), 16) >= 0) {
                b.write(Integer.parseInt(s.substring(i + 1, i + 3), 16));
                i += 2;
            } else {
                b.write(c);
            }
        }
        return new String(b.toByteArray(), StandardCharsets.UTF_8);
    }

    /** A 48x48 PNG of one colour computed from the path. */
    private static byte[] png(String yol) throws IOException {
        BufferedImage resim = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = resim.createGraphics();
        g.setColor(new Color(yol.hashCode() & 0xFFFFFF));
        g.fillRect(0, 0, 48, 48);
        g.dispose();
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        ImageIO.write(resim, "png", b);
        return b.toByteArray();
    }

    /** A minimal valid one-page PDF whose text names the document. */
    private static byte[] pdf(String ad) {
        String metin = ("ARG 2020 - " + ad).replaceAll("[^ -~]", "?").replaceAll("([()\\\\])", "\\\\$1");
        String icerik = "BT /F1 18 Tf 72 760 Td (" + metin + ") Tj ET";
        String[] nesneler = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + icerik.length() + " >>\nstream\n" + icerik + "\nendstream"};
        StringBuilder sb = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (nesneler.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < nesneler.length; i++) {
            xref.append(String.format("%010d 00000 n \n", sb.length()));
            sb.append(i + 1).append(" 0 obj\n").append(nesneler[i]).append("\nendobj\n");
        }
        int xrefYeri = sb.length();
        sb.append(xref).append("trailer\n<< /Size ").append(nesneler.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xrefYeri).append("\n%%EOF\n");
        return sb.toString().getBytes(StandardCharsets.US_ASCII);
    }

    private static JSONObject hata(String mesaj) {
        try {
            return new JSONObject().put("hata", mesaj);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void yaz(HttpExchange ex, int durum, JSONObject json) throws IOException {
        byte[] govde = json.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(durum, govde.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(govde);
        }
    }
}
