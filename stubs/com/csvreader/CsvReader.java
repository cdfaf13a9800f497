// Stand-in for Java CSV's CsvReader (net.sourceforge.javacsv), which the offline build's repository
// does not hold. It reads comma-separated records from a Reader: double-quoted fields (with "" for a
// quote and commas or line breaks inside), a header row, and each record's values.
package com.csvreader;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

public class CsvReader {
    private final Reader reader;
    private String[] headers = new String[0];
    private String[] values = new String[0];
    private boolean ended;

    public CsvReader(Reader reader) {
        this.reader = reader;
    }

    /** Reads the first record as the column names. */
    public boolean readHeaders() throws IOException {
        boolean read = readRecord();
        headers = values;
        values = new String[0];
        return read;
    }

    public String[] getHeaders() {
        return headers;
    }

    /** Reads the next record; false at the end of the input. */
    public boolean readRecord() throws IOException {
        if (ended) {
            return false;
        }
        List<String> fields = new ArrayList<>();
        StringBuilder field = new StringBuilder();
        boolean quoted = false;
        boolean any = false;
        int c;
        while ((c = reader.read()) != -1) {
            any = true;
            if (quoted) {
                if (c == '"') {
                    reader.mark(1);
                    int next = reader.markSupported() ? reader.read() : -1;
                    if (next == '"') {
                        field.append('"');
                    } else {
                        quoted = false;
                        if (next != -1) {
                            reader.reset();
                        }
                    }
                } else {
                    field.append((char) c);
                }
            } else if (c == '"') {
                quoted = true;
            } else if (c == ',') {
                fields.add(field.toString());
                field.setLength(0);
            } else if (c == '\n') {
                break;
            } else if (c != '\r') {
                field.append((char) c);
            }
        }
        if (c == -1) {
            ended = true;
            if (!any) {
                return false;
            }
        }
        fields.add(field.toString());
        values = fields.toArray(new String[0]);
        return true;
    }

    public String[] getValues() {
        return values;
    }

    public void close() {
        try {
            reader.close();
        } catch (IOException ignored) {
        }
    }
}
