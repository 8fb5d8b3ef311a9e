/*
 * Persistence-mapped row of table smfieldinfo with an int key and two String columns. It
 * implements value equality, a hash and a readable string over all three fields.
 */
package cn.syvatec.ias.datagovern.model.cim.entity;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "smfieldinfo")
public class FieldInfoEntity {

    /**
     * Primary key is a primitive int, so a new instance holds 0 until setSmid or the persistence
     * provider assigns it.
     */
    @Id
    private int smid;

    private String smfieldname;

    private String smfieldcaption;

    public int getSmid() {
        return smid;
    }

    public String getSmfieldname() {
        return smfieldname;
    }

    public String getSmfieldcaption() {
        return smfieldcaption;
    }

    public void setSmid(int smid) {
        this.smid = smid;
    }

    public void setSmfieldname(String smfieldname) {
        this.smfieldname = smfieldname;
    }

    public void setSmfieldcaption(String smfieldcaption) {
        this.smfieldcaption = smfieldcaption;
    }

    /**
     * Two instances are equal only if smid matches and both strings match, where two nulls count
     * as equal. The canEqual call on the other object keeps equality symmetric when a subclass
     * overrides canEqual.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof FieldInfoEntity)) return false;
        final FieldInfoEntity other = (FieldInfoEntity) o;
        if (!other.canEqual((Object) this)) return false;
        if (this.getSmid() != other.getSmid()) return false;
        final Object this$smfieldname = this.getSmfieldname();
        final Object other$smfieldname = other.getSmfieldname();
        if (this$smfieldname == null ? other$smfieldname != null : !this$smfieldname.equals(other$smfieldname))
            return false;
        final Object this$smfieldcaption = this.getSmfieldcaption();
        final Object other$smfieldcaption = other.getSmfieldcaption();
        if (this$smfieldcaption == null ? other$smfieldcaption != null : !this$smfieldcaption.equals(other$smfieldcaption))
            return false;
        return true;
    }

    /**
     * Returning true for any FieldInfoEntity lets a subclass override this to refuse equality with
     * plain instances.
     */
    protected boolean canEqual(Object other) {
        return other instanceof FieldInfoEntity;
    }

    /**
     * Uses the same three fields as equals, so equal objects hash alike; null strings add 43.
     * Example: smid 1 with both strings null gives 1*59+1=60, then 60*59+43=3583, then
     * 3583*59+43=211440.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.getSmid();
        final Object $smfieldname = this.getSmfieldname();
        result = result * PRIME + ($smfieldname == null ? 43 : $smfieldname.hashCode());
        final Object $smfieldcaption = this.getSmfieldcaption();
        result = result * PRIME + ($smfieldcaption == null ? 43 : $smfieldcaption.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Prints all three fields, so null strings appear as the text null.
        return "FieldInfoEntity(smid=" + this.getSmid() + ", smfieldname=" + this.getSmfieldname() + ", smfieldcaption=" + this.getSmfieldcaption() + ")";
    }
}
