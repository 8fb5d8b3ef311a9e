/*
 * Exposes REST endpoints that mostly pass calls to injected service clients for users, menus,
 * roles, logs, messages and storage, and return their results as response bodies. The greeting
 * endpoints read the caller's name from the Spring Security Authentication. The join endpoint
 * checks a token through a public client, then either forwards internally to the greeting endpoint
 * or redirects away. The client IP, request URL and OAuth URL helpers are inherited from
 * BaseController.
 */
package cn.syvatec.ias.basic.client.web;

import cn.syvatec.ias.basic.client.starter.common.BaseController;
import cn.syvatec.ias.basic.clients.LogClient;
import cn.syvatec.ias.basic.clients.MessageClient;
import cn.syvatec.ias.basic.clients.RoleClient;
import cn.syvatec.ias.basic.clients.StorageClient;
import cn.syvatec.ias.basic.clients.UserClient;
import cn.syvatec.ias.basic.clients.publicity.JoinClientPublicClient;
import cn.syvatec.ias.basic.clients.publicity.UserPublicClient;
import cn.syvatec.ias.basic.domain.dto.LogDto;
import cn.syvatec.ias.basic.domain.dto.MenuDto;
import cn.syvatec.ias.basic.domain.dto.MessageDto;
import cn.syvatec.ias.basic.domain.dto.MessageReceptionDto;
import cn.syvatec.ias.basic.domain.dto.RoleDto;
import cn.syvatec.ias.basic.domain.dto.UserDto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.Authentication;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.util.UriComponentsBuilder;

@RestController
public class IndexController extends BaseController {


    @Autowired
    private JoinClientPublicClient joinClientPublicClient;

    @GetMapping("/index")
    public String index(Authentication authentication) {
        return "欢迎光临!" + authentication.getName();
    }

    @GetMapping("/hello")
    public String hello(Authentication authentication) {
        return "hello!" + authentication.getName();
    }
    @Autowired
    private RestTemplate restTemplate;

    /**
     * This overloads hello by parameter list; Spring routes by the mapping annotation, so the
     * shared name has no effect on dispatch. It calls the user endpoint directly over HTTP with
     * the caller-supplied token instead of going through UserClient.
     */
    @GetMapping("/user2/{id}")
    public UserDto hello(@PathVariable String id, @RequestParam(name = "access_token") String accessToken) {
        // Calling encode() before buildAndExpand fully percent-encodes the expanded values, so an
        // id such as "a/b" becomes "a%2Fb" and stays a single path segment.
        UserDto user = restTemplate.getForObject(UriComponentsBuilder
                .fromHttpUrl("http://auth-service.example/cas/rest/user/{id}")
                .queryParam("access_token", "{accessToken}")
                .encode()
                .buildAndExpand(id, accessToken)
                .toUri(), UserDto.class);
        return user;
    }

    @Autowired
    private UserClient userClient;

    @GetMapping("/user/{id}")
    public UserDto hello(@PathVariable String id) {
        return userClient.findById(id);
    }

    @GetMapping("/user/menus")
    public List<MenuDto> getMenus() {
        return userClient.getMenus();
    }

    @Autowired
    private UserPublicClient userPublicClient;

    @GetMapping("/public/menus")
    public List<MenuDto> getPublicMenus() {
        return userPublicClient.getMenus();
    }

    @Autowired
    private RoleClient roleClient;

    @GetMapping("/role/all/enabled")
    public List<RoleDto> findAllRolesEnabled() {
        return roleClient.findAllEnabled();
    }

    @Autowired
    private LogClient logClient;

    /**
     * The IP and URL come from this incoming request through inherited helpers, so the log records
     * who called this endpoint rather than anything about the logged target.
     */
    @GetMapping("/log/save")
    public LogDto addLog(HttpServletRequest request, @RequestParam(name = "event") String event, @RequestParam(name = "target") String target) {
        LogDto logDto = new LogDto();
        logDto.setEvent(event);
        logDto.setTarget(target);
        logDto.setIp(getClientIP(request));
        logDto.setRequestUrl(getRequestUrl(request));
        return logClient.save(logDto);
    }

    @GetMapping("/log")
    public List<LogDto> findAll() {
        return logClient.findAll();
    }

    @Autowired
    private MessageClient messageClient;

    /**
     * Builds a fixed message with exactly one receiver and returns whatever the message client
     * answers.
     */
    @GetMapping("/message/send")
    public MessageDto sendMessage() {
        MessageDto messageDto = new MessageDto();
        messageDto.setTitle("中秋节放假通知");
        messageDto.setContent("中秋节放假3天");
        List<MessageReceptionDto> messageReceptionDtos = new ArrayList<>();
        // The list is attached before it is filled; because the same list object is then modified,
        // the receiver added below is still part of the message that is sent.
        messageDto.setMessageReceptionDtos(messageReceptionDtos);
        MessageReceptionDto messageReceptionDto = new MessageReceptionDto();
        messageReceptionDto.setReceiverUsername("demo_user");
        messageReceptionDtos.add(messageReceptionDto);
        return messageClient.send(messageDto);
    }

    @GetMapping("/message/{id}/read")
    public void read(@PathVariable(name = "id") String id) {
        messageClient.read(id);
    }

    @GetMapping("/public/join")
    public void join(@RequestParam String token, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        // The authorize result is treated as a map, and an errcode of 0 means the token was
        // accepted.
        Map<String, Object> responseMap = (Map) joinClientPublicClient.authorize(token);
        // String.valueOf turns a missing errcode into "null", which parseInt rejects with
        // NumberFormatException, so a response without errcode fails the request rather than being
        // denied.
        int errcode = Integer.parseInt(String.valueOf(responseMap.get("errcode")));
        String errmsg = String.valueOf(responseMap.get("errmsg"));
        if (errcode == 0) {
            // Forwarding reuses the same request and response, so /hello writes the greeting for
            // the current authentication. The return keeps the redirect below from running after
            // the response is committed.
            request.getRequestDispatcher("/hello").forward(request, response);
            return;
        }
        // Any nonzero errcode, for example 40001, sends the browser to the getOauthUrl value with
        // /accessDenied appended.
        response.sendRedirect(getOauthUrl().concat("/accessDenied"));
    }
    @Autowired
    private StorageClient storageClient;
    @GetMapping("/storage/folder")
    public void createFolder(){
        // Passes null as the first argument along with a fixed folder name.
        storageClient.createFolder(null,"20200330");
    }

}
