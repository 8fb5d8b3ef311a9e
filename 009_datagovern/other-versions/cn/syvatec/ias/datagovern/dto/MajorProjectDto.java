/*
 * Mutable record for one major project, holding identifiers, descriptive text, investment and area
 * figures, planned start and finish dates, an update time and photo data. Each field has one plain
 * getter and one plain setter, and nothing is validated or derived. Two numeric fields are
 * primitive int, so they read 0 when never set. The two Float fields and the three Date fields
 * read null in that case, as do all String fields. Date values are mutable objects that are shared
 * between this DTO and its callers rather than copied.
 */
package cn.syvatec.ias.datagovern.dto;

import java.util.Date;

/**
 * @description 重大项目
 */
public class MajorProjectDto {

    /**
     * 编号
     */
    private int smid;

    /**
     * Primitive int like smid, so it reads 0 when never set and cannot hold null.
     */
    private int smuserid;

    /**
     * 项目名称
     */
    private String xmmc;

    /**
     * 建设单位
     */
    private String xmjsdw;

    /**
     * 隶属单位
     */
    private String ssdw;

    /**
     * 建设内容
     */
    private String jsnr;

    /**
     * 项目类型
     */
    private String xmlx;

    /**
     * 建设性质
     */
    private String jsxz;

    /**
     * 立项年度
     */
    private String lxnd;

    /**
     * 总投资
     */
    private Float ztz;

    /**
     * 计划开工时间
     */
    private Date jhkgsj;

    /**
     * 计划竣工时间
     */
    private Date jhjgsj;

    /**
     * 项目进展情况
     */
    private String xmjzqk;

    /**
     * 项目推进存在问题
     */
    private String xmtjczwt;

    /**
     * Plain String with no constraint in this class; it is stored and returned unchanged.
     */
    private String xxtbm;

    /**
     * 解决措施
     */
    private String jjcs;

    /**
     * 下一步工作计划
     */
    private String xybgzjh;

    /**
     * 资金来源
     */
    private String zjly;

    /**
     * 建设地址
     */
    private String jsdz;

    /**
     * 联系人联系方式
     */
    private String lxsjlxfs;

    /**
     * 材料报送人及联系方式
     */
    private String clbsrjlxfs;

    /**
     * 分管领导
     */
    private String fgld;

    /**
     * 备注
     */
    private String bz;

    /**
     * 项目编号
     */
    private String xmbh;

    /**
     * 业务类别
     */
    private String ywlb;

    /**
     * 项目所处阶段
     */
    private String xmscjd;

    /**
     * 更新时间
     */
    private Date update_date;

    /**
     * 占地面积
     */
    private Float zdmj;

    /**
     * 照片
     */
    private String photos;

    /**
     * Plain String, stored and returned exactly as set.
     */
    private String fgldkhxtsx;

    /**
     * Takes a primitive int, so a caller holding a null Integer fails on unboxing before this
     * method runs.
     */
    public void setSmid(int smid) {
        this.smid = smid;
    }

    public void setSmuserid(int smuserid) {
        this.smuserid = smuserid;
    }

    public void setXmmc(String xmmc) {
        this.xmmc = xmmc;
    }

    public void setXmjsdw(String xmjsdw) {
        this.xmjsdw = xmjsdw;
    }

    public void setSsdw(String ssdw) {
        this.ssdw = ssdw;
    }

    public void setJsnr(String jsnr) {
        this.jsnr = jsnr;
    }

    public void setXmlx(String xmlx) {
        this.xmlx = xmlx;
    }

    public void setJsxz(String jsxz) {
        this.jsxz = jsxz;
    }

    public void setLxnd(String lxnd) {
        this.lxnd = lxnd;
    }

    /**
     * Accepts null because the type is the Float wrapper; there is no range or sign check.
     */
    public void setZtz(Float ztz) {
        this.ztz = ztz;
    }

    /**
     * Stores the caller's Date object itself, so changing that object later also changes this
     * field. Nothing checks that the planned start falls before jhjgsj.
     */
    public void setJhkgsj(Date jhkgsj) {
        this.jhkgsj = jhkgsj;
    }

    /**
     * Same reference semantics as setJhkgsj; the finish date is not compared with the start date.
     */
    public void setJhjgsj(Date jhjgsj) {
        this.jhjgsj = jhjgsj;
    }

    public void setXmjzqk(String xmjzqk) {
        this.xmjzqk = xmjzqk;
    }

    public void setXmtjczwt(String xmtjczwt) {
        this.xmtjczwt = xmtjczwt;
    }

    public void setXxtbm(String xxtbm) {
        this.xxtbm = xxtbm;
    }

    public void setJjcs(String jjcs) {
        this.jjcs = jjcs;
    }

    public void setXybgzjh(String xybgzjh) {
        this.xybgzjh = xybgzjh;
    }

    public void setZjly(String zjly) {
        this.zjly = zjly;
    }

    public void setJsdz(String jsdz) {
        this.jsdz = jsdz;
    }

    public void setLxsjlxfs(String lxsjlxfs) {
        this.lxsjlxfs = lxsjlxfs;
    }

    public void setClbsrjlxfs(String clbsrjlxfs) {
        this.clbsrjlxfs = clbsrjlxfs;
    }

    public void setFgld(String fgld) {
        this.fgld = fgld;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public void setXmbh(String xmbh) {
        this.xmbh = xmbh;
    }

    public void setYwlb(String ywlb) {
        this.ywlb = ywlb;
    }

    public void setXmscjd(String xmscjd) {
        this.xmscjd = xmscjd;
    }

    /**
     * The underscore in the name follows the field name update_date, so reflective or bean-based
     * mappers see a property named update_date.
     */
    public void setUpdate_date(Date update_date) {
        this.update_date = update_date;
    }

    /**
     * Float wrapper like ztz, so null is kept and no unit or range is enforced.
     */
    public void setZdmj(Float zdmj) {
        this.zdmj = zdmj;
    }

    /**
     * A single String; this class does not split or parse it into separate photos.
     */
    public void setPhotos(String photos) {
        this.photos = photos;
    }

    public void setFgldkhxtsx(String fgldkhxtsx) {
        this.fgldkhxtsx = fgldkhxtsx;
    }

    /**
     * Returns 0 rather than null when smid was never set, so 0 cannot tell an unset id from a real
     * id of 0.
     */
    public int getSmid() {
        return smid;
    }

    public int getSmuserid() {
        return smuserid;
    }

    public String getXmmc() {
        return xmmc;
    }

    public String getXmjsdw() {
        return xmjsdw;
    }

    public String getSsdw() {
        return ssdw;
    }

    public String getJsnr() {
        return jsnr;
    }

    public String getXmlx() {
        return xmlx;
    }

    public String getJsxz() {
        return jsxz;
    }

    public String getLxnd() {
        return lxnd;
    }

    /**
     * May return null; assigning the result straight to a primitive float throws
     * NullPointerException in that case.
     */
    public Float getZtz() {
        return ztz;
    }

    /**
     * Returns the stored Date instance, so mutating it changes this DTO's planned start date.
     */
    public Date getJhkgsj() {
        return jhkgsj;
    }

    public Date getJhjgsj() {
        return jhjgsj;
    }

    public String getXmjzqk() {
        return xmjzqk;
    }

    public String getXmtjczwt() {
        return xmtjczwt;
    }

    public String getXxtbm() {
        return xxtbm;
    }

    public String getJjcs() {
        return jjcs;
    }

    public String getXybgzjh() {
        return xybgzjh;
    }

    public String getZjly() {
        return zjly;
    }

    public String getJsdz() {
        return jsdz;
    }

    public String getLxsjlxfs() {
        return lxsjlxfs;
    }

    public String getClbsrjlxfs() {
        return clbsrjlxfs;
    }

    public String getFgld() {
        return fgld;
    }

    public String getBz() {
        return bz;
    }

    public String getXmbh() {
        return xmbh;
    }

    public String getYwlb() {
        return ywlb;
    }

    public String getXmscjd() {
        return xmscjd;
    }

    public Date getUpdate_date() {
        return update_date;
    }

    public Float getZdmj() {
        return zdmj;
    }

    public String getPhotos() {
        return photos;
    }

    public String getFgldkhxtsx() {
        return fgldkhxtsx;
    }
}
