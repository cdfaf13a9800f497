package standin;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.spec.RSAPrivateKeySpec;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Stand-in for the broker's trade (CMSP) socket server, which can't be had here. It listens on
 * 127.0.0.1:7788 (the broker's server list, css_server_list, points there), one thread per
 * connection, in the frames that CmsSocketClient and AbstractTradeApi read and ChallengeSocketProtocol
 * writes: a 4-byte big-endian length that counts itself, a 2-byte command, the body.
 * <ul>
 * <li>31304 challenge: RSA (PKCS#1) with the key pair whose public modulus is the app's
 * comm_AES256_client_key; the 76-byte block carries the client's AES key at 40. The answer 31305 is
 * the same layout, AES-encrypted with the client's key, with a new session key at 40.</li>
 * <li>31306: the client's confirmation (the block under the session key), checked and recorded.</li>
 * <li>31307 requests: AES (session key) over [length 4][51000][xml length 4][xml]; answers go back the
 * same way. Served: login (against the accounts it holds; a wrong password gets
 * Error.InvalidUserOrPassword, an unknown user Error.NotFound), logout, holding_stock (the positions
 * of the logged-in account, in HKD, market value and profit computed from its prices) and cash (cash,
 * market value and total assets computed from its cash and positions, with its currency's row),
 * currency (the cash per currency), today_order (the account's orders of the day: see todayOrders; order_type 2 its condition orders), cancel_order (a queued or partly filled order, or a condition order waiting for its trigger, becomes cancelled), activate_order (a held order queues: see activateOrder), query_acc_detail and modify_acc_detail (the account's HKIDR consent, signed or not, and its signing), query_userinfo and set_ip_restriction (an account's log-in limit notice, to be shown or set off: the log-in's
 * user info carries the limit and its text), cancel_all_order (see cancelAll), modify_order (such an order's price and quantity change: see modifyOrder), place_order and order_reference (an order placed, its fees: see placeOrder, orderFees; a condition order kept or triggered: see placeConditionOrder), max_sell (the shares the account may still sell: see sellable), query_dd (exchange rates to HKD, from the rates it holds), the two-step log-in
 * of 80002468 (a code sent to its phone, then checked: see answerTwoStep), the client's bank accounts
 * (query_bank_account), deposit notices and withdrawals (cash_in, cash_out: see handleCashIo), and
 * the H5 pages' tokens (generate_token: see generateToken), the rights offers (query_ex: see
 * handleCorpAction), currency exchanges (currency_exchange: see exchange), one order with its trade and
 * fees (history_order: see answerOrderHistory), bank-securities transfers with their SMS codes (bank_transfer,
 * otpTicket_Enquiry, query_his_transfer: see handleBankTransfer; scheduled withdrawals: see scheduledWithdrawals). Other requests get
 * result -1.</li>
 * <li>10012 heartbeat: answered with 10013 and counted (see heartbeat).</li>
 * <li>Pushed: a kick-off ending an account's session (see kickOff); an order's fill (see fillOrder).</li>
 * </ul>
 */
public final class TradeSocketStandInServer {

    public static final int PORT = 7788;

    /** The private half of the key pair whose modulus the app's comm_AES256_client_key holds. */
    private static final String RSA_N = "d28299264c667c5defbb81e07700f92afe3b3acaa09070e568f75eade0acac14fb6af484a620bc62b45b1e7796"
            + "58e2ae8b9274bc55131aed2514a35152ce60685e623a7a47e4a43fa2ebecdfd42f7b3edbc31f3e5efe5fb253bb"
            + "37da694e7176ff4e887197eafe39ac7311e93e31262dee3e11eb6d3d60db716c7b6d2d0a123fdc00ffe97871b2"
            + "3972bf21bf145cde23bb1d298e9b795d3c8e98496bd957b3af67efb292d7d219ade045a81d611d9dd96c908120"
            + "e8d8274cba6896a663e8e3267ef6b397e3783e8939ecfac94967b618c4de115dcfe868dd184b8bfd74f4626280"
            + "a4a113a778b8a77af85a2b5efbd7dcf5d97838e7f3225c347f330d897bb957";
    private static final String RSA_D = "109fc6a76b1e26d12646f9053870a7bcb8f2057d0dfc0a265bc9393d63024fdea2523a7825446d8c1ff118315a"
            + "7aaf80183e9b206a59856557e9ced1f3c79f7e6e81b45b86c4ec21a8649842bed77714aa373906ec6a8b35227e"
            + "a4f5071eee3ff6fe8530ef4ddc00c2f91d5f7d8d5516087bf75f4fb3aaabf9c396e5b2ca5a51730a2cf8d28a94"
            + "f42370e0878b3130e7f07fcc6ea82a7005dbd8a94f68512fd439112be45fc460a96d2afbfc2e462674f64ac4cb"
            + "bc248d9d6885e7c8a9b18d106ad5522736bd73ee8746b96b5007f594f179f32c4920b5001c8706e57431a69ec4"
            + "93d6384d12c7e42363cd505257acfc73c4f298b31c86fd85e7830566b79509";

    /** One account the stand-in holds: its password, cash and positions (code, name, qty, cost, price). */
    public static final class Account {
        String password;
        final String currency;
        double cash;
        final List<String[]> positions = new ArrayList<>();
        /** Today's orders: id, code, name, side (B/S), price, qty, filled qty, status, time. */
        final List<String[]> orders = new ArrayList<>();
        /**
         * Today's condition orders (s12-order): id, code, name, side (B/S), order price, qty, trade
         * type, trigger condition (UT rises to, DT falls to, SL trailing stop), trigger price, trigger
         * status (1 waiting, 2 triggered, 4 cancelled), order status, time, the plain order it became.
         */
        final List<String[]> conditionOrders = new ArrayList<>();
        /** Stocks moved in or out of the account (s7-trade): date (yyyy/MM/dd), code, name, market, type, qty. */
        final List<String[]> movements = new ArrayList<>();

        /** Devices bound for the two-step log-in (trade settings' device list): name, device code. */
        final List<String[]> devices = new ArrayList<>();

        /** Trades filled on earlier days (delivery notes): date (yyyy/MM/dd), code, name, side (B/S), price, qty. */
        final List<String[]> pastTrades = new ArrayList<>();

        /** A trade filled on an earlier day (history_trade lists it with the day's filled orders). */
        public Account pastTrade(String date, String code, String name, String side, double price, long qty) {
            pastTrades.add(new String[]{date, code, name, side, String.valueOf(price), String.valueOf(qty)});
            return this;
        }

        /** A device bound to the account (query_devicelist lists it). */
        public Account device(String name, String code) {
            devices.add(new String[]{name, code});
            return this;
        }

        Account(String password, String currency, double cash) {
            this.password = password;
            this.currency = currency;
            this.cash = cash;
        }

        public Account hold(String code, String name, long qty, double cost, double price) {
            positions.add(new String[]{code, name, String.valueOf(qty), String.valueOf(cost), String.valueOf(price)});
            return this;
        }

        /** One of today's orders (status as the app's cmsp_delegation_state_* codes: PAIDUI, BFCJ, WQCJ, QUXIAO). */
        public Account order(String id, String code, String name, String side, double price, long qty, long filled,
                             String status, String time) {
            orders.add(new String[]{id, code, name, side, String.valueOf(price), String.valueOf(qty), String.valueOf(filled), status, time});
            return this;
        }

        /** The account's consent to the HKIDR (the investor identification regime) is signed. */
        boolean hkidrSigned = true;

        /** The account has not signed the HKIDR consent yet (the CSS log-in asks for it). */
        public Account hkidrUnsigned() {
            hkidrSigned = false;
            return this;
        }

        /** The CSS log-in limit: its notice's text (null: no limit), and "Y" while the notice is to be shown. */
        String ipRestrictionMsg;
        volatile String ipNotice = "Y";

        /** The account's log-in is limited to known addresses: its user info says so, with the notice's text. */
        public Account ipRestricted(String notice) {
            ipRestrictionMsg = notice;
            return this;
        }

        /** "Y" while the log-in limit notice is to be shown, "N" once the app has set it off (set_ip_restriction). */
        public String ipNotice() {
            return ipNotice;
        }

        /** A stock moved in or out of the account on a day (yyyy/MM/dd). */
        public Account movement(String date, String code, String name, String market, String type, long qty) {
            movements.add(new String[]{date, code, name, market, type, String.valueOf(qty)});
            return this;
        }
    }

    private final ServerSocket serverSocket;
    private final Map<String, Account> accounts = Collections.synchronizedMap(new LinkedHashMap<>());
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private final List<Socket> connections = Collections.synchronizedList(new ArrayList<>());
    private final PrivateKey privateKey;
    private volatile int confirmedHandshakes;

    private TradeSocketStandInServer(ServerSocket serverSocket, PrivateKey privateKey) {
        this.serverSocket = serverSocket;
        this.privateKey = privateKey;
    }

    /** Starts the server with its two demo accounts. */
    public static TradeSocketStandInServer start() throws Exception {
        ServerSocket socket = new ServerSocket();
        socket.setReuseAddress(true);
        socket.bind(new java.net.InetSocketAddress(InetAddress.getByName("127.0.0.1"), PORT));
        PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(
                new RSAPrivateKeySpec(new BigInteger(RSA_N, 16), new BigInteger(RSA_D, 16)));
        TradeSocketStandInServer server = new TradeSocketStandInServer(socket, key);
        server.holdAccount("80001234", new Account("trade123", "HKD", 250000.00))
                .hold("00700", "TENCENT", 200, 310.20, 368.40)
                .hold("00005", "HSBC HOLDINGS", 800, 58.15, 64.90)
                .order("O1001", "00700", "TENCENT", "B", 360.00, 100, 0, "PAIDUI", "09:35:12")
                .order("O1002", "00005", "HSBC HOLDINGS", "S", 65.00, 400, 400, "WQCJ", "10:02:40")
                .order("O1003", "00939", "CCB", "B", 5.20, 1000, 0, "QUXIAO", "10:15:03")
                .movement(daysAgo(3), "00700", "TENCENT", "HK", "Stock in", 200)
                .movement(daysAgo(20), "00005", "HSBC HOLDINGS", "HK", "Stock in", 800)
                .movement(daysAgo(2), "00939", "CCB", "HK", "Stock out", 1000)
                .pastTrade(daysAgo(10), "00700", "TENCENT", "B", 355.00, 100)
                .pastTrade(daysAgo(45), "00005", "HSBC HOLDINGS", "B", 58.15, 800)
                .device("Pixel 8", "a1b2c3d4e5f60718")
                .device("iPad Air", "7f3e9c21d0b84a65");
        server.holdAccount("80005678", new Account("pass5678", "HKD", 12000.50));
        server.holdTwoStepAccount("80002468", new Account("otp2468", "HKD", 50000.00), "+852 9***2468");
        Thread t = new Thread(server::acceptLoop, "trade-standin-accept");
        t.setDaemon(true);
        t.start();
        return server;
    }

    public Account holdAccount(String user, Account account) {
        accounts.put(user, account);
        return account;
    }

    /** The requests seen, as "root user" (for example "login 80001234"). */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    public int confirmedHandshakes() {
        return confirmedHandshakes;
    }

    public void stop() {
        try {
            serverSocket.close();
        } catch (IOException ignored) {
        }
        synchronized (connections) {
            for (Socket s : connections) {
                try {
                    s.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                Socket s = serverSocket.accept();
                connections.add(s);
                Thread t = new Thread(() -> serve(s), "trade-standin-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /** One connection: its keys and the account logged in on it. */
    private static final class Conn {
        byte[] sessionKey;
        byte[] block;
        String user;
    }

    private void serve(Socket s) {
        Conn conn = new Conn();
        try (DataInputStream in = new DataInputStream(s.getInputStream()); OutputStream out = s.getOutputStream()) {
            opened(conn, out);
            while (true) {
                int len = in.readInt();
                if (len < 6) {
                    continue;
                }
                int cmd = in.readUnsignedShort();
                byte[] body = new byte[len - 6];
                in.readFully(body);
                if (cmd == 31304) {
                    out.write(challengeAnswer(conn, body));
                } else if (cmd == 31306) {
                    byte[] plain = aes(Cipher.DECRYPT_MODE, conn.sessionKey, body);
                    if (plain != null && java.util.Arrays.equals(plain, conn.block)) {
                        confirmedHandshakes++;
                    }
                } else if (cmd == 10012) {
                    out.write(heartbeat(body));
                } else if (cmd == 31307 && conn.sessionKey != null) {
                    byte[] inner = aes(Cipher.DECRYPT_MODE, conn.sessionKey, body);
                    if (inner == null || inner.length < 10) {
                        continue;
                    }
                    String xml = new String(inner, 10, inner.length - 10, StandardCharsets.UTF_8);
                    String answer = answer(conn, xml);
                    if (answer != null) {
                        out.write(frame(31307, aes(Cipher.ENCRYPT_MODE, conn.sessionKey, inner(answer))));
                    }
                }
                out.flush();
            }
        } catch (Exception ignored) {
            // the client closed the connection
        }
    }

    private byte[] challengeAnswer(Conn conn, byte[] rsaBlock) throws Exception {
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.DECRYPT_MODE, privateKey);
        byte[] block = rsa.doFinal(rsaBlock);
        byte[] clientKey = java.util.Arrays.copyOfRange(block, 40, 72);
        byte[] sessionKey = new byte[32];
        new SecureRandom().nextBytes(sessionKey);
        byte[] answer = block.clone();
        System.arraycopy(sessionKey, 0, answer, 40, 32);
        conn.sessionKey = sessionKey;
        conn.block = answer;
        return frame(31305, aes(Cipher.ENCRYPT_MODE, clientKey, answer));
    }

    /** The answer XML to one request, computed from the accounts held. */
    private String answer(Conn conn, String xml) throws Exception {
        String doc = xml.replaceFirst("^<\\?xml[^>]*\\?>", "").trim();
        Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(doc.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
        String name = root.getTagName();
        String msgnum = root.getAttribute("msgnum");
        String user = text(root, "user_id");
        requests.add(name + " " + user);
        String twoStep = answerTwoStep(conn, root, name, msgnum, user);
        if (twoStep != null) {
            return twoStep;
        }
        if ("reconnect".equals(name)) {
            return reconnect(conn, msgnum, user, text(root, "session"));
        }
        switch (name) {
            case "login": {
                Account account = accounts.get(user);
                if (account == null) {
                    return result("login_response", msgnum, "Error.NotFound", "No such trade account");
                }
                if (!account.password.equals(text(root, "password"))) {
                    return result("login_response", msgnum, "Error.InvalidUserOrPassword", "Wrong account or password");
                }
                conn.user = user;
                String session = Long.toHexString(new SecureRandom().nextLong());
                sessions.put(user, session);
                String limit = account.ipRestrictionMsg == null ? ""
                        : " ipRestriction=\"Y\" ipRestrictionMsg=\"" + account.ipRestrictionMsg + "\"";
                return "<login_response msgnum=\"" + msgnum + "\" result=\"" + loginResult(user) + "\" errMsg=\"\" session=\"" + session
                        + "\" internet_session=\"" + session + "\" defaultAccount=\"" + user + "\"" + limit + "/>";
            }
            case "query_userinfo":
            case "set_ip_restriction": {
                Account account = conn.user == null ? null : accounts.get(conn.user);
                if (account == null) {
                    return result(name + "_response", msgnum, "TSCI_010_00007", "Please log in first");
                }
                if (name.equals("set_ip_restriction")) {
                    account.ipNotice = root.getAttribute("ipRestrictionValue");
                    return result("set_ip_restriction_response", msgnum, "1", "");
                }
                return "<query_userinfo_response msgnum=\"" + msgnum + "\" result=\"1\" errMsg=\"\" ipRestrictedMsgRequired=\""
                        + (account.ipRestrictionMsg == null ? "N" : account.ipNotice) + "\"/>";
            }
            case "logout":
                conn.user = null;
                return result("logout_response", msgnum, "1", "");
            case "holding_stock":
            case "cash":
            case "currency": {
                Account account = conn.user == null ? null : accounts.get(conn.user);
                if (account == null) {
                    return result(name + "_response", msgnum, "TSCI_010_00007", "Please log in first");
                }
                return name.equals("cash") ? cash(account, msgnum)
                        : name.equals("currency") ? currency(account, msgnum) : positions(account, msgnum);
            }
            case "today_order": {
                Account account = conn.user == null ? null : accounts.get(conn.user);
                if (account == null) {
                    return result("today_order_response", msgnum, "TSCI_010_00007", "Please log in first");
                }
                return todayOrders(account, msgnum, text(root, "market_code"), text(root, "order_type"));
            }
            case "cancel_order": {
                Account account = conn.user == null ? null : accounts.get(conn.user);
                if (account == null) {
                    return result("cancel_order_response", msgnum, "TSCI_010_00007", "Please log in first");
                }
                return cancelOrder(account, msgnum, text(root, "order_id"));
            }
            case "query_acc_detail":
            case "modify_acc_detail": {
                Account account = conn.user == null ? null : accounts.get(conn.user);
                if (account == null) {
                    return result(name + "_response", msgnum, "TSCI_010_00007", "Please log in first");
                }
                if (name.equals("modify_acc_detail") && text(root, "signed").equals("Y")) {
                    account.hkidrSigned = true;
                    return "<modify_acc_detail_response msgnum=\"" + msgnum + "\" result=\"1\" errMsg=\"\" success=\"Y\"/>";
                }
                if (name.equals("modify_acc_detail")) {
                    return "<modify_acc_detail_response msgnum=\"" + msgnum + "\" result=\"1\" errMsg=\"\" success=\"N\"/>";
                }
                return "<query_acc_detail_response msgnum=\"" + msgnum + "\" result=\"1\" errMsg=\"\" signed=\""
                        + (account.hkidrSigned ? "Y" : "N") + "\"/>";
            }
            case "activate_order": {
                Account account = conn.user == null ? null : accounts.get(conn.user);
                if (account == null) {
                    return result("activate_order_response", msgnum, "TSCI_010_00007", "Please log in first");
                }
                return activateOrder(account, msgnum, text(root, "orderGroupID"));
            }
            case "cancel_all_order": {
                Account account = conn.user == null ? null : accounts.get(conn.user);
                if (account == null) {
                    return result("cancel_all_order_response", msgnum, "TSCI_010_00007", "Please log in first");
                }
                return cancelAll(account, msgnum, text(root, "market_code"), text(root, "conditional_order"));
            }
            case "query_trade_date": {
                Account account = conn.user == null ? null : accounts.get(conn.user);
                if (account == null) {
                    return result("query_trade_date_response", msgnum, "TSCI_010_00007", "Please log in first");
                }
                return tradeDates(msgnum, java.time.LocalDate.now());
            }
            case "place_order":
            case "order_reference": {
                Account account = conn.user == null ? null : accounts.get(conn.user);
                if (account == null) {
                    return result(name + "_response", msgnum, "TSCI_010_00007", "Please log in first");
                }
                return name.equals("place_order") ? placeOrder(account, msgnum, root) : orderFees(msgnum, root);
            }
            case "max_sell": {
                Account account = conn.user == null ? null : accounts.get(conn.user);
                if (account == null) {
                    return result("max_sell_response", msgnum, "TSCI_010_00007", "Please log in first");
                }
                return "<max_sell_response msgnum=\"" + msgnum + "\" result=\"1\" errMsg=\"\" maxSell=\""
                        + sellable(account, text(root, "stock_code")) + "\"/>";
            }
            case "modify_order": {
                Account account = conn.user == null ? null : accounts.get(conn.user);
                if (account == null) {
                    return result("modify_order_response", msgnum, "TSCI_010_00007", "Please log in first");
                }
                return modifyOrder(account, msgnum, text(root, "order_id"), text(root, "order_price"), text(root, "order_qty"));
            }
            case "ipolist": {
                if (conn.user == null || accounts.get(conn.user) == null) {
                    return result("ipolist_response", msgnum, "TSCI_010_00007", "Please log in first");
                }
                return ipoList(msgnum, text(root, "market"), text(root, "hideOverdue"));
            }
            case "ipo_cancel":
                return ipoCancel(conn.user, msgnum, text(root, "order_id"));
            case "ipolist_detail":
            case "ipo_apply":
            case "ipo_query": {
                Account account = conn.user == null ? null : accounts.get(conn.user);
                if (account == null) {
                    return result(name + "_response", msgnum, "TSCI_010_00007", "Please log in first");
                }
                return name.equals("ipolist_detail") ? ipoDetail(msgnum, text(root, "stock_code"))
                        : name.equals("ipo_apply") ? ipoApply(conn.user, account, msgnum, root) : ipoQuery(conn.user, msgnum);
            }
            case "query_dd":
                return rates(root, msgnum);
            case "change_password":
            case "reset_pwd":
                return handleTradeAccount(conn, name, msgnum, root);
            case "query_bank_account":
            case "cash_in":
            case "cash_out":
                return handleCashIo(conn, name, msgnum, root);
            case "bank_transfer":
            case "otpTicket_Enquiry":
            case "query_his_transfer":
                return handleBankTransfer(conn, name, msgnum, root);
            case "generate_token":
                return generateToken(conn, msgnum);
            case "query_ex":
            case "place_order_ex":
                return handleCorpAction(conn, msgnum, root);
            case "currency_exchange":
                return exchange(conn, msgnum, root);
            default: {
                String css = answerCssCashRecords(conn, name, msgnum, root);
                if (css != null) {
                    return css;
                }
                String function = answerTradeFunction(conn, name, msgnum, root);
                function = function != null ? function : answerOrderHistory(conn, name, msgnum, root);
                return function != null ? function : result(name + "_response", msgnum, "-1", "Not served by the stand-in");
            }
        }
    }

    // ---- two-step log-in (trade part): an account whose log-in also asks for a code ----

    /** Two-step accounts and where their codes go (a phone number or an e-mail address). */
    private final Map<String, String> twoStepAddresses = Collections.synchronizedMap(new LinkedHashMap<>());
    /** The code last sent to each two-step account (what its phone received). */
    private final Map<String, String> sentCodes = Collections.synchronizedMap(new LinkedHashMap<>());
    /** The account each connection is asking a code for. */
    private final Map<Conn, String> codePending = Collections.synchronizedMap(new java.util.IdentityHashMap<>());

    public Account holdTwoStepAccount(String user, Account account, String address) {
        twoStepAddresses.put(user, address);
        return holdAccount(user, account);
    }

    /** The code last sent to a two-step account, as its phone shows it. */
    public String sentCode(String user) {
        return sentCodes.get(user);
    }

    /**
     * login of a two-step account: the right password gets TSCI_110_00006 and a new code sent to
     * the account's address; a log-in carrying extra/@opt_code logs in when it is the code sent.
     * verifycode sends a new code. Other requests (and wrong passwords) go to the plain handling.
     */
    private String answerTwoStep(Conn conn, Element root, String name, String msgnum, String user) {
        if ("verifycode".equals(name)) {
            String pending = codePending.get(conn);
            if (pending == null) {
                return result("verifycode_response", msgnum, "TSCI_010_00007", "Please log in first");
            }
            sendCode(pending);
            return "<verifycode_response msgnum=\"" + msgnum + "\" result=\"1\" errMsg=\"\" interval=\"60\" noticeAddress=\""
                    + twoStepAddresses.get(pending) + "\"/>";
        }
        if (!"login".equals(name)) {
            return null;
        }
        NodeList extras = root.getElementsByTagName("extra");
        String code = extras.getLength() == 0 ? "" : ((Element) extras.item(0)).getAttribute("opt_code");
        if (!code.isEmpty()) {
            String pending = user.isEmpty() ? codePending.get(conn) : user;
            if (pending == null || !code.equals(sentCodes.get(pending))) {
                return result("login_response", msgnum, "Error.InvalidVerifyCode", "Wrong verification code");
            }
            codePending.remove(conn);
            sentCodes.remove(pending);
            conn.user = pending;
            String session = Long.toHexString(new SecureRandom().nextLong());
            return "<login_response msgnum=\"" + msgnum + "\" result=\"1\" errMsg=\"\" session=\"" + session
                    + "\" internet_session=\"" + session + "\" defaultAccount=\"" + pending + "\"/>";
        }
        Account account = accounts.get(user);
        if (!twoStepAddresses.containsKey(user) || account == null || !account.password.equals(text(root, "password"))) {
            return null;
        }
        codePending.put(conn, user);
        sendCode(user);
        return "<login_response msgnum=\"" + msgnum + "\" result=\"TSCI_110_00006\" errMsg=\"Enter the verification code\""
                + " verifyCodeAdderss=\"" + twoStepAddresses.get(user) + "\" validTimeout=\"60\" enable_voice=\"0\"/>";
    }

    private void sendCode(String user) {
        sentCodes.put(user, String.format(Locale.US, "%06d", new SecureRandom().nextInt(1000000)));
    }

    /** Each position at its one held price: the stand-in's day does not move, so it is also the previous close
     *  (the app prices a position at prev_close while no quote has come). */
    private static String positions(Account account, String msgnum) {
        StringBuilder sb = new StringBuilder("<holding_stock_response msgnum=\"" + msgnum + "\" result=\"1\" errMsg=\"\"><records>");
        for (String[] p : account.positions) {
            long qty = Long.parseLong(p[2]);
            double cost = Double.parseDouble(p[3]);
            double price = Double.parseDouble(p[4]);
            double value = qty * price;
            double pl = value - qty * cost;
            sb.append(String.format(Locale.US, "<row stock_code=\"%s\" stock_name=\"%s\" market_code=\"HK\" ccy=\"HKD\" qty=\"%d\""
                            + " qty_sellable=\"%d\" cost_price=\"%.3f\" latest_price=\"%.3f\" market_value=\"%.2f\" pl=\"%.2f\""
                            + " pl_per=\"%.2f\" prev_close=\"%.3f\"/>",
                    p[0], p[1], qty, qty, cost, price, value, pl, pl / (qty * cost) * 100, price));
        }
        return sb.append("</records></holding_stock_response>").toString();
    }

    /**
     * The account's cash, one row for its currency (as the app's AccountCash reads it): the balance,
     * the buying power (avail_bal) and what may be withdrawn (withdraw, as cash_out allows) are its
     * cash (a cash account: no margin, nothing frozen). The totals (cash_balance, market_value,
     * total_asset) stay on the answer itself.
     */
    private static String cash(Account account, String msgnum) {
        double value = marketValue(account);
        return String.format(Locale.US, "<cash_response msgnum=\"%s\" result=\"1\" errMsg=\"\" ccy_code=\"%s\""
                        + " cash_balance=\"%.2f\" market_value=\"%.2f\" total_asset=\"%.2f\"><records>"
                        + "<row ccy_code=\"%s\" balance=\"%.2f\" usable_bal=\"%.2f\" avail_bal=\"%.2f\" withdraw=\"%.2f\" margin_value=\"0.00\""
                        + " loan=\"0.00\" frozen_bal=\"0.00\" osbuy=\"0.00\"/></records></cash_response>",
                msgnum, account.currency, account.cash, value, account.cash + value,
                account.currency, account.cash, account.cash, account.cash, account.cash);
    }

    /** The account's cash per currency (one row: its currency's cash, and cash plus positions; its usable cash). */
    private static String currency(Account account, String msgnum) {
        double value = marketValue(account);
        return String.format(Locale.US, "<currency_response msgnum=\"%s\" result=\"1\" errMsg=\"\"><records>"
                        + "<row ccy_code=\"%s\" cash=\"%.2f\" balance=\"%.2f\" avail_bal=\"%.2f\" balance_usable=\"%.2f\"/></records></currency_response>",
                msgnum, account.currency, account.cash, account.cash + value, account.cash, account.cash);
    }

    /**
     * Today's orders of the account (they are HK orders), or none when another market is asked for:
     * its plain orders (order_type 1) and its condition orders (order_type 2; both kinds when none is
     * named). A plain row's filled price is its order price for the filled part; its trade type is the
     * HK enhanced limit order's (ZQXJP), the plain orders' type. A condition row carries its type, its
     * trigger condition and price (option_price), its trigger status and today's date (a condition
     * order is kept for the day).
     */
    /** Today's date as the today-order rows carry it (order_date, yyyy/MM/dd: the charts' buy/sell dots take their day from it). */
    private static String todayDate() {
        return java.time.LocalDate.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy/MM/dd"));
    }

    private String todayOrders(Account account, String msgnum, String market, String orderType) {
        StringBuilder rows = new StringBuilder();
        int n = 0;
        boolean wanted = (market.isEmpty() || market.equals("HK")) && (orderType.isEmpty() || orderType.equals("1"));
        for (String[] o : wanted ? account.orders : new ArrayList<String[]>()) {
            double price = Double.parseDouble(o[4]);
            long filled = Long.parseLong(o[6]);
            rows.append(String.format(Locale.US, "<row order_id=\"%s\" stock_code=\"%s\" stock_name=\"%s\" market_code=\"HK\""
                            + " order_side=\"%s\" order_price=\"%.3f\" order_qty=\"%s\" filled_qty=\"%d\" filled_price=\"%s\""
                            + " order_status=\"%s\" origin_status=\"%s\" order_time=\"%s\" ccy=\"%s\" %s orderGroupID=\"%s\""
                            + " order_date=\"%s\"%s/>",
                    o[0], o[1], o[2], o[3], price, o[5], filled, filled > 0 ? String.format(Locale.US, "%.3f", price) : "0",
                    o[7], o[7], o[8], account.currency, tradeTypeAttributes(o[0]), o[0], todayDate(), expiryAttribute(o[0])));
            n++;
        }
        boolean conditions = (market.isEmpty() || market.equals("HK")) && (orderType.isEmpty() || orderType.equals("2"));
        for (String[] c : conditions ? account.conditionOrders : new ArrayList<String[]>()) {
            rows.append(String.format(Locale.US, "<row order_id=\"%s\" stock_code=\"%s\" stock_name=\"%s\" market_code=\"HK\""
                            + " order_side=\"%s\" order_price=\"%s\" order_qty=\"%s\" filled_qty=\"0\" filled_price=\"0\""
                            + " order_status=\"%s\" origin_status=\"%s\" order_time=\"%s\" ccy=\"%s\" trade_type=\"%s\""
                            + " origin_trade_type=\"%s\" trade_condition=\"%s\" option_price=\"%s\" trigger_status=\"%s\""
                            + " order_date=\"%s\"/>",
                    c[0], c[1], c[2], c[3], c[4], c[5], c[10], c[10], c[11], account.currency, c[6], c[6], c[7], c[8], c[9],
                    java.time.LocalDate.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy/MM/dd"))));
            n++;
        }
        return "<today_order_response msgnum=\"" + msgnum + "\" result=\"1\" errMsg=\"\" count=\"" + n + "\" all_count=\"" + n
                + "\"><records>" + rows + "</records></today_order_response>";
    }

    /** Validity dates (yyyy/MM/dd) of good-till-date orders, by order id. */
    private final Map<String, String> orderExpiries = new java.util.concurrent.ConcurrentHashMap<>();

    /** Makes a held order good till the given date (yyyy/MM/dd): today's orders carry it as order_expiry_date. */
    public void holdOrderExpiry(String orderId, String date) {
        orderExpiries.put(orderId, date);
    }

    private String expiryAttribute(String orderId) {
        String date = orderExpiries.get(orderId);
        return date == null ? "" : " order_expiry_date=\"" + date + "\"";
    }

    /** Trade types and trigger prices of held orders, by order id. */
    private final Map<String, String[]> orderTriggers = new java.util.concurrent.ConcurrentHashMap<>();

    /**
     * Gives a held order a trade type with a trigger (e.g. ZSXJP, stop-loss limit) and its trigger price: today's orders
     * and the order's history rows carry them as trade_type and option_price (else the enhanced limit order's ZQXJP).
     */
    public void holdOrderTrigger(String orderId, String tradeType, String triggerPrice) {
        orderTriggers.put(orderId, new String[]{tradeType, triggerPrice});
    }

    private String tradeTypeAttributes(String orderId) {
        String[] t = orderTriggers.get(orderId);
        return t == null ? "trade_type=\"ZQXJP\"" : "trade_type=\"" + t[0] + "\" option_price=\"" + t[1] + "\"";
    }

    /** The trade types whose orders wait for a trigger price (the app's cmsp_trade_type_*): price condition, stop-loss, take-profit, trailing stop. */
    private static final List<String> CONDITION_TYPES = java.util.Arrays.asList(
            "JIAGETIAOJIAN", "ZSXJP", "ZSSJP", "ZYXJP", "ZYSJP", "GZZSXJP", "GZZSSJP");

    /**
     * The condition an order waits for: its own trade_condition (UT, DT, SL), else what its type
     * means for its side: a stop-loss sells when the price falls to the trigger (buys when it rises
     * to it), a take-profit the other way round, a trailing stop trails (SL).
     */
    static String triggerCondition(String tradeType, String side, String condition) {
        if (condition.equals("UT") || condition.equals("DT") || condition.equals("SL")) {
            return condition;
        }
        if (tradeType.startsWith("GZZS")) {
            return "SL";
        }
        boolean stopLoss = tradeType.startsWith("ZS");
        boolean sell = side.equals("S");
        return stopLoss == sell ? "DT" : "UT";
    }

    /** Whether a price meets a trigger: rises to (at or above it) or falls to (at or below it); a trailing stop waits. */
    static boolean triggered(String condition, double price, double trigger) {
        return condition.equals("UT") ? price >= trigger : condition.equals("DT") && price <= trigger;
    }

    /**
     * Keeps a condition order (s12-order): a trigger price above zero is needed. When the price the
     * account holds for the stock already meets the trigger, the order is triggered at once and
     * joins today's orders queued at its price; otherwise it waits (trigger status 1).
     */
    private String placeConditionOrder(Account account, String msgnum, String code, String name, String side, double price,
                                       long qty, String tradeType, Element extra) {
        String condition = triggerCondition(tradeType, side, extra == null ? "" : extra.getAttribute("trade_condition"));
        double trigger;
        try {
            trigger = Double.parseDouble(extra == null ? "" : extra.getAttribute("option_price"));
        } catch (NumberFormatException e) {
            return result("place_order_response", msgnum, "TSCI_010_00026", "The trigger price is not a number");
        }
        if (trigger <= 0) {
            return result("place_order_response", msgnum, "TSCI_010_00026", "The trigger price is out of range");
        }
        String orderId = String.format(Locale.US, "C%04d", account.conditionOrders.size() + 1);
        String time = new java.text.SimpleDateFormat("HH:mm:ss", Locale.US).format(new java.util.Date());
        String[] c = {orderId, code, name, side, String.format(Locale.US, "%.3f", price), String.valueOf(qty), tradeType, condition,
                String.format(Locale.US, "%.3f", trigger), "1", "PAIDUI", time, ""};
        for (String[] p : account.positions) {
            if (p[0].equals(code) && triggered(condition, Double.parseDouble(p[4]), trigger)) {
                c[9] = "2";
                c[12] = String.format(Locale.US, "P%04d", account.orders.size() + 1);
                account.order(c[12], code, name, side, price, qty, 0, "PAIDUI", time);
            }
        }
        account.conditionOrders.add(c);
        placed.add(new String[]{orderId, code, side, String.valueOf(price), String.valueOf(qty), tradeType, condition, c[8]});
        return "<place_order_response msgnum=\"" + msgnum + "\" result=\"1\" errMsg=\"\" order_id=\"" + orderId + "\"/>";
    }

    /**
     * activate_order (s14-trade): a held order (BAOLIU, kept by the broker and not yet sent to the
     * market) of the order group given (a plain order is its own group) is activated: it queues
     * (PAIDUI). Any other order is refused.
     */
    private static String activateOrder(Account account, String msgnum, String groupId) {
        synchronized (account.orders) {
            for (String[] o : account.orders) {
                if (o[0].equals(groupId) && o[7].equals("BAOLIU")) {
                    o[7] = "PAIDUI";
                    return result("activate_order_response", msgnum, "1", "");
                }
            }
        }
        return result("activate_order_response", msgnum, "TSCI_010_00030", "The order can't be activated");
    }

    /** Whether the user's account has signed the HKIDR consent. */
    public boolean hkidrSigned(String user) {
        Account account = accounts.get(user);
        return account != null && account.hkidrSigned;
    }

    /** The account held for a user (null if none), so a caller can add orders to it. */
    public Account account(String user) {
        return accounts.get(user);
    }

    /** The account's orders of the day: id, code, name, side, price, qty, filled qty, status, time. */
    public List<String[]> orders(String user) {
        Account account = accounts.get(user);
        return account == null ? new ArrayList<>() : new ArrayList<>(account.orders);
    }

    /** The account's condition orders: id, code, name, side, price, qty, type, condition, trigger, trigger status, status, time, plain order. */
    public List<String[]> conditionOrders(String user) {
        Account account = accounts.get(user);
        return account == null ? new ArrayList<>() : new ArrayList<>(account.conditionOrders);
    }

    /**
     * cancel_all_order (s12-order): cancels all the account's orders still open in a market (HK, or
     * every market when none is named): its condition orders waiting for a trigger when
     * conditional_order is "Y", else its queued or partly filled plain orders.
     */
    private static String cancelAll(Account account, String msgnum, String market, String conditional) {
        int n = 0;
        if (market.isEmpty() || market.equals("HK")) {
            if (conditional.equals("Y")) {
                for (String[] c : account.conditionOrders) {
                    if (c[9].equals("1")) {
                        c[9] = "4";
                        c[10] = "QUXIAO";
                        n++;
                    }
                }
            } else {
                for (String[] o : account.orders) {
                    if (o[7].equals("PAIDUI") || o[7].equals("BFCJ")) {
                        o[7] = "QUXIAO";
                        n++;
                    }
                }
            }
        }
        return "<cancel_all_order_response msgnum=\"" + msgnum + "\" result=\"1\" errMsg=\"\" count=\"" + n + "\"/>";
    }

    // ---- e-IPO (trade part): the offers the broker takes applications for ----

    /** Code, name, lowest and highest offer price, lot size, days from today to the deadline, largest loan %. */
    private static final String[][] IPO_OFFERS = {
            {"02501", "Harbour Robotics", "8.20", "9.60", "500", "2", "90"},
            {"02502", "Jade Tea Group", "3.10", "3.30", "1000", "4", "0"},
            {"02503", "Lantau Biotech", "21.00", "21.00", "200", "-2", "0"},
    };

    /**
     * The HK offers (the broker serves only HK: another market gets none); with hideOverdue "1"
     * those whose deadline has passed are left out. The deadline is noon of its day; margin
     * applications close a day earlier; the offer price is the top of the range.
     */
    private static String ipoList(String msgnum, String market, String hideOverdue) {
        StringBuilder rows = new StringBuilder();
        java.time.LocalDate today = java.time.LocalDate.now();
        java.time.format.DateTimeFormatter f = java.time.format.DateTimeFormatter.ofPattern("yyyy/MM/dd");
        boolean hk = market.isEmpty() || market.equals("HKG") || market.equals("HK");
        for (String[] o : hk ? IPO_OFFERS : new String[0][]) {
            int days = Integer.parseInt(o[5]);
            if (days < 0 && hideOverdue.equals("1")) {
                continue;
            }
            java.time.LocalDate stop = today.plusDays(days);
            rows.append(String.format(Locale.US, "<row stock_code=\"%s\" stock_name=\"%s\" market_code=\"HKG\" lowest_price=\"%s\""
                            + " highest_price=\"%s\" offer_price=\"%s\" lot_size=\"%s\" stop_time=\"%s 12:00:00\""
                            + " loan_stop_time=\"%s 12:00:00\" apply_end_date_fullpaid=\"%s 12:00:00\" loan_percentage=\"%s\""
                            + " max_order=\"%d\" ccy=\"HKD\" financing_type=\"%s\"/>",
                    o[0], o[1], o[2], o[3], o[3], o[4], stop.format(f), stop.minusDays(1).format(f), stop.format(f), o[6],
                    Long.parseLong(o[4]) * 1000, o[6].equals("0") ? "F" : "T"));
        }
        return "<ipolist_response msgnum=\"" + msgnum + "\" result=\"1\" errMsg=\"\"><records>" + rows + "</records></ipolist_response>";
    }

    /** The offer of a code (leading zeros ignored), or null. */
    private static String[] ipoOffer(String code) {
        String bare = code.replaceFirst("^0+(?=.)", "");
        for (String[] o : IPO_OFFERS) {
            if (o[0].replaceFirst("^0+(?=.)", "").equals(bare)) {
                return o;
            }
        }
        return null;
    }

    /**
     * What one may apply for in an offer: 1, 2, 3, 4, 5, 10 and 20 lots, each at the top of the
     * price range plus 1% brokerage and 0.0077% levies (the HK entry fee's make-up).
     */
    private static String ipoDetail(String msgnum, String code) {
        String[] o = ipoOffer(code);
        if (o == null) {
            return result("ipolist_detail_response", msgnum, "TSCI_010_00030", "No such offer");
        }
        StringBuilder tiers = new StringBuilder();
        for (int lots : new int[]{1, 2, 3, 4, 5, 10, 20}) {
            long qty = lots * Long.parseLong(o[4]);
            tiers.append(String.format(Locale.US, "<row apply_qty=\"%d\" apply_amount=\"%.2f\"/>", qty, ipoAmount(o, qty)));
        }
        return "<ipolist_detail_response msgnum=\"" + msgnum + "\" result=\"1\" errMsg=\"\"><records><row stock_code=\"" + o[0]
                + "\" stock_name=\"" + o[1] + "\"><apply_init_info>" + tiers + "</apply_init_info></row></records></ipolist_detail_response>";
    }

    private static double ipoAmount(String[] offer, long qty) {
        return Math.round(qty * Double.parseDouble(offer[3]) * 1.010077 * 100) / 100.0;
    }

    /** The account's e-IPO applications: order id, code, name, quantity, amount, type, time. */
    private final Map<String, List<String[]>> ipoApplications = Collections.synchronizedMap(new LinkedHashMap<>());

    /** The e-IPO applications an account sent (order id, code, name, quantity, amount, type, time). */
    public List<String[]> ipoApplications(String user) {
        return new ArrayList<>(ipoApplications.getOrDefault(user, new ArrayList<>()));
    }

    /**
     * An application: the offer must be open, the quantity one of its tiers and (cash applications)
     * the amount within the account's cash; one application per offer.
     */
    private String ipoApply(String user, Account account, String msgnum, Element root) {
        String[] o = ipoOffer(text(root, "symbol"));
        if (o == null || Integer.parseInt(o[5]) < 0) {
            return result("ipo_apply_response", msgnum, "TSCI_010_00031", "The offer is not open for applications");
        }
        long qty = wholeNumber(text(root, "order_qty"));
        if (qty <= 0 || qty % Long.parseLong(o[4]) != 0) {
            return result("ipo_apply_response", msgnum, "TSCI_010_00032", "The quantity is not a whole number of lots");
        }
        List<String[]> mine = ipoApplications.computeIfAbsent(user, k -> Collections.synchronizedList(new ArrayList<>()));
        for (String[] a : mine) {
            if (a[1].equals(o[0])) {
                return result("ipo_apply_response", msgnum, "TSCI_010_00033", "The offer was applied for already");
            }
        }
        double amount = ipoAmount(o, qty);
        boolean margin = text(root, "loan_type").equals("2");
        if (!margin && amount > account.cash) {
            return result("ipo_apply_response", msgnum, "TSCI_010_00034", "Not enough cash");
        }
        String orderId = "IPO" + (1000 + mine.size() + 1);
        String time = java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss"));
        mine.add(new String[]{orderId, o[0], o[1], String.valueOf(qty), String.format(Locale.US, "%.2f", amount), margin ? "2" : "1", time});
        return "<ipo_apply_response msgnum=\"" + msgnum + "\" result=\"1\" errMsg=\"\" order_id=\"" + orderId + "\"/>";
    }

    /** Withdraws one of the account's applications (by its order id); an unknown one is refused. */
    private String ipoCancel(String user, String msgnum, String orderId) {
        List<String[]> mine = user == null ? null : ipoApplications.get(user);
        if (mine != null && mine.removeIf(a -> a[0].equals(orderId))) {
            return result("ipo_cancel_response", msgnum, "1", "");
        }
        return result("ipo_cancel_response", msgnum, "TSCI_010_00035", "No such application");
    }

    /** The account's applications, each received (the app's status code for it). */
    private String ipoQuery(String user, String msgnum) {
        StringBuilder rows = new StringBuilder();
        for (String[] a : ipoApplications.getOrDefault(user, new ArrayList<>())) {
            rows.append(String.format(Locale.US, "<row order_id=\"%s\" stock_code=\"%s\" stock_name=\"%s\" market_code=\"HKG\""
                            + " order_qty=\"%s\" order_amount=\"%s\" apply_type=\"%s\" apply_time=\"%s\" ccy=\"HKD\" status=\"%s\"/>",
                    a[0], a[1], a[2], a[3], a[4], a[5], a[6], IPO_RECEIVED));
        }
        return "<ipo_query_response msgnum=\"" + msgnum + "\" result=\"1\" errMsg=\"\"><records>" + rows + "</records></ipo_query_response>";
    }

    /** The status of an application received (the app's cmsp_SIEFA_eipo_state_yishenshou). */
    private static final String IPO_RECEIVED = "YISHENSHOU";

    /**
     * Cancels one of the account's orders still queued or partly filled: it becomes QUXIAO; a
     * condition order still waiting for its trigger is cancelled the same way (trigger status 4).
     */
    private static String cancelOrder(Account account, String msgnum, String orderId) {
        for (String[] c : account.conditionOrders) {
            if (c[0].equals(orderId)) {
                if (!c[9].equals("1")) {
                    return result("cancel_order_response", msgnum, "TSCI_010_00021", "The order can no longer be cancelled");
                }
                c[9] = "4";
                c[10] = "QUXIAO";
                return "<cancel_order_response msgnum=\"" + msgnum + "\" result=\"1\" errMsg=\"\" order_id=\"" + orderId + "\"/>";
            }
        }
        for (String[] o : account.orders) {
            if (o[0].equals(orderId)) {
                if (!o[7].equals("PAIDUI") && !o[7].equals("BFCJ")) {
                    return result("cancel_order_response", msgnum, "TSCI_010_00021", "The order can no longer be cancelled");
                }
                o[7] = "QUXIAO";
                return "<cancel_order_response msgnum=\"" + msgnum + "\" result=\"1\" errMsg=\"\" order_id=\"" + orderId + "\"/>";
            }
        }
        return result("cancel_order_response", msgnum, "TSCI_010_00020", "No such order");
    }

    /**
     * The dates a good-till-date order may be kept until: the next ten weekdays after today, each
     * with how many trading days ahead it is (the stand-in keeps no holiday calendar).
     */
    static String tradeDates(String msgnum, java.time.LocalDate today) {
        StringBuilder rows = new StringBuilder();
        java.time.LocalDate date = today;
        for (int day = 1; day <= 10; ) {
            date = date.plusDays(1);
            if (date.getDayOfWeek() == java.time.DayOfWeek.SATURDAY || date.getDayOfWeek() == java.time.DayOfWeek.SUNDAY) {
                continue;
            }
            rows.append(String.format(Locale.US, "<row open_date=\"%04d/%02d/%02d\" day=\"%d\"/>",
                    date.getYear(), date.getMonthValue(), date.getDayOfMonth(), day));
            day++;
        }
        return "<query_trade_date_response msgnum=\"" + msgnum + "\" result=\"1\" errMsg=\"\"><trade_list>" + rows
                + "</trade_list></query_trade_date_response>";
    }

    /**
     * Changes the price and quantity of one of the account's orders still queued or partly filled
     * (an empty field keeps the order's own); the new quantity must be above zero and not below
     * what is filled.
     */
    private static String modifyOrder(Account account, String msgnum, String orderId, String price, String qty) {
        for (String[] o : account.orders) {
            if (o[0].equals(orderId)) {
                if (!o[7].equals("PAIDUI") && !o[7].equals("BFCJ")) {
                    return result("modify_order_response", msgnum, "TSCI_010_00022", "The order can no longer be changed");
                }
                String newPrice = price.isEmpty() ? o[4] : price;
                String newQty = qty.isEmpty() ? o[5] : qty;
                double p;
                long q;
                try {
                    p = Double.parseDouble(newPrice);
                    q = Long.parseLong(newQty);
                } catch (NumberFormatException e) {
                    return result("modify_order_response", msgnum, "TSCI_010_00023", "Price or quantity is not a number");
                }
                if (p <= 0 || q <= 0 || q < Long.parseLong(o[6])) {
                    return result("modify_order_response", msgnum, "TSCI_010_00023", "Price or quantity out of range");
                }
                o[4] = String.format(Locale.US, "%.3f", p);
                o[5] = Long.toString(q);
                return "<modify_order_response msgnum=\"" + msgnum + "\" result=\"1\" errMsg=\"\" order_id=\"" + orderId + "\"/>";
            }
        }
        return result("modify_order_response", msgnum, "TSCI_010_00020", "No such order");
    }

    /**
     * Places an HK order for the account (s9-order): a buy (B) or sell (S) of a stock code at a
     * price above zero for a quantity above zero; a buy within the account's cash less what its
     * queued buys hold, a sale within its position less what its queued sales hold. The order joins
     * today's orders queued (PAIDUI), numbered after those held; placedOrders() lists it.
     */
    /** The shares of the stock the account may still sell: its position less its queued sales. */
    private static long sellable(Account account, String code) {
        long position = 0;
        for (String[] p : account.positions) {
            if (p[0].equals(code)) {
                position = Long.parseLong(p[2]);
            }
        }
        for (String[] o : account.orders) {
            if (o[1].equals(code) && o[3].equals("S") && (o[7].equals("PAIDUI") || o[7].equals("BFCJ"))) {
                position -= Long.parseLong(o[5]) - Long.parseLong(o[6]);
            }
        }
        return position;
    }

    private String placeOrder(Account account, String msgnum, Element root) {
        String code = text(root, "stock_code");
        String side = text(root, "order_side");
        double price;
        long qty;
        try {
            price = Double.parseDouble(text(root, "order_price"));
            qty = Long.parseLong(text(root, "order_qty"));
        } catch (NumberFormatException e) {
            return result("place_order_response", msgnum, "TSCI_010_00023", "Price or quantity is not a number");
        }
        if (code.isEmpty() || !(side.equals("B") || side.equals("S")) || price <= 0 || qty <= 0) {
            return result("place_order_response", msgnum, "TSCI_010_00023", "Price or quantity out of range");
        }
        if (side.equals("B")) {
            double held = 0;
            for (String[] o : account.orders) {
                if (o[3].equals("B") && (o[7].equals("PAIDUI") || o[7].equals("BFCJ"))) {
                    held += Double.parseDouble(o[4]) * (Long.parseLong(o[5]) - Long.parseLong(o[6]));
                }
            }
            if (price * qty > account.cash - held) {
                return result("place_order_response", msgnum, "TSCI_010_00024", "Not enough cash");
            }
        } else {
            if (qty > sellable(account, code)) {
                return result("place_order_response", msgnum, "TSCI_010_00025", "Not enough shares");
            }
        }
        String name = code;
        for (String[] p : account.positions) {
            if (p[0].equals(code)) {
                name = p[1];
            }
        }
        String tradeType = text(root, "trade_type");
        if (CONDITION_TYPES.contains(tradeType)) {
            NodeList extras = root.getElementsByTagName("extra");
            return placeConditionOrder(account, msgnum, code, name, side, price, qty, tradeType,
                    extras.getLength() == 0 ? null : (Element) extras.item(0));
        }
        String orderId = String.format(Locale.US, "P%04d", account.orders.size() + 1);
        String time = new java.text.SimpleDateFormat("HH:mm:ss", Locale.US).format(new java.util.Date());
        account.order(orderId, code, name, side, price, qty, 0, "PAIDUI", time);
        placed.add(new String[]{orderId, code, side, String.valueOf(price), String.valueOf(qty)});
        return "<place_order_response msgnum=\"" + msgnum + "\" result=\"1\" errMsg=\"\" order_id=\"" + orderId + "\"/>";
    }

    private final List<String[]> placed = Collections.synchronizedList(new ArrayList<>());

    /** The orders placed through the stand-in: id, code, side, price, quantity. */
    public List<String[]> placedOrders() {
        return new ArrayList<>(placed);
    }

    /**
     * An HK order's fees (order_reference): commission 0.03% (at least 3.00), stamp duty 0.1%
     * rounded up to a dollar, SFC levy 0.0027%, trading fee 0.00565%, AFRC levy 0.00015%, CCASS
     * fee 0.002% (2.00 to 100.00) and the 0.50 trading tariff, on price times quantity.
     */
    static String orderFees(String msgnum, Element root) {
        double amount;
        try {
            amount = Double.parseDouble(text(root, "order_price")) * Double.parseDouble(text(root, "order_qty"));
        } catch (NumberFormatException e) {
            amount = 0;
        }
        double[] f = hkFees(amount);
        return String.format(Locale.US, "<order_reference_response msgnum=\"%s\" result=\"1\" errMsg=\"\" commission=\"%.2f\""
                        + " stamp_duty=\"%.2f\" levy=\"%.2f\" tfee=\"%.2f\" ccass=\"%.2f\" tariff=\"%.2f\" other=\"0.00\""
                        + " trade_value=\"%.2f\" total_fee=\"%.2f\"><extra FRCTrans=\"%.2f\"/></order_reference_response>",
                msgnum, f[0], f[1], f[2], f[3], f[5], f[6], amount, f[7], f[4]);
    }

    /** The HK fees on an amount (see orderFees): commission, stamp, levy, tfee, AFRC, CCASS, tariff, total. */
    static double[] hkFees(double amount) {
        double commission = amount == 0 ? 0 : Math.max(3.0, amount * 0.0003);
        double stamp = Math.ceil(amount * 0.001);
        double levy = amount * 0.000027;
        double tfee = amount * 0.0000565;
        double frc = amount * 0.0000015;
        double ccass = amount == 0 ? 0 : Math.min(100.0, Math.max(2.0, amount * 0.00002));
        double tariff = amount == 0 ? 0 : 0.5;
        double total = commission + stamp + levy + tfee + frc + ccass + tariff;
        return new double[]{commission, stamp, levy, tfee, frc, ccass, tariff, total};
    }

    /**
     * history_order (s11, the order detail page): the account's order named by extra/@order_id (every
     * order held when none is named; a condition order only when named, s13: with its type, trigger
     * condition, price and status), with the date of today, the fees of its filled part (see
     * hkFees) and that part as one trade at the order's price and time. s13, the history orders page:
     * the earlier trades held are orders filled on their day (ids H001.. as history_trade numbers
     * them), and every order outside begin_date..end_date (yyyy/MM/dd, when asked) is left out; the
     * history condition orders page asks with an order_type (2 all condition orders, 3 triggered, 4
     * waiting) and gets the condition orders held instead, order_status_group 3 the cancelled ones.
     */
    private String answerOrderHistory(Conn conn, String name, String msgnum, Element root) {
        if (!name.equals("history_order")) {
            return null;
        }
        Account account = conn.user == null ? null : accounts.get(conn.user);
        if (account == null) {
            return result("history_order_response", msgnum, "TSCI_010_00007", "Please log in first");
        }
        NodeList extras = root.getElementsByTagName("extra");
        String orderId = extras.getLength() == 0 ? "" : ((Element) extras.item(0)).getAttribute("order_id");
        String today = daysAgo(0);
        String begin = text(root, "begin_date");
        String end = text(root, "end_date");
        boolean todayInSpan = (begin.isEmpty() || today.compareTo(begin) >= 0) && (end.isEmpty() || today.compareTo(end) <= 0);
        String orderType = text(root, "order_type");
        String statusGroup = text(root, "order_status_group");
        boolean conditions = orderId.isEmpty() && !orderType.isEmpty();
        StringBuilder rows = new StringBuilder();
        StringBuilder trades = new StringBuilder();
        for (String[] o : account.orders) {
            if ((!orderId.isEmpty() && !o[0].equals(orderId)) || !todayInSpan || conditions) {
                continue;
            }
            double price = Double.parseDouble(o[4]);
            long filled = Long.parseLong(o[6]);
            double[] f = hkFees(filled * price);
            String filledPrice = filled > 0 ? String.format(Locale.US, "%.3f", price) : "0";
            rows.append(String.format(Locale.US, "<row order_id=\"%s\" stock_code=\"%s\" stock_name=\"%s\" market_code=\"HK\""
                            + " order_side=\"%s\" order_price=\"%.3f\" order_qty=\"%s\" filled_qty=\"%d\" filled_price=\"%s\""
                            + " order_status=\"%s\" origin_status=\"%s\" order_date=\"%s\" order_time=\"%s\" ccy=\"%s\" %s"
                            + " commission=\"%.2f\" stamp_duty=\"%.2f\" levy=\"%.2f\" tfee=\"%.2f\" FRCTrans=\"%.2f\" ccass=\"%.2f\""
                            + " tariff=\"%.2f\" total_fee=\"%.2f\"/>",
                    o[0], o[1], o[2], o[3], price, o[5], filled, filledPrice, o[7], o[7], today, o[8], account.currency,
                    tradeTypeAttributes(o[0]), f[0], f[1], f[2], f[3], f[4], f[5], f[6], f[7]));
            if (filled > 0) {
                trades.append(String.format(Locale.US, "<trade filled_qty=\"%d\" filled_price=\"%s\" deal_time=\"%s %s\"/>",
                        filled, filledPrice, today, o[8]));
            }
        }
        int serial = 1;
        for (String[] t : account.pastTrades) {
            String id = String.format(Locale.US, "H%03d", serial++);
            if (conditions || (!orderId.isEmpty() && !id.equals(orderId)) || (!begin.isEmpty() && t[0].compareTo(begin) < 0)
                    || (!end.isEmpty() && t[0].compareTo(end) > 0)) {
                continue;
            }
            double price = Double.parseDouble(t[4]);
            double[] f = hkFees(Long.parseLong(t[5]) * price);
            rows.append(String.format(Locale.US, "<row order_id=\"%s\" stock_code=\"%s\" stock_name=\"%s\" market_code=\"HK\""
                            + " order_side=\"%s\" order_price=\"%.3f\" order_qty=\"%s\" filled_qty=\"%s\" filled_price=\"%.3f\""
                            + " order_status=\"WQCJ\" origin_status=\"WQCJ\" order_date=\"%s\" order_time=\"10:00:00\" ccy=\"%s\" trade_type=\"ZQXJP\""
                            + " commission=\"%.2f\" stamp_duty=\"%.2f\" levy=\"%.2f\" tfee=\"%.2f\" FRCTrans=\"%.2f\" ccass=\"%.2f\""
                            + " tariff=\"%.2f\" total_fee=\"%.2f\"/>",
                    id, t[1], t[2], t[3], price, t[5], t[5], price, t[0], account.currency,
                    f[0], f[1], f[2], f[3], f[4], f[5], f[6], f[7]));
        }
        for (String[] c : orderId.isEmpty() && !conditions ? new ArrayList<String[]>() : account.conditionOrders) {
            boolean asked = conditions ? todayInSpan && (!orderType.equals("3") || c[9].equals("2"))
                    && (!orderType.equals("4") || c[9].equals("1")) && (!statusGroup.equals("3") || c[9].equals("4"))
                    : c[0].equals(orderId);
            if (asked) {
                rows.append(String.format(Locale.US, "<row order_id=\"%s\" stock_code=\"%s\" stock_name=\"%s\" market_code=\"HK\""
                                + " order_side=\"%s\" order_price=\"%s\" order_qty=\"%s\" filled_qty=\"0\" filled_price=\"0\""
                                + " order_status=\"%s\" origin_status=\"%s\" order_date=\"%s\" order_time=\"%s\" ccy=\"%s\" trade_type=\"%s\""
                                + " origin_trade_type=\"%s\" trade_condition=\"%s\" option_price=\"%s\" trigger_status=\"%s\"/>",
                        c[0], c[1], c[2], c[3], c[4], c[5], c[10], c[10], today, c[11], account.currency, c[6], c[6], c[7], c[8], c[9]));
            }
        }
        return "<history_order_response msgnum=\"" + msgnum + "\" result=\"1\" errMsg=\"\"><records>" + rows
                + "</records><trades>" + trades + "</trades><charges/></history_order_response>";
    }

    private static double marketValue(Account account) {
        double value = 0;
        for (String[] p : account.positions) {
            value += Long.parseLong(p[2]) * Double.parseDouble(p[4]);
        }
        return value;
    }

    /** HKD per unit of each currency the stand-in quotes. */
    private static final Map<String, Double> HKD_RATES = new LinkedHashMap<>();
    static {
        HKD_RATES.put("USD", 7.8);
        HKD_RATES.put("CNY", 1.08);
    }

    /**
     * Exchange rates to HKD: the pair asked for (extra/@from_ccy_id, extra/@to_ccy_id "HKD"), or
     * every rate held when no pair is named.
     */
    private static String rates(Element root, String msgnum) {
        NodeList extras = root.getElementsByTagName("extra");
        String from = extras.getLength() == 0 ? "" : ((Element) extras.item(0)).getAttribute("from_ccy_id");
        StringBuilder sb = new StringBuilder("<query_dd_response msgnum=\"" + msgnum + "\" result=\"1\" errMsg=\"\"><exrate>");
        for (Map.Entry<String, Double> e : HKD_RATES.entrySet()) {
            if (from.isEmpty() || from.equals(e.getKey())) {
                sb.append(String.format(Locale.US, "<row ccy_code=\"%s\" base_ccy=\"HKD\" rate=\"%.4f\"/>", e.getKey(), e.getValue()));
            }
        }
        return sb.append("</exrate></query_dd_response>").toString();
    }

    private static String result(String tag, String msgnum, String result, String msg) {
        return "<" + tag + " msgnum=\"" + msgnum + "\" result=\"" + result + "\" errMsg=\"" + msg + "\"/>";
    }

    private static String text(Element root, String tag) {
        NodeList list = root.getElementsByTagName(tag);
        if (list.getLength() == 0) {
            return "";
        }
        Node n = list.item(0);
        return n.getTextContent() == null ? "" : n.getTextContent().trim();
    }

    /** [length 4][51000][xml length 4][xml] */
    private static byte[] inner(String xml) {
        byte[] x = xml.getBytes(StandardCharsets.UTF_8);
        return ByteBuffer.allocate(10 + x.length).putInt(10 + x.length).putShort((short) 51000).putInt(x.length).put(x).array();
    }

    private static byte[] frame(int cmd, byte[] body) {
        return ByteBuffer.allocate(6 + body.length).putInt(6 + body.length).putShort((short) cmd).put(body).array();
    }

    private static byte[] aes(int mode, byte[] key, byte[] data) {
        try {
            Cipher c = Cipher.getInstance("AES");
            c.init(mode, new SecretKeySpec(key, "AES"));
            return c.doFinal(data);
        } catch (Exception e) {
            return null;
        }
    }

    // ---- The trade account pages (change and reset password) -------------------------------------

    /** Accounts that must change their password at the next log-in (a first log-in): result 0. */
    private final java.util.Set<String> passwordChangeDue = Collections.synchronizedSet(new java.util.HashSet<>());
    /** Each account's e-mail and ID card number, which a password reset must give. */
    private final Map<String, String[]> identities = Collections.synchronizedMap(new LinkedHashMap<>());
    /** Each account's trade password (type 2), where it differs from its log-in password. */
    private final Map<String, String> tradePasswords = Collections.synchronizedMap(new LinkedHashMap<>());
    /** The last mail sent to each account (a reset password's new password). */
    private final Map<String, String> mails = Collections.synchronizedMap(new LinkedHashMap<>());

    {
        identities.put("80001234", new String[]{"chan.taiman@example.com", "A1234567"});
        identities.put("80005678", new String[]{"lee.siuming@example.com", "B7654321"});
    }

    /** The account must change its password at its next log-in. */
    public void requirePasswordChange(String user) {
        passwordChangeDue.add(user);
    }

    /** The last mail sent to the account, or null. */
    public String lastMail(String user) {
        return mails.get(user);
    }

    private String loginResult(String user) {
        return passwordChangeDue.contains(user) ? "0" : "1";
    }

    /**
     * change_password: the logged-in account's log-in (type 1) or trade (type 2) password, when the
     * old one given matches; a changed log-in password is no longer due. reset_pwd: an account whose
     * e-mail and ID card number match gets a new password by mail, to be changed at its next log-in.
     */
    private String handleTradeAccount(Conn conn, String name, String msgnum, Element root) {
        String tag = name + "_response";
        if (name.equals("change_password")) {
            Account account = conn.user == null ? null : accounts.get(conn.user);
            if (account == null) {
                return result(tag, msgnum, "TSCI_010_00007", "Please log in first");
            }
            boolean trade = "2".equals(text(root, "type"));
            String old = trade ? tradePasswords.getOrDefault(conn.user, account.password) : account.password;
            String fresh = text(root, "new_password");
            if (!old.equals(text(root, "password"))) {
                return result(tag, msgnum, "Error.InvalidUserOrPassword", "The old password is wrong");
            }
            if (fresh.isEmpty()) {
                return result(tag, msgnum, "Error.InvalidPassword", "The new password is empty");
            }
            if (trade) {
                tradePasswords.put(conn.user, fresh);
            } else {
                account.password = fresh;
                passwordChangeDue.remove(conn.user);
            }
            return result(tag, msgnum, "1", "");
        }
        String user = text(root, "user_id");
        Account account = accounts.get(user);
        String[] identity = identities.get(user);
        if (account == null || identity == null) {
            return result(tag, msgnum, "Error.NotFound", "No such trade account");
        }
        if (!identity[0].equalsIgnoreCase(text(root, "email")) || !identity[1].equalsIgnoreCase(text(root, "id_no"))) {
            return result(tag, msgnum, "Error.IdentityNotMatch", "The e-mail or ID card number does not match");
        }
        account.password = String.format(Locale.US, "%08d", new SecureRandom().nextInt(100000000));
        passwordChangeDue.add(user);
        mails.put(user, account.password);
        return result(tag, msgnum, "1", "");
    }

    // ---- Cash in/out (trade part): the accounts' bank accounts and their deposit notices ----------

    /** Each account's bank accounts: bank_id, bank_name, bank_user_id (the account number), ccy. */
    private final Map<String, List<String[]>> banks = Collections.synchronizedMap(new LinkedHashMap<>());
    /** The deposit notices received, in order. */
    private final List<CashIn> cashIns = Collections.synchronizedList(new ArrayList<>());
    /** The withdrawals received, in order. */
    private final List<CashIn> cashOuts = Collections.synchronizedList(new ArrayList<>());

    {
        holdBank("80001234", "004", "HSBC", "004-512-345678-838", "HKD");
        holdBank("80001234", "012", "BANK OF CHINA (HONG KONG)", "012-875-1-234567-8", "HKD");
        holdBank("80001234", "004", "HSBC", "004-512-345678-274", "USD");
    }

    /** One deposit notice or withdrawal as the server received it. */
    public static final class CashIn {
        public final String user;
        public final String ccy;
        public final String amount;
        public final String bankId;
        public final String bankAccount;
        public final String accessType;
        public final String date;
        /** The deposit slip pictures (data URIs). */
        public final List<String> slips;

        CashIn(String user, String ccy, String amount, String bankId, String bankAccount, String accessType, String date,
               List<String> slips) {
            this.user = user;
            this.ccy = ccy;
            this.amount = amount;
            this.bankId = bankId;
            this.bankAccount = bankAccount;
            this.accessType = accessType;
            this.date = date;
            this.slips = slips;
        }
    }

    public void holdBank(String user, String bankId, String bankName, String bankAccount, String ccy) {
        holdBank(user, bankId, bankName, bankAccount, ccy, "");
    }

    /** A bank account on a transfer interface (account_interface_type: "TF" = the CSS bank-securities transfer). */
    public void holdBank(String user, String bankId, String bankName, String bankAccount, String ccy, String interfaceType) {
        banks.computeIfAbsent(user, k -> Collections.synchronizedList(new ArrayList<>()))
                .add(new String[]{bankId, bankName, bankAccount, ccy, interfaceType});
    }

    public List<CashIn> cashIns() {
        synchronized (cashIns) {
            return new ArrayList<>(cashIns);
        }
    }

    public List<CashIn> cashOuts() {
        synchronized (cashOuts) {
            return new ArrayList<>(cashOuts);
        }
    }

    /**
     * query_bank_account: the logged-in account's bank accounts (in the common form: the CSS data
     * service reads an answer by its business element). cash_in: a deposit notice of the
     * logged-in account, taken when the amount is above zero, the bank account is one of its own in
     * the notice's currency, a time is given and at least one deposit slip picture comes with it.
     * cash_out: a withdrawal of the logged-in account to one of its bank accounts in the currency,
     * taken when the amount is above zero and within the account's cash in that currency.
     */
    private String handleCashIo(Conn conn, String name, String msgnum, Element root) {
        String tag = name + "_response";
        if (conn.user == null || !accounts.containsKey(conn.user)) {
            return result(tag, msgnum, "TSCI_010_00007", "Please log in first");
        }
        if (name.equals("query_bank_account") && text(root, "business").equals("3")) {
            return tiedCards(conn.user, msgnum);
        }
        if (!name.equals("query_bank_account") && root.getElementsByTagName("bank_acc").getLength() > 0) {
            return cssCashNotice(conn, name, msgnum, root);
        }
        List<String[]> own = banks.getOrDefault(conn.user, Collections.emptyList());
        Element bankExtra = (Element) root.getElementsByTagName("extra").item(0);
        if (name.equals("query_bank_account") && bankExtra != null && !bankExtra.hasAttribute("internet_session")) {
            // The CSS withdrawal page's query (its extra carries no internet_session, which the common
            // pages' query always sets): the rows in the CSS form (CSS_BankInfo), the first of each
            // currency the default for withdrawals.
            StringBuilder sb = new StringBuilder("<" + tag + " msgnum=\"" + msgnum + "\" result=\"1\" errMsg=\"\"><records>");
            List<String> defaults = new ArrayList<>();
            synchronized (own) {
                for (String[] b : own) {
                    sb.append("<row bank_id=\"").append(b[0]).append("\" bank_name=\"").append(b[1])
                            .append("\" bank_user_id=\"").append(b[2]).append("\" ccy=\"").append(b[3])
                            .append("\" withdraw_default=\"").append(defaults.contains(b[3]) ? "N" : "Y").append("\"/>");
                    defaults.add(b[3]);
                }
            }
            return sb.append("</records></").append(tag).append(">").toString();
        }
        if (name.equals("query_bank_account")) {
            // The rows in the common form (TradeSavingGetBankInfo), which the CSS data service reads
            // for the business "bank_transfer".
            StringBuilder sb = new StringBuilder("<" + tag + " msgnum=\"" + msgnum + "\" result=\"1\" errMsg=\"\">"
                    + "<business>bank_transfer</business><records>");
            synchronized (own) {
                for (String[] b : own) {
                    sb.append("<row bank_id=\"").append(b[0]).append("\" bank_name=\"").append(b[1])
                            .append("\" bank_user_id=\"").append(b[2]).append("\" bank_account=\"").append(b[2])
                            .append("\" ccy=\"").append(b[3]).append("\" account_interface_type=\"").append(b[4]).append("\"/>");
                }
            }
            return sb.append("</records></").append(tag).append(">").toString();
        }
        String ccy = text(root, "ccy_code");
        String account = text(root, "bank_user_id");
        String amount = text(root, "amount");
        double value;
        try {
            value = Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            value = 0;
        }
        if (value <= 0) {
            return result(tag, msgnum, "Error.InvalidAmount", "The amount must be above zero");
        }
        String[] bank = null;
        synchronized (own) {
            for (String[] b : own) {
                if (b[2].equals(account) && b[3].equalsIgnoreCase(ccy)) {
                    bank = b;
                }
            }
        }
        if (bank == null) {
            return result(tag, msgnum, "Error.InvalidBankAccount", "No such bank account in " + ccy);
        }
        if (name.equals("cash_out")) {
            Account held = accounts.get(conn.user);
            double cash = held.currency.equalsIgnoreCase(ccy) ? held.cash : 0;
            if (value > cash) {
                return result(tag, msgnum, "Error.InsufficientBalance", "The amount exceeds the cash in " + ccy);
            }
            cashOuts.add(new CashIn(conn.user, ccy, amount, bank[0], account, text(root, "access_type"), "",
                    Collections.emptyList()));
            return result(tag, msgnum, "1", "");
        }
        if (text(root, "date").isEmpty()) {
            return result(tag, msgnum, "Error.InvalidDate", "The deposit time is missing");
        }
        List<String> slips = new ArrayList<>();
        NodeList extras = root.getElementsByTagName("extra");
        if (extras.getLength() > 0) {
            Element extra = (Element) extras.item(0);
            for (String attr : new String[]{"img_file", "img_file1", "img_file2"}) {
                if (extra.getAttribute(attr).startsWith("data:image/")) {
                    slips.add(extra.getAttribute(attr));
                }
            }
        }
        if (slips.isEmpty()) {
            return result(tag, msgnum, "Error.NoVoucher", "A deposit slip picture is needed");
        }
        cashIns.add(new CashIn(conn.user, ccy, amount, bank[0], account, text(root, "access_type"), text(root, "date"), slips));
        return result(tag, msgnum, "1", "");
    }

    // ---- Bank-securities transfers (trade part, s12): in with an SMS code, out with the trade password ----

    /** One transfer: user, direction (in/out), ccy, amount, bank account, serial number, SMS code, status (waiting/done), date (yyyyMMdd), time (HHmmss). */
    private final List<String[]> bankTransfers = Collections.synchronizedList(new ArrayList<>());

    /** The transfers taken or waiting, as {user, direction, ccy, amount, bank account, serial no, code, status, date, time}. */
    public List<String[]> bankTransfers() {
        synchronized (bankTransfers) {
            List<String[]> copy = new ArrayList<>();
            for (String[] t : bankTransfers) {
                copy.add(t.clone());
            }
            return copy;
        }
    }

    /** The SMS code last sent for a transfer in (what the account's phone receives). */
    public String transferCode(String serialNo) {
        synchronized (bankTransfers) {
            for (String[] t : bankTransfers) {
                if (t[5].equals(serialNo)) {
                    return t[6];
                }
            }
        }
        return null;
    }

    /**
     * bank_transfer: a transfer of the logged-in account between the broker and one of its bank
     * accounts in the currency (bank_user_id, the account number), above zero. Broker to bank
     * (transfer_type naming "broker2bank") needs the account's trade password and stays within its
     * cash in that currency, and is done at once; bank to broker waits for the code sent to the
     * phone, and the answer carries its serial_no. otpTicket_Enquiry: query_type 1 checks the code
     * (sms_code) of the transfer serial_no and completes it; any other type sends a new code.
     */
    private String handleBankTransfer(Conn conn, String name, String msgnum, Element root) {
        String tag = name + "_response";
        if (conn.user == null || !accounts.containsKey(conn.user)) {
            return result(tag, msgnum, "TSCI_010_00007", "Please log in first");
        }
        Account held = accounts.get(conn.user);
        if (name.equals("otpTicket_Enquiry")) {
            Element extra = (Element) root.getElementsByTagName("extra").item(0);
            String serialNo = extra == null ? "" : extra.getAttribute("serial_no");
            String[] transfer = null;
            synchronized (bankTransfers) {
                for (String[] t : bankTransfers) {
                    if (t[0].equals(conn.user) && t[5].equals(serialNo) && t[7].equals("waiting")) {
                        transfer = t;
                    }
                }
            }
            if (transfer == null) {
                return result(tag, msgnum, "Error.NotFound", "No transfer waiting for a code");
            }
            if (!"1".equals(extra.getAttribute("query_type"))) {
                transfer[6] = String.format(Locale.US, "%06d", new SecureRandom().nextInt(1000000));
                return result(tag, msgnum, "1", "");
            }
            if (!transfer[6].equals(extra.getAttribute("sms_code"))) {
                return result(tag, msgnum, "Error.InvalidCode", "The code is not right");
            }
            transfer[7] = "done";
            return result(tag, msgnum, "1", "");
        }
        if (name.equals("query_his_transfer")) {
            return transferHistory(conn.user, msgnum, text(root, "begin_date"), text(root, "end_date"));
        }
        String ccy = text(root, "ccy_code");
        String account = text(root, "bank_user_id");
        String amount = text(root, "amount");
        boolean out = text(root, "transfer_type").toLowerCase(Locale.US).contains("broker2bank");
        double value;
        try {
            value = Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            value = 0;
        }
        if (value <= 0) {
            return result(tag, msgnum, "Error.InvalidAmount", "The amount must be above zero");
        }
        boolean own = false;
        for (String[] b : banks.getOrDefault(conn.user, Collections.emptyList())) {
            own |= b[2].equals(account) && b[3].equalsIgnoreCase(ccy);
        }
        if (!own) {
            return result(tag, msgnum, "Error.InvalidBankAccount", "No such bank account in " + ccy);
        }
        String serialNo = "BT" + Long.toString(Math.abs(new SecureRandom().nextLong()) % 100000000L);
        if (out) {
            if (!held.password.equals(text(root, "bank_user_pwd"))) {
                return result(tag, msgnum, "Error.InvalidUserOrPassword", "Wrong password");
            }
            double cash = held.currency.equalsIgnoreCase(ccy) ? held.cash : 0;
            if (value > cash) {
                return result(tag, msgnum, "Error.InsufficientBalance", "The amount exceeds the cash in " + ccy);
            }
            bankTransfers.add(new String[]{conn.user, "out", ccy, amount, account, serialNo, "", "done", now("yyyyMMdd"), now("HHmmss")});
        } else {
            String code = String.format(Locale.US, "%06d", new SecureRandom().nextInt(1000000));
            bankTransfers.add(new String[]{conn.user, "in", ccy, amount, account, serialNo, code, "waiting", now("yyyyMMdd"), now("HHmmss")});
        }
        return "<" + tag + " msgnum=\"" + msgnum + "\" result=\"1\" errMsg=\"\" serial_no=\"" + serialNo + "\"/>";
    }

    {
        holdBankTransfer("80001234", "in", "HKD", "20000", "004-512-345678-838", daysAgo(3).replace("/", ""), "101520");
        holdBankTransfer("80001234", "out", "HKD", "3500", "012-875-1-234567-8", daysAgo(40).replace("/", ""), "143005");
    }

    /** A transfer done on an earlier day (yyyyMMdd, HHmmss). */
    public void holdBankTransfer(String user, String direction, String ccy, String amount, String bankAccount, String date, String time) {
        bankTransfers.add(new String[]{user, direction, ccy, amount, bankAccount,
                "BT" + Long.toString(Math.abs(new SecureRandom().nextLong()) % 100000000L), "", "done", date, time});
    }

    private static String now(String pattern) {
        return new java.text.SimpleDateFormat(pattern, Locale.US).format(new java.util.Date());
    }

    /**
     * query_his_transfer: the logged-in account's transfers done from begin_date to end_date
     * (yyyy/MM/dd, both included): date and time, type 1 (bank to broker) or 2 (broker to bank), the
     * amount, currency, serial number, the bank account with its bank, status S (done).
     */
    private String transferHistory(String user, String msgnum, String begin, String end) {
        String from = begin.replace("/", "");
        String to = end.replace("/", "");
        StringBuilder sb = new StringBuilder("<query_his_transfer_response msgnum=\"" + msgnum + "\" result=\"1\" errMsg=\"\"><records>");
        List<String[]> own = banks.getOrDefault(user, Collections.emptyList());
        for (String[] t : bankTransfers()) {
            if (!t[0].equals(user) || !t[7].equals("done") || (!from.isEmpty() && t[8].compareTo(from) < 0)
                    || (!to.isEmpty() && t[8].compareTo(to) > 0)) {
                continue;
            }
            String[] bank = null;
            for (String[] b : own) {
                if (b[2].equals(t[4])) {
                    bank = b;
                }
            }
            sb.append("<row transfer_date=\"").append(t[8]).append("\" transfer_time=\"").append(t[9])
                    .append("\" transfer_type=\"").append(t[1].equals("in") ? "1" : "2").append("\" amount=\"").append(t[3])
                    .append("\" serial_no=\"").append(t[5]).append("\" ccy_code=\"").append(t[2])
                    .append("\" bank_id=\"").append(bank == null ? "" : bank[0]).append("\" bank_name=\"").append(bank == null ? "" : bank[1])
                    .append("\" bank_account=\"").append(t[4]).append("\" bktrans_status=\"S\" remark=\"\"/>");
        }
        return sb.append("</records></query_his_transfer_response>").toString();
    }

    /** Scheduled withdrawals: user, request date (yyyyMMdd), amount, ccy, bank name, account number, withdrawal day. */
    private final List<String[]> scheduledWithdrawals = Collections.synchronizedList(new ArrayList<>());

    /**
     * place_order_ex of type &lt;broker&gt;_transfer_schedule: a withdrawal booked for a later day (the
     * extra's valid_date) to one of the account's bank accounts (account_num), above zero.
     * query_ex of type &lt;broker&gt;_transfer_schedule_query: the account's bookings made from begin_date
     * to end_date.
     */
    private String scheduledWithdrawals(String user, String msgnum, Element root, boolean query) {
        Element extra = root.getElementsByTagName("extra").getLength() == 0 ? null
                : (Element) root.getElementsByTagName("extra").item(0);
        if (!query) {
            String account = extra == null ? "" : extra.getAttribute("account_num");
            String amount = root.getAttribute("amount");
            boolean own = false;
            for (String[] b : banks.getOrDefault(user, Collections.emptyList())) {
                own |= b[2].equals(account);
            }
            double value;
            try {
                value = Double.parseDouble(amount);
            } catch (NumberFormatException e) {
                value = 0;
            }
            if (!own || value <= 0 || extra.getAttribute("valid_date").isEmpty()) {
                return result("place_order_ex_response", msgnum, "Error.InvalidAmount", "No such bank account, amount or day");
            }
            scheduledWithdrawals.add(new String[]{user, now("yyyyMMdd"), amount, root.getAttribute("ccy_code"),
                    extra.getAttribute("bank_name"), account, extra.getAttribute("valid_date")});
            return result("place_order_ex_response", msgnum, "1", "");
        }
        String from = root.getAttribute("begin_date").replace("/", "");
        String to = root.getAttribute("end_date").replace("/", "");
        StringBuilder sb = new StringBuilder("<query_ex_response msgnum=\"" + msgnum + "\" result=\"1\" errMsg=\"\"><records>");
        synchronized (scheduledWithdrawals) {
            for (String[] w : scheduledWithdrawals) {
                if (w[0].equals(user) && (from.isEmpty() || w[1].compareTo(from) >= 0) && (to.isEmpty() || w[1].compareTo(to) <= 0)) {
                    sb.append("<row req_date=\"").append(w[1]).append("\" deadline=\"").append(w[6]).append("\" amount=\"").append(w[2])
                            .append("\" currency=\"").append(w[3]).append("\" bank_name=\"").append(w[4])
                            .append("\" account_num=\"").append(w[5]).append("\" state_detail=\"P\" zttimestamp=\"")
                            .append(w[1]).append("000000\"/>");
                }
            }
        }
        return sb.append("</records></query_ex_response>").toString();
    }

    /** The tokens given out, by account: what the H5 pages' links carry. */
    private final Map<String, String> tokens = Collections.synchronizedMap(new LinkedHashMap<>());

    public String tokenOf(String user) {
        return tokens.get(user);
    }

    /**
     * generate_token: a new token for the logged-in account's H5 business pages, with the account,
     * a uid and a web session for the page's link.
     */
    private String generateToken(Conn conn, String msgnum) {
        String tag = "generate_token_response";
        if (conn.user == null || !accounts.containsKey(conn.user)) {
            return result(tag, msgnum, "TSCI_010_00007", "Please log in first");
        }
        String token = Long.toHexString(new SecureRandom().nextLong());
        tokens.put(conn.user, token);
        return "<" + tag + " msgnum=\"" + msgnum + "\" result=\"1\" errMsg=\"\" token=\"" + token + "\" user_id=\"" + conn.user
                + "\" uid=\"u" + conn.user + "\" session=\"" + token + "\" lang=\"eng\"/>";
    }

    // ---- Corporate actions (trade function pages): rights offers on the stocks the accounts hold ----

    /** The rights offers held: ref_no, stock code, rights code, stock name, shares per right, price, ccy, deadline, handling fee. */
    private final List<String[]> rightsOffers = Collections.synchronizedList(new ArrayList<>());
    /** The rights subscriptions taken: user, ref_no, quantity, excess quantity, amount with fee, time. */
    private final List<String[]> rightsSubscriptions = Collections.synchronizedList(new ArrayList<>());

    {
        holdRightsOffer("RI2026001", "00005", "02894", "HSBC HOLDINGS RTS", 5, "28.00", "HKD", "2026/12/30", "5.00");
    }

    public void holdRightsOffer(String refNo, String stockCode, String rightsCode, String name, int sharesPerRight,
                                String price, String ccy, String deadline, String handlingFee) {
        rightsOffers.add(new String[]{refNo, stockCode, rightsCode, name, String.valueOf(sharesPerRight), price, ccy, deadline, handlingFee});
    }

    /** The rights subscriptions taken, as {user, ref_no, quantity, excess quantity, amount, time}. */
    public List<String[]> rightsSubscriptions() {
        synchronized (rightsSubscriptions) {
            return new ArrayList<>(rightsSubscriptions);
        }
    }

    /**
     * Rights offers, for the logged-in account.
     * <ul>
     * <li>query_ex corp_priority_offer: every offer held as a master_list row; for each offer on a
     * stock the account holds an entitlement_list row (its position over the offer's shares per
     * right, whole rights only, less the rights it has subscribed); each subscription it made a
     * subscription_list row (status A).</li>
     * <li>query_ex corp_priority_offer_fee (extra ref_no, subscription_qty, excess_qty): the amount
     * (all the rights asked for at the offer's price) and the offer's handling fee.</li>
     * <li>place_order_ex corp_priority_offer (ca_ref, order_qty, extra excess_qty): taken when the
     * quantity is within the rights left, excess only with all of them, and the amount with fee within
     * the account's cash.</li>
     * </ul>
     * Other types get result -1.
     */
    private String handleCorpAction(Conn conn, String msgnum, Element root) {
        String tag = root.getTagName() + "_response";
        boolean query = "query_ex".equals(root.getTagName());
        Account account = conn.user == null ? null : accounts.get(conn.user);
        if (account == null) {
            return query ? queryExError(msgnum, "TSCI_010_00007", "Please log in first")
                    : result(tag, msgnum, "TSCI_010_00007", "Please log in first");
        }
        String type = root.getAttribute("type");
        Element extra = root.getElementsByTagName("extra").getLength() == 0 ? null
                : (Element) root.getElementsByTagName("extra").item(0);
        String excess = extra == null ? "" : extra.getAttribute("excess_qty");
        if (type.endsWith("_transfer_schedule_query") || type.endsWith("_transfer_schedule")) {
            return scheduledWithdrawals(conn.user, msgnum, root, type.endsWith("_query"));
        }
        if ("query_ex".equals(root.getTagName()) && "corp_priority_offer".equals(type)) {
            return rightsOffers(conn.user, account, msgnum);
        }
        if ("query_ex".equals(root.getTagName()) && "corp_act_list".equals(type)) {
            return scripDividends(conn.user, account, msgnum);
        }
        if ("place_order_ex".equals(root.getTagName()) && "corp_act".equals(type)) {
            return electScrip(conn.user, account, msgnum, root);
        }
        if ("query_ex".equals(root.getTagName()) && "corp_priority_offer_fee".equals(type)) {
            String[] offer = offer(extra == null ? "" : extra.getAttribute("ref_no"));
            if (offer == null) {
                return queryExError(msgnum, "-1", "No such rights offer");
            }
            long qty = wholeNumber(extra.getAttribute("subscription_qty"));
            long more = wholeNumber(excess);
            double amount = (qty + more) * Double.parseDouble(offer[5]);
            return queryExAnswer(msgnum, type, String.format(Locale.US, " subscription_qty=\"%d\""
                            + " excess_subscription_qty=\"%d\" subscription_amt=\"%.2f\" handling_fee=\"%s\" net_amt=\"%.2f\"",
                    qty, more, amount, offer[8], amount + Double.parseDouble(offer[8])), "");
        }
        if ("place_order_ex".equals(root.getTagName()) && "corp_priority_offer".equals(type)) {
            String[] offer = offer(root.getAttribute("ca_ref"));
            if (offer == null) {
                return result(tag, msgnum, "-1", "No such rights offer");
            }
            long qty = wholeNumber(root.getAttribute("order_qty"));
            long more = wholeNumber(excess);
            long left = rightsLeft(conn.user, account, offer);
            if (qty <= 0 || qty > left) {
                return result(tag, msgnum, "-1", "The quantity exceeds the rights you hold");
            }
            if (more > 0 && qty < left) {
                return result(tag, msgnum, "-1", "Excess subscription needs all your rights subscribed");
            }
            double total = (qty + more) * Double.parseDouble(offer[5]) + Double.parseDouble(offer[8]);
            if (total > account.cash) {
                return result(tag, msgnum, "-1", "Insufficient cash");
            }
            rightsSubscriptions.add(new String[]{conn.user, offer[0], String.valueOf(qty), String.valueOf(more),
                    String.format(Locale.US, "%.2f", total),
                    new java.text.SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US).format(new java.util.Date())});
            return result(tag, msgnum, "1", "");
        }
        return query ? queryExError(msgnum, "-1", "Not served by the stand-in") : result(tag, msgnum, "-1", "Not served by the stand-in");
    }

    /**
     * A query_ex answer as the app parses it: its result and type as elements (the rows' kind is
     * read from the type), the answer's own attributes on the root, then the body.
     */
    private static String queryExAnswer(String msgnum, String type, String attributes, String body) {
        return "<query_ex_response msgnum=\"" + msgnum + "\"" + attributes + "><result>1</result><type>" + type + "</type>"
                + body + "</query_ex_response>";
    }

    /** A refused query_ex: its result code and message as elements. */
    private static String queryExError(String msgnum, String code, String msg) {
        return "<query_ex_response msgnum=\"" + msgnum + "\"><result>" + code + "</result><err_msg>" + msg
                + "</err_msg></query_ex_response>";
    }

    /** The scrip dividends held: ca_ref, stock code, stock name, deadline, dividend per share, reinvestment price, ccy. */
    private final List<String[]> scripDividends = Collections.synchronizedList(new ArrayList<>());

    {
        // Its deadline is a week after the day the stand-in starts, so the row stays open to an election.
        scripDividends.add(new String[]{"SD2026001", "00005", "HSBC HOLDINGS",
                java.time.LocalDate.now().plusDays(7).format(java.time.format.DateTimeFormatter.ofPattern("yyyy/MM/dd")) + " 16:00",
                "0.78", "63.50", "HKD"});
    }

    /**
     * query_ex corp_act_list: a row for each scrip dividend on a stock the account holds, with its
     * position as the book-close quantity, the shares it elected for scrip (0 until it elects), and
     * today's date (the page marks a row whose deadline has passed).
     */
    private String scripDividends(String user, Account account, String msgnum) {
        String today = new java.text.SimpleDateFormat("yyyy/MM/dd", Locale.US).format(new java.util.Date());
        StringBuilder sb = new StringBuilder("<records>");
        synchronized (scripDividends) {
            for (String[] d : scripDividends) {
                for (String[] p : account.positions) {
                    if (p[0].equals(d[1])) {
                        sb.append(String.format(Locale.US, "<row ca_ref=\"%s\" stock_code=\"%s\" stock_name=\"%s\" deadline=\"%s\""
                                        + " dividend_amount=\"%s\" reinvestment_price=\"%s\" ccy=\"%s\" book_close_qty=\"%s\""
                                        + " reply_qty=\"%s\" today_date=\"%s\"/>",
                                d[0], d[1], d[2], d[3], d[4], d[5], d[6], p[2], scripElections.getOrDefault(user + " " + d[0], "0"), today));
                    }
                }
            }
        }
        return queryExAnswer(msgnum, "corp_act_list", "", sb.append("</records>").toString());
    }

    /** The scrip elections: "user ca_ref" to the shares taken in scrip. */
    private final Map<String, String> scripElections = Collections.synchronizedMap(new LinkedHashMap<>());

    public Map<String, String> scripElections() {
        synchronized (scripElections) {
            return new LinkedHashMap<>(scripElections);
        }
    }

    /**
     * place_order_ex corp_act (ca_ref, stock_code, order_qty): the shares of a held stock's scrip
     * dividend taken in scrip (the rest in cash), taken when within the position; a later election
     * replaces the earlier one.
     */
    private String electScrip(String user, Account account, String msgnum, Element root) {
        String tag = "place_order_ex_response";
        String caRef = root.getAttribute("ca_ref");
        long qty = wholeNumber(root.getAttribute("order_qty"));
        synchronized (scripDividends) {
            for (String[] d : scripDividends) {
                if (!d[0].equals(caRef)) {
                    continue;
                }
                for (String[] p : account.positions) {
                    if (p[0].equals(d[1])) {
                        if (qty < 0 || qty > Long.parseLong(p[2])) {
                            return result(tag, msgnum, "-1", "The shares exceed the position at book close");
                        }
                        scripElections.put(user + " " + caRef, String.valueOf(qty));
                        return result(tag, msgnum, "1", "");
                    }
                }
            }
        }
        return result(tag, msgnum, "-1", "No such scrip dividend for the account");
    }

    private String rightsOffers(String user, Account account, String msgnum) {
        StringBuilder sb = new StringBuilder("<records>");
        synchronized (rightsOffers) {
            for (String[] o : rightsOffers) {
                String common = String.format(Locale.US, " ref_no=\"%s\" stock_code=\"%s\" rights_code=\"%s\" stock_name=\"%s\""
                        + " reinvestment_price=\"%s\" ccy=\"%s\" deadline=\"%s\"", o[0], o[1], o[2], o[3], o[5], o[6], o[7]);
                sb.append("<row type=\"master_list\"").append(common).append("/>");
                long left = rightsLeft(user, account, o);
                if (left > 0) {
                    sb.append("<row type=\"entitlement_list\"").append(common).append(" ledge_quty=\"").append(left).append("\"/>");
                }
                for (String[] sub : rightsSubscriptions()) {
                    if (sub[0].equals(user) && sub[1].equals(o[0])) {
                        sb.append("<row type=\"subscription_list\"").append(common)
                                .append(String.format(Locale.US, " status=\"A\" ledge_quty=\"%s\" subscription_qty=\"%s\""
                                                + " excess_subscription_qty=\"%s\" net_amt=\"%s\" subscription_ccy=\"%s\" reply_timestamp=\"%s\"/>",
                                        sub[2], sub[2], sub[3], sub[4], o[6], sub[5]));
                    }
                }
            }
        }
        return queryExAnswer(msgnum, "corp_priority_offer", "", sb.append("</records>").toString());
    }

    private String[] offer(String refNo) {
        synchronized (rightsOffers) {
            for (String[] o : rightsOffers) {
                if (o[0].equals(refNo)) {
                    return o;
                }
            }
        }
        return null;
    }

    /** The rights an account holds on an offer (its position over the shares per right) less those it subscribed. */
    private long rightsLeft(String user, Account account, String[] offer) {
        long rights = 0;
        for (String[] p : account.positions) {
            if (p[0].equals(offer[1])) {
                rights += Long.parseLong(p[2]) / Integer.parseInt(offer[4]);
            }
        }
        for (String[] sub : rightsSubscriptions()) {
            if (sub[0].equals(user) && sub[1].equals(offer[0])) {
                rights -= Long.parseLong(sub[2]);
            }
        }
        return rights;
    }

    private static long wholeNumber(String text) {
        try {
            return text == null || text.isEmpty() ? 0 : (long) Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    // ---- Currency exchange (trade function page) ----

    /** The exchanges taken: user, from ccy, to ccy, amount given, amount received. */
    private final List<String[]> exchanges = Collections.synchronizedList(new ArrayList<>());

    public List<String[]> exchanges() {
        synchronized (exchanges) {
            return new ArrayList<>(exchanges);
        }
    }

    /**
     * currency_exchange (from_ccy, to_ccy, amount): taken when the amount is above zero and within
     * the logged-in account's cash in the currency given less what it already exchanged out of it,
     * and both currencies have a rate to HKD (HKD itself 1); the amount received is computed at
     * those rates.
     */
    private String exchange(Conn conn, String msgnum, Element root) {
        String tag = "currency_exchange_response";
        Account account = conn.user == null ? null : accounts.get(conn.user);
        if (account == null) {
            return result(tag, msgnum, "TSCI_010_00007", "Please log in first");
        }
        String from = root.getAttribute("from_ccy");
        String to = root.getAttribute("to_ccy");
        Double fromRate = "HKD".equals(from) ? Double.valueOf(1) : HKD_RATES.get(from);
        Double toRate = "HKD".equals(to) ? Double.valueOf(1) : HKD_RATES.get(to);
        if (fromRate == null || toRate == null || from.equals(to)) {
            return result(tag, msgnum, "-1", "Currency not exchangeable");
        }
        double amount;
        try {
            amount = Double.parseDouble(root.getAttribute("amount"));
        } catch (NumberFormatException e) {
            amount = 0;
        }
        double left = from.equals(account.currency) ? account.cash : 0;
        for (String[] x : exchanges()) {
            if (x[0].equals(conn.user) && x[1].equals(from)) {
                left -= Double.parseDouble(x[3]);
            }
        }
        if (amount <= 0 || amount > left) {
            return result(tag, msgnum, "-1", "Insufficient cash in " + from);
        }
        exchanges.add(new String[]{conn.user, from, to, String.format(Locale.US, "%.2f", amount),
                String.format(Locale.US, "%.2f", amount * fromRate / toRate)});
        return result(tag, msgnum, "1", "");
    }

    // ---- the CSS broker's deposit and withdrawal notices and their records (trade part, s15) ----

    /** One CSS notice: {user, serial no, cash_io_type (1 deposit, 2 withdrawal), ccy, amount, bank id, bank account, access type, status (R under review, C cancelled), date}. */
    private final List<String[]> cssNotices = Collections.synchronizedList(new ArrayList<>());

    /** The CSS notices taken, as {user, serial no, type, ccy, amount, bank id, bank account, access type, status, date}. */
    public List<String[]> cssNotices() {
        synchronized (cssNotices) {
            List<String[]> copy = new ArrayList<>();
            for (String[] n : cssNotices) {
                copy.add(n.clone());
            }
            return copy;
        }
    }

    /** Holds a currency exchange taken today: {user, from ccy, to ccy, amount, amount received}. */
    public void holdExchange(String user, String from, String to, String amount, String received) {
        exchanges.add(new String[]{user, from, to, amount, received});
    }

    /** Holds a CSS notice under review dated today (a deposit "1" or withdrawal "2"); its serial number. */
    public String holdCssNotice(String user, String type, String ccy, String amount, String bankId, String bankAccount, String accessType) {
        String serial = String.format(Locale.US, "%s%05d", type.equals("1") ? "D" : "W", cssNotices.size() + 1);
        cssNotices.add(new String[]{user, serial, type, ccy, amount, bankId, bankAccount, accessType, "R", daysAgo(0)});
        return serial;
    }

    /**
     * cash_in / cash_out in the CSS pages' form (bank_id, bank_acc, ccy_code, amount, access_type):
     * a notice under review when the amount is above zero and a bank is named; a withdrawal also
     * within the account's cash in that currency less the withdrawals under review.
     */
    private String cssCashNotice(Conn conn, String name, String msgnum, Element root) {
        String tag = name + "_response";
        String ccy = text(root, "ccy_code");
        double value = StringAmount.parse(text(root, "amount"));
        if (value <= 0) {
            return result(tag, msgnum, "Error.InvalidAmount", "The amount must be above zero");
        }
        if (text(root, "bank_id").isEmpty() || text(root, "bank_acc").isEmpty() || ccy.isEmpty()) {
            return result(tag, msgnum, "Error.InvalidBankAccount", "No bank account given");
        }
        String type = name.equals("cash_out") ? "2" : "1";
        if (type.equals("2")) {
            Account held = accounts.get(conn.user);
            double cash = held.currency.equalsIgnoreCase(ccy) ? held.cash : 0;
            for (String[] n : cssNotices()) {
                if (n[0].equals(conn.user) && n[2].equals("2") && n[8].equals("R") && n[3].equals(ccy)) {
                    cash -= Double.parseDouble(n[4]);
                }
            }
            if (value > cash) {
                return result(tag, msgnum, "Error.InsufficientBalance", "The amount exceeds the cash in " + ccy);
            }
        }
        String serial = String.format(Locale.US, "%s%05d", type.equals("1") ? "D" : "W", cssNotices.size() + 1);
        cssNotices.add(new String[]{conn.user, serial, type, ccy, String.format(Locale.US, "%.2f", value), text(root, "bank_id"),
                text(root, "bank_acc"), text(root, "access_type"), "R", daysAgo(0)});
        return result(tag, msgnum, "1", "");
    }

    /**
     * The CSS record pages' requests: cashio with bussiness 8 (deposit notices), 7 (withdrawal
     * notices), 1 (both, of the ccy_code given) within begin_date..end_date, 2 (the currency
     * exchanges of the extra's pair); cash_inout_cancel and cash_inout_modify of a notice under
     * review (order_id). Null for other requests.
     */
    private String answerCssCashRecords(Conn conn, String name, String msgnum, Element root) {
        String bussiness = text(root, "bussiness");
        boolean records = name.equals("cashio") && (bussiness.equals("8") || bussiness.equals("7") || bussiness.equals("1")
                || bussiness.equals("2"));
        if (name.equals("add_bank_acc_id")) {
            return tieCard(conn, msgnum, root);
        }
        if (name.equals("query_cashinout_fee")) {
            // the fee of a deposit or withdrawal: 200.00 for an overseas telegraphic transfer (11), else none
            return "<query_cashinout_fee_response msgnum=\"" + msgnum + "\" result=\"1\" errMsg=\"\"><records><row amount=\""
                    + (text(root, "access_type").equals("11") ? "200.00" : "0.00") + "\"/></records></query_cashinout_fee_response>";
        }
        if (name.equals("estate_list")) {
            return statements(conn, msgnum, root);
        }
        if (!records && !name.equals("cash_inout_cancel") && !name.equals("cash_inout_modify")) {
            return null;
        }
        if (conn.user == null || !accounts.containsKey(conn.user)) {
            return result(name + "_response", msgnum, "TSCI_010_00007", "Please log in first");
        }
        if (records && bussiness.equals("2")) {
            Element extra = (Element) root.getElementsByTagName("extra").item(0);
            String from = extra == null ? "" : extra.getAttribute("from_ccy");
            String to = extra == null ? "" : extra.getAttribute("to_ccy");
            StringBuilder sb = new StringBuilder("<cashio_response msgnum=\"" + msgnum + "\" result=\"1\" errMsg=\"\"><records>");
            int serial = 1;
            for (String[] x : exchanges()) {
                if (x[0].equals(conn.user) && (from.isEmpty() || x[1].equals(from)) && (to.isEmpty() || x[2].equals(to))) {
                    sb.append(String.format(Locale.US, "<row serial_no=\"X%04d\" trade_date=\"%s\" ccy_code=\"%s\""
                            + " occur_balance=\"%s\" to_ccy=\"%s\" to_amount=\"%s\"/>", serial, daysAgo(0), x[1], x[3], x[2], x[4]));
                }
                serial++;
            }
            return sb.append("</records></cashio_response>").toString();
        }
        if (records) {
            String begin = text(root, "begin_date");
            String end = text(root, "end_date");
            String ccy = text(root, "ccy_code");
            StringBuilder sb = new StringBuilder("<cashio_response msgnum=\"" + msgnum + "\" result=\"1\" errMsg=\"\"><records>");
            for (String[] n : cssNotices()) {
                boolean kind = bussiness.equals("1") ? ccy.isEmpty() || n[3].equals(ccy) : n[2].equals(bussiness.equals("8") ? "1" : "2");
                if (!n[0].equals(conn.user) || !kind || (!begin.isEmpty() && n[9].compareTo(begin) < 0)
                        || (!end.isEmpty() && n[9].compareTo(end) > 0)) {
                    continue;
                }
                sb.append(String.format(Locale.US, "<row serial_no=\"%s\" cash_io_type=\"%s\" ccy_code=\"%s\" occur_balance=\"%s\""
                                + " bank_id=\"%s\" bank_acc=\"%s\" access_type=\"%s\" status=\"%s\" business_date=\"%s\" remark=\"%s\"/>",
                        n[1], n[2], n[3], n[4], n[5], n[6], n[7], n[8], n[9], n[2].equals("1") ? "Deposit" : "Withdrawal"));
            }
            return sb.append("</records></cashio_response>").toString();
        }
        String[] notice = null;
        synchronized (cssNotices) {
            for (String[] n : cssNotices) {
                if (n[0].equals(conn.user) && n[1].equals(text(root, "order_id")) && n[8].equals("R")) {
                    notice = n;
                }
            }
            if (notice != null && name.equals("cash_inout_cancel")) {
                notice[8] = "C";
            } else if (notice != null && StringAmount.parse(text(root, "amount")) > 0) {
                notice[4] = String.format(Locale.US, "%.2f", StringAmount.parse(text(root, "amount")));
                notice[3] = text(root, "ccy_code").isEmpty() ? notice[3] : text(root, "ccy_code");
                notice[5] = text(root, "bank_id").isEmpty() ? notice[5] : text(root, "bank_id");
                notice[6] = text(root, "bank_acc").isEmpty() ? notice[6] : text(root, "bank_acc");
                notice[7] = text(root, "access_type");
            } else {
                notice = null;
            }
        }
        String tag = name + "_response";
        if (notice == null) {
            return result(tag, msgnum, "-1", "No such notice under review");
        }
        return "<" + tag + " msgnum=\"" + msgnum + "\" result=\"1\" errMsg=\"\"><is_success>Y</is_success><isSuccess>Y</isSuccess></" + tag + ">";
    }

    /** The bank cards tied to each account, as {ccy, bank id, account name, account number, SWIFT, bank address}. */
    private final Map<String, List<String[]>> tiedCards = Collections.synchronizedMap(new LinkedHashMap<>());

    public void holdTiedCard(String user, String ccy, String bankId, String accountName, String account) {
        tiedCards.computeIfAbsent(user, k -> Collections.synchronizedList(new ArrayList<>()))
                .add(new String[]{ccy, bankId, accountName, account, "", ""});
    }

    public List<String[]> tiedCards(String user) {
        return new ArrayList<>(tiedCards.getOrDefault(user, Collections.emptyList()));
    }

    /** query_bank_account with business 3: the account's tied cards (business bank_card_list). */
    private String tiedCards(String user, String msgnum) {
        StringBuilder sb = new StringBuilder("<query_bank_account_response msgnum=\"" + msgnum
                + "\" result=\"1\" errMsg=\"\"><business>bank_card_list</business><records>");
        for (String[] c : tiedCards(user)) {
            sb.append(String.format("<row ccy=\"%s\" bank_id=\"%s\" bank_name=\"%s\" bank_acc_name=\"%s\" bank_user_id=\"%s\""
                    + " swift_code=\"%s\" bank_address=\"%s\"/>", c[0], c[1], c[1], c[2], c[3], c[4], c[5]));
        }
        return sb.append("</records></query_bank_account_response>").toString();
    }

    /**
     * add_bank_acc_id: business 1 ties a card (a bank id and an account number needed), 2 unties the
     * card of that bank id and account number.
     */
    private String tieCard(Conn conn, String msgnum, Element root) {
        String tag = "add_bank_acc_id_response";
        if (conn.user == null || !accounts.containsKey(conn.user)) {
            return result(tag, msgnum, "TSCI_010_00007", "Please log in first");
        }
        Element extra = (Element) root.getElementsByTagName("extra").item(0);
        String account = extra == null ? "" : extra.getAttribute("bank_acc");
        String bankId = text(root, "bank_id");
        if (bankId.isEmpty() || account.isEmpty()) {
            return result(tag, msgnum, "-1", "The bank and the account number are needed");
        }
        List<String[]> cards = tiedCards.computeIfAbsent(conn.user, k -> Collections.synchronizedList(new ArrayList<>()));
        if (text(root, "business").equals("2")) {
            return cards.removeIf(c -> c[1].equals(bankId) && c[3].equals(account)) ? result(tag, msgnum, "1", "")
                    : result(tag, msgnum, "-1", "No such card");
        }
        cards.add(new String[]{text(root, "ccy_code"), bankId, extra.getAttribute("bank_acc_name"), account,
                extra.getAttribute("swift_code"), extra.getAttribute("bank_address")});
        return result(tag, msgnum, "1", "");
    }

    /**
     * estate_list (extra: statement_type D daily / M monthly, period 5C the last five statements or
     * nD/nW/nM/nY back from today): the account's statements, newest first, dated yyyy-MM-dd: a
     * daily one each weekday before today, a monthly one each month's last day.
     */
    private String statements(Conn conn, String msgnum, Element root) {
        String tag = "estate_list_response";
        if (conn.user == null || !accounts.containsKey(conn.user)) {
            return result(tag, msgnum, "TSCI_010_00007", "Please log in first");
        }
        Element extra = (Element) root.getElementsByTagName("extra").item(0);
        String type = extra == null ? "" : extra.getAttribute("statement_type");
        String period = extra == null ? "" : extra.getAttribute("period");
        java.time.LocalDate today = java.time.LocalDate.now();
        java.time.LocalDate from;
        int count = Integer.MAX_VALUE;
        try {
            int n = Integer.parseInt(period.substring(0, period.length() - 1));
            char unit = period.charAt(period.length() - 1);
            from = unit == 'C' ? today.minusYears(1) : unit == 'D' ? today.minusDays(n) : unit == 'W' ? today.minusWeeks(n)
                    : unit == 'M' ? today.minusMonths(n) : today.minusYears(n);
            count = unit == 'C' ? n : count;
        } catch (RuntimeException e) {
            return result(tag, msgnum, "-1", "Unknown period " + period);
        }
        StringBuilder sb = new StringBuilder("<" + tag + " msgnum=\"" + msgnum + "\" result=\"1\" errMsg=\"\"><records>");
        java.time.LocalDate day = type.equals("M") ? today.withDayOfMonth(1).minusDays(1) : today.minusDays(1);
        for (int listed = 0; listed < count && !day.isBefore(from); ) {
            boolean weekday = day.getDayOfWeek().getValue() <= 5;
            if (type.equals("M") || weekday) {
                sb.append("<row estate_date=\"").append(day).append("\" estate_type=\"").append(type).append("\"/>");
                listed++;
            }
            day = type.equals("M") ? day.withDayOfMonth(1).minusDays(1) : day.minusDays(1);
        }
        return sb.append("</records></").append(tag).append(">").toString();
    }

    /** An amount as a number (thousands commas dropped), 0 when it is none. */
    private static final class StringAmount {
        static double parse(String text) {
            try {
                return Double.parseDouble(text.replace(",", ""));
            } catch (NumberFormatException e) {
                return 0;
            }
        }
    }

    // ---- trade function pages (s7-trade) ----

    /** A day this many days before today, as the trade server writes dates (yyyy/MM/dd). */
    static String daysAgo(int days) {
        return java.time.LocalDate.now().minusDays(days).format(java.time.format.DateTimeFormatter.ofPattern("yyyy/MM/dd"));
    }

    /** The trade function pages' requests (null: not one of them). */
    private String answerTradeFunction(Conn conn, String name, String msgnum, Element root) {
        if (!name.equals("stockio") && !name.equals("cashio") && !name.equals("query_devicelist")
                && !name.equals("history_trade")) {
            return null;
        }
        Account account = conn.user == null ? null : accounts.get(conn.user);
        if (account == null) {
            return result(name + "_response", msgnum, "TSCI_010_00007", "Please log in first");
        }
        if (name.equals("query_devicelist")) {
            return deviceList(account, msgnum);
        }
        if (name.equals("history_trade")) {
            return tradeHistory(account, msgnum, text(root, "begin_date"), text(root, "end_date"));
        }
        if (name.equals("cashio")) {
            return fundsFlow(conn.user, account, msgnum, text(root, "begin_date"), text(root, "end_date"));
        }
        return stockMovements(account, msgnum, root.getAttribute("begin_date"), root.getAttribute("end_date"));
    }

    /**
     * history_trade (delivery notes): the trades filled within begin_date..end_date (yyyy/MM/dd),
     * newest first: today's filled orders (their filled quantity) and the earlier trades held, each
     * with its order's price and time (an earlier trade's at 10:00:00, as history_order gives it).
     */
    private static String tradeHistory(Account account, String msgnum, String begin, String end) {
        List<String[]> trades = new ArrayList<>();
        synchronized (account.orders) {
            for (String[] o : account.orders) {
                if (Long.parseLong(o[6]) > 0) {
                    trades.add(new String[]{daysAgo(0), o[1], o[2], o[3], o[4], o[6], o[0], o[8]});
                }
            }
        }
        int serial = 1;
        for (String[] t : account.pastTrades) {
            trades.add(new String[]{t[0], t[1], t[2], t[3], t[4], t[5], String.format(Locale.US, "H%03d", serial++), "10:00:00"});
        }
        StringBuilder sb = new StringBuilder("<history_trade_response msgnum=\"" + msgnum + "\" result=\"1\" errMsg=\"\"><records>");
        for (String[] t : trades) {
            if ((!begin.isEmpty() && t[0].compareTo(begin) < 0) || (!end.isEmpty() && t[0].compareTo(end) > 0)) {
                continue;
            }
            sb.append(String.format(Locale.US, "<row order_id=\"%s\" stock_code=\"%s\" stock_name=\"%s\" market_code=\"HK\""
                            + " order_side=\"%s\" filled_qty=\"%s\" filled_price=\"%.3f\" order_price=\"%.3f\" ccy=\"%s\""
                            + " order_date=\"%s\" order_time=\"%s\"/>",
                    t[6], t[1], t[2], t[3], t[5], Double.parseDouble(t[4]), Double.parseDouble(t[4]), account.currency, t[0], t[7]));
        }
        return sb.append("</records></history_trade_response>").toString();
    }

    /** query_devicelist: the devices bound to the logged-in account, a row each (voice codes offered). */
    private static String deviceList(Account account, String msgnum) {
        StringBuilder sb = new StringBuilder("<query_devicelist_response msgnum=\"" + msgnum
                + "\" result=\"1\" errMsg=\"\" enable_voice=\"1\"><records>");
        synchronized (account.devices) {
            for (String[] d : account.devices) {
                sb.append("<row device_name=\"").append(d[0]).append("\" device_id=\"").append(d[1])
                        .append("\" is_bind_token=\"Y\"/>");
            }
        }
        return sb.append("</records></query_devicelist_response>").toString();
    }

    /**
     * cashio (the CSS broker's funds flow, dates yyyy/MM/dd as elements): today's entries when
     * today is in the range: each filled order (a sale adds, a purchase takes its amount) and each
     * deposit and withdrawal notice taken today, numbered in that order.
     */
    private String fundsFlow(String user, Account account, String msgnum, String begin, String end) {
        String today = daysAgo(0);
        StringBuilder sb = new StringBuilder("<cashio_response msgnum=\"" + msgnum + "\" result=\"1\" errMsg=\"\"><records>");
        if ((begin.isEmpty() || today.compareTo(begin) >= 0) && (end.isEmpty() || today.compareTo(end) <= 0)) {
            int serial = 1;
            synchronized (account.orders) {
                for (String[] o : account.orders) {
                    long filled = Long.parseLong(o[6]);
                    if (filled <= 0) {
                        continue;
                    }
                    double amount = Double.parseDouble(o[4]) * filled * (o[3].equals("S") ? 1 : -1);
                    sb.append(flowRow(today, o[3].equals("S") ? "Sell" : "Buy", "HK", o[1], o[2], String.valueOf(filled),
                            account.currency, o[4], amount, serial++));
                }
            }
            for (CashIn c : cashIns()) {
                if (c.user.equals(user)) {
                    sb.append(flowRow(today, "Deposit", "", "", "", "", c.ccy, "", Double.parseDouble(c.amount), serial++));
                }
            }
            synchronized (cashOuts) {
                for (CashIn c : cashOuts) {
                    if (c.user.equals(user)) {
                        sb.append(flowRow(today, "Withdrawal", "", "", "", "", c.ccy, "", -Double.parseDouble(c.amount), serial++));
                    }
                }
            }
        }
        return sb.append("</records></cashio_response>").toString();
    }

    private static String flowRow(String date, String remark, String market, String code, String name, String qty,
                                  String ccy, String price, double amount, int serial) {
        return String.format(Locale.US, "<row trade_date=\"%s\" business_date=\"%s\" remark=\"%s\" market_id=\"%s\" stock_id=\"%s\""
                + " stock_name=\"%s\" qty=\"%s\" ccy_code=\"%s\" avg_price=\"%s\" occur_balance=\"%.2f\" serial_no=\"F%04d\"/>",
                date, date, remark, market, code, name, qty, ccy, price, amount, serial);
    }

    /**
     * stockio: the account's stock movements dated from begin_date to end_date (both yyyy/MM/dd,
     * inclusive; an empty end is open), newest first.
     */
    private String stockMovements(Account account, String msgnum, String begin, String end) {
        List<String[]> rows = new ArrayList<>();
        synchronized (account.movements) {
            for (String[] m : account.movements) {
                if ((begin.isEmpty() || m[0].compareTo(begin) >= 0) && (end.isEmpty() || m[0].compareTo(end) <= 0)) {
                    rows.add(m);
                }
            }
        }
        rows.sort((a, b) -> b[0].compareTo(a[0]));
        StringBuilder sb = new StringBuilder("<stockio_response msgnum=\"" + msgnum + "\" result=\"1\" errMsg=\"\"><records>");
        for (String[] m : rows) {
            sb.append("<row move_date=\"").append(m[0]).append("\" stock_code=\"").append(m[1])
                    .append("\" stock_name=\"").append(m[2]).append("\" market_code=\"").append(m[3])
                    .append("\" move_type=\"").append(m[4]).append("\" qty=\"").append(m[5]).append("\"/>");
        }
        return sb.append("</records></stockio_response>").toString();
    }

    private volatile int heartbeats;

    /** The sessions given at log-in, by account: a reconnect must bring its account's. */
    private final Map<String, String> sessions = Collections.synchronizedMap(new LinkedHashMap<>());

    /** A heartbeat (10012) is counted and answered with 10013 carrying its count. */
    private byte[] heartbeat(byte[] body) {
        heartbeats++;
        return frame(10013, java.util.Arrays.copyOf(body, 4));
    }

    /** The heartbeats received over all connections. */
    public int heartbeats() {
        return heartbeats;
    }

    /** Closes every client connection from the server's side (a dropped line). */
    public void dropConnections() {
        synchronized (connections) {
            for (Socket s : connections) {
                try {
                    s.close();
                } catch (IOException ignored) {
                }
            }
            connections.clear();
        }
    }

    /**
     * reconnect (a new connection taking up a logged-in session): with the session the account got
     * at log-in, the connection acts for the account again (result 1); another session gets
     * Error.SessionExpired, an unknown account Error.NotFound.
     */
    private String reconnect(Conn conn, String msgnum, String user, String session) {
        if (!accounts.containsKey(user)) {
            return result("reconnect_response", msgnum, "Error.NotFound", "No such trade account");
        }
        if (session.isEmpty() || !session.equals(sessions.get(user))) {
            return result("reconnect_response", msgnum, "Error.SessionExpired", "The session has expired, please log in again");
        }
        conn.user = user;
        return result("reconnect_response", msgnum, "1", "");
    }

    /** Each connection's way back to its client, for what the server pushes. */
    private final Map<Conn, OutputStream> pushTo = Collections.synchronizedMap(new java.util.IdentityHashMap<>());

    private void opened(Conn conn, OutputStream out) {
        pushTo.put(conn, out);
    }

    /**
     * Pushes a kick-off (the server ends the account's session, e.g. TSCI_110_00002 when it logs in
     * elsewhere) to every connection logged in as the account; returns how many got it.
     */
    public int kickOff(String user, String code, String msg) {
        return push(user, "<kickoff result=\"" + code + "\" errMsg=\"" + msg + "\"/>");
    }

    /**
     * Fills part or all of one of the account's held orders at a price (the exchange matched it):
     * the order's filled quantity and status change (BFCJ part filled, WQCJ filled); the account
     * settles the fill, as holding_stock, cash and currency then answer: a buy adds the quantity to
     * the stock's position (a new one at the fill price if none is held; the cost becomes the
     * average) and takes the amount with its fees (hkFees) from the cash, a sale takes the
     * quantity from the position (gone at none left) and adds the amount less its fees. A
     * today_trade_notify goes to the account's connections with the order, this fill and the
     * total; returns how many got it (0 for no such order).
     */
    public int fillOrder(String user, String orderId, long qty, double price) {
        Account account = accounts.get(user);
        for (String[] o : account == null ? new ArrayList<String[]>() : account.orders) {
            if (o[0].equals(orderId)) {
                long filled = Long.parseLong(o[6]) + qty;
                o[6] = String.valueOf(filled);
                o[7] = filled >= Long.parseLong(o[5]) ? "WQCJ" : "BFCJ";
                boolean buy = o[3].equals("B");
                double amount = qty * price;
                String[] held = null;
                for (String[] p : account.positions) {
                    held = p[0].equals(o[1]) ? p : held;
                }
                if (held == null && buy) {
                    account.hold(o[1], o[2], 0, price, price);
                    held = account.positions.get(account.positions.size() - 1);
                }
                if (held != null) {
                    long had = Long.parseLong(held[2]);
                    long left = had + (buy ? qty : -qty);
                    held[3] = buy ? String.valueOf((had * Double.parseDouble(held[3]) + amount) / left) : held[3];
                    held[2] = String.valueOf(left);
                    if (left <= 0) {
                        account.positions.remove(held);
                    }
                }
                account.cash += (buy ? -amount : amount) - hkFees(amount)[7];
                String time = java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
                return push(user, String.format(Locale.US, "<today_trade_notify market_code=\"HK\" user_id=\"%s\" order_id=\"%s\""
                                + " order_status=\"%s\" stock_code=\"%s\" deal_time=\"%s\" order_qty=\"%s\" order_side=\"%s\""
                                + " deal_qty=\"%d\" deal_price=\"%.3f\" curr_deal_price=\"%.3f\" curr_deal_qty=\"%d\"/>",
                        user, o[0], o[7], o[1], time, o[5], o[3], filled, price, price, qty));
            }
        }
        return 0;
    }

    /** Pushes a message to every connection logged in as the account; returns how many got it. */
    private int push(String user, String xml) {
        int sent = 0;
        synchronized (pushTo) {
            for (Map.Entry<Conn, OutputStream> e : pushTo.entrySet()) {
                Conn conn = e.getKey();
                if (user.equals(conn.user) && conn.sessionKey != null) {
                    try {
                        e.getValue().write(frame(31307, aes(Cipher.ENCRYPT_MODE, conn.sessionKey,
                                inner(xml))));
                        e.getValue().flush();
                        sent++;
                    } catch (IOException closed) {
                        // the client has gone
                    }
                }
            }
        }
        return sent;
    }
}
