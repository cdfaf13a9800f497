/*
 * Reads an INI-style text file, decoded as GBK, into an ordered map from section name to a
 * Properties object holding that section's key/value pairs. readIniFile walks the file line by
 * line and keeps the section being filled in the shared properties field. Pairs are stored only
 * after a section header has been seen. getInstance lazily creates one shared reader that holds
 * the application context.
 */
package unnamed;

import android.content.Context;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.LinkedHashMap;
import java.util.Properties;

public class IniFileReader {
    /**
     * Shared instance, created on the first getInstance call; later calls get it back whatever
     * context they pass.
     */
    public static IniFileReader instance;
    public final Context appContext;

    /**
     * Keeps the application context rather than the given one, so a passed Activity is not held by
     * the shared reader.
     */
    public IniFileReader(Context context) {
        // 仅存储ApplicationContext
        this.appContext = context.getApplicationContext();
    }

    // 获取单例实例（需传入Context）
    public static synchronized IniFileReader getInstance(Context context) {
        if (instance == null) {
            instance = new IniFileReader(context);
        }
        return instance;
    }

    // 当前section的键值对
    public transient Properties properties;

    /**
     * 读取INI文件并返回一个LinkedHashMap，保持section的顺序
     *
     * @param filePath INI文件路径
     * @return LinkedHashMap<String, Properties>，以section名为key，值为对应的properties对象
     */
    public LinkedHashMap readIniFile(String filePath) {
        LinkedHashMap<String, Properties> iniMap = new LinkedHashMap<>();
        // Reset per call so pairs that come before this file's first header are dropped rather
        // than added to a section from an earlier file.
        properties = null;
        FileInputStream file = null;

        try {
            file = new FileInputStream(filePath);
            BufferedReader reader = new BufferedReader(new InputStreamReader(file, "GBK"));

            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();

                // 处理section
                if (line.matches("\\[.*\\]")) {
                    String sectionName = line.replaceFirst("\\[(.*)\\]", "$1");
                    properties = new Properties();
                    iniMap.put(sectionName, properties); // 将新的properties放入LinkedHashMap的新键名中
                }
                // 处理键值对，将其解析成key=value形式
                else if (line.matches(".*=.*")) {
                    if (properties != null) {
                        // 解析key和value
                        int equalsIndex = line.indexOf('=');
                        // Splits at the first '=' only and does not trim around it, so "a = b=c"
                        // gives key "a " and value " b=c".
                        String key = line.substring(0, equalsIndex);
                        String value = line.substring(equalsIndex + 1);
                        properties.setProperty(key, value); // 将解析后的键值对放入properties中
                    }
                }
            }

            reader.close();

        } catch (Exception e) {
            // Any read or decode failure is only logged, and the sections parsed up to that point
            // are still returned.
            e.printStackTrace();
        } finally {
            if (file != null) {
                try {
                    file.close();
                } catch (IOException ignored) {
                }
            }
        }

        return iniMap;
    }
}
