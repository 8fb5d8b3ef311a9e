/*
 * End-to-end tests of the attachment page. Each fetches the rendered page from the application and
 * pulls its upload form out with regular expressions. It then posts a file straight to the basic
 * service as a browser would and reloads the page to see the file listed. One test instead drives
 * StorageService in-process, which needs a thread-bound request and security context holding the
 * bearer token. Every test uses a fresh random business id so that files stored by other runs do
 * not mix in.
 */
package cn.syvatec.ias.datagovern;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cn.syvatec.ias.basic.domain.dto.StorageDto;
import cn.syvatec.ias.datagovern.service.StorageService;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.io.ByteArrayResource;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.security.authentication.TestingAuthenticationToken;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.oauth2.provider.authentication.OAuth2AuthenticationDetails;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.HttpStatusCodeException;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * 附件管理页：列出基础服务中某业务编号下的文件，页面表单直接上传到基础服务
 */
class AttachmentPageTest extends ApiTestSupport {

    /** the page's origin, as application-client.yml of basic-service registers it */
    private static final String ORIGIN = "http://localhost:8081";

    /**
     * Plain RestTemplate, so 4xx and 5xx answers raise HttpStatusCodeException, which the limit
     * test relies on.
     */
    private static final RestTemplate REST = new RestTemplate(new HttpComponentsClientHttpRequestFactory());

    @Autowired
    private StorageService storageService;

    /** Posts the page's upload form (its action and hidden fields) with one file, as the page's script does. */
    private static ResponseEntity<String> submitUploadForm(String page, String fileName) {
        // Both patterns match the exact markup the page renders; a change in attribute order or
        // spacing would make action.find fail or drop hidden fields.
        Matcher action = Pattern.compile("<form id=\"upload\"[^>]*action=\"([^\"]+)\"").matcher(page);
        assertTrue(action.find(), page);
        MultiValueMap<String, Object> form = new LinkedMultiValueMap<>();
        Matcher hidden = Pattern.compile("<input type=\"hidden\" name=\"(\\w+)\" value=\"([^\"]*)\">").matcher(page);
        while (hidden.find()) {
            // Every hidden field is copied as rendered, in page order.
            form.add(hidden.group(1), hidden.group(2));
        }
        // Overriding getFilename gives the part a file name, so it is written as a file upload
        // rather than a plain byte field; the content is derived from the name for the later
        // download check.
        form.add("file", new ByteArrayResource(("content of " + fileName).getBytes(StandardCharsets.UTF_8)) {
            @Override
            public String getFilename() {
                return fileName;
            }
        });
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.MULTIPART_FORM_DATA);
        // The page's origin makes this a cross-origin request, which lets the test check
        // basic-service's Access-Control-Allow-Origin answer.
        headers.setOrigin(ORIGIN);
        return REST.exchange(action.group(1), HttpMethod.POST, new HttpEntity<>(form, headers), String.class);
    }

    @Test
    void pageListsTheBusinessFilesAndUploadsToBasicService() throws Exception {
        String businessId = "b-" + UUID.randomUUID();
        String page = get("/attachment/" + businessId);
        assertTrue(page.contains("暂无附件"), page);

        // a file stored in basic-service under the business id is listed, with a working download link
        JSONObject first = JSON.parseObject(submitUploadForm(page, "first.txt").getBody());
        page = get("/attachment/" + businessId);
        assertTrue(page.contains("first.txt"), page);
        // The link must point straight at basic-service's public download path with the stored
        // file's id, and fetching it must return the uploaded bytes.
        String download = BASIC + "/public/rest/storage/download/" + first.getString("id");
        assertTrue(page.contains("href=\"" + download + "\""), page);
        assertEquals("content of first.txt", REST.getForObject(download, String.class));

        // a second file uploaded from the page: basic-service answers the page's origin and keeps the business id
        ResponseEntity<String> second = submitUploadForm(page, "second.txt");
        assertEquals(ORIGIN, second.getHeaders().getAccessControlAllowOrigin());
        assertEquals(businessId, JSON.parseObject(second.getBody()).getString("businessId"));
        page = get("/attachment/" + businessId);
        assertTrue(page.contains("first.txt") && page.contains("second.txt"), page);
        assertFalse(page.contains("暂无附件"));
    }

    @Test
    void findByBusinessIdListsTheFilesInTheBusinessFolders() throws Exception {
        // the Feign calls carry the caller's bearer token, as during a request to this program
        MockHttpServletRequest request = new MockHttpServletRequest();
        // OAuth2AuthenticationDetails reads the token value from this request attribute when it is
        // constructed, so the attribute must be set before the details object is built.
        request.setAttribute(OAuth2AuthenticationDetails.ACCESS_TOKEN_VALUE, token());
        TestingAuthenticationToken authentication = new TestingAuthenticationToken("admin", null);
        authentication.setDetails(new OAuth2AuthenticationDetails(request));
        // Both holders are thread-bound, so the service calls below must run on this same thread.
        RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(request));
        SecurityContextHolder.getContext().setAuthentication(authentication);
        try {
            String businessId = "b-" + UUID.randomUUID();
            // The returned folder's id is passed as parentId so the page uploads the file into it;
            // the folder itself is expected to be named after the business id.
            StorageDto root = storageService.initParent(businessId);
            submitUploadForm(get("/attachment/" + businessId + "?parentId=" + root.getId()), "inner.txt");
            List<String> names = storageService.findByBusinessId(businessId).stream().map(StorageDto::getName).sorted().collect(Collectors.toList());
            // Once sorted, the folder name b-… comes before inner.txt because b sorts before i.
            assertEquals(List.of(businessId, "inner.txt"), names);
        } finally {
            // Clearing both holders keeps this thread's fake sign-in from leaking into later
            // tests.
            SecurityContextHolder.clearContext();
            RequestContextHolder.resetRequestAttributes();
        }
    }

    @Test
    void limitRouteUploadsThroughTheLimitedUpload() throws Exception {
        String businessId = "b-" + UUID.randomUUID();
        String page = get("/attachment/limit/" + businessId);
        // The limit page's form must target the limited upload endpoint; the trailing quote ties
        // the match to the end of the action value.
        assertTrue(page.contains(BASIC + "/public/rest/storage/upload/limit\""), page);
        // page is assigned only once, so the lambda may capture it; a shell script is expected to
        // be rejected with status 500.
        HttpStatusCodeException refused = assertThrows(HttpStatusCodeException.class, () -> submitUploadForm(page, "script.sh"));
        assertEquals(500, refused.getRawStatusCode());
        submitUploadForm(page, "report.pdf");
        // The accepted PDF must appear on the reloaded limit page.
        assertTrue(get("/attachment/limit/" + businessId).contains("report.pdf"));
    }
}
