package com.ixnelia.module_newstock.request;

/**
 * Body of the SPAC issuing-structure request: a stock code and the kind of structure.
 */
public class RequestByCodeAndType {
    public String code;
    public int type;

    public RequestByCodeAndType(String code, int type) {
        this.code = code;
        this.type = type;
    }
}
