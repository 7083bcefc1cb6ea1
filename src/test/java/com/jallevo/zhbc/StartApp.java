/*
 * Walks the app the way a new user meets it, from the launcher splash through login to the home
 * screen, one screen at a time. The test waits for each activity to finish before taking the next
 * one from it. At every screen, show prints the texts found under the window's decor view and
 * renders that view into a PNG under target/, so each step leaves both a text and an image record.
 */
package com.jallevo.zhbc;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README): runs the launcher activity the way a new user meets the app, prints
 * the texts of each screen it reaches and writes a screenshot of each under target/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        LoadingActivity splash = launch(LoadingActivity.class);
        show("splash", splash);
        // The login screen is taken only once the splash has finished.
        waitUntil(() -> splash.isFinishing());

        LoginActivity login = follow(splash, LoginActivity.class);
        show("login", login);
        ((EditText) login.findViewById(R.id.login_account)).setText("reader");
        ((EditText) login.findViewById(R.id.login_password)).setText("123456");
        // The account and password fields are filled in before the done button is clicked.
        click(login, R.id.login_done);
        waitUntil(() -> login.isFinishing());

        MainActivity main = follow(login, MainActivity.class);
        settle();
        settle();
        show("home", main);
    }

    private static void show(String name, Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + name + " (" + activity.getClass().getSimpleName() + ")");
        for (String text : texts(root)) {
            System.out.println("  " + text);
        }
        // A window that has not been laid out yet reports zero size, and createBitmap rejects a
        // zero width or height. In that case 480x800 is used instead.
        int width = root.getWidth() > 0 ? root.getWidth() : 480;
        int height = root.getHeight() > 0 ? root.getHeight() : 800;
        // Measuring and laying out at exactly this size makes draw render the whole tree at the
        // bitmap's size.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, so target/ must already exist
        // or FileOutputStream throws.
        File file = new File("target/start-" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  screenshot: " + file.getAbsolutePath());
    }
}
