/*
 * Error codes and messages for client join and token checks, along with the JSON key names that
 * carry them.
 */
package cn.syvatec.ias.basic.utils;

public class JoinClientConstants {
    /**
     * 3600 × 2 gives 7200 seconds, which is two hours.
     */
    public static final Long JOIN_CLIENT_EXPIRE_SECONDS = 3600*2L;

    /**
     * Failure codes run from 10001 to 10005, each paired with the message constant after it, and
     * OK is 0.
     */
    public final static int INVALID_CLIENT = 10001;
    public final static String INVALID_CLIENT_MSG = "invalid client";

    public final static int SECRET_CHECK_FAILURE = 10002;
    public final static String SECRET_CHECK_FAILURE_MSG = "secret check failure";

    public final static int CLIENT_EXISTS =10003;
    public final static String CLIENT_EXISTS_MSG = "client already exists";

    public final static int INVALID_TOKEN =10004;
    public final static String INVALID_TOKEN_MSG = "invalid token";

    public final static int EXPIRED_TOKEN =10005;
    public final static String EXPIRED_TOKEN_MSG = "expired token";

    public final static int OK = 0;
    public final static String OK_MSG = "ok";

    /**
     * These are the key names under which a code and its message are put into a response.
     */
    public final static String ERROR_CODE="errcode";
    public final static String ERROR_MSG="errmsg";

}
