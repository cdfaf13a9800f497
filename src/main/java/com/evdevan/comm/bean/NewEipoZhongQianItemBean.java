package com.evdevan.comm.bean;

public class NewEipoZhongQianItemBean {
}
