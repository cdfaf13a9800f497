package com.evdevan.comm.rds;

import com.evdevan.comm.http.JybApiUtils;

/**
 * Reading the JSON replies of the RDS market socket. A reply (length prefix taken off) is:
 * 2 bytes type, 1 version, 1 format, 4 check value, then the body. Format 0 is plain text,
 * 1 masked, 2 compressed, 3 masked and compressed (see RDSHelpUtils).
 */
public class BaseRDSConfig {

    /** Header size in front of the body. */
    private static final int HEADER = 8;

    /** Market time (seconds of the RDS clock) of the latest report. */
    public static int rdsCurrentTime;

    /** Organisation code the RDS requests carry. */
    public static String getOrgCode() {
        return "org_" + JybApiUtils.getRequestOrgBrokerKey().toLowerCase();
    }

    public static String parseRDSToJson(byte[] packet) {
        if (packet == null || packet.length <= HEADER) {
            return "";
        }
        int format = packet[3] & 0xff;
        byte[] body = new byte[packet.length - HEADER];
        System.arraycopy(packet, HEADER, body, 0, body.length);
        try {
            if (format == 2 || format == 3) {
                body = RDSHelpUtils.decompress(body);
            }
            if (format == 1 || format == 3) {
                body = RDSHelpUtils.maskCode(body);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return RDSHelpUtils.byteToString(body, 0, body.length, "UTF-8");
    }

    /** Plain UTF-8 body that starts at the given offset (push messages). */
    public static String parseRDSToJson(byte[] packet, int offset) {
        if (packet == null || packet.length <= offset) {
            return "";
        }
        return RDSHelpUtils.byteToString(packet, offset, packet.length - offset, "UTF-8");
    }

    /** Replies of the YiDong requests use the same frame. */
    public static String parseYiDongRDSToJson(byte[] packet) {
        return parseRDSToJson(packet);
    }

    /**
     * Body of a CDS push (length prefix taken off): 2 bytes type, 4 check value, 1 push type,
     * 1 message type, 1 mask flag (1 masked), 4 uid, then the JSON.
     */
    public static String parseCDSToJson(byte[] packet) {
        int header = 2 + 4 + 1 + 1 + 1 + 4;
        if (packet == null || packet.length <= header) {
            return "";
        }
        byte[] body = new byte[packet.length - header];
        System.arraycopy(packet, header, body, 0, body.length);
        if ((packet[8] & 0xff) == 1) {
            body = RDSHelpUtils.maskCode(body);
        }
        return RDSHelpUtils.byteToString(body, 0, body.length, "UTF-8");
    }
}
