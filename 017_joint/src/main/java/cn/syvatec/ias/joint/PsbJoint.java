/*
 * Implements CommonJoint by answering every token lookup with the same constant user, built fresh
 * as a UserDto on each call.
 */
package cn.syvatec.ias.joint;

import cn.syvatec.ias.basic.domain.dto.UserDto;
import cn.syvatec.ias.basic.thirdparty.CommonJoint;

public class PsbJoint implements CommonJoint {
    private static final String requestMethod = "userInfo";//获取token后得到用户信息的接口名称

    // 返回固定的用户信息，不使用 token 和 serverIp
    @Override
    public UserDto request(String token, String serverIp) {
        // Fields not set below keep whatever values a new UserDto starts with.
        UserDto userDto = new UserDto();
        userDto.setUsername("s13");
        userDto.setAlias("傻13");
        userDto.setPassword("PASSWORD_PLACEHOLDER");
        return userDto;
    }
}
