/*
 * Gives the app one entry point to the server: each public method calls the matching ApiService
 * request and wraps the Flowable it returns. Methods that return the whole ApiResponse go through
 * checkResponse, which fails with ApiException on a non-zero errcode. Methods that return the
 * payload go through unwrapResult, which hands on only data. Both paths, and getPriceList, compose
 * RxSchedulers.ioToMainScheduler. Upload methods first turn their maps into multipart parts with
 * buildParts. The ApiService is created once, from the Retrofit in RetrofitHolder, when the enum
 * constant is first used.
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
import com.elviren.jewelry.util.RxSchedulers;
import com.google.gson.JsonElement;

import io.reactivex.Flowable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public enum ApiClient {
    INSTANCE;

    private ApiService apiService;

    /**
     * Runs once, on first access to INSTANCE, and that access also builds the Retrofit and OkHttp
     * client behind it.
     */
    ApiClient(){
        apiService = RetrofitHolder.INSTANCE.getRetrofit().create(ApiService.class);
    }

    public static ApiClient getInstance(){
        return INSTANCE;
    }

    /**
     * Builds one form-data multipart body and returns its parts: all string entries first, then
     * one part per file carrying the file's own name and a media type picked from its suffix. A
     * null or empty map is skipped. If both maps are empty, MultipartBody.Builder.build throws
     * IllegalStateException, because a multipart body needs at least one part.
     */
    private List<MultipartBody.Part> buildParts(Map<String, String> stringParams, Map<String, File> fileParams) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (stringParams != null && !stringParams.isEmpty()) {
            for (String key : stringParams.keySet()) {
                String value = stringParams.get(key);
                builder.addFormDataPart(key, String.valueOf(value));
            }
        }
        if (fileParams != null && !fileParams.isEmpty()) {
            for (String key : fileParams.keySet()) {
                File file = fileParams.get(key);
                // The suffix starts after the last dot. "a.PNG" gives "PNG" and image/png, and
                // "a.1.png" gives "png". A name with no dot falls to jpeg, since lastIndexOf
                // returns -1 and substring(0) returns the whole name.
                String fileSuffix = file.getName().substring(file.getName().lastIndexOf(".") + 1);
                MediaType mediaType;
                // Only all-lowercase or all-uppercase png and gif match, so "a.Png" or "a.webp" is
                // sent as image/jpeg.
                switch (fileSuffix) {
                    case "png":
                    case "PNG":
                        mediaType = MediaType.parse("image/png");
                        break;
                    case "gif":
                    case "GIF":
                        mediaType = MediaType.parse("image/gif");
                        break;
                    default:
                        mediaType = MediaType.parse("image/jpeg");
                        break;
                }
                // The file is read when the request body is written, not here, so it must still
                // exist when the request is sent.
                RequestBody fileBody = RequestBody.create(mediaType, file);
                builder.addFormDataPart(key, file.getName(), fileBody);
            }
        }
        return builder.build().parts();
    }

    /**
     * Rejects a non-zero errcode and hands on only data, so the envelope fields such as token,
     * init and count are lost. A success without data completes with no value.
     */
    private <T> Flowable<T> unwrapResult(Flowable<ApiResponse<T>> result){
        // Any non-zero errcode passes the filter whatever data holds, so DataUnwrapFunction can
        // throw for it; for example, errcode 40008 with null data becomes ApiException "40008".
        return result
                .filter(response -> response.errorCode != 0 || response.getData() != null)
                .map(new DataUnwrapFunction<T>())
                .compose(RxSchedulers.<T>ioToMainScheduler());
    }

    /**
     * Keeps the whole envelope, so callers can read token, initValue, count and the other fields.
     * A non-zero errcode ends the stream in onError with ApiException instead of emitting a value.
     */
    private <T> Flowable<ApiResponse<T>> checkResponse(Flowable<ApiResponse<T>> result){
        return result
                .map(new ResponseCheckFunction<T>())
                .compose(RxSchedulers.<ApiResponse<T>>ioToMainScheduler());
    }

    public Flowable<ApiResponse<Object>> getCaptcha(String phone){
        return checkResponse(apiService.getCaptcha(phone));
    }

    public Flowable<ApiResponse<UserInfo>> authByCode(String code){
        return checkResponse(apiService.authByCode(code));
    }

    public Flowable<ApiResponse<UserInfo>> login(String phone, String captcha){
        return checkResponse(apiService.login(phone, captcha));
    }

    public Flowable<UserInfo> getUserById(String id){
        return unwrapResult(apiService.getUserById(id));
    }

    public Flowable<UserInfo> getCurrentUser(){
        return unwrapResult(apiService.getCurrentUser());
    }

    public Flowable<ApiResponse<Object>> updateNickname(String nickname){
        return checkResponse(apiService.updateNickname(nickname));
    }

    /**
     * Sends one file as the part named "image". With no string params, buildParts returns exactly
     * one part, so get(0) is that file.
     */
    public Flowable<ApiResponse<Object>> uploadHeadImage(File image){
        Map<String, File> fileParams = new HashMap<>();
        fileParams.put("image", image);
        return checkResponse(apiService.uploadHeadImage(buildParts(null, fileParams).get(0)));
    }

    public Flowable<ApiResponse<Object>> bindPhone(String phone, String captcha){
        return checkResponse(apiService.bindPhone(phone, captcha));
    }

    /**
     * Skips ResponseCheckFunction, so a reply with a non-zero errcode arrives in onNext and the
     * caller must check errorCode itself.
     */
    public Flowable<UserListResponse<List<FindFoldItem>>> getPriceList(String goodsId, int page, String init){
        return apiService.getPriceList(goodsId, page, init)
                .compose(RxSchedulers.<UserListResponse<List<FindFoldItem>>>ioToMainScheduler());
    }

    public Flowable<ApiResponse<Object>> sendRemind(int goodsId){
        return checkResponse(apiService.sendRemind(goodsId));
    }

    /**
     * Keeps the envelope so the caller can read initValue and count along with the page of items.
     */
    public Flowable<ApiResponse<List<MyPriceItem>>> getUserPrices(int page, String init){
        return checkResponse(apiService.getUserPrices(page, init));
    }

    public Flowable<ApiResponse<List<GoodsItem>>> getUserGoods(int page, String init){
        return checkResponse(apiService.getUserGoods(page, init));
    }

    /**
     * data stays a raw JsonElement, which the caller parses itself.
     */
    public Flowable<JsonElement> getComments(String goodsId, int page, String init){
        return unwrapResult(apiService.getComments(goodsId, page, init));
    }

    public Flowable<ApiResponse<List<FindItem>>> getGoodsList(int type, int page, String init){
        return checkResponse(apiService.getGoodsList(type, page, init));
    }

    public Flowable<List<FindCategory>> getCategoryGoods(int type){
        return unwrapResult(apiService.getCategoryGoods(type));
    }

    public Flowable<List<FindCategory>> getCategoryPrices(String categoryId){
        return unwrapResult(apiService.getCategoryPrices(categoryId));
    }

    public Flowable<GoodsBean> getGoodsDetail(String goodsId){
        return unwrapResult(apiService.getGoodsDetail(goodsId));
    }

    /**
     * Form fields and files travel in one multipart body, and the reply carries a GoodsSummary in
     * data.
     */
    public Flowable<ApiResponse<GoodsSummary>> uploadGoods(Map<String, String> params, Map<String, File> fileParams){
        return checkResponse(apiService.uploadGoods(buildParts(params, fileParams)));
    }

    public Flowable<ApiResponse<Object>> closeGoods(String goodsId){
        return checkResponse(apiService.closeGoods(goodsId));
    }

    public Flowable<ApiResponse<Object>> uploadPrice(Map<String, String> params, Map<String, File> fileParams){
        return checkResponse(apiService.uploadPrice(buildParts(params, fileParams)));
    }

    public Flowable<ApiResponse<Object>> postComment(String content, String goodsId){
        return checkResponse(apiService.postComment(content, goodsId));
    }

    public Flowable<ApiResponse<Object>> reportPrice(String content, String priceId){
        return checkResponse(apiService.reportPrice(content, priceId));
    }

    public Flowable<ApiResponse<Object>> replyComment(String content, String commentId){
        return checkResponse(apiService.replyComment(content, commentId));
    }

    public Flowable<ApiResponse<Object>> finishGoods(String goodsId, String sellerId){
        return checkResponse(apiService.finishGoods(goodsId, sellerId));
    }

    public Flowable<ApiResponse<Object>> bindWeixin(String code){
        return checkResponse(apiService.bindWeixin(code));
    }

    public Flowable<ApiResponse<Object>> updateUserType(String typeStr){
        return checkResponse(apiService.updateUserType(typeStr));
    }

    public Flowable<List<UserInfo>> getGoodsUsers(String goodsId){
        return unwrapResult(apiService.getGoodsUsers(goodsId));
    }


    public Flowable<ApiResponse<Object>> shareGoods(String goodsId){
        return checkResponse(apiService.shareGoods(goodsId));
    }


    public Flowable<ApiResponse<AboutInfo>> getConfig(){
        return checkResponse(apiService.getConfig());
    }

    public Flowable<ApiResponse<Object>> uploadFeedback(Map<String, String> params, Map<String, File> fileParams){
        return checkResponse(apiService.uploadFeedback(buildParts(params, fileParams)));
    }

    public Flowable<AdItem> getScreen(){
        return unwrapResult(apiService.getScreen());
    }


    /**
     * Uses main.model.GoodsItem, which is a different type from the user.model.GoodsItem imported
     * at the top.
     */
    public Flowable<List<com.elviren.jewelry.business.main.model.GoodsItem>> getTypes(){
        return unwrapResult(apiService.getTypes());
    }

    public Flowable<List<Province>> getCities(){
        return unwrapResult(apiService.getCities());
    }

    public Flowable<List<MsgItem>> getMessages(){
        return unwrapResult(apiService.getMessages());
    }

}
