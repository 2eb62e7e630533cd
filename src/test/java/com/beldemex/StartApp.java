package com.beldemex;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import i.app.iActivity;
import store.StoreServer;

/**
 * Starts the app: the store stand-in on 127.0.0.1, with the store's host pointed at it, then
 * shouye in Robolectric, its host here, as Android starts it from the manifest. Once the feeds
 * have landed it saves the screen to target/shouye.png. Run: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        HttpServer store = StoreServer.start(StoreServer.SITE, 0);
        System.setProperty(iActivity.STORE_HOST_SETTING, "http://127.0.0.1:" + store.getAddress().getPort());
        shouye app = Robolectric.buildActivity(shouye.class).setup().get();
        settle();
        View screen = app.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        File png = new File("target/shouye.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("The home screen is saved in " + png.getAbsolutePath());
        store.stop(0);
    }

    /** Runs the main looper until the app's own threads have ended, then once more for what they posted. */
    static void settle() throws InterruptedException {
        do {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        } while (Thread.getAllStackTraces().keySet().stream()
                .anyMatch(t -> t.getClass().getName().matches("(com\\.beldemex|i\\.runlibrary)\\..*")));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
    }
}
