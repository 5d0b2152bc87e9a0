package com.hfd.common.model;

/** The backend's plain answer: code 0 on success, else code and msg tell why. */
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
