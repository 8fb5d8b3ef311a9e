/*
 * Routes message requests under /resource/message to MessageService: sending, fetching by message
 * ID or by reception-record ID, marking one or all messages as read, counting unread messages and
 * paging received ones. Handlers that act for the caller take the username from the Spring
 * Security Authentication argument and pass it explicitly. The username is left null when no
 * principal is present, so the service alone decides how such calls behave.
 */
package cn.syvatec.ias.basic.web.resource.authentication;

import cn.syvatec.ias.basic.domain.dto.MessageDto;
import cn.syvatec.ias.basic.domain.dto.page.LayPage;
import cn.syvatec.ias.basic.domain.dto.page.LayPageable;
import cn.syvatec.ias.basic.service.MessageService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.Authentication;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PatchMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @description 消息操作接口
 */
@Api(tags = "消息操作接口")
@RestController
@RequestMapping("/resource/message")
public class MessageResourceController {
    /**
     * Injected service that holds all message logic; the controller keeps no state.
     */
    @Autowired
    private MessageService messageService;

    /**
     * 发送消息
     */
    @PostMapping
    @ApiOperation(value = "发送消息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "messageDto", value = "消息对象", required = true)
    })
    public MessageDto send(@RequestBody MessageDto messageDto, Authentication authentication) {
        // The sender's name travels as its own argument instead of being written into messageDto
        // as the log controller does.
        String username = null;
        if (authentication != null) {
            username = authentication.getName();
        }
        return messageService.send(messageDto, username);
    }

    /**
     * 根据ID查询消息
     */
    @GetMapping(value = "/{id}")
    @ApiOperation(value = "根据ID查询消息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id", value = "消息ID", required = true),
    })
    public MessageDto get(@PathVariable(name = "id") String id) {
        return messageService.get(id);
    }

    /**
     * Looks the message up by the ID of its reception record rather than by the message ID.
     */
    @GetMapping(value = "/reception/{receptionId}")
    @ApiOperation(value = "根据接收信息id查询消息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "receptionId", value = "消息接收信息ID", required = true),
    })
    public MessageDto getMessageByReceptionId(@PathVariable(name = "receptionId") String receptionId) {
        return messageService.getMessageByReceptionId(receptionId);
    }

    /**
     * 设置消息状态为已读
     */
    @PatchMapping(value = "/{id}/read")
    @ApiOperation(value = "设置消息状态为已读")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id", value = "消息ID", required = true),
    })
    public void read(@PathVariable(name = "id") String id, Authentication authentication) {
        // The caller's name is forwarded with the message ID so the read state can be recorded for
        // the current user; it is null when unauthenticated.
        String username = null;
        if (authentication != null) {
            username = authentication.getName();
        }
        messageService.read(id, username);
    }

    /**
     * A PATCH with no body, because the user comes only from the Authentication; the list returned
     * is whatever the service reports for that user.
     */
    @PatchMapping(value = "/read/all")
    @ApiOperation("当前用户读取所有未读消息")
    public List<MessageDto> readAll(Authentication authentication) {
        String username = null;
        if (authentication != null) {
            username = authentication.getName();
        }
        return messageService.readAll(username);
    }

    /**
     * 获取当前用户未查看的消息数
     */
    @ApiOperation(value = "获取当前用户未查看的消息数")
    @GetMapping(value = "/new/count")
    public long getNewMessageCount(Authentication authentication) {
        String username = null;
        if (authentication != null) {
            username = authentication.getName();
        }
        // The count is scoped by username; without a principal null is passed and the result
        // depends on how the service treats it.
        return messageService.getNewMessageCount(username);
    }

    /**
     * 分页查询接收的消息
     */
    @ApiOperation(value = "分页查询接收的消息")
    @GetMapping(value = "/reception/page")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "layPageable", value = "分页对象", required = true)
    })
    public LayPage<MessageDto> receive(@RequestBody LayPageable layPageable, Authentication authentication) {
        String username = null;
        if (authentication != null) {
            username = authentication.getName();
        }
        return messageService.receive(layPageable, username);
    }
}
