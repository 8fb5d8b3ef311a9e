/*
 * Describes a service package with its port, status, path, login, version, server and host
 * addresses, and two timestamps. Lombok generates all getters and setters.
 */
package cn.syvatec.ias.cim.domain.dto;

import java.util.Date;

import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import lombok.Getter;
import lombok.Setter;

/**
 * @Description 服务包Vo
 */
@Setter
@Getter
public class PackageServiceVo {
    //服务包id
    private String id;
    //服务包名称
    private String packageName;
    /**
     * The port is held as text rather than as a number.
     */
    private String port;
    private String status;
    private String path;
    private String username;
    private String password;
    private String version;
    private String example;
    private String serverType;
    private String serverId;
    private String pid;
    private String title;
    private String computerIp;
    private String computerWebIp;
    private String sh;
    @Temporal(TemporalType.TIMESTAMP)
    private Date recentAnomalyTime;
    @Temporal(TemporalType.TIMESTAMP)
    private Date recentEnableTime;
}
