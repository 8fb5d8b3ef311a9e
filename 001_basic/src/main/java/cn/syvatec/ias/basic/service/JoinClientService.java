package cn.syvatec.ias.basic.service;

/**
 * 第三方客户端接入接口
 */
public interface JoinClientService {

    /**
     * 校验令牌，返回 {errcode, errmsg}
     */
    Object authorize(String token);
}
