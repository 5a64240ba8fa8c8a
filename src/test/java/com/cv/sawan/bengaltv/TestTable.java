/*
 * Lays the table out as entry 0 a text prefix, entries 1+2k and 2+2k channel k's name and url for
 * k from 0 to 29, then entries 61 to 70 as fixed extras.
 */
package com.cv.sawan.bengaltv;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Writes a string table of made-up entries and points the stringtable setting at it. */
final class TestTable {
    static void write(String streamBase) throws IOException {
        List<String> lines = new ArrayList<>();
        lines.add("Watching ");
        for (int k = 0; k < 30; k++) {
            lines.add("Channel " + k);
            lines.add(streamBase + "/ch" + k + ".m3u8");
        }
        lines.addAll(Arrays.asList("unit", "AdTag", "not ready", "Launching ", "stream-url", "Close",
                "test.STORE", "store:", "test.WEB", "web:"));
        // Each call creates a new file and so a new path, which StringTable needs in order to
        // reread the table, because it caches lines by path.
        File file = File.createTempFile("table", ".txt");
        file.deleteOnExit();
        Files.write(file.toPath(), lines, StandardCharsets.UTF_8);
        System.setProperty("stringtable", file.getPath());
    }
}
