/*
 * Carries map counting figures and the creator and date they relate to, with plain getters and
 * setters and no logic.
 */
package cn.syvatec.ias.geo.twin.domain.dto;

public class MappingMapCountDto {

    /**
     * Boxed Long, so an unset count stays null rather than reading as zero.
     */
    private Long allMappingMapCount ;

    private Long mappingMapCountGrowthThanLastMonth ;

    private String creator ;

    /**
     * Held as text, not a Date, so its format is whatever the code filling it writes.
     */
    private String mapMakeDate ;

    public Long getAllMappingMapCount() {
        return allMappingMapCount;
    }

    public Long getMappingMapCountGrowthThanLastMonth() {
        return mappingMapCountGrowthThanLastMonth;
    }

    public String getCreator() {
        return creator;
    }

    public String getMapMakeDate() {
        return mapMakeDate;
    }

    public void setAllMappingMapCount(Long allMappingMapCount) {
        this.allMappingMapCount = allMappingMapCount;
    }

    public void setMappingMapCountGrowthThanLastMonth(Long mappingMapCountGrowthThanLastMonth) {
        this.mappingMapCountGrowthThanLastMonth = mappingMapCountGrowthThanLastMonth;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setMapMakeDate(String mapMakeDate) {
        this.mapMakeDate = mapMakeDate;
    }
}
