/*
 * String constants for token handling; TOKEN is the lowercase word token and FLAG_NO_TOKEN_SOURCE
 * is the single letter f.
 */
package cn.syvatec.ias.geo.twin.constant;

/**
 * des:token 参数
 */
public class TokenConstant {
    public final static String TOKEN_ACCESS = "TOKEN_ACCESS";

    public final static String TOKEN_SOURCE = "TOKEN_SOURCE";

    public final static String FLAG_NO_TOKEN_SOURCE = "f";

    public final static String TOKEN = "token";
}
