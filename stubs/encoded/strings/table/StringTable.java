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
import java.util.List;

public final class StringTable {
    private StringTable() {
    }

    public static String decode(int n) {
        String file = System.getProperty("stringtable");
        if (file != null) {
            try {
                List<String> lines = Files.readAllLines(Paths.get(file), StandardCharsets.UTF_8);
                if (n >= 0 && n < lines.size()) {
                    return lines.get(n);
                }
            } catch (IOException e) {
                // No readable table: fall through to the placeholder.
            }
        }
        return "#" + n;
    }
}
