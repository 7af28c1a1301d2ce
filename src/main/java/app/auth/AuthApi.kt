/*
 * Retrofit interface that logs an app user in to and out of an app, each call a JSON POST. The
 * Authorization header value is passed through unchanged.
 */
package app.auth

import requests.LoginRequestBody
import requests.LogoutRequestBody
import conversation.rest.model.AppUserResponseDto
import retrofit2.http.Body as a_2
import retrofit2.http.Header as i_2
import retrofit2.http.Headers as k_2
import retrofit2.http.POST as o
import retrofit2.http.Path as s

internal interface AuthApi {

    @k_2("Content-Type:application/json")
    @o("v2/apps/{appId}/login")
    suspend fun login(
        @s("appId") appId: String,
        @i_2("Authorization") authorization: String,
        @a_2 loginRequestBody: LoginRequestBody,
    ): AppUserResponseDto


    /**
     * Returns Unit, so any response body is dropped. As a suspend call, a non-2xx response throws
     * instead of returning.
     */
    @k_2("Content-Type:application/json")
    @o("v2/apps/{appId}/appusers/{appUserId}/logout")
    suspend fun logout(
        @s("appId") appId: String,
        @s("appUserId") appUserId: String,
        @i_2("Authorization") authorization: String,
        @a_2 logoutRequestBody: LogoutRequestBody,
    )
}
