package cn.syvatec.ias.datagovern.constant;

/**
 * 空间查询方式
 *
 */
public enum SpatialQueryMode {
    /**
     * 包含
     */
    CONTAIN,
    /**
     * 相交
     */
    CROSS,
    /**
     * 不相交
     */
    DISJOINT,
    /**
     * 相同
     */
    IDENTITY,
    /**
     * 相交
     */
    INTERSECT,
    /**
     * 不应用
     */
    NONE,
    /**
     * 重合
     */
    OVERLAP,
    /**
     * 接触
     */
    TOUCH,
    /**
     * 在...之上
     */
    WITHIN
}
