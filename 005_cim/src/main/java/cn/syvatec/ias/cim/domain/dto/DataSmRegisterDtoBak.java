/*
 * Mirrors one record of many typed columns as a mutable bean made of ints, floats, two Dates, two
 * byte arrays and Strings. Each getter returns its field and each setter overwrites it, with no
 * validation, conversion or copying, so values pass through exactly as the caller supplies them.
 * Primitive fields start at 0 and cannot hold null, while object fields start as null.
 */
package cn.syvatec.ias.cim.domain.dto;

import java.util.Date;

/**
 * @description: SmRegister类
 **/
public class DataSmRegisterDtoBak {
    /**
     * An int id starts at 0 when never set, so a 0 here cannot be told apart from a real id of 0.
     */
    private int smdatasetid;
    private String smdatasetname;
    private String smtablename;
    /**
     * smparentid is likewise a primitive int; an absent parent and a parent id of 0 look the same.
     */
    private int smparentid;
    private int smdatasettype;
    private int smrecordcount;
    private int smindextype;
    private int smindexlevel;
    /**
     * The index bounds and the extent fields below are single-precision floats, which keep about
     * seven significant digits: a value of 1234567.89 is stored as 1234567.875, because floats
     * near one million are spaced 0.125 apart.
     */
    private float smindexleft;
    private float smindexright;
    private float smindextop;
    private float smindexbottom;
    /**
     * The extent is held as four independent floats; nothing here checks that smleft is below
     * smright or smbottom below smtop.
     */
    private float smleft;
    private float smright;
    private float smtop;
    private float smbottom;
    /**
     * smminz and smmaxz both default to 0.0, so an object never given a z range reads as a flat
     * range at zero.
     */
    private float smminz;
    private float smmaxz;
    private int smdtversion;
    private int smoption;
    private int smenctype;
    private String smdescription;
    private String smextinfo;
    /**
     * smthumb holds raw bytes as given; the class does not interpret, copy or size-limit them.
     */
    private byte[] smthumb;
    /**
     * The five tolerance floats share the precision limit noted for the bounds and default to 0.0.
     */
    private float smtolerancefuzzy;
    private float smtolerancedangle;
    private float smtolerancenodesnap;
    private float smtolerancesmallpolygon;
    private float smtolerancegrain;
    private int smoptimizecount;
    private float smoptimizeratio;
    /**
     * Unlike the time strings in DataSmRegisterDto, the two timestamps here are java.util.Date
     * objects, which are mutable.
     */
    private Date smlastupdatetime;
    private String smcreator;
    /**
     * smprojectinfo is another raw byte array, handled the same way as smthumb.
     */
    private byte[] smprojectinfo;
    private String smalias;
    private String smcomment;
    private String smdepartment;
    private Date smdate;
    private String smserviceid;
    private String smserviceurl;
    private String smtheme;
    private String smdatatype;
    private String smprecision;
    private String smabbrname;
    /**
     * The explicit = 0 repeats the Java default for int, so removing it would change nothing.
     */
    private int smlevel = 0;
    private String smgroupid;
    /**
     * smopen also starts at 0 explicitly; setSmopen accepts any int, with no restriction to a
     * range.
     */
    private int smopen = 0;

    /**
     * orgid is set and read only through its accessors; no other field is derived from it.
     */
    private String orgid;

    //符号化样式
    private String symbol;

    /**
     * searchfieldname and notional are free-form Strings, null until their setters run.
     */
    private String searchfieldname;

    private String notional;

    public int getSmdatasetid() {
        return smdatasetid;
    }

    public String getSmdatasetname() {
        return smdatasetname;
    }

    public String getSmtablename() {
        return smtablename;
    }

    public int getSmparentid() {
        return smparentid;
    }

    public int getSmdatasettype() {
        return smdatasettype;
    }

    /**
     * Returns the stored int as set; it is not recounted from any data, and int limits it to
     * 2,147,483,647.
     */
    public int getSmrecordcount() {
        return smrecordcount;
    }

    public int getSmindextype() {
        return smindextype;
    }

    public int getSmindexlevel() {
        return smindexlevel;
    }

    public float getSmindexleft() {
        return smindexleft;
    }

    public float getSmindexright() {
        return smindexright;
    }

    public float getSmindextop() {
        return smindextop;
    }

    public float getSmindexbottom() {
        return smindexbottom;
    }

    public float getSmleft() {
        return smleft;
    }

    public float getSmright() {
        return smright;
    }

    public float getSmtop() {
        return smtop;
    }

    public float getSmbottom() {
        return smbottom;
    }

    public float getSmminz() {
        return smminz;
    }

    public float getSmmaxz() {
        return smmaxz;
    }

    public int getSmdtversion() {
        return smdtversion;
    }

    public int getSmoption() {
        return smoption;
    }

    public int getSmenctype() {
        return smenctype;
    }

    public String getSmdescription() {
        return smdescription;
    }

    public String getSmextinfo() {
        return smextinfo;
    }

    /**
     * Returns the stored array itself, so writing into the returned bytes changes smthumb as well.
     */
    public byte[] getSmthumb() {
        return smthumb;
    }

    public float getSmtolerancefuzzy() {
        return smtolerancefuzzy;
    }

    public float getSmtolerancedangle() {
        return smtolerancedangle;
    }

    public float getSmtolerancenodesnap() {
        return smtolerancenodesnap;
    }

    public float getSmtolerancesmallpolygon() {
        return smtolerancesmallpolygon;
    }

    public float getSmtolerancegrain() {
        return smtolerancegrain;
    }

    public int getSmoptimizecount() {
        return smoptimizecount;
    }

    public float getSmoptimizeratio() {
        return smoptimizeratio;
    }

    /**
     * Returns the stored Date reference; calling setTime on the result alters this object's value.
     */
    public Date getSmlastupdatetime() {
        return smlastupdatetime;
    }

    public String getSmcreator() {
        return smcreator;
    }

    public byte[] getSmprojectinfo() {
        return smprojectinfo;
    }

    public String getSmalias() {
        return smalias;
    }

    public String getSmcomment() {
        return smcomment;
    }

    public String getSmdepartment() {
        return smdepartment;
    }

    public Date getSmdate() {
        return smdate;
    }

    public String getSmserviceid() {
        return smserviceid;
    }

    public String getSmserviceurl() {
        return smserviceurl;
    }

    public String getSmtheme() {
        return smtheme;
    }

    public String getSmdatatype() {
        return smdatatype;
    }

    public String getSmprecision() {
        return smprecision;
    }

    public String getSmabbrname() {
        return smabbrname;
    }

    public int getSmlevel() {
        return smlevel;
    }

    public String getSmgroupid() {
        return smgroupid;
    }

    public int getSmopen() {
        return smopen;
    }

    public String getOrgid() {
        return orgid;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getSearchfieldname() {
        return searchfieldname;
    }

    public String getNotional() {
        return notional;
    }

    /**
     * Any int is accepted, including negatives and 0.
     */
    public void setSmdatasetid(int smdatasetid) {
        this.smdatasetid = smdatasetid;
    }

    public void setSmdatasetname(String smdatasetname) {
        this.smdatasetname = smdatasetname;
    }

    public void setSmtablename(String smtablename) {
        this.smtablename = smtablename;
    }

    public void setSmparentid(int smparentid) {
        this.smparentid = smparentid;
    }

    public void setSmdatasettype(int smdatasettype) {
        this.smdatasettype = smdatasettype;
    }

    public void setSmrecordcount(int smrecordcount) {
        this.smrecordcount = smrecordcount;
    }

    public void setSmindextype(int smindextype) {
        this.smindextype = smindextype;
    }

    public void setSmindexlevel(int smindexlevel) {
        this.smindexlevel = smindexlevel;
    }

    public void setSmindexleft(float smindexleft) {
        this.smindexleft = smindexleft;
    }

    public void setSmindexright(float smindexright) {
        this.smindexright = smindexright;
    }

    public void setSmindextop(float smindextop) {
        this.smindextop = smindextop;
    }

    public void setSmindexbottom(float smindexbottom) {
        this.smindexbottom = smindexbottom;
    }

    public void setSmleft(float smleft) {
        this.smleft = smleft;
    }

    public void setSmright(float smright) {
        this.smright = smright;
    }

    public void setSmtop(float smtop) {
        this.smtop = smtop;
    }

    public void setSmbottom(float smbottom) {
        this.smbottom = smbottom;
    }

    public void setSmminz(float smminz) {
        this.smminz = smminz;
    }

    public void setSmmaxz(float smmaxz) {
        this.smmaxz = smmaxz;
    }

    public void setSmdtversion(int smdtversion) {
        this.smdtversion = smdtversion;
    }

    public void setSmoption(int smoption) {
        this.smoption = smoption;
    }

    public void setSmenctype(int smenctype) {
        this.smenctype = smenctype;
    }

    public void setSmdescription(String smdescription) {
        this.smdescription = smdescription;
    }

    public void setSmextinfo(String smextinfo) {
        this.smextinfo = smextinfo;
    }

    /**
     * Keeps the caller's array rather than a copy, so later writes by the caller show through
     * getSmthumb.
     */
    public void setSmthumb(byte[] smthumb) {
        this.smthumb = smthumb;
    }

    public void setSmtolerancefuzzy(float smtolerancefuzzy) {
        this.smtolerancefuzzy = smtolerancefuzzy;
    }

    public void setSmtolerancedangle(float smtolerancedangle) {
        this.smtolerancedangle = smtolerancedangle;
    }

    public void setSmtolerancenodesnap(float smtolerancenodesnap) {
        this.smtolerancenodesnap = smtolerancenodesnap;
    }

    public void setSmtolerancesmallpolygon(float smtolerancesmallpolygon) {
        this.smtolerancesmallpolygon = smtolerancesmallpolygon;
    }

    public void setSmtolerancegrain(float smtolerancegrain) {
        this.smtolerancegrain = smtolerancegrain;
    }

    public void setSmoptimizecount(int smoptimizecount) {
        this.smoptimizecount = smoptimizecount;
    }

    public void setSmoptimizeratio(float smoptimizeratio) {
        this.smoptimizeratio = smoptimizeratio;
    }

    /**
     * Stores the Date reference as given; passing null clears the timestamp.
     */
    public void setSmlastupdatetime(Date smlastupdatetime) {
        this.smlastupdatetime = smlastupdatetime;
    }

    public void setSmcreator(String smcreator) {
        this.smcreator = smcreator;
    }

    /**
     * Like setSmthumb, keeps the array reference handed in.
     */
    public void setSmprojectinfo(byte[] smprojectinfo) {
        this.smprojectinfo = smprojectinfo;
    }

    public void setSmalias(String smalias) {
        this.smalias = smalias;
    }

    public void setSmcomment(String smcomment) {
        this.smcomment = smcomment;
    }

    public void setSmdepartment(String smdepartment) {
        this.smdepartment = smdepartment;
    }

    public void setSmdate(Date smdate) {
        this.smdate = smdate;
    }

    public void setSmserviceid(String smserviceid) {
        this.smserviceid = smserviceid;
    }

    public void setSmserviceurl(String smserviceurl) {
        this.smserviceurl = smserviceurl;
    }

    public void setSmtheme(String smtheme) {
        this.smtheme = smtheme;
    }

    public void setSmdatatype(String smdatatype) {
        this.smdatatype = smdatatype;
    }

    public void setSmprecision(String smprecision) {
        this.smprecision = smprecision;
    }

    public void setSmabbrname(String smabbrname) {
        this.smabbrname = smabbrname;
    }

    /**
     * Overwrites the 0 default; negative values are accepted as well.
     */
    public void setSmlevel(int smlevel) {
        this.smlevel = smlevel;
    }

    public void setSmgroupid(String smgroupid) {
        this.smgroupid = smgroupid;
    }

    public void setSmopen(int smopen) {
        this.smopen = smopen;
    }

    public void setOrgid(String orgid) {
        this.orgid = orgid;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setSearchfieldname(String searchfieldname) {
        this.searchfieldname = searchfieldname;
    }

    /**
     * Like the other setters, overwrites without checks; passing null returns notional to its
     * initial state.
     */
    public void setNotional(String notional) {
        this.notional = notional;
    }
}
