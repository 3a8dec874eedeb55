/*
 * Converts any Throwable from a network call into an ApiException with a numeric code and a
 * user-facing Chinese message. HTTP errors get code 1004, with the message chosen by status.
 * Server errors keep their own code and message. The rest fall into network (1002, 1003), parse
 * (1001), runtime (1005) or unknown (1000). The order of the branches matters because the tested
 * types overlap.
 */
package com.gardavia.module_base.hxBase.exception;

import android.util.Log;

import com.google.gson.JsonSyntaxException;
import com.gardavia.module_base.application.UserSession;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.HttpException;

public class ErrorMapper {

    /**
     * Checks types from most to least specific. For example, a SocketTimeoutException is also an
     * IOException, so it must be tested before the IOException branch to get 1003 instead of 1002.
     */
    public static ApiException toApiException(Throwable throwable) {
        Log.e("TAG", throwable.getMessage() + throwable);
        ApiException ex;
        // retrofit2.HttpException is a RuntimeException, so this test must stay ahead of the
        // RuntimeException branch.
        if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;
            ex = new ApiException(throwable, 1004);
            switch (httpException.code()) {
                case 401:
                    ex.setMsg("登录信息已过期，请重新登录");
                    // Besides setting the message, a 401 also marks the shared UserSession as
                    // logged out.
                    UserSession.getInstance().setLoggedIn(false);
                    break;
                case 403:
                    ex.setMsg("服务器已经理解请求，但是拒绝执行它");
                    break;
                case 404:
                    ex.setMsg("服务器异常，请稍后再试");
                    break;
                case 408:
                    ex.setMsg("请求超时");
                    break;
                case 500:
                    ex.setMsg("服务器内部错误");
                    break;
                case 502:
                    ex.setMsg("服务器接收到远端服务器的错误响应");
                    break;
                case 503:
                    ex.setMsg("服务器维护或者过载，服务器当前无法处理请求");
                    break;
                case 504:
                    ex.setMsg("服务器没有从远端服务器得到及时的响应");
                    break;
                default:
                    ex.setMsg("网络请求出错，请稍后再试");
                    break;
            }
        } else if (throwable instanceof ServerException) {
            ServerException serverException = (ServerException) throwable;
            ex = new ApiException(serverException, serverException.code);
            ex.msg = serverException.msg;
        } else if (throwable instanceof SocketTimeoutException) {
            ex = new ApiException(throwable, 1003);
            ex.msg = "服务器响应超时";
        } else if (throwable instanceof ConnectException) {
            ex = new ApiException(throwable, 1003);
            ex.msg = "网络连接异常，请检查网络";
        } else if (throwable instanceof IOException || throwable instanceof UnknownHostException) {
            ex = new ApiException(throwable, 1002);
            ex.msg = "网络连接异常，请检查网络";
        } else if (throwable instanceof RuntimeException) {
            if ((throwable instanceof java.lang.NumberFormatException
                || throwable instanceof JsonSyntaxException)) {
                    ex = new ApiException(throwable, 1001);
                    ex.msg = "解析错误";
            } else {
                ex = new ApiException(throwable, 1005);
                ex.msg = "很抱歉,程序运行出现了错误";
            }
        } else if ((throwable instanceof JSONException || throwable instanceof ParseException)){
            ex = new ApiException(throwable, 1001);
            ex.msg = "解析错误";
        } else {
            ex = new ApiException(throwable, 1000);
            ex.msg = "未知错误";
        }

        return ex;
    }
}
