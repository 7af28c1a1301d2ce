package zendesk.conversationkit.android.internal.rest

import conversation.rest.model.ActivityDataRequestDto
import conversation.rest.model.AppUserRequestDto
import conversation.rest.model.AppUserResponseDto
import conversation.rest.model.ConversationResponseDto
import conversation.rest.model.ConversationsResponseDto
import conversation.rest.model.CreateConversationRequestDto
import conversation.rest.model.MessageListResponseDto
import conversation.rest.model.PostbackRequestDto
import conversation.rest.model.SendMessageRequestDto
import conversation.rest.model.SendMessageResponseDto
import conversation.rest.model.UpdateAppUserLocaleDto
import conversation.rest.model.UpdatePushTokenDto
import conversation.rest.model.UploadFileResponseDto
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/** The messaging server's REST calls for users, conversations and messages of one app. */
internal interface SunCoRestService {
    @POST("v2/apps/{appId}/appusers")
    suspend fun createUser(@Path("appId") appId: String, @Body request: AppUserRequestDto): AppUserResponseDto

    @GET("v2/apps/{appId}/appusers/{appUserId}")
    suspend fun getUser(
        @Path("appId") appId: String,
        @Path("appUserId") appUserId: String,
        @Header("Authorization") authorization: String,
    ): AppUserResponseDto

    @PUT("v2/apps/{appId}/appusers/{appUserId}/locale")
    suspend fun updateLocale(
        @Path("appId") appId: String,
        @Path("appUserId") appUserId: String,
        @Header("Authorization") authorization: String,
        @Body request: UpdateAppUserLocaleDto,
    )

    @PUT("v2/apps/{appId}/appusers/{appUserId}/clients/{clientId}")
    suspend fun updatePushToken(
        @Path("appId") appId: String,
        @Path("appUserId") appUserId: String,
        @Path("clientId") clientId: String,
        @Header("Authorization") authorization: String,
        @Body request: UpdatePushTokenDto,
    )

    @GET("v2/apps/{appId}/appusers/{appUserId}/conversations")
    suspend fun getConversations(
        @Path("appId") appId: String,
        @Path("appUserId") appUserId: String,
        @Header("Authorization") authorization: String,
        @Query("offset") offset: Int,
    ): ConversationsResponseDto

    @POST("v2/apps/{appId}/appusers/{appUserId}/conversations")
    suspend fun createConversation(
        @Path("appId") appId: String,
        @Path("appUserId") appUserId: String,
        @Header("Authorization") authorization: String,
        @Body request: CreateConversationRequestDto,
    ): ConversationResponseDto

    @GET("v2/apps/{appId}/conversations/{conversationId}")
    suspend fun getConversation(
        @Path("appId") appId: String,
        @Path("conversationId") conversationId: String,
        @Header("Authorization") authorization: String,
    ): ConversationResponseDto

    @GET("v2/apps/{appId}/conversations/{conversationId}/messages")
    suspend fun getMessages(
        @Path("appId") appId: String,
        @Path("conversationId") conversationId: String,
        @Header("Authorization") authorization: String,
        @Query("before") before: Double,
    ): MessageListResponseDto

    @POST("v2/apps/{appId}/conversations/{conversationId}/messages")
    suspend fun sendMessage(
        @Path("appId") appId: String,
        @Path("conversationId") conversationId: String,
        @Header("Authorization") authorization: String,
        @Body request: SendMessageRequestDto,
    ): SendMessageResponseDto

    @POST("v2/apps/{appId}/conversations/{conversationId}/activity")
    suspend fun sendActivity(
        @Path("appId") appId: String,
        @Path("conversationId") conversationId: String,
        @Header("Authorization") authorization: String,
        @Body request: ActivityDataRequestDto,
    )

    @POST("v2/apps/{appId}/conversations/{conversationId}/postback")
    suspend fun sendPostback(
        @Path("appId") appId: String,
        @Path("conversationId") conversationId: String,
        @Header("Authorization") authorization: String,
        @Body request: PostbackRequestDto,
    )

    @Multipart
    @POST("v2/apps/{appId}/conversations/{conversationId}/files")
    suspend fun uploadFile(
        @Path("appId") appId: String,
        @Path("conversationId") conversationId: String,
        @Header("Authorization") authorization: String,
        @Part("author") author: RequestBody,
        @Part("metadata") metadata: RequestBody,
        @Part source: MultipartBody.Part,
    ): UploadFileResponseDto
}
