package com.rallevik.modernhousesmcpe.connection;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.rallevik.modernhousesmcpe.R;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestAdapter {

    /** The back end's base URL, ending in "/"; null means the server_url setting. */
    public static String baseUrl = null;

    public static String getBaseUrl(Context context) {
        return baseUrl != null ? baseUrl : context.getString(R.string.server_url);
    }

    public static API createAPI(Context context) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getBaseUrl(context))
                .addConverterFactory(GsonConverterFactory.create())
                // Replies on the main thread, as Retrofit does by itself only on a Dalvik VM.
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
        return retrofit.create(API.class);
    }
}
