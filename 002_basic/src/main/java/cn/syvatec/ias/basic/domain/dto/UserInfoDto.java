package cn.syvatec.ias.basic.domain.dto;

/**
 * 用户扩展信息
 */
public class UserInfoDto {
    private String id;
    private String userId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
