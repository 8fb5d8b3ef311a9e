/*
 * Holds one judgement record for a warning, the body WarningClient.saveJudgeData posts to the
 * remote data service; WarningDto.warningJudgeDtoList carries these records back from the lookups.
 * It has no logic: each setter stores the argument as given and each getter returns the stored
 * value, so every field stays null until set and nothing is checked or copied.
 */
package cn.syvatec.ias.datagovern.domain.dto;

import java.util.Date;

/**
 * @description 监护预警判定数据
 */
public class WarningJudgeDto {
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
    /**
     * 预警(基础流程id), 外键
     */
    private WarningDto warningDto;
    /**
     * 预判人
     */
    private String ypr;
    /**
     * 预判部门
     */
    private String ypbm;
    /**
     * 预判时间
     */
    private Date ypsj;
    /**
     * 联系方式
     */
    private String lxfs;
    /**
     * 预判单位
     */
    private String ypdw;
    /**
     * 预警是否属于预判
     */
    private String yjzsxyp;
    /**
     * 是否需要处置
     */
    private String sfxycz;
    /**
     * 处置意见
     */
    private String czyj;
    /**
     * 处置意见文件编号
     */
    private String czyjwjbh;
    /**
     * 有效范围排查
     */
    private String yxfwpg;
    /**
     * 有效范围排查文件编号
     */
    private String yxfwpgwjbh;
    /**
     * 预判状态
     */
    private String ypzt;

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
     * Sets only this side of the link; the record is not added to the parent's
     * warningJudgeDtoList, so a caller building the object graph sets both sides.
     */
    public void setWarningDto(WarningDto warningDto) {
        this.warningDto = warningDto;
    }

    public void setYpr(String ypr) {
        this.ypr = ypr;
    }

    public void setYpbm(String ypbm) {
        this.ypbm = ypbm;
    }

    /**
     * Date is mutable and kept by reference, so later changes to the caller's Date also change
     * ypsj here; createAt and updateAt behave the same way.
     */
    public void setYpsj(Date ypsj) {
        this.ypsj = ypsj;
    }

    public void setLxfs(String lxfs) {
        this.lxfs = lxfs;
    }

    public void setYpdw(String ypdw) {
        this.ypdw = ypdw;
    }

    public void setYjzsxyp(String yjzsxyp) {
        this.yjzsxyp = yjzsxyp;
    }

    /**
     * sfxycz and yjzsxyp are Strings rather than booleans, so their text passes through exactly as
     * the remote side sends it.
     */
    public void setSfxycz(String sfxycz) {
        this.sfxycz = sfxycz;
    }

    public void setCzyj(String czyj) {
        this.czyj = czyj;
    }

    public void setCzyjwjbh(String czyjwjbh) {
        this.czyjwjbh = czyjwjbh;
    }

    public void setYxfwpg(String yxfwpg) {
        this.yxfwpg = yxfwpg;
    }

    public void setYxfwpgwjbh(String yxfwpgwjbh) {
        this.yxfwpgwjbh = yxfwpgwjbh;
    }

    public void setYpzt(String ypzt) {
        this.ypzt = ypzt;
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

    /**
     * Returns the parent object whose warningJudgeDtoList may hold this record, so walking from
     * parent to child and back leads to the same objects again.
     */
    public WarningDto getWarningDto() {
        return warningDto;
    }

    public String getYpr() {
        return ypr;
    }

    public String getYpbm() {
        return ypbm;
    }

    public Date getYpsj() {
        return ypsj;
    }

    public String getLxfs() {
        return lxfs;
    }

    public String getYpdw() {
        return ypdw;
    }

    public String getYjzsxyp() {
        return yjzsxyp;
    }

    public String getSfxycz() {
        return sfxycz;
    }

    public String getCzyj() {
        return czyj;
    }

    public String getCzyjwjbh() {
        return czyjwjbh;
    }

    public String getYxfwpg() {
        return yxfwpg;
    }

    public String getYxfwpgwjbh() {
        return yxfwpgwjbh;
    }

    public String getYpzt() {
        return ypzt;
    }
}
