/*
 * Two-state enabled flag whose int code is read through value().
 */
package cn.syvatec.ias.basic.domain.enums;

/**
 * 启用状态：ENABLED = 1，DISABLED = 0
 */
public enum Status {
    ENABLED(1),
    DISABLED(0);

    int value;

    Status(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
