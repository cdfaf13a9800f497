/*
 * Redacts text by walking it index by index with small scanners, not a real JSON or XML parser.
 * Each pass creates its StringBuilder only on the first match, and copyFrom marks the first
 * character not yet copied. Input with nothing to mask is therefore returned as the very same
 * string. redactAll runs the tag pass, then the attribute pass, then the JSON pass on the result;
 * safeRedact wraps it and returns a fixed placeholder if it fails. A masked value with no end
 * truncates the output just after the mask.
 */
package unnamed;

/**
 * Masks the values of sensitive keys in JSON fields, XML/HTML tags and attributes before text is logged.
 */
public abstract class SensitiveDataRedactor {
    /**
     * isSensitiveKey compares whole names case-insensitively, so "MOBILE" matches but "mobile_no"
     * does not. A key added here applies to all three passes.
     */
    public static final String[] SENSITIVE_KEYS = new String[]{
            "password",
            "new_password",
            "old_password",
            "trade_password",
            "new_trade_password",
            "bank_user_pwd",
            "new_pwd",
            "old_pwd",
            "old",
            "_new",
            "session",
            "internet_session",
            "trade_session",
            "check_session",
            "m_str_EncodeSession",
            "opt_code",
            "otp_code",
            "device_token",
            "DeviceTokenSeed",
            "access_key",
            "id_number",
            "mobile",
            "phone_code",
            "email",
            "bank_acc",
            "bank_account",
            "bank_acc_num",
            "from_bankacc",
            "to_bankacc",
            "debtor_acc",
            "creditor_acc",
            "payee",
            "secu_session",
            "token",
            "fsec",
            "verify_key",
            "random_code",
            "otp",
            "sms_code",
            "sms_serialno",
            "verifycode_adderss",
            "verify_user_information",
            "bank_user_id",
            "user_bank_id",
            "account_num",
            "notify_address",
            "send_address",
            "user_ID_one",
            "user_ID_two",
            "user_ID_three",
            "hkid",
            "id_no",
            "birthday",
            "date_of_birth",
            "account_name",
            "bank_acc_name",
            "debtor_name",
            "img_file",
            "img_file1",
            "img_file2"
    };

    /**
     * Returns the first non-whitespace index at or after i, or text.length() if there is none.
     */
    public static int skipWhitespace(String text, int i) {
        while (i < text.length() && Character.isWhitespace(text.charAt(i))) {
            i++;
        }
        return i;
    }

    // Returns the index of the next unescaped '"', or -1 if there is none.
    public static int findClosingQuote(String text, int start) {
        // A backslash makes the next char literal, so in a\"b the quote is skipped, while in a\\"b
        // the second backslash is consumed and the quote ends the string.
        boolean escaped = false;
        for (int i = start; i < text.length(); i++) {
            char ch = text.charAt(i);
            if (escaped) {
                escaped = false;
            } else if (ch == '\\') {
                escaped = true;
            } else if (ch == '"') {
                return i;
            }
        }
        return -1;
    }

    /**
     * A bare value such as a number, true or null ends at a comma, a closing bracket or
     * whitespace; it returns start when the first char is already a delimiter.
     */
    public static int skipBareValue(String text, int start) {
        int i = start;
        while (i < text.length()) {
            char ch = text.charAt(i);
            if (ch != ',' && ch != '}' && ch != ']' && !Character.isWhitespace(ch)) {
                i++;
            } else {
                break;
            }

        }
        return i;
    }

    // Finds the '>' ending a tag, ignoring any inside quoted attribute values.
    public static int findTagEnd(String text, int start) {
        int i = start;
        // quote holds the open quote char, or 0 outside one; only that same char closes it, so a '
        // inside "..." is literal. Returns -1 when no '>' lies outside quotes.
        char quote = 0;
        while (i < text.length()) {
            char ch = text.charAt(i);
            if (quote != 0 || (ch != '"' && ch != '\'')) {
                if (ch == quote) {
                    quote = 0;
                } else if (quote == 0 && ch == '>') {
                    return i;
                }
            } else {
                quote = ch;
            }
            i++;
        }
        return -1;
    }

    /**
     * Looks for "</", then the same name ignoring case, optional whitespace and '>', and returns
     * the index of '<'. Nested tags of the same name are not counted, so the first matching close
     * wins. Example: in <token>ab</TOKEN > it returns the index of "</".
     */
    public static int findClosingTag(String content, int start, int nameStart, int nameEnd) {
        int cursor = start;
        int nameLength = nameEnd - nameStart;
        while (cursor < content.length()) {
            int tagOpenIndex = content.indexOf("</", cursor);
            if (tagOpenIndex < 0) {
                return -1;
            }
            int afterOpen = tagOpenIndex + 2;
            int afterNameEnd = afterOpen + nameLength;

            if (afterNameEnd <= content.length() && content.regionMatches(true, afterOpen, content, nameStart, nameLength)) {
                int afterWhitespace = skipWhitespace(content, afterNameEnd);
                if (afterWhitespace < content.length() && content.charAt(afterWhitespace) == '>') {
                    return tagOpenIndex;
                }
            }
            // Steps past "</" only, so a candidate that starts inside a rejected one is still
            // checked.
            cursor = afterOpen;
        }
        return -1;
    }

    public static boolean isNameChar(char ch) {
        return Character.isLetterOrDigit(ch) || ch == '_' || ch == '-' || ch == ':';
    }

    /**
     * The index passed in is the '>' from findTagEnd; this is true when the last non-whitespace
     * char before it is '/', as in <token />.
     */
    public static boolean isSelfClosingTag(String content, int closingTagIndex) {
        int i = closingTagIndex - 1;
        while (i >= 0 && Character.isWhitespace(content.charAt(i))) {
            i--;
        }
        return i >= 0 && content.charAt(i) == '/';
    }

    public static boolean isSensitiveKey(String text, int start, int end) {
        int nameLength = end - start;
        for (String key : SENSITIVE_KEYS) {
            // The length test comes first, so regionMatches only ever compares an exact full name.
            if (key.length() != nameLength || !text.regionMatches(true, start, key, 0, nameLength)) {
                continue;
            }
            return true;
        }
        return false;
    }

    /**
     * start must be at '{' or '['. Only that bracket kind changes depth, and quoted strings are
     * jumped over, so brackets inside strings are ignored. An unterminated block or string returns
     * text.length(), and the mask then runs to the end.
     */
    public static int skipBracketedBlock(String text, int start) {
        char open = text.charAt(start);
        char close = open == '{' ? '}' : ']';
        int depth = 0;
        for (int i = start; i < text.length(); i++) {
            char ch = text.charAt(i);
            if (ch == '"') {
                int end = findClosingQuote(text, i + 1);
                if (end < 0) {
                    return text.length();
                }
                i = end;
            } else if (ch == open) {
                depth++;
            } else if (ch == close && --depth == 0) {
                return i + 1;
            }

        }

        return text.length();
    }

    public static String redactJsonFields(String text) {
        // 34 is '"' and 58 is ':'; without both, no "key": pair can exist.
        if (text == null || text.isEmpty() || text.indexOf(34) < 0 || text.indexOf(58) < 0) {
            return text;
        }
        StringBuilder result = null;
        int i = 0;
        int copyFrom = 0;
        while (i < text.length()) {
            // Every quoted string is a candidate name. Unless a colon and a sensitive key follow
            // it, scanning resumes after its closing quote, so a string value is passed over
            // whole.
            int quoteIndex = text.indexOf(34, i);
            if (quoteIndex < 0) {
                break;
            }
            int nameStart = quoteIndex + 1;
            int quoteEnd = findClosingQuote(text, nameStart);
            if (quoteEnd < 0) {
                break;
            }
            int afterName = quoteEnd + 1;
            int colonIndex = skipWhitespace(text, afterName);
            if (colonIndex >= text.length() || text.charAt(colonIndex) != ':' || !isSensitiveKey(text, nameStart, quoteEnd)) {
                i = afterName;
                continue;
            }
            int valueStart = skipWhitespace(text, colonIndex + 1);
            if (valueStart >= text.length()) {
                break;
            }
            if (result == null) {
                result = new StringBuilder(text.length());
            }
            char valueStartChar = text.charAt(valueStart);
            // A quoted value keeps its quotes and gets *** inside: "token":"abc" becomes
            // "token":"***".
            if (valueStartChar == '"') {
                int valueQuoteStart = valueStart + 1;
                int valueQuoteEnd = findClosingQuote(text, valueQuoteStart);
                result.append(text, copyFrom, valueQuoteStart).append("***").append('"');
                if (valueQuoteEnd < 0) {
                    return result.toString();
                }
                i = valueQuoteEnd + 1;
                copyFrom = i;
                continue;
            }
            // Objects, arrays and bare values are replaced whole by a quoted mask: "otp":123456
            // becomes "otp":"***".
            int valueEnd = valueStartChar == '{' || valueStartChar == '[' ? skipBracketedBlock(text, valueStart) : skipBareValue(text, valueStart);
            // An empty bare value, as in "otp":, is left unmasked and scanning moves on one char;
            // copyFrom is unchanged, so no text is lost.
            if (valueEnd <= valueStart) {
                i = valueStart + 1;
                continue;
            }
            result.append(text, copyFrom, valueStart);
            result.append('"').append("***").append('"');
            copyFrom = valueEnd;
            i = valueEnd;
        }

        return result == null ? text : result.append(text, copyFrom, text.length()).toString();
    }

    public static String redactHtmlTags(String text) {
        // 60 is '<'.
        if (text.indexOf(60) < 0) {
            return text;
        }
        StringBuilder result = null;
        int i = 0;
        int copyFrom = 0;
        while (i < text.length()) {
            i = text.indexOf(60, i);
            if (i < 0) {
                break;
            }
            int nameStart = i + 1;
            if (nameStart >= text.length()) {
                break;
            }
            char firstNameChar = text.charAt(nameStart);
            // Closing tags, comments, declarations and processing instructions are never masked.
            // Scanning resumes at the checked char, which may itself be the '<' of a tag.
            if (firstNameChar == '/' || firstNameChar == '!' || firstNameChar == '?' || !isNameChar(firstNameChar)) {
                i = nameStart;
                continue;
            }
            int nameEnd;
            // The name scan starts at i+2 because the char at i+1 was already checked.
            for (nameEnd = i + 2; nameEnd < text.length() && isNameChar(text.charAt(nameEnd)); nameEnd++) {
            }

            if (!isSensitiveKey(text, nameStart, nameEnd)) {
                i += 2;
            } else {
                int tagEnd = findTagEnd(text, nameEnd);
                // A self-closing tag, or an open tag with no '>', has no content to mask.
                if (tagEnd < 0 || isSelfClosingTag(text, tagEnd)) {
                    i += 2;
                } else {
                    int openTagEnd = tagEnd + 1;
                    int closingTagIndex = findClosingTag(text, openTagEnd, nameStart, nameEnd);
                    if (result == null) {
                        result = new StringBuilder(text.length());
                    }
                    // The open tag is kept with its attributes and the content is replaced.
                    // copyFrom is set to the "</", so the closing tag is kept: <token>abc</token>
                    // becomes <token>********</token>.
                    result.append(text, copyFrom, openTagEnd).append("********");
                    if (closingTagIndex < 0) {
                        return result.toString();
                    }
                    i = closingTagIndex + 2;
                    copyFrom = closingTagIndex;
                }
            }
        }

        return result == null ? text : result.append(text, copyFrom, text.length()).toString();
    }

    public static String redactHtmlAttributes(String text) {
        StringBuilder result = null;
        int i = 0;
        int copyFrom = 0;
        while (i < text.length()) {
            // Any name followed by optional whitespace and '=' is a candidate, inside a tag or
            // not. Only a quoted value is masked: email="a" becomes email="********", while
            // email=a is left as it is.
            if (!isNameChar(text.charAt(i))) {
                i++;
            } else {
                int nameEnd;
                for (nameEnd = i + 1; nameEnd < text.length() && isNameChar(text.charAt(nameEnd)); nameEnd++) {
                }

                int equalsIndex = skipWhitespace(text, nameEnd);
                if (equalsIndex >= text.length() || text.charAt(equalsIndex) != '=' || !isSensitiveKey(text, i, nameEnd)) {
                    i = nameEnd;
                } else {
                    int valueIndex = skipWhitespace(text, equalsIndex + 1);
                    if (valueIndex >= text.length() || text.charAt(valueIndex) != '"' && text.charAt(valueIndex) != '\'') {
                        i = nameEnd;
                    } else {
                        char quote = text.charAt(valueIndex);
                        int valueContentStart = valueIndex + 1;
                        // There is no escape handling here; the value ends at the next matching
                        // quote char.
                        int valueContentEnd = text.indexOf(quote, valueContentStart);
                        if (result == null) {
                            result = new StringBuilder(text.length());
                        }
                        result.append(text, copyFrom, valueContentStart).append("********").append(quote);
                        if (valueContentEnd < 0) {
                            return result.toString();
                        }
                        i = valueContentEnd + 1;
                        copyFrom = i;
                    }
                }
            }
        }

        return result == null ? text : result.append(text, copyFrom, text.length()).toString();
    }

    public static String redactHtml(String text) {
        // The tag pass runs first, and its output goes to the attribute pass.
        return text != null && !text.isEmpty() ? redactHtmlAttributes(redactHtmlTags(text)) : text;
    }

    public static String redactAll(String text) {
        if (text != null && !text.isEmpty()) {
            // 60 is '<' and 61 is '='; either can start an HTML pass, and the JSON pass then sees
            // the HTML result.
            if (text.indexOf(60) >= 0 || text.indexOf(61) >= 0) {
                text = redactHtml(text);
            }
            if (text.indexOf(34) >= 0 && text.indexOf(58) >= 0) {
                text = redactJsonFields(text);
            }

        }
        return text;
    }

    public static String safeRedact(String text) {
        try {
            return redactAll(text);
        } catch (RuntimeException | StackOverflowError error) {
            return "[log redaction failed]";
        }
    }
}
