/*
 * Starts MainActivity through Robolectric's create, start and resume steps, prints the shown wish
 * number and text, then draws the window's decor view into a bitmap and saves it as a PNG; native
 * graphics mode is what lets the draw produce real pixels.
 */
package com.dratavan.rakshabandhan;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Starts the app as Android would, prints the wish shown and draws the screen to target/screen.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {
    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("Wish " + ((TextView) activity.findViewById(R.id.tvSMSNo)).getText() + ": "
                + ((TextView) activity.findViewById(R.id.txt_msgs1)).getText());
        View screen = activity.getWindow().getDecorView();
        // Sized from the laid-out decor view, so it must come after setup(); a zero width or
        // height would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
