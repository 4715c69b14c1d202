/*
 * Wraps a ServerAPI so callers share one gateway for account, project, voucher, donation, location
 * and media-upload requests, each returning the API's Flowable of ServerResponse unchanged.
 * getInstance creates a process-wide helper lazily, and destroyInstance clears it. The ServerAPI
 * passed on the first call stays in use until the helper is cleared. Most methods only forward or
 * rename arguments. A few fill in the stored user id from LocalDataManager by default, wrap or
 * serialize a value first, or build multipart parts from files before the upload call.
 */
package com.valnonex.android.data.remote

import com.valnonex.android.data.local.LocalDataManager
import com.valnonex.android.data.model.Organization
import com.valnonex.android.data.remote.common.ServerAPI
import com.valnonex.android.data.remote.common.ServerResponse
import com.valnonex.android.data.remote.request.CompletionRequest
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
import com.valnonex.android.data.remote.response.CityFilter
import com.valnonex.android.data.remote.response.CityResponse
import com.valnonex.android.data.remote.response.Completion
import com.valnonex.android.data.remote.response.CountryResponse
import com.valnonex.android.data.remote.response.DonationRealResponse
import com.valnonex.android.data.remote.response.LoginResponse
import com.valnonex.android.data.remote.response.ProjectResponse
import com.valnonex.android.data.remote.response.TotalDonatedResponse
import com.valnonex.android.data.remote.response.UploadImageResponse
import com.valnonex.android.data.remote.response.UserResponse
import com.valnonex.android.data.remote.response.VoucherResponse
import io.reactivex.Flowable
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import timber.log.Timber

/**
 * Every request is delegated to mServerAPI, and nothing here adds retries, caching or scheduler
 * choice, so subscribers decide threading themselves.
 */
class RetrofitHelper(private val mServerAPI: ServerAPI) {

    companion object {

        /**
         * Holds the shared helper; it is null before the first getInstance call and again after
         * destroyInstance.
         */
        private var INSTANCE: RetrofitHelper? = null

        /**
         * The outer null check avoids locking once the helper exists. The inner check under the
         * class lock stops two threads that both saw null from each building a helper. Once a
         * helper exists, later calls ignore their argument and return it, so a different ServerAPI
         * takes effect only after destroyInstance.
         */
        @JvmStatic
        fun getInstance(mServerApiService: ServerAPI): RetrofitHelper =
                INSTANCE ?: synchronized(RetrofitHelper::class.java) {
                    INSTANCE ?: RetrofitHelper(mServerApiService).also { INSTANCE = it }
                }

        @JvmStatic
        fun destroyInstance() {
            INSTANCE = null
        }
    }


    fun getUserInfo(): Flowable<ServerResponse<UserResponse>> = mServerAPI.getUserInfo()

    fun checkTokenValidation(): Flowable<ServerResponse<LoginResponse>> = mServerAPI.checkTokenValidation()

    fun loginWithGoogle(request: GoogleLoginRequest): Flowable<ServerResponse<LoginResponse>> =
            mServerAPI.loginWithGoogle(request)

    fun loginWithEmail(request: EmailLoginRequest): Flowable<ServerResponse<LoginResponse>> =
            mServerAPI.loginWithEmail(request)

    fun logOut(request: SignoutRequest): Flowable<ServerResponse<Any>> = mServerAPI.logOut(request = request)

    fun registerAccount(request: RegisterRequest): Flowable<ServerResponse<UserResponse>> = mServerAPI.registerAccount(request)

    fun setUserRole(request: RoleRequest): Flowable<ServerResponse<Any>> = mServerAPI.setUserRole(request = request)

    /**
     * userId defaults to LocalDataManager.getUserId(), evaluated on each call, and may be null; it
     * is passed on as-is. Because request follows a defaulted parameter, callers using the default
     * must name it, as in createProject(request = r).
     */
    fun createProject(userId: String? = LocalDataManager.getUserId(), request: ProjectCreateRequest): Flowable<ServerResponse<ProjectResponse>> =
            mServerAPI.createProject(userId = userId, request = request)

    /**
     * Same default as createProject, read at call time; projectId comes first, so
     * deleteProject(id) alone uses the stored user.
     */
    fun deleteProject(projectId: String, userId: String? = LocalDataManager.getUserId()): Flowable<ServerResponse<Any>> =
            mServerAPI.deleteProject(userId = userId, projectId = projectId)

    fun createVouchers(projectId: String?, request: List<VoucherRequest>): Flowable<ServerResponse<List<VoucherResponse>>> =
            mServerAPI.createVouchers(projectId = projectId, request = request)

    fun updateProjectVouchers(projectId: String, request: VoucherExistedRequest): Flowable<ServerResponse<Any>> =
            mServerAPI.updateVoucherForProject(projectId = projectId, request = request)

    fun registerDonorCompanyUser(request: DonorUserUpdateRequest): Flowable<ServerResponse<Any>> =
            mServerAPI.registerCompanyDonorUser(request = request)

    fun createNewDonorCompany(request: DonorNewCompanyRequest): Flowable<ServerResponse<Any>> =
            mServerAPI.createDonorCompany(request = request)

    fun createNewPartnerOrganization(request: PartnerOrganizationRequest): Flowable<ServerResponse<Any>> =
            mServerAPI.createPartnerOrganization(request = request)

    fun updatePartnerUserRegistrationInfo(request: PartnerUserUpdateRequest): Flowable<ServerResponse<Any>> =
            mServerAPI.updatePartnerRegistrationInfo(request = request)

    fun updateUserPayment(request: PaymentRequest): Flowable<ServerResponse<Any>> =
            mServerAPI.updateUserPayment(request = request)

    fun getTotalDonatedMoney(): Flowable<ServerResponse<TotalDonatedResponse>> =
            mServerAPI.getTotalDonatedMoney()

    fun getMatchedProjectsForDonor(limit: Int, skip: Int): Flowable<ServerResponse<List<ProjectResponse>>> =
            mServerAPI.getMatchedProjects(limit = limit, skip = skip)

    fun getDonatedProjectsForDonor(limit: Int, skip: Int): Flowable<ServerResponse<List<ProjectResponse>>> =
            mServerAPI.getDonatedProjects(limit = limit, skip = skip)

    fun getOwnProjects(filter: String?): Flowable<ServerResponse<List<ProjectResponse>>> =
            mServerAPI.getOwnProjects(filter = filter)

    fun donateProjectReal(request: RealDonateRequest): Flowable<ServerResponse<DonationRealResponse>> =
            mServerAPI.donateRealProject(request = request)

    fun getProjectDetail(projectId: String): Flowable<ServerResponse<ProjectResponse>> =
            mServerAPI.getProjectDetail(projectId = projectId)

    /**
     * The bare Completion is wrapped in a CompletionRequest, so the server receives it inside that
     * request type rather than directly.
     */
    fun updateProjectCompletion(projectId: String, request: Completion): Flowable<ServerResponse<Any>> =
            mServerAPI.updateProjectCompletion(projectId = projectId, completion = CompletionRequest(request))

    /**
     * With no argument this fetches the stored user's details; a null id, if none is stored, is
     * still forwarded.
     */
    fun getUserDetail(userId: String? = LocalDataManager.getUserId()): Flowable<ServerResponse<UserResponse>> =
            mServerAPI.getUserDetail(userId)

    fun getCountries(): Flowable<ServerResponse<List<CountryResponse>>> = mServerAPI.getCountries()

    /**
     * The country code is wrapped in a CityFilter and serialized to JSON text, which goes to the
     * API as the filter argument. The JSON is logged at info level when getCities is called, not
     * when the Flowable is subscribed.
     */
    fun getCities(countryCode: String): Flowable<ServerResponse<List<CityResponse>>> =
            mServerAPI.getCitiesByCountry(CityFilter(countryCode).toJson().also {
                Timber.i("request:\n$it")
            })

    fun getVoucherList(): Flowable<ServerResponse<List<VoucherResponse>>> =
            mServerAPI.getVoucherList()

    fun postImage(file: File): Flowable<ServerResponse<UploadImageResponse>> {
        val requestFile = RequestBody.create(MediaType.parse("image/*"), file)
        val body = MultipartBody.Part.createFormData("file", file.name, requestFile)
        return mServerAPI.postImage(body)
    }

    /**
     * Each file becomes its own part through prepareFilePart, all sharing the field name "file"
     * and keeping list order; an empty list still makes the call with no parts.
     */
    fun postMultiImage(files: List<File>): Flowable<ServerResponse<UploadImageResponse>> {
        val fileList = mutableListOf<MultipartBody.Part>()
        files.forEach {
            fileList.add(prepareFilePart(it))
        }
        return mServerAPI.postMultiImage(fileList)
    }

    fun postVideo(file: File): Flowable<ServerResponse<UploadImageResponse>> {
        val requestFile = RequestBody.create(MediaType.parse("video/*"), file)
        val body = MultipartBody.Part.createFormData("file", file.name, requestFile)
        return mServerAPI.postVideo(body)
    }

    /**
     * Without an argument this asks for organizations of user type "donor".
     */
    fun getOrganizationList(userType: String = "donor"): Flowable<ServerResponse<List<Organization>>> =
            mServerAPI.getOrganizationList(userType = userType)

    private fun prepareFilePart(file: File): MultipartBody.Part {
        val requestBody = RequestBody.create(MediaType.parse("image/*"), file)
        return MultipartBody.Part.createFormData("file", file.name, requestBody)
    }
}
