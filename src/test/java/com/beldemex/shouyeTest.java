/*
 * Exercises the home screen end to end. Before each test a StoreServer serves the site folder on a
 * free loopback port, the store-host property sends the app's fetches there, and the list feed's
 * lines are kept as the expected entries. Each test opens shouye through the full activity
 * lifecycle and calls settle so the fetch threads finish and their posted UI work runs. It then
 * acts on views by id and compares what they show with the feed files. assertGrid ties each
 * visible cell back to its feed line and checks the three-column placement, and withLabel picks
 * the lines a category button should leave.
 */
package com.beldemex;

import static com.beldemex.StartApp.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import i.app.iActivity;
import store.StoreServer;

/** Each job of the home screen, with shouye started as the app starts and the store stand-in serving its feeds. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class shouyeTest {
    private HttpServer store;
    /**
     * One line of store/list.html per grid entry, in feed order; grid adapter positions index into
     * this list.
     */
    private List<String> entries;

    @Before
    public void startStore() throws Exception {
        store = StoreServer.start(StoreServer.SITE, 0);
        // Must be set before open, since Net.bytes reads the property on each fetch and rewrites
        // only addresses that start with the fixed store host.
        System.setProperty(iActivity.STORE_HOST_SETTING, "http://127.0.0.1:" + store.getAddress().getPort());
        entries = Files.readAllLines(StoreServer.SITE.resolve("store/list.html"));
    }

    @After
    public void stopStore() {
        store.stop(0);
    }

    private static shouye open() throws Exception {
        shouye app = Robolectric.buildActivity(shouye.class).setup().get();
        // Without settle the feed threads may still be running, and the grid would be checked
        // while empty.
        settle();
        return app;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Checks that the grid holds those entries of the feed, in order, laid out in three columns. */
    private static void assertGrid(shouye app, List<String> want) {
        RecyclerView grid = app.findViewById(R.id.v7lb1);
        assertEquals(want.size(), grid.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            // Matches by adapter position, not child index, since the first visible child need not
            // be position 0.
            String entry = want.get(grid.getChildAdapterPosition(cell));
            assertTrue(entry, entry.contains("\"title\":\"" + text(cell, R.id.wb1) + "\",")
                    && entry.contains("\"daxiao\":\"" + text(cell, R.id.qq) + "\",")
                    && entry.contains("\"desc1\":\"" + text(cell, R.id.wb6) + "\"")
                    && text(cell, R.id.wb2).startsWith(entry.substring(1)));
            // Each cell shares the top of the first child in its row: for i = 4, i - i % 3 = 3, so
            // child 4 must be level with child 3.
            assertEquals(grid.getChildAt(i - i % 3).getTop(), cell.getTop());
            if (i >= 3) {
                View above = grid.getChildAt(i - 3);
                // Child i - 3 is the cell one row up, so it has the same left edge but a smaller
                // top.
                assertTrue(above.getLeft() == cell.getLeft() && above.getTop() < cell.getTop());
            }
        }
    }

    private List<String> withLabel(String label) {
        return entries.stream().filter(e -> e.contains("\"desc1\":\"" + label + "\"")).toList();
    }

    @Test
    public void openingHidesStatusBarFadesAdAndDeletesSaveFolder() throws Exception {
        File save = new File(RuntimeEnvironment.getApplication().getFilesDir(), "down/save");
        // Seeds a non-empty save folder, so the test shows that opening deletes the folder along
        // with its contents.
        assertTrue(save.mkdirs() && new File(save, "app.apk").createNewFile());
        shouye app = open();
        assertTrue((app.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        Animation fade = app.findViewById(R.id.wb5).getAnimation();
        assertEquals(Animation.INFINITE, fade.getRepeatCount());
        assertEquals(Animation.REVERSE, fade.getRepeatMode());
        assertFalse(save.exists());
    }

    @Test
    public void startFillsGridWithEveryEntry() throws Exception {
        shouye app = open();
        assertGrid(app, entries);
        // At least four children means the loop in assertGrid reached i >= 3 and checked a second
        // row.
        assertTrue(((RecyclerView) app.findViewById(R.id.v7lb1)).getChildCount() >= 4);
    }

    @Test
    public void adsComeFromLoadFeed() throws Exception {
        shouye app = open();
        String load = Files.readString(StoreServer.SITE.resolve("store/load.html"));
        View screen = app.getWindow().getDecorView();
        assertTrue(load.contains("\"wenads\":\"" + text(screen, R.id.wb6) + "\""));
        assertTrue(load.contains("\"viads\":\"" + text(screen, R.id.wb5) + "\""));
        BitmapDrawable ad = (BitmapDrawable) ((ImageView) app.findViewById(R.id.tx5)).getDrawable();
        // The top-left pixel must have that exact ARGB value, which shows the image bytes were
        // fetched, decoded and set on the UI thread.
        assertEquals(0xFFFB8C00, ad.getBitmap().getPixel(0, 0));
    }

    @Test
    public void categoryShowsOnlyItsEntries() throws Exception {
        shouye app = open();
        app.findViewById(R.id.zbj6).performClick();
        // A click starts new fetches, so settle runs again before the grid is read.
        settle();
        assertEquals(3, withLabel("系统应用").size());
        assertGrid(app, withLabel("系统应用"));
        app.findViewById(R.id.zbj4).performClick();
        settle();
        assertGrid(app, withLabel("老人应用"));
        // A category with no entries must leave the adapter at zero items.
        assertEquals(0, withLabel("老人应用").size());
    }

    @Test
    public void showAllAfterFilterShowsEveryEntry() throws Exception {
        shouye app = open();
        app.findViewById(R.id.xdbj3).performClick();
        settle();
        assertGrid(app, withLabel("影视应用"));
        app.findViewById(R.id.xdbj1).performClick();
        settle();
        assertGrid(app, entries);
    }

    @Test
    public void keyOnGridAnimatesItsLayout() throws Exception {
        shouye app = open();
        assertTrue(app.findViewById(R.id.v7lb1).requestFocus());
        app.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        Animation played = app.findViewById(R.id.xxbj10).getAnimation();
        // Only the durations are compared, as a sign that the layout got the animation loaded from
        // myanim.
        assertEquals(AnimationUtils.loadAnimation(app, R.anim.myanim).getDuration(), played.getDuration());
    }

    @Test
    public void unreachableFeedLeavesGridEmptyAndAdsAsLaidOut() throws Exception {
        // With the server stopped every fetch fails: Net.bytes catches the IOException and returns
        // null, so no rows are added and neither ad text nor image is replaced.
        store.stop(0);
        shouye app = open();
        assertEquals(0, ((RecyclerView) app.findViewById(R.id.v7lb1)).getAdapter().getItemCount());
        // A fresh inflation of the layout gives the texts the ads had before any feed arrived.
        View laidOut = LayoutInflater.from(app).inflate(R.layout.shouye, null), screen = app.getWindow().getDecorView();
        assertEquals(text(laidOut, R.id.wb6), text(screen, R.id.wb6));
        assertEquals(text(laidOut, R.id.wb5), text(screen, R.id.wb5));
        assertNull(((ImageView) app.findViewById(R.id.tx5)).getDrawable());
    }
}
