/*
 * Builds the one Retrofit instance used by ApiClient on HttpClientHolder's client. It parses JSON
 * with a default Gson, returns calls as RxJava 2 types and resolves every ApiService path against
 * Constant.getAppSignature().
 */
package com.elviren.jewelry.api;

import com.elviren.jewelry.base.Constant;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public enum RetrofitHolder {

    INSTANCE;

    private Retrofit retrofit = new Retrofit.Builder()
            .client(HttpClientHolder.INSTANCE.getClient())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl(Constant.getAppSignature())
            .build();

    public Retrofit getRetrofit(){
        return retrofit;
    }
}
