/*
 * OkHttp interceptor that resends a request once when the server's JSON reply says the token is
 * wrong. It sends the request, reads the response body without consuming it, and if its msg
 * matches, fetches a new access token with a client-credentials call, swaps it into the form field
 * named token and sends again. The new token is kept in the token field and in preferences. Only
 * FormBody requests are rewritten; other bodies are resent unchanged.
 */
package com.android.hellolive.net;

import android.util.Log;

import com.android.hellolive.AppContent;
import com.android.hellolive.utils.SPUtilsT;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Objects;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONException;
import org.json.JSONObject;

public class TokenInterceptor implements Interceptor {
    private String token;
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);

        String requestUrl = request.url().toString();
        ResponseBody responseBody = response.body();
        BufferedSource source = responseBody.source();
        // Buffers the whole body; reading from a clone of the buffer leaves the original unread,
        // so the caller still gets the full response when no retry happens.
        source.request(Long.MAX_VALUE);
        Buffer buffer = source.buffer();
        String responseBodyString = "";
        Charset UTF8 = Charset.forName("UTF-8");
        MediaType contentType = responseBody.contentType();
        if (contentType != null) {
            // Uses the charset from Content-Type, falling back to UTF-8 when it has none; for
            // example "text/html; charset=GBK" is decoded as GBK.
            responseBodyString = buffer.clone().readString(contentType.charset(UTF8));
        } else {
            responseBodyString = buffer.clone().readString(UTF8);
        }


        boolean isTokenExpired = isTokenExpired(responseBodyString);

            if (isTokenExpired) {
                String newToken = getNewToken();
                // Multipart, JSON or empty bodies skip the rewrite and the original request is
                // simply sent again.
                if (request.body() instanceof FormBody) {
                    FormBody.Builder bodyBuilder = new FormBody.Builder();
                    FormBody formBody = (FormBody) request.body();

                    for (int i = 0; i < formBody.size(); i++) {
                        Log.d("ASd_token",formBody.encodedName(i));
                        // Matching uses the encoded name; every other field is copied in order
                        // with its encoded value, and a body with no token field is rebuilt
                        // unchanged.
                        if ("token".equals(formBody.encodedName(i))){
                            bodyBuilder.addEncoded(formBody.encodedName(i), newToken);
                        }else {
                            bodyBuilder.addEncoded(formBody.encodedName(i), formBody.encodedValue(i));
                        }
                    }
                    Request.Builder requestBuilder = request.newBuilder();
                    requestBuilder.url(requestUrl);
                    requestBuilder.method(request.method(), bodyBuilder.build());
                    request = requestBuilder.build();
                }

                // Releases the first response before the second proceed call; otherwise its
                // connection would stay held.
                response.body().close();

                // The retried response is returned without checking it again, so a second
                // bad-token reply reaches the caller.
                return chain.proceed(request);


            } else {
                return response;
            }
    }

    private boolean isTokenExpired(String response) {
        try {
            JSONObject json = new JSONObject(response);
            // optString yields an empty string for a missing msg, so only this exact text counts;
            // a body that is not JSON, such as HTML or an empty reply, lands in the catch and
            // counts as not expired.
            if (json.optString("msg").equals("Token value is incorrect")) {
                return true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    private String getNewToken() throws IOException {
        Log.d("ASd_token0","0000");

        try {
            // A fresh client has none of the caller's interceptors, so the token call cannot
            // re-enter this interceptor.
            OkHttpClient client = new OkHttpClient();
            MultipartBody tokenRequestBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("client_id", "YOUR_CLIENT_ID")
                    .addFormDataPart("client_secret", "YOUR_CLIENT_SECRET")
                    .addFormDataPart("scope", "api1")
                    .addFormDataPart("grant_type", "client_credentials")
                    .build();
            Request tokenRequest = new Request.Builder()
                    .url(System.getProperty("hellolive.token", "https://oauth.app.example/connect/token"))
                    .post(tokenRequestBody)
                    .build();
            // Runs synchronously on the interceptor's thread; a network failure here propagates as
            // an IOException to the caller of the original request.
            Response tokenResponse = client.newCall(tokenRequest).execute();
            String tokenResponseString = Objects.requireNonNull(tokenResponse.body()).string();

            JSONObject json = new JSONObject(tokenResponseString);
            // Stored both in this field and in preferences under "token". A body that is not JSON
            // or has no access_token fails the call with an IOException instead.
            token = json.getString("access_token");
            SPUtilsT.put(AppContent.context,"token",token);


        } catch (JSONException e) {
            throw new IOException(e);
        }

        return token;
    }
}
