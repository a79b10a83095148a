package com.rallevik.modernhousesmcpe.connection.response;

import com.rallevik.modernhousesmcpe.model.User;

/** The back end's answer to a login: status "success" with the user, or "failed" with a code. */
public class ResponseCode {
    public String status;
    public String code;
    public User user;
}
