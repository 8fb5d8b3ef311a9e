/*
 * Public map helpers that make HTTP requests from the server on a caller's behalf. One endpoint
 * fetches a WMTS capabilities document from a given URL and returns its text; the other forwards a
 * request to a given URL, appending the caller's other parameters, and returns the response bytes
 * labelled as PNG.
 */
package cn.syvatec.ias.geo.twin.platform.web.rest;

import cn.syvatec.ias.geo.twin.platform.util.OkHttpUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.Enumeration;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/public/rest/map")
public class MapPublicController {
    /**
     * The logger is created from a plain string name, not from the class object.
     */
    private static final Logger logger = LoggerFactory.getLogger("MapPublicController");

    @RequestMapping("/getWMTSCapabilities")
    @ResponseBody
    public String getWMTSCapabilities(String wmtsUrl) {
        String result = "";
        try {
            URL url = new URL(wmtsUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            connection.connect();
            String lines = "";
            int responseCode = connection.getResponseCode();
            // Only HTTP 200 reads the body; any other status returns "".
            if (responseCode == 200) {
                BufferedReader bufr = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
                // readLine strips line terminators and the loop adds none back, so "<a>\n<b/>"
                // comes back as "<a><b/>".
                while ((lines = bufr.readLine()) != null) {
                    result += lines;
                }
                System.out.println(result);
            }
            return result;
        } catch (MalformedURLException e) {
            logger.info("MalformedURLException :", e);
        } catch (UnsupportedEncodingException e) {
            logger.info("UnsupportedEncodingException :", e);
        } catch (ProtocolException e) {
            logger.info("ProtocolException :", e);
        } catch (IOException e) {
            logger.info("IOException :", e);
        }
        return "";
    }

    /**
     * 代理请求 url 参数所指地址，其余请求参数拼接到该地址之后
     */
    @RequestMapping(value = "/crossOrigin", produces = "image/png")
    @CrossOrigin
    @ResponseBody
    public byte[] dd(@RequestParam("url") String url, HttpServletRequest request, HttpServletResponse response) throws IOException {
        String urlStr = null;
        StringBuffer params = new StringBuffer();
        Enumeration paramNames = request.getParameterNames();
        // total counts the appended pairs so that "&" goes only between pairs, never before the
        // first.
        int total = 0;
        while (paramNames.hasMoreElements()) {
            String paramKey = (String) paramNames.nextElement();
            String paramValue = request.getParameter(paramKey);
            // The url parameter itself is pulled out rather than forwarded; getParameter gives
            // only the first value of a repeated name.
            if (paramKey.equals("url")) {
                urlStr = paramValue;
                continue;
            }
            if (total != 0) {
                params.append("&");
            }
            // Keys and values are appended as received, with no URL encoding.
            params.append(paramKey).append("=").append(paramValue);
            total++;
        }
        if (urlStr != null) {
            if (urlStr.contains("?")) {
                urlStr = urlStr + "&" + params.toString();
            } else {
                urlStr = urlStr + "?" + params.toString();
            }
            // The bytes are returned as-is under the image/png type, whatever the remote server
            // actually sent.
            return OkHttpUtil.get2(urlStr).bytes();
        } else {
            return null;
        }
    }
}
