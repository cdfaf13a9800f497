package com.evdevan.comm.utils;

import com.evdevan.comm.db.bean.AnpanBrokerageEntity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Files the market socket downloads (json, csv, ini) in the app's files directory.
 */
public class FileUtils {

    /** Writes the bytes to dir/fileName (replacing it) and returns the file, or null on failure. */
    public static File getFile(byte[] bytes, String dir, String fileName) {
        File folder = new File(dir);
        if (!folder.exists() && !folder.mkdirs()) {
            return null;
        }
        File file = new File(folder, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String byteToStringUTF8(byte[] bytes) {
        return bytes == null ? "" : new String(bytes, StandardCharsets.UTF_8);
    }

    /** The file's text; "" when it does not exist or cannot be read. */
    public static String getJson(String path) {
        File file = new File(path);
        if (!file.isFile()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line).append('\n');
            }
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        return sb.toString().trim();
    }

    /**
     * The anpan broker list: one broker a line, "code,simplified name,traditional name,English name".
     * Blank lines and lines without a code are skipped.
     */
    public static List<AnpanBrokerageEntity> readCSV(String path) {
        List<AnpanBrokerageEntity> list = new ArrayList<>();
        File file = new File(path);
        if (!file.isFile()) {
            return list;
        }
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith("\uFEFF")) {
                    line = line.substring(1);
                }
                String[] cols = line.split(",", -1);
                if (cols.length == 0 || cols[0].trim().isEmpty()) {
                    continue;
                }
                AnpanBrokerageEntity entity = new AnpanBrokerageEntity();
                entity.setCode(cols[0].trim());
                entity.setSimpleName(cols.length > 1 ? cols[1].trim() : "");
                entity.setTraditonName(cols.length > 2 ? cols[2].trim() : "");
                entity.setEnName(cols.length > 3 ? cols[3].trim() : "");
                list.add(entity);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return list;
    }
}
