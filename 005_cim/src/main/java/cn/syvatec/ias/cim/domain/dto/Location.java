package cn.syvatec.ias.cim.domain.dto;

import lombok.Getter;
import lombok.Setter;

/**
 * POI查询结果中的一个位置（与 geo.twin.domain.dto.Location 字段相同）
 */
@Getter
@Setter
public class Location {
    private String id;
    /**
     * 名称
     */
    private String name;
    /**
     * 地址
     */
    private String address;
    /**
     * 经度
     */
    private String longitude;
    /**
     * 纬度
     */
    private String latitude;
}
