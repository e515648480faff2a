/*
 * Runs as a JUnit test under Robolectric with native graphics and a fixed screen size, so the
 * drawn screen has set dimensions. Locations are stored through TestApp.save before HomeActivity
 * is built. The main looper is then idled so posted work runs before the screen is drawn and its
 * texts are walked.
 */
package com.daldera.weatherradarmaps;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daldera.weatherradarmaps.ui.home.main.HomeActivity;
import com.google.gson.Gson;
import com.jndwork.weathersdk.models.Address;
import com.weather.strom.radar.tracker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * The README's start: HomeActivity under Robolectric with the saved locations read from the JSON
 * files of the folder -Dlocations (default stubs/sample). It prints what the Now tab and the drawer
 * show and writes the screen to target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class HomeLauncher {

    @Test
    public void start() throws Exception {
        File[] files = new File(System.getProperty("locations", "stubs/sample")).listFiles((dir, name) -> name.endsWith(".json"));
        // Sorted by file name so locations are saved in a stable order, e.g. a.json before b.json.
        Arrays.sort(files);
        for (File file : files) {
            TestApp.save(new Gson().fromJson(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8), Address.class));
        }
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Without idling, work posted during setup would not have run and the drawing could miss
        // content.
        shadowOf(Looper.getMainLooper()).idle();
        View screen = activity.getWindow().getDecorView();
        // Sized from the decor view, whose size follows the qualifiers in @Config.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The target folder must already exist, because FileOutputStream does not create it.
        try (OutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== Now tab\n" + texts(activity.findViewById(R.id.scrollWeather)));
        // btn_menu is clicked first, so the drawer_panel texts are read after the click.
        activity.findViewById(R.id.btn_menu).performClick();
        System.out.println("== Drawer\n" + texts(activity.findViewById(R.id.drawer_panel)));
        System.out.println("== Screen written to target/home.png");
    }

    /** The visible texts under a view, one a line. */
    private static String texts(View view) {
        // A hidden view, INVISIBLE or GONE, drops its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // TextView subclasses such as buttons count too; an empty text adds no line.
            return text.length() > 0 ? text + "\n" : "";
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
