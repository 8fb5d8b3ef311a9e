/*
 * A GET request for Apache HttpClient that can carry a body, since its base class allows an
 * entity, which lets a GET send content such as a JSON query.
 */
package cn.syvatec.ias.visual.ui.util;

import java.net.URI;

import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;

public class HttpGetWithEntity extends HttpEntityEnclosingRequestBase {

    private final static String METHOD_NAME = "GET";
    @Override
    public String getMethod() {
        return METHOD_NAME;
    }
    public HttpGetWithEntity(){
        super();
    }

    public HttpGetWithEntity(final URI uri){
        super();
        setURI(uri);
    }
    public HttpGetWithEntity(final String uri){
        super();
        // URI.create throws IllegalArgumentException for a malformed string.
        setURI(URI.create(uri));
    }
}
