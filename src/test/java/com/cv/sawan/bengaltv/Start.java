package com.cv.sawan.bengaltv;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The app's start on its host here: Robolectric creates MainActivity as Android does, the name of
 * each grid item is printed and the window is written to target/home.png. It asserts nothing; run
 * it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws IOException {
        // No table is written here, so entries read through StringTable come from whatever file
        // the stringtable property already names, or are "#n" placeholders when it is unset.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.gvGridView1);
        for (int position = 0; position < grid.getCount(); position++) {
            System.out.println(((Channel) grid.getItemAtPosition(position)).getName());
        }
        View window = activity.getWindow().getDecorView();
        // createBitmap throws for a zero width or height, so this depends on setup() having laid
        // out the window; NATIVE graphics mode is what lets draw put real pixels into the bitmap.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // FileOutputStream throws if the target folder does not exist, and try-with-resources
        // closes the stream even when compress fails.
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
