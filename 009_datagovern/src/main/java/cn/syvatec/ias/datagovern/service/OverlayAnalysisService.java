package cn.syvatec.ias.datagovern.service;

import cn.syvatec.ias.datagovern.model.OverlayAnalysisParameter;

public interface OverlayAnalysisService {
    /**
     * 叠加分析
     *
     * @param parameter 查询参数
     * @return String
     */
    String queryIntersects(OverlayAnalysisParameter parameter);
}
