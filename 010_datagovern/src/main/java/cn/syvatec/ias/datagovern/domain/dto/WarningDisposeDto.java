/*
 * Holds one disposal-result record for a warning, the body WarningClient.saveDisposeData posts to
 * the remote data service; WarningDto.warningDisposeDtoList also carries these records back from
 * the lookups. It has no logic: each setter stores the argument as given and each getter returns
 * the stored value, so every field stays null until set and nothing is checked or copied.
 */
package cn.syvatec.ias.datagovern.domain.dto;

import java.util.Date;

/**
 * @description 监护预警处置结果数据 对象
 */
public class WarningDisposeDto {
    /**
     * 主键
     */
    private String id;

    /**
     * 创建时间
     */
    private Date createAt;

    /**
     * 更新时间
     */
    private Date updateAt;


    /***
     * 预警流程id(对应预警基础表id), 外键
     */
    private WarningDto warningDto;

    /**
     * 处置人
     */
    private String czr;
    /**
     * 处置部门
     */
    private String czbm;
    /**
     * 处置时间
     */
    private Date czsj;

    /**
     * 联系方式
     */
    private String lxfs;
    /**
     * 处置单位
     */
    private String czdw;
    /**
     * 是否处置完成
     */
    private String sfczwc;
    /**
     * 建议处置流程
     */
    private String jtczlc;
    /**
     * 建议处置文件编号
     */
    private String jtczwjbh;
    /**
     * 处置结果
     */
    private String czjg;
    /**
     * 处置结果文件编号
     */
    private String czjgbh;
    /**
     * 处置状态
     */
    private String czzt;

    /**
     * No id is generated here; it stays null until a caller sets it or it arrives filled in from
     * the remote side.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setCreateAt(Date createAt) {
        this.createAt = createAt;
    }

    public void setUpdateAt(Date updateAt) {
        this.updateAt = updateAt;
    }

    /**
     * Only this side of the link is set; the record is not added to the parent's
     * warningDisposeDtoList, so a caller building the object graph sets both sides itself.
     */
    public void setWarningDto(WarningDto warningDto) {
        this.warningDto = warningDto;
    }

    public void setCzr(String czr) {
        this.czr = czr;
    }

    public void setCzbm(String czbm) {
        this.czbm = czbm;
    }

    /**
     * Date is mutable and stored by reference, so changing the caller's Date after this call also
     * changes czsj here; createAt and updateAt behave the same way.
     */
    public void setCzsj(Date czsj) {
        this.czsj = czsj;
    }

    public void setLxfs(String lxfs) {
        this.lxfs = lxfs;
    }

    public void setCzdw(String czdw) {
        this.czdw = czdw;
    }

    /**
     * Kept as a String rather than a boolean, so whatever text the remote side uses passes through
     * unchanged.
     */
    public void setSfczwc(String sfczwc) {
        this.sfczwc = sfczwc;
    }

    public void setJtczlc(String jtczlc) {
        this.jtczlc = jtczlc;
    }

    public void setJtczwjbh(String jtczwjbh) {
        this.jtczwjbh = jtczwjbh;
    }

    public void setCzjg(String czjg) {
        this.czjg = czjg;
    }

    public void setCzjgbh(String czjgbh) {
        this.czjgbh = czjgbh;
    }

    public void setCzzt(String czzt) {
        this.czzt = czzt;
    }

    public String getId() {
        return id;
    }

    public Date getCreateAt() {
        return createAt;
    }

    public Date getUpdateAt() {
        return updateAt;
    }

    public WarningDto getWarningDto() {
        return warningDto;
    }

    public String getCzr() {
        return czr;
    }

    public String getCzbm() {
        return czbm;
    }

    public Date getCzsj() {
        return czsj;
    }

    public String getLxfs() {
        return lxfs;
    }

    public String getCzdw() {
        return czdw;
    }

    public String getSfczwc() {
        return sfczwc;
    }

    public String getJtczlc() {
        return jtczlc;
    }

    public String getJtczwjbh() {
        return jtczwjbh;
    }

    public String getCzjg() {
        return czjg;
    }

    public String getCzjgbh() {
        return czjgbh;
    }

    public String getCzzt() {
        return czzt;
    }
}
