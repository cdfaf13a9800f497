/*
 * Pair of a transfer type code and name. Unlike the other pairs here, it is not Serializable.
 */
package com.fennoto.css.app.dataservice.bean;

public class TransferTypeItem {
    public String typeCode;
    public String typeName;

    public TransferTypeItem(String typeCode,String typeName){
        this.typeCode=typeCode;
        this.typeName=typeName;
    }
}
