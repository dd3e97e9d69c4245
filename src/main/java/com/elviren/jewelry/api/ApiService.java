/*
 * Declares the server's HTTP endpoints for Retrofit, which builds the implementation used by
 * ApiClient, with paths relative to the base URL set in RetrofitHolder. GET methods send their
 * arguments as query parameters, form POSTs send them as url-encoded fields, and uploads send
 * multipart parts built by ApiClient.buildParts. Each method returns a Flowable from the RxJava 2
 * adapter. The request is made on subscription, and an HTTP status outside 2xx arrives as
 * HttpException in onError. Replies parse into ApiResponse, or into UserListResponse for the price
 * list.
 */
package com.elviren.jewelry.api;

import com.elviren.jewelry.business.common.Province;
import com.elviren.jewelry.business.find.viewmodel.FindCategory;
import com.elviren.jewelry.business.find.viewmodel.FindFoldItem;
import com.elviren.jewelry.business.find.viewmodel.FindItem;
import com.elviren.jewelry.business.find.model.GoodsBean;
import com.elviren.jewelry.business.find.model.GoodsSummary;
import com.elviren.jewelry.business.main.module.AdItem;
import com.elviren.jewelry.business.message.model.MsgItem;
import com.elviren.jewelry.business.user.model.AboutInfo;
import com.elviren.jewelry.business.user.model.UserInfo;
import com.elviren.jewelry.business.user.model.GoodsItem;
import com.elviren.jewelry.business.user.model.MyPriceItem;

import com.google.gson.JsonElement;

import io.reactivex.Flowable;
import okhttp3.MultipartBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import java.util.List;

public interface ApiService {
    @POST("remind")
    @FormUrlEncoded
    Flowable<ApiResponse<Object>> sendRemind(@Field("remind") int goodsId);

    @POST("user/type")
    @FormUrlEncoded
    Flowable<ApiResponse<Object>> updateUserType(@Field("value") String typeStr);

    @POST("share")
    @FormUrlEncoded
    Flowable<ApiResponse<Object>> shareGoods(@Field("goods_id") String goodsId);

    @GET("screen")
    Flowable<ApiResponse<AdItem>> getScreen();

    /**
     * Same path as login, but this is a GET that takes a code, while login POSTs phone and
     * captcha.
     */
    @GET("auth")
    Flowable<ApiResponse<UserInfo>> authByCode(@Query("code") String code);

    @GET("user/price")
    Flowable<ApiResponse<List<MyPriceItem>>> getUserPrices(@Query("page") int page,  @Query("init") String init);

    /**
     * Same path as getUserById, which adds an id query parameter.
     */
    @GET("user")
    Flowable<ApiResponse<UserInfo>> getCurrentUser();


    @POST("user/nickname")
    @FormUrlEncoded
    Flowable<ApiResponse<Object>> updateNickname(@Field("nickname") String nickname);

    @POST("user/phone")
    @FormUrlEncoded
    Flowable<ApiResponse<Object>> bindPhone(@Field("phone") String phone, @Field("captcha") String captcha);

    @GET("user/message")
    Flowable<ApiResponse<List<MsgItem>>> getMessages();

    @POST("user/weixin")
    @FormUrlEncoded
    Flowable<ApiResponse<Object>> bindWeixin(@Field("code") String code);

    @GET("user/goods")
    Flowable<ApiResponse<List<GoodsItem>>> getUserGoods(@Query("page") int page, @Query("init") String init);

    @GET("config")
    Flowable<ApiResponse<AboutInfo>> getConfig();

    @POST("goods/finish")
    @FormUrlEncoded
    Flowable<ApiResponse<Object>> finishGoods(@Field("goods_id") String goodsId, @Field("user_id") String userId);

    @POST("goods/close")
    @FormUrlEncoded
    Flowable<ApiResponse<Object>> closeGoods(@Field("goods_id") String goodsId);

    @GET("city")
    Flowable<ApiResponse<List<Province>>> getCities();

    @GET("types")
    Flowable<ApiResponse<List<com.elviren.jewelry.business.main.model.GoodsItem>>> getTypes();

    /**
     * The trailing slash is part of the path, so this GET goes to comment/ while postComment posts
     * to comment.
     */
    @GET("comment/")
    Flowable<ApiResponse<JsonElement>> getComments(@Query("goods_id") String goodsId, @Query("page") int page, @Query("init") String init);

    @POST("comment/reply")
    @FormUrlEncoded
    Flowable<ApiResponse<Object>> replyComment(@Field("content") String content, @Field("comment_id") String commentId);

    @POST("comment")
    @FormUrlEncoded
    Flowable<ApiResponse<Object>> postComment(@Field("content") String comment, @Field("goods_id") String goodsId);

    @GET("category/goods")
    Flowable<ApiResponse<List<FindCategory>>> getCategoryGoods(@Query("type") int type);

    @GET("goods/user")
    Flowable<ApiResponse<List<UserInfo>>> getGoodsUsers(@Query("goods_id") String goodsId);

    @GET("category/price")
    Flowable<ApiResponse<List<FindCategory>>> getCategoryPrices(@Query("category_id") String categoryId);

    /**
     * The goods id is sent as the query parameter named id.
     */
    @GET("goods")
    Flowable<ApiResponse<GoodsBean>> getGoodsDetail(@Query("id") String goodsId);

    @GET("captcha")
    Flowable<ApiResponse<Object>> getCaptcha(@Query("phone") String phone);

    @POST("report")
    @FormUrlEncoded
    Flowable<ApiResponse<Object>> reportPrice(@Field("content") String content, @Field("price_id") String priceId);

    @GET("price/list")
    Flowable<UserListResponse<List<FindFoldItem>>> getPriceList(@Query("goods_id") String goodsId, @Query("page") int page, @Query("init") String init);

    @POST("price")
    @Multipart
    Flowable<ApiResponse<Object>> uploadPrice(@Part List<MultipartBody.Part> parts);

    @GET("user")
    Flowable<ApiResponse<UserInfo>> getUserById(@Query("id") String id);

    @POST("goods")
    @Multipart
    Flowable<ApiResponse<GoodsSummary>> uploadGoods(@Part List<MultipartBody.Part> parts);

    @GET("goods/list")
    Flowable<ApiResponse<List<FindItem>>> getGoodsList(@Query("type") int type, @Query("page") int page, @Query("init") String init);

    @POST("feedback")
    @Multipart
    Flowable<ApiResponse<Object>> uploadFeedback(@Part List<MultipartBody.Part> parts);

    @POST("auth")
    @FormUrlEncoded
    Flowable<ApiResponse<UserInfo>> login(@Field("phone") String phone, @Field("captcha") String captcha);

    /**
     * The single part carries its own name, "image", as set in ApiClient.uploadHeadImage.
     */
    @Multipart
    @POST("user/headimgurl")
    Flowable<ApiResponse<Object>> uploadHeadImage(@Part MultipartBody.Part file);
}
