/*
 * Parses INI text into a map keyed by section name, in order of first appearance. A first pass
 * splits the text into lines, drops comment lines, joins backslash continuations and groups lines
 * by section; lines before any header go to "global". A second pass turns each non-empty section
 * whose first line holds "=" into a key-to-value map. Other sections are kept as raw line lists.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class IniParser {

    public static Map parseIni(final String iniContent) {
        Map resultMap = new LinkedHashMap();
        Map iniTemp = new LinkedHashMap();
        // The added newline makes sure the final line ends with a newline, so the loop reads it
        // too.
        String iniContentTemp = iniContent + "\n";
        try {
            List list = new ArrayList<String>();
            int startPos = 0;
            int endPos = iniContentTemp.indexOf("\n", 0);
            String section = "global";
            String sectionTemp = section;
            String lastLine = null;
            boolean flag = false;
            boolean flagTwo = false;
            while (endPos > -1 && flagTwo == false) {
                final String readLine = iniContentTemp.substring(startPos,
                        endPos);
                startPos = endPos + 1;
                endPos = iniContentTemp.indexOf("\n", startPos);
                // When no newline remains after startPos, the current line is the last one;
                // flagTwo ends the loop after this line is handled.
                if (endPos <= -1 && flagTwo == false) {
                    flagTwo = true;
                    endPos = iniContentTemp.length() - 1;
                }
                String line = stripComment(readLine).trim();
                if (null == line || "".equals(line)) {
                    continue;
                }
                // A pending continuation is joined directly, without a space: "a=b\" followed by
                // "c" becomes "a=bc".
                if (flag == true) {
                    line = lastLine + line;
                }
                if (line.endsWith("\\")) {
                    flag = true;
                    lastLine = line.substring(0, line.length() - 1);
                } else {
                    flag = false;
                    if (line.startsWith("[") && line.endsWith("]")) {
                        section = line.substring(1, line.length() - 1).trim();
                        // A repeated header for the current section changes nothing. Returning to
                        // an earlier section reuses its stored list, so the lines from both places
                        // merge.
                        if (!sectionTemp.equals(section)) {
                            iniTemp.put(sectionTemp, list);
                            list = (List) iniTemp.get(section);
                            if (list == null) {
                                list = new ArrayList<String>();
                            }
                            sectionTemp = section;
                        }
                    } else {
                        list.add(line);
                    }
                }
            }
            iniTemp.put(sectionTemp, list);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Set<String> keyset = iniTemp.keySet();
        for (String key : keyset) {
            List<String> value = (List<String>) iniTemp.get(key);
            if (value != null) {
                if (value.size() == 0) {
                    continue;
                }
                // Only the first line decides the form. For "[db]\nhost = x\nport=1" the result is
                // {host=x, port=1}. Lines without "=" are then dropped, keys and values are
                // trimmed, and a repeated key keeps its last value.
                if (value.get(0).contains("=")) {
                    Map sectionMap = new HashMap();
                    for (String line : value) {
                        if (!line.contains("=")) {
                            continue;
                        }
                        int pos = line.indexOf("=");
                        if (pos >= 0) {
                            String attribute = line.substring(0, pos).trim();
                            String attributevalue = line.substring(pos
                                    + "=".length(), line.length()).trim();
                            sectionMap.put(attribute, attributevalue);
                        }
                    }
                    resultMap.put(key, sectionMap);
                } else {
                    resultMap.put(key, iniTemp.get(key));
                }
            }
        }
        return resultMap;
    }

    /**
     * Drops the whole line when its first character is ';' or '#', since the cut is made at index
     * 0. Comments that follow other text are kept.
     */
    public static String stripComment(String line) {
        if (line.startsWith(";")) {
            line = line.substring(0, line.indexOf(";"));
        }
        if (line.startsWith("#")) {
            line = line.substring(0, line.indexOf("#"));
        }

        return line.trim();
    }
}
