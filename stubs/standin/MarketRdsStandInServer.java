package standin;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the app's market (RDS) socket server, which can't be had here. It listens on this
 * machine only (the app's setting comm_local_rds_server points at 127.0.0.1:9000), one thread per
 * connection, and speaks the frames that MarketSocketConn reads: a 4-byte big-endian length that
 * counts itself, then the packet, whose first 2 bytes are its type. It answers the log-in request
 * 11082 with 11083, status 0 (logged in), accepting the account it is sent and recording it, and
 * the heartbeat 10012 with 10013. Other requests are recorded by type and left unanswered.
 */
public final class MarketRdsStandInServer {

    public static final int PORT = 9000;

    private static final int T_REQ_LOGIN = 11082;
    private static final int T_RES_LOGIN = 11083;
    private static final int T_REQ_HEARTBEAT = 10012;
    private static final int T_RES_HEARTBEAT = 10013;
    /** In the log-in packet: the account, 64 bytes padded with zeros. */
    private static final int ACCOUNT_OFFSET = 38;
    private static final int ACCOUNT_LENGTH = 64;

    private final ServerSocket serverSocket;
    private final List<String> accounts = Collections.synchronizedList(new ArrayList<>());
    private final List<Integer> requestTypes = Collections.synchronizedList(new ArrayList<>());
    private final List<Socket> connections = Collections.synchronizedList(new ArrayList<>());

    private MarketRdsStandInServer(ServerSocket serverSocket) {
        this.serverSocket = serverSocket;
    }

    public static MarketRdsStandInServer start() throws IOException {
        ServerSocket socket = new ServerSocket();
        socket.setReuseAddress(true);
        socket.bind(new java.net.InetSocketAddress(InetAddress.getLoopbackAddress(), PORT));
        MarketRdsStandInServer server = new MarketRdsStandInServer(socket);
        Thread accept = new Thread(server::acceptLoop, "rds-stand-in");
        accept.setDaemon(true);
        accept.start();
        return server;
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

    /** The accounts that logged in here, in order. */
    public List<String> loggedInAccounts() {
        synchronized (accounts) {
            return new ArrayList<>(accounts);
        }
    }

    /** The packet type of each request, in order. */
    public List<Integer> requestTypes() {
        synchronized (requestTypes) {
            return new ArrayList<>(requestTypes);
        }
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                Socket socket = serverSocket.accept();
                connections.add(socket);
                Thread t = new Thread(() -> serve(socket), "rds-stand-in-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        try (Socket s = socket) {
            DataInputStream in = new DataInputStream(s.getInputStream());
            OutputStream out = s.getOutputStream();
            while (true) {
                int length = in.readInt();
                if (length < 6) {
                    return;
                }
                byte[] packet = new byte[length - 4];
                in.readFully(packet);
                int type = ((packet[0] & 0xff) << 8) | (packet[1] & 0xff);
                requestTypes.add(type);
                if (type == T_REQ_LOGIN) {
                    accounts.add(account(packet));
                    // type, 4 bytes not read by the app, then the status: 0 = logged in
                    out.write(frame(ByteBuffer.allocate(10).putShort((short) T_RES_LOGIN).putInt(0).putInt(0).array()));
                } else if (type == T_REQ_HEARTBEAT) {
                    // the heartbeat's rid goes back as it came
                    ByteBuffer reply = ByteBuffer.allocate(6).putShort((short) T_RES_HEARTBEAT);
                    reply.put(packet, 2, Math.min(4, packet.length - 2));
                    out.write(frame(reply.array()));
                }
                out.flush();
            }
        } catch (IOException e) {
            // the app closed the connection
        } finally {
            connections.remove(socket);
        }
    }

    private static String account(byte[] packet) {
        int end = ACCOUNT_OFFSET;
        int limit = Math.min(packet.length, ACCOUNT_OFFSET + ACCOUNT_LENGTH);
        while (end < limit && packet[end] != 0) {
            end++;
        }
        return new String(packet, ACCOUNT_OFFSET, end - ACCOUNT_OFFSET, StandardCharsets.UTF_8);
    }

    private static byte[] frame(byte[] packet) {
        return ByteBuffer.allocate(4 + packet.length).putInt(4 + packet.length).put(packet).array();
    }
}
