package com.android.hellolive.bean;

/**
 * Reply that carries only a code (0 = success) and a message.
 */
public class BaseModel {
    public int code;
    public String message;
}
