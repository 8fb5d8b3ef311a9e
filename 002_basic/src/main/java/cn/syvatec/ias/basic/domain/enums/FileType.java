/*
 * Kinds of file, each mapped to a fixed int code through intValue().
 */
package cn.syvatec.ias.basic.domain.enums;

/**
 * 文件类型，值与 SyvatecConstants.FILE_* 一致
 */
public enum FileType {
    FOLDER(0),
    PICTURE(1),
    DOC(2),
    VIDEO(3),
    MUSIC(4),
    OTHER(5);

    /**
     * Package-private and not final, so code in this package can change it.
     */
    int value;

    FileType(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }
}
