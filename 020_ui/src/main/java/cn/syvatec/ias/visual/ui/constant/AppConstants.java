package cn.syvatec.ias.visual.ui.constant;

/**
 * app常量类
 */
public class AppConstants {

}
