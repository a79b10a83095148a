package com.rallevik.modernhousesmcpe.model;

/** A user account as the back end returns it. */
public class User {
    public long id;
    public String name;
    public String email;

    public User() {
    }
}
