/*
 * Appends comma-joined log lines to a file whose directory, name and leading header come from
 * init. Until init sets a non-blank name and header, every write is dropped. All methods lock the
 * class, so lines from different threads in this process do not interleave.
 */
package unnamed;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

public abstract class LogWriter {

    public static String logDir = "";
    public static String logFileName = "";
    public static String logHeader = "";

    public synchronized static void writeLog(String content) {
        List<String> contentList = new ArrayList<String>();
        contentList.add(content);
        writeToFile(contentList);
    }

    public synchronized static void init(String dir,String fileName, String header) {
        logDir = dir;
        logFileName = fileName;
        logHeader = header;
    }

    public synchronized static void logThrowable(Throwable ex) {
        List<String> contentList = new ArrayList<String>();
        String exceptionStr = "";
        if (null != ex) {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            ex.printStackTrace(pw);
            exceptionStr = sw.toString();
        }
        contentList.add(exceptionStr);
        writeToFile(contentList);
    }

    public synchronized static void writeToFile(List<String> strList) {
        if (StringUtils.isBlank(logFileName) || StringUtils.isBlank(logHeader))
            return;
        // Each line is the header, then ", " before each item, then a newline. Header "H" with
        // item "x" gives "H, x\n".
        StringBuffer strBuf = new StringBuffer();
        strBuf.append(logHeader);
        for(String str:strList) {
            strBuf.append(", "+str);
        }
        strBuf.append("\n");

        try {
            File path = new File(logDir);
            if (!path.exists()) {
                path.mkdirs();
            }
            File file = new File(logDir, logFileName);
            if (!file.exists()) {
                file.createNewFile();
            }
            // Appends unless the file's byte length plus the new line's character count exceeds
            // 51200. For example, 51000 + 300 truncates the file, which then holds only this line.
            FileWriter writer = new FileWriter(file,
                    (file.length() + strBuf.length()) > 50 * 1024 ? false : true);
            try {
                writer.write(strBuf.toString());
                writer.flush();
            } finally {
                writer.close();
            }
        } catch (Exception e) {}

    }

}
