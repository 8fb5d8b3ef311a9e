/*
 * Declares one operation that turns a username and password into a UserDto.
 */
package cn.syvatec.ias.basic.thirdparty;

import cn.syvatec.ias.basic.domain.dto.UserDto;

public interface CommonJoint {
     public UserDto request(String username,String password);
}
