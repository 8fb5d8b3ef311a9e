/*
 * Serves private messages and notices under /public/rest/message. Each handler resolves the
 * caller's username from the Spring Security Authentication when one is present and passes null
 * otherwise. Sending, fetching, marking read and counting all delegate to MessageService with that
 * username. The notice route works differently: it forces the type to notice and checks with Gson
 * that the content parses to a JSON array. On success it returns an ApiResult with code 200
 * holding a one-element PageResult; on failure it returns code 201 with an error message and sends
 * nothing.
 */
package cn.syvatec.ias.basic.web.rest.authentication;

import cn.syvatec.ias.basic.domain.dto.MessageDto;
import cn.syvatec.ias.basic.domain.dto.page.LayPage;
import cn.syvatec.ias.basic.domain.dto.page.LayPageable;
import cn.syvatec.ias.basic.model.page.ApiResult;
import cn.syvatec.ias.basic.model.page.PageResult;
import cn.syvatec.ias.basic.service.MessageService;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.util.ArrayList;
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

import springfox.documentation.annotations.ApiIgnore;

@ApiIgnore
@RestController
@RequestMapping("/public/rest/message")
public class MessageController {

  /**
   * Holds all message state and queries; the controller only adapts HTTP input to its calls.
   */
  @Autowired private MessageService messageService;

  /**
   * 私信送达.
   *
   * @param messageDto {@link MessageDto}
   * @param authentication {@link Authentication}
   * @return {@link MessageDto}
   */
  @PostMapping
  public MessageDto send(@RequestBody MessageDto messageDto, Authentication authentication) {
    // Stays null for an unauthenticated request, leaving the service to handle a message with no
    // known sender.
    String username = null;
    if (authentication != null) {
      username = authentication.getName();
    }
    return messageService.send(messageDto, username);
  }

  /**
   * 通知送达, content 须为 JsonArray.
   *
   * @param messageDto {@link MessageDto}
   * @return {@link ApiResult}
   */
  @PostMapping("/notice")
  public ApiResult sendNotice(@RequestBody MessageDto messageDto) {
    // Filled in on both branches below; the outcome travels in its code field, while the HTTP
    // response itself carries the object normally.
    ApiResult apiResult = new ApiResult();
    //设置消息类型为通知
    messageDto.setType("notice");

    String content = messageDto.getContent();

    JsonParser jsonParser = new JsonParser();
    JsonElement jsonElement = null;
    try {
      // A null content skips parsing and falls to the rejection branch, and malformed text throws
      // JsonParseException, which leaves jsonElement null with the same result.
      jsonElement = content == null ? null : jsonParser.parse(content);
    } catch (JsonParseException e) {
      // content that is not JSON gets the format-error reply below
    }
    // Only an array passes: "[1,2]" is accepted, while an object such as {"a":1} or a number such
    // as 5 parses but fails isJsonArray.
    Boolean boo = jsonElement != null && jsonElement.isJsonArray();
    if (boo) {
      // The sender comes from the body's senderUsername rather than a login, since this route
      // reads no Authentication.
      MessageDto md = messageService.send(messageDto, messageDto.getSenderUsername());
      apiResult.setCode(200);
      apiResult.setMsg("OK");

      // The saved message is wrapped in a single-element list so the reply has the same shape as a
      // paged result.
      PageResult pageResult = new PageResult();

      List<MessageDto> messageDtoList = new ArrayList<>();
      messageDtoList.add(md);
      pageResult.setList(messageDtoList);
      apiResult.setData(pageResult);
    } else {
      // Code 201 marks a rejected notice; no message is sent and no data is set on the result.
      apiResult.setCode(201);
      apiResult.setMsg("数据格式不正确,content非JsonArray");
    }
    return apiResult;
  }

  /**
   * 获取信息明细.
   *
   * @param id {@link MessageDto#getId()}
   * @return {@link MessageDto}
   */
  @GetMapping("/{id}")
  public MessageDto get(@PathVariable(name = "id") String id) {
    return messageService.get(id);
  }

  /**
   * 获取消息.
   *
   * @param id 接收记录id
   * @return {@link MessageDto}
   */
  @GetMapping("/reception/{id}")
  public MessageDto getMessageByReceptionId(@PathVariable(name = "id") String id) {
    // The id here belongs to a reception record, not to the message itself, and the service maps
    // one to the other.
    return messageService.getMessageByReceptionId(id);
  }

  /**
   * 单个已阅.
   *
   * @param id {@link MessageDto#getId()}
   * @param authentication {@link Authentication}
   */
  @PatchMapping("/{id}/read")
  public void read(@PathVariable(name = "id") String id, Authentication authentication) {
    // The service gets the caller's name with the message id, or null when there is no login.
    String username = null;
    if (authentication != null) {
      username = authentication.getName();
    }
    messageService.read(id, username);
  }

  /**
   * 全部已阅.
   *
   * @param authentication {@link Authentication}
   * @return {@link List< MessageDto >}
   */
  @PatchMapping("/read/all")
  public List<MessageDto> readAll(Authentication authentication) {
    String username = null;
    if (authentication != null) {
      username = authentication.getName();
    }
    return messageService.readAll(username);
  }

  /**
   * 获取最新消息数量.
   *
   * @param authentication {@link Authentication}
   * @return {@link Long}
   */
  @GetMapping("/new/count")
  public long getNewMessageCount(Authentication authentication) {
    String username = null;
    if (authentication != null) {
      username = authentication.getName();
    }
    return messageService.getNewMessageCount(username);
  }

  /**
   * 收件箱.
   *
   * @param layPageable {@link LayPageable}
   * @param authentication {@link Authentication}
   * @return {@link LayPage<  MessageDto >}
   */
  @GetMapping("/reception/page")
  public LayPage<MessageDto> receive(
      @RequestBody LayPageable layPageable, Authentication authentication) {
    // Paging comes from a JSON body, and the username tells the service whose inbox to page.
    String username = null;
    if (authentication != null) {
      username = authentication.getName();
    }
    return messageService.receive(layPageable, username);
  }
}
