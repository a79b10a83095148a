/*
 * Retrofit service description: a single form-encoded POST to the login path, relative to the base
 * URL, that sends email and password and parses the reply into ResponseCode.
 */
package com.rallevik.modernhousesmcpe.connection;

import com.rallevik.modernhousesmcpe.connection.response.ResponseCode;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface API {

    @FormUrlEncoded
    @POST("login")
    Call<ResponseCode> login(@Field("email") String email, @Field("password") String password);
}
