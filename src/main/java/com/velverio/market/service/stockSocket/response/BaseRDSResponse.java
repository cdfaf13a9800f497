/*
 * Holds the two envelope fields that every reply class here inherits; each subclass adds its own
 * typed stext.
 */
package com.velverio.market.service.stockSocket.response;

import java.io.Serializable;

/**
 * RDS 19101 应答的公共部分：{"pkgtype":"...","verify":"...","stext":{...}}
 */
public class BaseRDSResponse implements Serializable {
    public String pkgtype;
    public String verify;
}
