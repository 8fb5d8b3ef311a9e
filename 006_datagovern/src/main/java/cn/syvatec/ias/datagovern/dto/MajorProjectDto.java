/*
 * Carries one project record as thirty plain properties. Each has one setter that assigns and one
 * getter that returns the field, with no validation, conversion or derived values. Two fields are
 * primitive ints, two are Float, three are java.util.Date and the remaining twenty-three are
 * Strings. An instance built by the implicit no-argument constructor therefore starts with 0 in
 * the ints and null in every other field.
 */
package cn.syvatec.ias.datagovern.dto;

import java.util.Date;

public class MajorProjectDto {
    /**
     * smid and smuserid are primitive int, so an unset value reads as 0 rather than null and
     * cannot be told apart from an explicit 0. Passing a null Integer to their setters throws
     * NullPointerException on unboxing.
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
     * ztz uses the Float wrapper, so it stays null until set. A caller that unboxes getZtz() into
     * a float gets a NullPointerException when the field is null.
     */
    private Float ztz;
    /**
     * The Date fields keep the reference handed to the setter, and the getter returns that same
     * object. Changing a Date after setting it, or after reading it, therefore changes the value
     * held here.
     */
    private Date jhkgsj;
    private Date jhjgsj;
    private String xmjzqk;
    private String xmtjczwt;
    private String xxtbm;
    private String jjcs;
    private String xybgzjh;
    private String zjly;
    private String jsdz;
    private String lxsjlxfs;
    private String clbsrjlxfs;
    private String fgld;
    private String bz;
    /**
     * xmbh is a String, the same type as the xmbh property of ProjectPhotoDto, so values can be
     * copied between the two without conversion.
     */
    private String xmbh;
    private String ywlb;
    private String xmscjd;
    /**
     * The underscore in update_date carries into the accessor names setUpdate_date and
     * getUpdate_date. Bean-property tools therefore see a property named update_date, not
     * updateDate.
     */
    private Date update_date;
    private Float zdmj;
    /**
     * photos is a single String, not a list. Any structure inside it is left to the code that
     * fills and reads it.
     */
    private String photos;
    private String fgldkhxtsx;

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
