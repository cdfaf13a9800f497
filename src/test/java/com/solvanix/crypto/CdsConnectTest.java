package com.solvanix.crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.service.configService.ResponseServersDomain;
import com.evdevan.comm.utils.NumberUtil;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.solvanix.crypto.core.socket.CDSSocketClientManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.DataInputStream;
import java.io.EOFException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's start joins the CDS gateway: with the config's tgm_server list pointing at a local
 * socket, BaseRouteService.initCDSServer() connects to it and the client sends its heartbeat frame.
 */
@RunWith(RobolectricTestRunner.class)
public class CdsConnectTest {

    @Test
    public void initCDSServerConnectsToTheStoredGatewayAndSendsItsHeartbeat() throws Exception {
        try (ServerSocket server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"))) {
            server.setSoTimeout(20_000);
            // Stored as ConfigLogic stores the config service's tgm_server list.
            List<ResponseServersDomain.RdstcpServerBean> tgm = new ArrayList<>();
            tgm.add(new ResponseServersDomain.RdstcpServerBean("127.0.0.1:" + server.getLocalPort(), "local"));
            ServerManager.getInstance(RuntimeEnvironment.getApplication()).setDataList("tgm_server", tgm);

            BaseRouteService.initCDSServer();

            // The first connection is the address speed test, which closes without sending; the
            // client's own connection follows.
            // The accepted socket is held until the end: once unreachable, a GC may close it and the
            // client would see the connection drop.
            byte[] frame = null;
            Socket socket = null;
            while (frame == null) {
                socket = server.accept();
                socket.setSoTimeout(20_000);
                DataInputStream in = new DataInputStream(socket.getInputStream());
                byte[] length = new byte[4];
                try {
                    in.readFully(length);
                } catch (EOFException e) {
                    socket.close();
                    continue;
                }
                // The client's frames in turn; its log-in may come before the heartbeat.
                while (frame == null || NumberUtil.byteArrayToInt(frame, 20, 2) != 10012) {
                    if (frame != null) {
                        in.readFully(length);
                    }
                    frame = new byte[NumberUtil.byteArrayToInt(length, 0, 4)];
                    System.arraycopy(length, 0, frame, 0, 4);
                    in.readFully(frame, 4, frame.length - 4);
                }
            }

            // 16-byte CDS server header (length, server type at 6), then the heartbeat: length 10, type 10012.
            assertEquals(26, frame.length);
            assertEquals(51, NumberUtil.byteArrayToInt(frame, 6, 2));
            assertEquals(10, NumberUtil.byteArrayToInt(frame, 16, 4));
            assertEquals(10012, NumberUtil.byteArrayToInt(frame, 20, 2));
            assertTrue(CDSSocketClientManager.INSTANCE.checkClientConnect());
            socket.close();
        } finally {
            CDSSocketClientManager.INSTANCE.closeSocket(false);
        }
    }
}
