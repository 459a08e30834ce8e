/*
 * Logs each HTTP exchange through L: the request URL, the request headers with Authorization
 * masked, the elapsed time and the response headers. Form body fields and the full response body
 * are logged only in a debuggable app build. To log the response body it reads the whole body,
 * then hands the caller a rebuilt body with the same content, so code after it can still read the
 * body.
 */
package com.android.hellolive.net;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.io.IOException;
import java.util.Locale;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class LogInterceptor implements Interceptor{

    private static final String TAG = "NetWork";
    private Context context;

    public LogInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request original = chain.request();
        Request.Builder requestBuilder = original.newBuilder()
                .addHeader("Connection", "close");
        Request request = requestBuilder.build();
        Response response;
        // Timing wraps chain.proceed, so it covers every later interceptor plus the network round
        // trip; dividing by 1e6 gives milliseconds, e.g. 12,345,678 ns logs as 12.3ms.
        long t1 = System.nanoTime();
        response = chain.proceed(chain.request());
        //HTTP请求结束后记录接口返回的耗时毫秒数
        long t2 = System.nanoTime();
        StringBuilder stringBuilder = new StringBuilder();

        //打印请求的Headers
        Headers headerList = response.request().headers();
        for (int i = 0, count = headerList.size(); i < count; i++) {
            String name = headerList.name(i);
            String value = headerList.value(i);
            //不在日志中输出令牌
            if ("Authorization".equalsIgnoreCase(name)) {
                stringBuilder.append(name + ":***\n");
            } else {
                // get(name) returns the last value with this name, so a header sent twice is
                // logged twice, both times with the last value.
                stringBuilder.append(name + ":" + headerList.get(name) + "\n");
            }

        }
        L.i("Request Url:" + request.url().toString());
        L.i("Request Headers: " + stringBuilder.toString());

        //打印请求的Parameters
        RequestBody body = response.request().body();

        final StringBuffer sb = new StringBuffer();
        boolean debuggable = isDebuggable();
        // Only FormBody fields are printed, in encoded form and joined by &, e.g. a=1 and b=2 give
        // a=1&b=2; JSON or multipart bodies are not printed.
        if(debuggable && body instanceof FormBody){
            FormBody formBody = (FormBody) body;
            int size = formBody.size();
            for(int i= 0;i<size;i++){
                String encodedName = formBody.encodedName(i);
                String encodedValue = formBody.encodedValue(i);
                if(i == size -1){
                   sb.append(encodedName+"="+encodedValue);
                }
                else {
                    sb.append(encodedName+"="+encodedValue+"&");
                }
            }
            L.i("Request Body: " + sb.toString());
        }

        //打印接口返回的内容以及耗时

        L.i(String.format(Locale.getDefault(),
                "Received response for %s in %.1fms%n%s",
                response.request().url(),
                ((t2 - t1) / 1e6d),
                response.headers()));



        // In a non-debuggable build the body is left unread, so the response stream reaches the
        // caller untouched.
        if (!debuggable) {
            return response;
        }
        final MediaType mediaType = response.body().contentType();
        // string() reads the whole body into memory and consumes it, and a body can be read only
        // once, so a new ResponseBody with the same media type is built for the caller.
        String content = response.body().string();
        L.i("response body:" + content);
        return response.newBuilder().body(
                ResponseBody.create(mediaType, content)).build();
    }

    /**
     * False when context is null, so a missing context turns off body logging but not the URL and
     * header lines.
     */
    private boolean isDebuggable() {
        return context != null
                && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
