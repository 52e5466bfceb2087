/*
 * Holds a head object and a string body, which are read only through getters, and prints both in
 * toString for logging.
 */
package com.solbedor.yunzhuang.im.bean;

public class AppMessage {

    private Head head;
    private String body;

    public String getBody() {
        return body;
    }



    public Head getHead() {
        return head;
    }

    @Override
    public String toString() {
        return "AppMessage{" +
                "head=" + head +
                ", body='" + body + '\'' +
                '}';
    }
}
