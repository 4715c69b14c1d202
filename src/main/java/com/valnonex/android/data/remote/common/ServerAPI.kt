/*
 * Declares the app's REST endpoints as a Retrofit interface. Each method maps to one HTTP call and
 * returns an RxJava Flowable of ServerResponse wrapping the decoded body, and the request is sent
 * only when that Flowable is subscribed. Most authenticated calls default their token and user id
 * to values read from LocalDataManager whenever a caller leaves them out, so sign-in must store
 * those values before such calls can work. The token travels in the X-Access-Token header, except
 * for token resolution and getUserDetail, which pass it as the access_token query parameter.
 * Several methods share one path and differ only by body type.
 */
package com.valnonex.android.data.remote.common

import com.valnonex.android.data.local.LocalDataManager
import com.valnonex.android.data.model.Organization
import com.valnonex.android.data.remote.GoogleLoginRequest
import com.valnonex.android.data.remote.request.CompletionRequest
import com.valnonex.android.data.remote.request.DonateRequest
import com.valnonex.android.data.remote.request.DonorNewCompanyRequest
import com.valnonex.android.data.remote.request.DonorUserUpdateRequest
import com.valnonex.android.data.remote.request.EmailLoginRequest
import com.valnonex.android.data.remote.request.PartnerOrganizationRequest
import com.valnonex.android.data.remote.request.PartnerUserUpdateRequest
import com.valnonex.android.data.remote.request.PaymentRequest
import com.valnonex.android.data.remote.request.ProjectCreateRequest
import com.valnonex.android.data.remote.request.RealDonateRequest
import com.valnonex.android.data.remote.request.RegisterRequest
import com.valnonex.android.data.remote.request.RoleRequest
import com.valnonex.android.data.remote.request.SignoutRequest
import com.valnonex.android.data.remote.request.VoucherExistedRequest
import com.valnonex.android.data.remote.request.VoucherRequest
import com.valnonex.android.data.remote.response.CityResponse
import com.valnonex.android.data.remote.response.CountryResponse
import com.valnonex.android.data.remote.response.DonationRealResponse
import com.valnonex.android.data.remote.response.DonationResponse
import com.valnonex.android.data.remote.response.LoginResponse
import com.valnonex.android.data.remote.response.ProjectResponse
import com.valnonex.android.data.remote.response.TotalDonatedResponse
import com.valnonex.android.data.remote.response.UploadImageResponse
import com.valnonex.android.data.remote.response.UserResponse
import com.valnonex.android.data.remote.response.VoucherResponse

import io.reactivex.Flowable

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface ServerAPI {

    companion object {
        const val ACCESS_TOKEN_HEADER = "X-Access-Token"
    }

    /**
     * Registration is unauthenticated: no token header is sent, and the returned user is the new
     * account.
     */
    @POST("/api/users")
    fun registerAccount(@Body request: RegisterRequest): Flowable<ServerResponse<UserResponse>>

    /**
     * Email and Google sign-in post to the same path and both return a LoginResponse; only the
     * request body type differs between them.
     */
    @POST("/api/users/signin")
    fun loginWithEmail(@Body request: EmailLoginRequest): Flowable<ServerResponse<LoginResponse>>

    /**
     * These defaults are Kotlin default arguments, evaluated at each call that omits the argument.
     * If the stored token is null, Retrofit sends no header at all.
     */
    @POST("/api/users/set-role")
    fun setUserRole(
        @Header(ACCESS_TOKEN_HEADER) token: String? = LocalDataManager.getAccessTokenString(),
        @Body request: RoleRequest
    ): Flowable<ServerResponse<Any>>

    @POST("/api/organization")
    fun createPartnerOrganization(
        @Header(ACCESS_TOKEN_HEADER) token: String? = LocalDataManager.getAccessTokenString(),
        @Body request: PartnerOrganizationRequest
    ): Flowable<ServerResponse<Any>>

    /**
     * Three methods PATCH this same user path with different bodies (partner info, donor company
     * user and payment), so the body type alone decides what gets updated. If the default user id
     * is null, Retrofit throws before sending, because path values must not be null.
     */
    @PATCH("/api/users/{userId}")
    fun updatePartnerRegistrationInfo(
        @Header(ACCESS_TOKEN_HEADER) token: String? = LocalDataManager.getAccessTokenString(),
        @Path("userId") userId:String? = LocalDataManager.getUserId(),
        @Body request: PartnerUserUpdateRequest
    ): Flowable<ServerResponse<Any>>

    /**
     * Unlike most user paths, userId has no default here, so the caller must pass it explicitly.
     */
    @POST("/api/users/{userId}/project")
    fun createProject(
        @Header(ACCESS_TOKEN_HEADER) token: String? = LocalDataManager.getAccessTokenString(),
        @Path("userId") userId: String?,
        @Body request: ProjectCreateRequest
    ): Flowable<ServerResponse<ProjectResponse>>

    @POST("/api/users/signin")
    fun loginWithGoogle(@Body request: GoogleLoginRequest): Flowable<ServerResponse<LoginResponse>>

    @GET("/api/countries")
    fun getCountries(): Flowable<ServerResponse<List<CountryResponse>>>

    /**
     * A null filter makes Retrofit leave the query parameter out entirely rather than send an
     * empty one.
     */
    @GET("/api/cities")
    fun getCitiesByCountry(@Query("filter") filter: String?): Flowable<ServerResponse<List<CityResponse>>>

    /**
     * The token is sent in the access_token query string rather than the header, so it appears in
     * the request URL.
     */
    @GET("/api/users/token-resolve")
    fun checkTokenValidation(@Query("access_token") token: String? = LocalDataManager.getAccessTokenString()
    ): Flowable<ServerResponse<LoginResponse>>

    @GET("/api/users/{userId}")
    fun getUserInfo(
        @Header(ACCESS_TOKEN_HEADER) token: String? = LocalDataManager.getAccessTokenString(),
        @Path("userId") userId: String? = LocalDataManager.getUserId()
    ): Flowable<ServerResponse<UserResponse>>

    /**
     * The filter parameter has no default and must be passed, but it may be null, in which case no
     * filter parameter is sent.
     */
    @GET("api/users/{userId}/project")
    fun getOwnProjects(
        @Header(ACCESS_TOKEN_HEADER) token: String? = LocalDataManager.getAccessTokenString(),
        @Path("userId") userId: String? = LocalDataManager.getUserId(),
        @Query("filter") filter: String?,
    ): Flowable<ServerResponse<List<ProjectResponse>>>

    /**
     * Paging is driven by the caller, since limit and skip have no defaults. For example, limit 10
     * and skip 20 are appended as ?limit=10&skip=20.
     */
    @GET("/api/users/{userId}/project-matched")
    fun getMatchedProjects(
        @Header(ACCESS_TOKEN_HEADER) token: String? = LocalDataManager.getAccessTokenString(),
        @Path("userId") userId: String? = LocalDataManager.getUserId(),
        @Query("limit") limit: Int,
        @Query("skip") skip: Int
    ): Flowable<ServerResponse<List<ProjectResponse>>>

    @GET("/api/users/{userId}/total-donated")
    fun getTotalDonatedMoney(
        @Header(ACCESS_TOKEN_HEADER) token: String? = LocalDataManager.getAccessTokenString(),
        @Path("userId") userId: String? = LocalDataManager.getUserId()
    ): Flowable<ServerResponse<TotalDonatedResponse>>

    @GET("/api/users/{userId}/project-donated")
    fun getDonatedProjects(
        @Header(ACCESS_TOKEN_HEADER) token: String? = LocalDataManager.getAccessTokenString(),
        @Path("userId") userId: String? = LocalDataManager.getUserId(),
        @Query("limit") limit: Int,
        @Query("skip") skip: Int
    ): Flowable<ServerResponse<List<ProjectResponse>>>

    @GET("/api/vouchers")
    fun getVoucherList(
        @Header(ACCESS_TOKEN_HEADER) token: String? = LocalDataManager.getAccessTokenString()
    ): Flowable<ServerResponse<List<VoucherResponse>>>

    /**
     * Retrofit fills {projectId} and {userId} by name, so the parameter order here does not need
     * to match their order in the path.
     */
    @GET("/api/project/{projectId}/user/{userId}")
    fun getProjectDetail(
        @Header(ACCESS_TOKEN_HEADER) token: String? = LocalDataManager.getAccessTokenString(),
        @Path("userId") userId: String? = LocalDataManager.getUserId(),
        @Path("projectId") projectId: String
    ): Flowable<ServerResponse<ProjectResponse>>

    /**
     * Both ids are nullable but have no defaults. Passing null for either makes Retrofit fail
     * before any request is made.
     */
    @DELETE("/api/users/{userId}/project/{projectId}")
    fun deleteProject(
        @Header(ACCESS_TOKEN_HEADER) token: String? = LocalDataManager.getAccessTokenString(),
        @Path("userId") userId: String?,
        @Path("projectId") projectId: String?,
    ): Flowable<ServerResponse<Any>>

    /**
     * The userType argument is sent under the query name org.
     */
    @GET("/api/organization")
    fun getOrganizationList(
        @Header(ACCESS_TOKEN_HEADER) token: String? = LocalDataManager.getAccessTokenString(),
        @Query("org") userType: String
    ): Flowable<ServerResponse<List<Organization>>>

    /**
     * Shares its POST path with createPartnerOrganization; only the body type differs.
     */
    @POST("/api/organization")
    fun createDonorCompany(
        @Header(ACCESS_TOKEN_HEADER) token: String? = LocalDataManager.getAccessTokenString(),
        @Body request: DonorNewCompanyRequest
    ): Flowable<ServerResponse<Any>>

    @PATCH("/api/users/{userId}")
    fun registerCompanyDonorUser(
        @Header(ACCESS_TOKEN_HEADER) token: String? = LocalDataManager.getAccessTokenString(),
        @Path("userId") userId: String? = LocalDataManager.getUserId(),
        @Body request: DonorUserUpdateRequest
    ): Flowable<ServerResponse<Any>>

    /**
     * Donates to the project named in the path for the given user. By contrast, donateRealProject
     * has no user or project path segment and carries its data in the body.
     */
    @POST("/api/users/{userId}/donate/{projectId}")
    fun donateProject(
        @Header(ACCESS_TOKEN_HEADER) token: String? = LocalDataManager.getAccessTokenString(),
        @Path("userId") userId: String? = LocalDataManager.getUserId(),
        @Path("projectId") projectId: String,
        @Body request: DonateRequest
    ): Flowable<ServerResponse<DonationResponse>>

    @POST("/api/users/donate")
    fun donateRealProject(
        @Header(ACCESS_TOKEN_HEADER) token: String? = LocalDataManager.getAccessTokenString(),
        @Body request: RealDonateRequest
    ): Flowable<ServerResponse<DonationRealResponse>>

    /**
     * The three upload methods hit the same endpoint without a token header. postMultiImage sends
     * each list element as its own multipart part.
     */
    @Multipart
    @POST("/api/container/images/upload")
    fun postImage(@Part image: MultipartBody.Part): Flowable<ServerResponse<UploadImageResponse>>

    @Multipart
    @POST("/api/container/images/upload")
    fun postMultiImage(@Part images: List<MultipartBody.Part>): Flowable<ServerResponse<UploadImageResponse>>

    @Multipart
    @POST("/api/container/images/upload")
    fun postVideo(@Part video: MultipartBody.Part): Flowable<ServerResponse<UploadImageResponse>>

    /**
     * Uses PUT on the project path and sends only a completion body, whereas creation and deletion
     * use POST and DELETE on the same resource.
     */
    @PUT("/api/users/{userId}/project/{projectId}")
    fun updateProjectCompletion(
        @Header(ACCESS_TOKEN_HEADER) token: String? = LocalDataManager.getAccessTokenString(),
        @Path("userId") userId: String? = LocalDataManager.getUserId(),
        @Path("projectId") projectId: String,
        @Body completion: CompletionRequest
    ): Flowable<ServerResponse<Any>>

    @POST("/api/project/{projectId}/link-voucher")
    fun updateVoucherForProject(
        @Header(ACCESS_TOKEN_HEADER) token: String? = LocalDataManager.getAccessTokenString(),
        @Path("projectId") projectId: String?,
        @Body request: VoucherExistedRequest
    ): Flowable<ServerResponse<Any>>

    /**
     * Sends the vouchers as one JSON array body and receives the created vouchers back as a list.
     * Linking an existing voucher goes through updateVoucherForProject instead.
     */
    @POST("/api/project/{projectId}/voucher")
    fun createVouchers(
        @Header(ACCESS_TOKEN_HEADER) token: String? = LocalDataManager.getAccessTokenString(),
        @Path("projectId") projectId: String?,
        @Body request: List<VoucherRequest>
    ): Flowable<ServerResponse<List<VoucherResponse>>>

    @PATCH("/api/users/{userId}")
    fun updateUserPayment(
        @Header(ACCESS_TOKEN_HEADER) token: String? = LocalDataManager.getAccessTokenString(),
        @Path("userId") userId: String? = LocalDataManager.getUserId(),
        @Body request: PaymentRequest
    ): Flowable<ServerResponse<Any>>

    /**
     * Sign-out is authenticated like the other calls, so when the default token is used it must
     * run while that token is still stored.
     */
    @POST("api/users/signout")
    fun logOut(
        @Header(ACCESS_TOKEN_HEADER) token: String? = LocalDataManager.getAccessTokenString(),
        @Body request: SignoutRequest
    ): Flowable<ServerResponse<Any>>

    /**
     * Reads the same path as getUserInfo, but passes the token as the access_token query value
     * instead of the header.
     */
    @GET("/api/users/{userId}")
    fun getUserDetail(
        @Path("userId") userId: String? = LocalDataManager.getUserId(),
        @Query("access_token") token: String? = LocalDataManager.getAccessTokenString()
    ): Flowable<ServerResponse<UserResponse>>
}
