/*
 * Supplies a data-service access token and request headers carrying it.
 */
package cn.syvatec.ias.visual.ui.service;

import org.springframework.http.HttpHeaders;

public interface IServiceDataService {
    String getToken();

    HttpHeaders getHeader();
}
