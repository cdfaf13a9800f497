package unnamed;

import java.io.IOException;
import java.io.Reader;

public class Tokenizer {
    public int ttype;
    public int nval;
    public String sval;
    public final Reader reader;
    public int nextType;
    public char quoteChar;
    public final StringBuffer accum;
    public final int[] cttable;
    public boolean pushedBack;
    private static final int TT_EOF = -1;
    private static final int TT_NUMBER = -2;
    private static final int TT_WORD = -3;
    private static final int TT_SINGLE_QUOTE = '\'';
    private static final int TT_DOUBLE_QUOTE = '\"';
    private static final int TT_COMMENT = -6;
    private static final int WHITESPACE = -5;
    private static final int DIGIT = -2;
    private static final int CHAR = -3;

    public Tokenizer(final Reader reader) throws IOException {
        pushedBack = false;
        quoteChar = '\u0000';
        ttype = Integer.MIN_VALUE;
        nval = Integer.MIN_VALUE;
        sval = "";
        accum = new StringBuffer();
        cttable = new int[256];
        this.reader = reader;
        for (char ch = '\u0000'; ch < cttable.length; ++ch) {
            if (('A' <= ch && ch <= 'Z') || ('a' <= ch && ch <= 'z') || ch == '-') {
                cttable[ch] = CHAR;
            } else if ('0' <= ch && ch <= '9') {
                cttable[ch] = DIGIT;
            } else if (ch >= 0 && ch <= ' ') {
                cttable[ch] = WHITESPACE;
            } else {
                cttable[ch] = ch;
            }
        }
        nextToken();
    }

    public int nextToken() throws IOException {
        if (pushedBack) {
            pushedBack = false;
            return ttype;
        }
        ttype = nextType;
        boolean finished;
        do {
            boolean parsed = false;
            int ch;
            int thisType;
            boolean whitespace;
            do {
                ch = reader.read();
                if (ch == -1) {
                    if (quoteChar != '\u0000') {
                        ErrorReporter.report("Unterminated quote");
                        return 0;
                    }
                    thisType = TT_EOF;
                } else {
                    thisType = ch < cttable.length ? cttable[ch] : CHAR;
                }
                whitespace = quoteChar == '\u0000' &&
                        thisType == WHITESPACE;
                parsed = parsed || whitespace;
            } while (whitespace);
            if (thisType == TT_SINGLE_QUOTE || thisType == TT_DOUBLE_QUOTE) {
                if (quoteChar == '\u0000') {
                    quoteChar = (char) thisType;
                } else if (quoteChar == thisType) {
                    quoteChar = '\u0000';
                }
            }
            if (quoteChar != '\u0000') {
                thisType = quoteChar;
            }
            // A token ends at whitespace or where the character class changes
            finished = parsed || !((ttype < TT_EOF || ttype == TT_SINGLE_QUOTE || ttype == TT_DOUBLE_QUOTE)
                    && ttype == thisType);
            if (finished) {
                if (ttype == TT_WORD) {
                    sval = accum.toString();
                    accum.setLength(0);
                } else if (ttype == TT_NUMBER) {
                    nval = Integer.parseInt(accum.toString());
                    accum.setLength(0);
                } else if (ttype == TT_SINGLE_QUOTE || ttype == TT_DOUBLE_QUOTE) {
                    sval = accum.toString().substring(1, accum.length() - 1);
                    accum.setLength(0);
                }
                if (thisType != WHITESPACE) {
                    nextType = thisType == TT_COMMENT ? ch : thisType;
                }
            }
            if (thisType == CHAR || thisType == DIGIT ||
                    thisType == TT_SINGLE_QUOTE || thisType == TT_DOUBLE_QUOTE) {
                accum.append((char) ch);
            }
        } while (!finished);
        return ttype;
    }

    public void pushBack() {
        pushedBack = true;
    }

    public void ordinaryChar(final char c) {
        cttable[c] = c;
    }

    public void wordChars(final char low, final char hi) {
        for (char c = low; c <= hi; ++c) {
            cttable[c] = CHAR;
        }
    }

    @Override
    public String toString() {
        String ret;
        switch (ttype) {
            case TT_NUMBER:
                ret = Integer.toString(nval);
                break;
            case TT_EOF:
                ret = "(EOF)";
                break;
            case TT_WORD:
            case TT_DOUBLE_QUOTE:
                ret = new StringBuffer().append('"').append(sval).append('"')
                        .toString();
                break;
            case TT_SINGLE_QUOTE:
                ret = new StringBuffer().append('\'').append(sval).append('\'')
                        .toString();
                break;
            default:
                ret = new StringBuffer().append('\'').append((char) ttype).append('\'')
                        .toString();
        }
        return ret;
    }
}
