/*
 * Stand-in for the app's hidden string table, which is not in the sources. It decodes nothing:
 * entry n is line n (counted from 0) of the UTF-8 text file named by the system property
 * "stringtable"; with no such file or line it returns a placeholder that names n, like "#12".
 */
package encoded.strings.table;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.List;

public final class StringTable {
    /** The file last read, and its lines, so that a screen's many lookups read it once. */
    private static String loadedFile;
    private static List<String> lines = Collections.emptyList();

    private StringTable() {
    }

    public static synchronized String decode(int n) {
        String file = System.getProperty("stringtable");
        if (file == null) {
            lines = Collections.emptyList();
        } else if (!file.equals(loadedFile)) {
            try {
                lines = Files.readAllLines(Paths.get(file), StandardCharsets.UTF_8);
            } catch (IOException e) {
                // No readable table: every entry is the placeholder.
                lines = Collections.emptyList();
            }
        }
        loadedFile = file;
        return n >= 0 && n < lines.size() ? lines.get(n) : "#" + n;
    }
}
