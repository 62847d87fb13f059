/*
 * Declares the knowledge base calls for Retrofit. Categories and articles come wrapped in
 * DataResponse, while the preview, search and vote calls return their own response types. The
 * search params become query parameters, one per map entry.
 */
package com.synevik.library.repository.remote.api

import com.synevik.library.DataResponse
import com.synevik.library.HelpCategory
import com.synevik.library.KbArticle
import com.synevik.library.KbArticlePreview
import com.synevik.library.RatingResponse
import com.synevik.library.SearchResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.QueryMap

/** The knowledge base of the help centre: categories, articles, search and article votes. */
interface KbApi {
    @GET("kb/v1/categories")
    suspend fun getKbCategoriesAsync(): DataResponse<List<HelpCategory>>

    @GET("kb/v1/categories/{id}")
    suspend fun getKbCategoryAsync(@Path("id") categoryId: Int): DataResponse<HelpCategory>

    @GET("kb/v1/articles/{id}")
    suspend fun getKbArticleAsync(@Path("id") articleId: Int): DataResponse<KbArticle>

    @GET("kb/v1/articles/{id}/preview")
    suspend fun getKbArticlePreviewAsync(@Path("id") id: Int): KbArticlePreview

    @GET("kb/v1/search")
    suspend fun searchKbArticlesAsync(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): SearchResult

    /**
     * POST records a new vote; updateRateKbArticleAsync PUTs to the id of an existing vote to
     * change it.
     */
    @POST("kb/v1/votes")
    suspend fun rateKbArticleAsync(@Body params: Map<String, @JvmSuppressWildcards Any>): RatingResponse

    @PUT("kb/v1/votes/{id}")
    suspend fun updateRateKbArticleAsync(@Path("id") voteId: Int, @Body params: Map<String, @JvmSuppressWildcards Any>): RatingResponse
}
