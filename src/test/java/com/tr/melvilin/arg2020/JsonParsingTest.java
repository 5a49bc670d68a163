/*
 * Checks that the service download fills a local table for each type the versions list names. A
 * user row is inserted and loaded with UserDetail before any download runs. Each type is then
 * passed to DBinsert, and the test checks that it succeeds and that its table has rows. The
 * "bildiriler" type needs an extra argument, and it also fills a table of its own.
 */
package com.tr.melvilin.arg2020;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentValues;

import com.tr.melvilin.arg2020.app.db.DbQuery;
import com.tr.melvilin.arg2020.app.services.JsonParsing;
import com.tr.melvilin.arg2020.controllers.AppControllers;
import com.tr.melvilin.arg2020.models.VersiyonModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

/** The download of every type from the service (issue 3), as DatabaseTask calls JsonParsing. */
@RunWith(RobolectricTestRunner.class)
public class JsonParsingTest {

    private Activity activity;
    private DbQuery db;

    @Before
    public void kullanici() {
        // Resets the service data, so the download reads a fresh data set.
        Konak.sifirla();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        db = new DbQuery(activity);
        ContentValues cv = new ContentValues();
        cv.put("lang", "tr");
        cv.put("healthcare", -1);
        db.Insert("user", cv);
        // Loads user 1, the row just inserted, into the controllers before JsonParsing needs it.
        new AppControllers(activity).UserDetail(1);
    }

    @Test
    public void herTipTablosunaYuklenir() throws IOException {
        JsonParsing jp = new JsonParsing(activity);
        for (VersiyonModel v : jp.jSonVersions()) {
            // Only "bildiriler" takes the first ABSTRACT_ID entry as a third argument.
            boolean yuklendi = v.getTIPI().equals("bildiriler")
                    ? jp.DBinsert(1, v.getTIPI(), _AppSetup.ABSTRACT_ID[0]) : jp.DBinsert(1, v.getTIPI());
            assertTrue(v.getTIPI(), yuklendi);
            assertTrue(v.getTIPI(), db.Count(v.getTIPI()));
        }
        // The "bildiriler" download also fills the author link table.
        assertTrue(db.Count("bildiriler_frame_yazar"));
    }
}
