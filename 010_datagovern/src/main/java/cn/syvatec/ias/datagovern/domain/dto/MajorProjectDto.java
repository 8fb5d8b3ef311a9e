package cn.syvatec.ias.datagovern.domain.dto;

import java.util.Date;

/**
 * Carries one project record as a plain bean: thirty fields, each with a setter that stores its
 * argument and a getter that returns it, and no constructor beyond the implicit empty one. The
 * fields sit in two declaration blocks, with the setters for the second block placed before it,
 * which Java allows because declaration order does not limit access to fields from methods of the
 * same class.
 */
public class MajorProjectDto {
    /**
     * smid and smuserid are primitive int, so an unset id reads 0 and cannot be told apart from a
     * stored 0.
     */
    private int smid;
    private int smuserid;
    private String xmmc;
    private String xmjsdw;
    private String ssdw;
    private String jsnr;
    private String xmlx;
    private String jsxz;
    private String lxnd;
    /**
     * ztz is a Float wrapper and may be null; unboxing it into a float, for example in arithmetic,
     * throws NullPointerException while it is unset.
     */
    private Float ztz;
    /**
     * The two Date fields hold java.util.Date, which is mutable; the setters keep the caller's
     * object and the getters hand back that same object, so changing it elsewhere changes this
     * record.
     */
    private Date jhkgsj;
    private Date jhjgsj;
    private String xmjzqk;
    private String xmtjczwt;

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

    public void setZtz(Float ztz) {
        this.ztz = ztz;
    }

    public void setJhkgsj(Date jhkgsj) {
        this.jhkgsj = jhkgsj;
    }

    public void setJhjgsj(Date jhjgsj) {
        this.jhjgsj = jhjgsj;
    }

    public void setXmjzqk(String xmjzqk) {
        this.xmjzqk = xmjzqk;
    }

    public void setXmtjczwt(String xmtjczwt) {
        this.xmtjczwt = xmtjczwt;
    }

    /**
     * This setter and those after it assign fields declared further down, in the second block.
     */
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
     * The underscore in setUpdate_date and getUpdate_date makes the bean property name update_date
     * for tools that derive names from accessor methods.
     */
    public void setUpdate_date(Date update_date) {
        this.update_date = update_date;
    }

    public void setZdmj(Float zdmj) {
        this.zdmj = zdmj;
    }

    public void setPhotos(String photos) {
        this.photos = photos;
    }

    public void setFgldkhxtsx(String fgldkhxtsx) {
        this.fgldkhxtsx = fgldkhxtsx;
    }

    private String xxtbm;
    private String jjcs;
    private String xybgzjh;
    private String zjly;
    private String jsdz;
    private String lxsjlxfs;
    private String clbsrjlxfs;
    private String fgld;
    private String bz;
    private String xmbh;
    private String ywlb;
    private String xmscjd;
    private Date update_date;
    /**
     * zdmj is a Float like ztz, so the same null-unboxing rule applies.
     */
    private Float zdmj;
    /**
     * photos is held as one String; this class does not split or parse it.
     */
    private String photos;
    private String fgldkhxtsx;

    /**
     * Getters return fields as stored: null for unset object fields, 0 for the two int ids.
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

    public Float getZtz() {
        return ztz;
    }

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

    /**
     * Returns the same mutable Date instance held by the record, not a copy.
     */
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
