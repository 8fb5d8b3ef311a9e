package cn.syvatec.ias.basic.domain.dto;

/**
 * Holds one snapshot of server, JVM and disk figures and computes nothing itself. Every figure
 * except cpuNum is a String, so units and formatting are whatever the filler chose. cpuNum is an
 * Integer and stays null until set.
 */
public class ServerParametersDto {

    /**
     * Identifier of this snapshot. No format or uniqueness is enforced here.
     */
    private String id;

    /**
     * cpu核数
     */
    private Integer cpuNum;

    /**
     * 系统使用cpu
     */
    private String cpuSys;

    /**
     * 已使用cpu
     */
    private String cpuUsed;

    /**
     * 空闲cpu
     */
    private String cpuFree;

    /**
     * 内存总量
     */
    private String memTotal;

    /**
     * 已用内存
     */
    private String memUsed;

    /**
     * 剩余内存
     */
    private String memFree;

    /**
     * 使用率
     */
    private String memPress;

    /**
     * JVM：总内存
     */
    private String jvmTotal;

    /**
     * 最大内存
     */
    private String jvmMax;

    /**
     * 空闲内存
     */
    private String jvmFree;

    /**
     * 已使用内存
     */
    private String jvmUsed;

    /**
     * 使用率
     */
    private String jvmPress;

    /**
     * jvm版本
     */
    private String jvmVersion;

    /**
     * 安装目录
     */
    private String jvmHome;

    /**
     * 服务器名称
     */
    private String computerName;

    /**
     * 服务器别名
     */
    private String computerAlias;

    /**
     * 服务器Ip
     */
    private String computerIp;

    /**
     * web服务Ip
     */
    private String computerWebIp;

    /**
     * 项目路径
     */
    private String userDir;

    /**
     * 操作系统
     */
    private String osName;

    /**
     * Processor architecture string. It is kept beside osName but is not combined with it.
     */
    private String osArch;

    /**
     * 盘符路径
     */
    private String dirName;

    /**
     * 盘符类型
     */
    private String sysTypeName;

    /**
     * 盘符类型
     */
    private String typeName;

    /**
     * 文件系统总大小
     */
    private String dirTotal;

    /**
     * 文件系统空闲
     */
    private String dirFree;

    /**
     * 文件系统已使用
     */
    private String dirUsed;

    /**
     * 文件系统使用率
     */
    private String dirUsage;

    /**
     * Accessors do no conversion, copying or validation, so an unset field reads back as null.
     */
    public String getId() {
        return this.id;
    }

    public Integer getCpuNum() {
        return this.cpuNum;
    }

    public String getCpuSys() {
        return this.cpuSys;
    }

    public String getCpuUsed() {
        return this.cpuUsed;
    }

    public String getCpuFree() {
        return this.cpuFree;
    }

    public String getMemTotal() {
        return this.memTotal;
    }

    public String getMemUsed() {
        return this.memUsed;
    }

    public String getMemFree() {
        return this.memFree;
    }

    public String getMemPress() {
        return this.memPress;
    }

    public String getJvmTotal() {
        return this.jvmTotal;
    }

    public String getJvmMax() {
        return this.jvmMax;
    }

    public String getJvmFree() {
        return this.jvmFree;
    }

    public String getJvmUsed() {
        return this.jvmUsed;
    }

    public String getJvmPress() {
        return this.jvmPress;
    }

    public String getJvmVersion() {
        return this.jvmVersion;
    }

    public String getJvmHome() {
        return this.jvmHome;
    }

    public String getComputerName() {
        return this.computerName;
    }

    public String getComputerAlias() {
        return this.computerAlias;
    }

    public String getComputerIp() {
        return this.computerIp;
    }

    public String getComputerWebIp() {
        return this.computerWebIp;
    }

    public String getUserDir() {
        return this.userDir;
    }

    public String getOsName() {
        return this.osName;
    }

    public String getOsArch() {
        return this.osArch;
    }

    public String getDirName() {
        return this.dirName;
    }

    public String getSysTypeName() {
        return this.sysTypeName;
    }

    public String getTypeName() {
        return this.typeName;
    }

    public String getDirTotal() {
        return this.dirTotal;
    }

    public String getDirFree() {
        return this.dirFree;
    }

    public String getDirUsed() {
        return this.dirUsed;
    }

    public String getDirUsage() {
        return this.dirUsage;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public void setCpuNum(final Integer cpuNum) {
        this.cpuNum = cpuNum;
    }

    public void setCpuSys(final String cpuSys) {
        this.cpuSys = cpuSys;
    }

    public void setCpuUsed(final String cpuUsed) {
        this.cpuUsed = cpuUsed;
    }

    public void setCpuFree(final String cpuFree) {
        this.cpuFree = cpuFree;
    }

    public void setMemTotal(final String memTotal) {
        this.memTotal = memTotal;
    }

    public void setMemUsed(final String memUsed) {
        this.memUsed = memUsed;
    }

    public void setMemFree(final String memFree) {
        this.memFree = memFree;
    }

    public void setMemPress(final String memPress) {
        this.memPress = memPress;
    }

    public void setJvmTotal(final String jvmTotal) {
        this.jvmTotal = jvmTotal;
    }

    public void setJvmMax(final String jvmMax) {
        this.jvmMax = jvmMax;
    }

    public void setJvmFree(final String jvmFree) {
        this.jvmFree = jvmFree;
    }

    public void setJvmUsed(final String jvmUsed) {
        this.jvmUsed = jvmUsed;
    }

    public void setJvmPress(final String jvmPress) {
        this.jvmPress = jvmPress;
    }

    public void setJvmVersion(final String jvmVersion) {
        this.jvmVersion = jvmVersion;
    }

    public void setJvmHome(final String jvmHome) {
        this.jvmHome = jvmHome;
    }

    public void setComputerName(final String computerName) {
        this.computerName = computerName;
    }

    public void setComputerAlias(final String computerAlias) {
        this.computerAlias = computerAlias;
    }

    public void setComputerIp(final String computerIp) {
        this.computerIp = computerIp;
    }

    public void setComputerWebIp(final String computerWebIp) {
        this.computerWebIp = computerWebIp;
    }

    public void setUserDir(final String userDir) {
        this.userDir = userDir;
    }

    public void setOsName(final String osName) {
        this.osName = osName;
    }

    public void setOsArch(final String osArch) {
        this.osArch = osArch;
    }

    public void setDirName(final String dirName) {
        this.dirName = dirName;
    }

    public void setSysTypeName(final String sysTypeName) {
        this.sysTypeName = sysTypeName;
    }

    public void setTypeName(final String typeName) {
        this.typeName = typeName;
    }

    public void setDirTotal(final String dirTotal) {
        this.dirTotal = dirTotal;
    }

    public void setDirFree(final String dirFree) {
        this.dirFree = dirFree;
    }

    public void setDirUsed(final String dirUsed) {
        this.dirUsed = dirUsed;
    }

    public void setDirUsage(final String dirUsage) {
        this.dirUsage = dirUsage;
    }
}
