package cn.syvatec.ias.datagovern.bean;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * @Description 数据中心数据集注册表(IT表)
 */

@Data
public class Data1Register implements Serializable {

    /**
     * 数据资源Id
     */
    private int smdatasetid;

    /**
     * 数据集名称
     */
    private String smdatasetname;

    /**
     * 数据空间表名
     */
    private String smtablename;

    /**
     * 数据资源父节点
     */
    private int smparentid;

    /**
     * 数据资源类型
     */
    private int smdatasettype;

    /**
     * 数据集记录数
     */
    private int smrecordcount;

    /**
     * 索引类型
     */
    private int smindextype;

    /**
     * 索引层次
     */
    private int smindexlevel;

    /**
     * 西边界坐标
     */
    private float smindexleft;

    /**
     * 东边界坐标
     */
    private float smindexright;

    /**
     * 北边界坐标
     */
    private float smtop;

    /**
     * 南边界坐标
     */
    private float smbottom;

    /**
     * 最小高程值
     */
    private float smminz;

    /**
     * 最大高程值
     */
    private float smmaxz;

    /**
     * 数据版本
     */
    private int smdtversion;

    /**
     * 创建属性
     */
    private int smoption;

    /**
     * 加密配置
     */
    private int smenctype;

    /**
     * 描述
     */
    private String smdescription;

    /**
     * 扩展信息
     */
    private String smextinfo;

    /**
     * 缩略图
     */
    private byte[] smthumb;

    /**
     * 模糊容限
     */
    private float smtolerancefuzzy;

    /**
     * 悬挂容限
     */
    private float smtolerancedangle;

    /**
     * 结点捕捉容限
     */
    private float smtolerancenodesnap;

    /**
     * 小多边形容限
     */
    private float smtolerancesmallpolygon;

    /**
     * 粒度容限
     */
    private float smtolerancegrain;

    /**
     * 优化记录数
     */
    private int smoptimizecount;

    /**
     * 优化过的记录数占总数的比例
     */
    private float smoptimizeratio;

    /**
     * 最后一次更新时间
     */
    private Date smlastupdatetime;

    /**
     * 创建人
     */
    private String smcreator;

    /**
     * 工程信息
     */
    private byte[] smprojectinfo;

    /**
     * 别名
     */
    private String smalias;

    /**
     * 评论
     */
    private String smcomment;

    /**
     * 主管部门
     */
    private String smdepartment;

    /**
     * 图件编制时间
     */
    private Date smdate;

    /**
     * 提供服务的服务器标识
     */
    private String smserviceid;

    /**
     * 提供服务的服务器地址
     */
    private String smserviceurl;

    /**
     * 主题
     */
    private String smtheme;

    /**
     * 资源类型
     */
    private String smdatatype;

    /**
     * 精度
     */
    private String smprecision;

    /**
     * 图号
     */
    private String smabbrname;

    /**
     * 数据等级
     */
    private int smlevel;

    /**
     * 数据小类
     */
    private String smgroupid;

    /**
     * 是否共享
     */
    private int smopen;

    /**
     * 所属组织id
     */
    private String orgid;

    /**
     * 系统标识
     */
    private String symbol;

}
