/*
 * Spring Security view of a logged-in user, holding the username, the encoded password, Integer
 * enabled and locked flags, and the granted authorities. Account and credential expiry always
 * return true, so only the enabled and locked flags can block a login.
 */
package cn.syvatec.ias.basic.security;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.userdetails.UserDetails;

/**
 * 登录用户。属性名与用户实体一致（由 BeanUtils.copyProperties 复制），
 * enabled == 1 为启用，locked == 1 为锁定。
 */
public class SyvatecUserDetails implements UserDetails {

    private static final long serialVersionUID = 1L;

    private String username;

    private String password;

    private Integer enabled;

    private Integer locked;

    /**
     * Starts as an empty list, so a user with no authorities set still returns a non-null
     * collection.
     */
    private List<GrantedAuthority> authorities = new ArrayList<>();

    public SyvatecUserDetails() {
    }

    @Override
    public Collection<? extends GrantedAuthority> getAuthorities() {
        return authorities;
    }

    public void setAuthorities(List<GrantedAuthority> authorities) {
        this.authorities = authorities;
    }

    @Override
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    @Override
    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public Integer getEnabled() {
        return enabled;
    }

    public void setEnabled(Integer enabled) {
        this.enabled = enabled;
    }

    public Integer getLocked() {
        return locked;
    }

    public void setLocked(Integer locked) {
        this.locked = locked;
    }

    @Override
    public boolean isAccountNonExpired() {
        return true;
    }

    @Override
    public boolean isAccountNonLocked() {
        // Null counts as unlocked; only exactly 1 locks. For example, locked=0 or null returns
        // true, and locked=1 returns false.
        return locked == null || locked != 1;
    }

    @Override
    public boolean isCredentialsNonExpired() {
        return true;
    }

    @Override
    public boolean isEnabled() {
        // Stricter than the lock check: a null or any value other than 1 disables the account. For
        // example, enabled=0 returns false.
        return enabled != null && enabled == 1;
    }

    @Override
    public String toString() {
        // Returns only the username, so printing the object shows the username and not the
        // password hash.
        return username;
    }
}
