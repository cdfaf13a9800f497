/*
 * A numbered piece of the file: SocketFileUtils.getFullByte orders the pieces by seqID and places
 * each one at the running sum of the dataSize values before it.
 */
package com.evdevan.comm.socketFileDownLoad;

/**
 * One piece of a file downloaded over the market socket.
 */
public class SocketFileBean {

    private int seqID;
    /**
     * May be larger than fileData's length; the join still reserves the full dataSize and leaves
     * the missing bytes as zeros.
     */
    private int dataSize;
    private byte[] fileData;

    public int getSeqID() {
        return seqID;
    }

    public void setSeqID(int seqID) {
        this.seqID = seqID;
    }

    public int getDataSize() {
        return dataSize;
    }

    public void setDataSize(int dataSize) {
        this.dataSize = dataSize;
    }

    public byte[] getFileData() {
        return fileData;
    }

    public void setFileData(byte[] fileData) {
        this.fileData = fileData;
    }
}
