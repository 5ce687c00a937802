package com.selravo.tamilnadu.rto.vehicle.info.activity;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Paths;

import rcstatus.RcStatusServer;

/**
 * The app's start under Robolectric, its host here (not part of the test run): starts the RC status
 * stand-in and points the app at it, launches MainActivity as the launcher would (MyApplication
 * first), lets the main looper settle, writes target/screen.png and prints the toolbar title.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        RcStatusServer site = new RcStatusServer(0, Paths.get("stubs/rcstatus/vehicles.tsv"));
        System.setProperty("rcstatus.site", "http://127.0.0.1:" + site.port());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Toolbar title: " + activity.toolbarTitle.getText());
        site.stop();
    }
}
