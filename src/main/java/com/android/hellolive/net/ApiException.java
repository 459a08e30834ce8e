/*
 * Unchecked exception for API failures, built either from a server message or from a result code
 * that getApiExceptionMessage turns into a fixed Chinese message.
 */
package com.android.hellolive.net;

public class ApiException  extends RuntimeException {

    /**定义一个可识别的默认异常*/
    public static final int USER_NOT_EXIST = 100;
    public static final int WRONG_PASSWORD = 101;


    public  ApiException(int resultCode){
        this(getApiExceptionMessage(resultCode));
    }

    public ApiException(String detailMessage) {
        super(detailMessage);
    }

    /**
     * Only 100 and 101 have their own text; any other code, such as 0 or 500, falls to the default
     * unknown-error message.
     */
    private static String getApiExceptionMessage(int resultCode){
        String message = "";
        switch (resultCode){
            case USER_NOT_EXIST:
                message = "该用户不存在";
                break;
            case WRONG_PASSWORD:
                message = "密码错误";
                break;
            default:
                message = "未知错误";
        }
        return message;
    }
}
