package com.hfd.common.model;

/** Stand-in for the common module's plain backend answer: code 0 on success, else code and msg tell why. */
public class PublicData {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
