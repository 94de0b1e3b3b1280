/*
 * Declares the HTTP endpoints the app calls through Retrofit, with paths relative to the base URL
 * of whatever Retrofit instance builds this interface. Each method returns an unexecuted Call that
 * the caller must execute or enqueue, and the body is turned into the declared response type by
 * that instance's converter. Category reads narrow step by step from parent to sub to sub-sub
 * categories through the ids sent as query parameters. The favourites calls add, list, delete and
 * confirm items, all keyed by client_id.
 */
package com.normemex.hp.menu.Activities;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface APIService {

    /**
     * The User goes in the request body, not the query string, so how it is serialized depends on
     * the converter Retrofit was built with.
     */
    @POST("login.php")
    Call<LoginResponse> login(@Body User user);


    /**
     * All ids are passed as Strings. Retrofit leaves out a query parameter whose argument is null,
     * so a null id drops the key from the URL instead of sending "null".
     */
    @GET("get-parent-categories.php")
    Call<ParentCategoryResponse> getParentCategories(@Query("lang") String language,
                                                             @Query("client_id") String client_id);

    @GET("get-sub-categories.php")
    Call<SubCategoryResponse> getSubCategories(@Query("lang") String language,
                                               @Query("client_id") String client_id,
                                               @Query("parent_category_id") String parent_category_id);
    /**
     * This sends the same three keys as getSubCategories plus sub_category_id, which narrows the
     * result one level further.
     */
    @GET("get_sub_sub.php")
    Call<SubCategoryResponse> getSubSub(@Query("lang") String language,
                                        @Query("client_id") String client_id,
                                  @Query("parent_category_id") String parent_category_id,
                                  @Query("sub_category_id") String sub_category_id);
    @GET("get-dragon-resturants.php")
    Call<RestaurantsResponse> getDragonRestaurant(@Query("lang") String language);

    /**
     * The argument order differs from the category calls: client_id comes first and lang second.
     */
    @GET("get-client-fav.php")
    Call<SubCategoryResponse> getFav(@Query("client_id") String client_id,
                                               @Query("lang") String language);
    /**
     * This shares its path with deleteFav2. This variant also sends fav_id.
     */
    @GET("delete-fav.php")
    Call<DeleteResponse> deleteFav(@Query("client_id") String client_id,
                                     @Query("fav_id") String fav_id);
    /**
     * All six values travel as query strings on a GET, so callers must turn numeric ids and
     * quantity into Strings themselves.
     */
    @GET("add-fav.php")
    Call<DeleteResponse> addToFav(@Query("client_id") String client_id,
                                  @Query("sub_category_id") String sub_category_id,
                                  @Query("remove_id") String remove_id,
                                  @Query("addition_id") String addition_id,
                                  @Query("sub_category_size_price_id") String sub_category_size_price_id,
                                  @Query("quantity") String quantity);

    /**
     * This sends the client's table_number and car_no together with client_id.
     */
    @GET("confirm-fav-order.php")
    Call<DeleteResponse> confirm(@Query("client_id") String client_id,
                                  @Query("table_number") String table_number,
                                  @Query("car_no") String car_no);

    /**
     * This is the same delete-fav.php path as deleteFav, but only client_id is sent, with no
     * fav_id.
     */
    @GET("delete-fav.php")
    Call<DeleteResponse> deleteFav2(@Query("client_id") String client_id);

    /**
     * Unlike getSubSub, the sub_category_id argument comes before parent_category_id, and no
     * client_id is sent.
     */
    @GET("get-sub-category-by-id.php?")
    Call<SubCategoryResponse> getSubById(@Query("lang") String language,
                                               @Query("sub_category_id") String sub_category_id,
                                               @Query("parent_category_id") String parent_category_id);

}
