package cn.syvatec.ias.datagovern.service;

/**
 * 区域裁剪服务
 */
public interface RegionClipService {
}
