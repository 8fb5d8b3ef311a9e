/*
 * Pairs two lists of Location results, one found by name and one by address, so both can be handed
 * back together.
 */
package cn.syvatec.ias.geo.twin.domain.dto;

import java.util.List;

/**
 *
 * 用来接受通过名字查询 通过地址查询结果
 *
 */
public class MixLocation {

    /**
     * Package-private fields, so code in this package can read them without the getters.
     */
    List<Location> resultByName;

    List<Location> resultByAddress;

    public List<Location> getResultByName() {
        return resultByName;
    }

    public List<Location> getResultByAddress() {
        return resultByAddress;
    }

    public void setResultByName(List<Location> resultByName) {
        this.resultByName = resultByName;
    }

    public void setResultByAddress(List<Location> resultByAddress) {
        this.resultByAddress = resultByAddress;
    }
}
