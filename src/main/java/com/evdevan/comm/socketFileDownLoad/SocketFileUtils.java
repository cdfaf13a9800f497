/*
 * All the work happens in getFullByte, which joins the pieces into one array, writes it to the
 * app's files directory, parses the joined bytes into seat rows for StockBrokerageSeatDBService,
 * and then records the file time in preferences. The constructor only stores its inputs. It is
 * built once per finished download and then called once.
 */
package com.evdevan.comm.socketFileDownLoad;

import android.content.Context;

import com.evdevan.comm.db.bean.MoneyBrokerList;
import com.evdevan.comm.db.service.StockBrokerageSeatDBService;
import com.evdevan.comm.utils.FileUtils;
import com.evdevan.comm.utils.shareprefe.JPreferences;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Puts the pieces of the broker-seat file from the market socket together, saves the file and
 * loads its seats ("code,simplified name,traditional name,English name" a line) into the
 * local database.
 */
public class SocketFileUtils {

    private final Context context;
    private final String fileName;
    private final byte[] fileByte;
    private final List<SocketFileBean> pieces;
    private final int fileTime;

    public SocketFileUtils(Context context, String fileName, byte[] fileByte, List<SocketFileBean> pieces, int fileTime) {
        this.context = context;
        // A null name becomes "", which later falls back to "broker_seat.csv"; " seats.csv " is
        // stored as "seats.csv".
        this.fileName = fileName == null ? "" : fileName.trim();
        this.fileByte = fileByte;
        this.pieces = pieces;
        this.fileTime = fileTime;
    }

    /**
     * Joins the pieces (sorted by sequence id unless they came in order), saves the file and
     * the seats, and remembers the file time. Returns the joined bytes.
     */
    public byte[] getFullByte(boolean inOrder) {
        // Works on a copy so that sorting never reorders the caller's list; null pieces give a
        // zero-length file and no seats.
        List<SocketFileBean> list = new ArrayList<>(pieces == null ? Collections.<SocketFileBean>emptyList() : pieces);
        if (!inOrder) {
            Collections.sort(list, (a, b) -> Integer.compare(a.getSeqID(), b.getSeqID()));
        }
        int size = 0;
        for (SocketFileBean bean : list) {
            size += bean.getDataSize();
        }
        // Reuses the caller's fileByte in place when it is long enough: with pieces of 100 and 50
        // bytes and a 200-byte fileByte, bytes 0 to 149 are overwritten, bytes 150 to 199 keep
        // their old content, and that same array is returned.
        byte[] full = fileByte != null && fileByte.length >= size ? fileByte : new byte[size];
        int pos = 0;
        for (SocketFileBean bean : list) {
            // Copies no more than the piece actually holds, so a null or short fileData cannot
            // overrun.
            int len = Math.min(bean.getDataSize(), bean.getFileData() == null ? 0 : bean.getFileData().length);
            if (len > 0) {
                System.arraycopy(bean.getFileData(), 0, full, pos, len);
            }
            // Advances by the declared size even when fewer bytes were copied: with sizes 4 and 3
            // and a first piece holding only 2 bytes, bytes 2 and 3 stay zero and the second piece
            // still starts at 4.
            pos += bean.getDataSize();
        }
        FileUtils.getFile(full, context.getFilesDir().getAbsolutePath(), fileName.isEmpty() ? "broker_seat.csv" : fileName);
        // Only the first pos bytes are parsed, so the untouched tail of a larger reused fileByte
        // never becomes seats.
        StockBrokerageSeatDBService.insertMoneyBrokerList(parseSeats(full, pos));
        JPreferences prefs = JPreferences.getInstance(context);
        // Reached only after the file and the seats were handed on without an exception; the false
        // flag marks the update as done.
        prefs.setInt("Rds_brokerFileSaveTime", fileTime);
        prefs.setBoolean("Rds_brokerFileupdate", false);
        return full;
    }

    private static List<MoneyBrokerList> parseSeats(byte[] data, int length) {
        List<MoneyBrokerList> seats = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                new ByteArrayInputStream(data, 0, Math.min(length, data.length)), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // The -1 limit keeps trailing empty columns, so "A,,," gives four columns, and a
                // line with fewer columns fills the missing names with "".
                String[] cols = line.split(",", -1);
                // Lines whose code is blank, empty lines included, are skipped.
                if (cols.length == 0 || cols[0].trim().isEmpty()) {
                    continue;
                }
                MoneyBrokerList seat = new MoneyBrokerList();
                seat.setCode(cols[0].trim());
                seat.setSimpleName(cols.length > 1 ? cols[1].trim() : "");
                seat.setTraditonName(cols.length > 2 ? cols[2].trim() : "");
                seat.setEnName(cols.length > 3 ? cols[3].trim() : "");
                seats.add(seat);
            }
        } catch (IOException e) {
            // A read error is only logged, and the seats read so far are still returned.
            e.printStackTrace();
        }
        return seats;
    }
}
