/*
 * Lists the four stages of an initialization progress. Each stage pairs an ascending status number
 * from 1 to 4 with a description.
 */
package cn.syvatec.ias.basic.domain.enums;

/**
 * 初始化进度状态
 */
public enum InitEnum {
  ONE_INDEX(1,"初始化首页"),
  TWO_INDEX(2,"初始化第二个页面"),
  THREE_INDEX(3,"初始化第三个页面"),
  FINISH_INDEX(4,"初始化完成");

  private Integer status;
  private String msg;

  InitEnum(Integer status,String msg){
    this.status = status;
    this.msg =msg;
  }

  public Integer getStatus() {
    return status;
  }

  public String getMsg() {
    return msg;
  }

}
