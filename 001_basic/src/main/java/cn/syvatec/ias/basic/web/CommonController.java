/*
 * Serves /accessDenied for any HTTP method, since the mapping names none. It answers with status
 * 403 and a fixed plain-text message.
 */
package cn.syvatec.ias.basic.web;

import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 公共页面（接入客户端令牌无效时 IndexController.join 跳转到这里）
 */
@RestController
public class CommonController {

    /**
     * 权限不足
     */
    @RequestMapping("/accessDenied")
    public ResponseEntity<String> accessDenied() {
        return ResponseEntity.status(HttpStatus.FORBIDDEN).body("权限不足，拒绝访问");
    }
}
