/*
 * Carries one warning between this service and the remote data service: WarningClient posts it to
 * /save and gets it back from the judge, dispose and yjbh lookups. Next to its own fields it holds
 * ypProId and czProId and two child lists of WarningJudgeDto and WarningDisposeDto records. Each
 * of those records points back here through its own warningDto field, so the objects form a
 * two-way graph. Every setter stores the argument as given and every getter returns it, with no
 * checks or copies.
 */
package cn.syvatec.ias.datagovern.domain.dto;

import java.util.Date;
import java.util.List;

/**
 * @description 预警数据
 */
public class WarningDto {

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
     * 预警名称
     */
    private String yjmc;

    /**
     * 预警编号
     */
    private String yjbh;
    /**
     * 预警类别
     */
    private String yjlb;
    /**
     * 预警时间
     */
    private Date yjsj;
    /**
     * 预警状态
     */
    private String yjzt;
    /**
     * 预警负责人
     */
    private String yjfzr;
    /**
     * 联系方式
     */
    private String lxfs;
    /**
     * 预警对象
     */
    private String yjdz;
    /**
     * 相关信息
     */
    private String xxxx;
    /**
     * 是否被撤销
     */
    private String sfbczr;
    /**
     * 是否被撤销时间
     */
    private Date sfbczsj;
    /**
     * 是否被撤销意见
     */
    private String sfbczyj;
    /**
     * 是撤销联系方式
     */
    private String sfblxfs;
    /**
     * 判定流程id
     */
    private String ypProId;
    /**
     * 处置流程id
     */
    private String czProId;

    /**
     * 预警判定DTO对象
     */
    private List<WarningJudgeDto> warningJudgeDtoList;

    /**
     * 预警处置DTO对象
     */
    private List<WarningDisposeDto> warningDisposeDtoList;

    /**
     * No id is generated here; it stays null until a caller sets it or it arrives filled in from a
     * lookup response.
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

    public void setYjmc(String yjmc) {
        this.yjmc = yjmc;
    }

    /**
     * yjbh is the value WarningClient.findByYjbh and findByYjbhAndYpProId take as their yjbh
     * argument.
     */
    public void setYjbh(String yjbh) {
        this.yjbh = yjbh;
    }

    public void setYjlb(String yjlb) {
        this.yjlb = yjlb;
    }

    /**
     * The Date reference is kept, not copied, so later changes to the caller's Date show up in
     * yjsj; sfbczsj, createAt and updateAt behave the same way.
     */
    public void setYjsj(Date yjsj) {
        this.yjsj = yjsj;
    }

    public void setYjzt(String yjzt) {
        this.yjzt = yjzt;
    }

    public void setYjfzr(String yjfzr) {
        this.yjfzr = yjfzr;
    }

    public void setLxfs(String lxfs) {
        this.lxfs = lxfs;
    }

    public void setYjdz(String yjdz) {
        this.yjdz = yjdz;
    }

    public void setXxxx(String xxxx) {
        this.xxxx = xxxx;
    }

    public void setSfbczr(String sfbczr) {
        this.sfbczr = sfbczr;
    }

    public void setSfbczsj(Date sfbczsj) {
        this.sfbczsj = sfbczsj;
    }

    public void setSfbczyj(String sfbczyj) {
        this.sfbczyj = sfbczyj;
    }

    public void setSfblxfs(String sfblxfs) {
        this.sfblxfs = sfblxfs;
    }

    /**
     * Same kind of id that WarningClient.findByYjbhAndYpProId takes as its ypProId request
     * parameter.
     */
    public void setYpProId(String ypProId) {
        this.ypProId = ypProId;
    }

    public void setCzProId(String czProId) {
        this.czProId = czProId;
    }

    /**
     * The caller's list object itself is kept, so adding to it afterwards changes this DTO; the
     * children's warningDto back-references are not set here.
     */
    public void setWarningJudgeDtoList(List<WarningJudgeDto> warningJudgeDtoList) {
        this.warningJudgeDtoList = warningJudgeDtoList;
    }

    public void setWarningDisposeDtoList(List<WarningDisposeDto> warningDisposeDtoList) {
        this.warningDisposeDtoList = warningDisposeDtoList;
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

    public String getYjmc() {
        return yjmc;
    }

    public String getYjbh() {
        return yjbh;
    }

    public String getYjlb() {
        return yjlb;
    }

    public Date getYjsj() {
        return yjsj;
    }

    public String getYjzt() {
        return yjzt;
    }

    public String getYjfzr() {
        return yjfzr;
    }

    public String getLxfs() {
        return lxfs;
    }

    public String getYjdz() {
        return yjdz;
    }

    public String getXxxx() {
        return xxxx;
    }

    public String getSfbczr() {
        return sfbczr;
    }

    public Date getSfbczsj() {
        return sfbczsj;
    }

    public String getSfbczyj() {
        return sfbczyj;
    }

    public String getSfblxfs() {
        return sfblxfs;
    }

    public String getYpProId() {
        return ypProId;
    }

    public String getCzProId() {
        return czProId;
    }

    /**
     * Returns the stored list itself, or null when no list was set, since the field has no empty
     * default.
     */
    public List<WarningJudgeDto> getWarningJudgeDtoList() {
        return warningJudgeDtoList;
    }

    /**
     * Same as the judge list: the live list is returned, and it is null until
     * setWarningDisposeDtoList is called.
     */
    public List<WarningDisposeDto> getWarningDisposeDtoList() {
        return warningDisposeDtoList;
    }
}
