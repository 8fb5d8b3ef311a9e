/*
 * Carries one project's base record between layers as a plain data holder; Lombok's @Data
 * generates getters, setters, equals, hashCode and toString for every field, so the class has no
 * logic and needs no call order. Coded values are boxed Integer and measures boxed Double, so any
 * may be null, and projectCycleDtoList nests the project's cycle records.
 */
package cn.syvatec.ias.datagovern.domain.dto;

import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * @ClassName ProjectInfoDto
 * @Description 项目基础数据信息
 */
@Data
public class ProjectInfoDto {

    /**
     * 唯一标识
     */
    private String id;

    /**
     * 行政区划代码
     */
    private String xzqhdm;

    /**
     * 项目代码
     */
    private String xmdm;

    /**
     * 项目名称
     */
    private String xmmc;

    /**
     * 工程代码
     */
    private String gcdm;

    /**
     * 工程范围
     */
    private String gcfw;

    /**
     * 全局唯一的工程唯一代码
     */
    private String qjdgcdm;

    /**
     * 项目投资来源
     */
    private Integer xmtzly;

    /**
     * 土地获取方式
     */
    private Integer tdhqfs;

    /**
     * Boxed Integer like the other coded fields, so it stays null when unset and the generated
     * equals and hashCode compare it by value.
     */
    private Integer tdsfdsjfa;

    /**
     * 是否完成区域评估
     */
    private Integer sfwcqypg;

    /**
     * 审批流程类型
     */
    private Integer splclx;

    /**
     * 立项类型
     */
    private Integer lxlx;

    /**
     * 工程分类
     */
    private Integer gcfl;

    /**
     * 建设性质
     */
    private Integer jsxz;

    /**
     * Also a nullable Integer, which callers must check before unboxing to avoid a
     * NullPointerException.
     */
    private Integer xmzjsx;

    /**
     * 国标行业代码发布年度
     */
    private String gbhydmfbnd;

    /**
     * 国标行业
     */
    private String gbhy;

    /**
     * 拟开工时间
     */
    private Date nkgsj;

    /**
     * 拟竣工时间
     */
    private Date njcsj;

    /**
     * 项目是否完全办结
     */
    private Integer xmsfwqbj;

    /**
     * 项目完全办结时间
     */
    private Date xmwqbjsj;

    /**
     * 投资总额
     */
    private Double ztze;

    /**
     * 建设地点行政区划代码
     */
    private String jsddxzqh;

    /**
     * 详细的建设地点
     */
    private String jsdd;

    /**
     * 项目建设地址经度坐标
     */
    private Double xmjsddx;

    /**
     * 项目建设地址纬度坐标
     */
    private Double xmjsddy;

    /**
     * 建设规模和内容
     */
    private String jsgmjnr;

    /**
     * 用地面积
     */
    private Double ydmj;

    /**
     * 建筑面积
     */
    private Double jzmj;

    /**
     * 申报时间
     */
    private Date sbsj;

    /**
     * 审批阶段
     */
    private Integer spjd;


    /**
     * 对应标准审批阶段
     */
    private String dybzspjd;

    /**
     * 审批流程编码
     */
    private String splcbm;

    /**
     * 审批流程版本号
     */
    private Double splcbbh;

    /**
     * 数据有效标识
     */
    private Integer sjyxbs;

    /**
     * 数据无效原因
     */
    private String sjwxyy;

    /**
     * 数据创建时间
     */
    private Date sjcrsj;

    /**
     * 数据更新时间
     */
    private Date sjgxsj;

    /**
     * 数据所属行政区域代码
     */
    private String sxzqhdm;

    /**
     * Lombok's getter and setter hand over the same mutable Date object, so changes made through
     * one reference show in the other.
     */
    private Date scsj;

    /**
     * Held as plain text; nothing here parses or checks it.
     */
    private String smgeometry;

    /**
     * Plain String with no constraint applied by this class.
     */
    private String txrkzt;

    /**
     * 项目周期信息
     */
    private List<ProjectCycleDto> projectCycleDtoList;

}
