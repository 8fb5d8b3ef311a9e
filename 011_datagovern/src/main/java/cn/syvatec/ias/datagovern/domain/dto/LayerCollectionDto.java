/*
 * Holds one layer collection record with Lombok getters and setters; the parent and children
 * fields let instances form a tree.
 */
package cn.syvatec.ias.datagovern.domain.dto;

import java.util.Date;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class LayerCollectionDto {

    private String id;
    private String username;
    private String name;
    private String source;
    private String config;
    private String storageId;
    private Date createAt;
    private Date updateAt;
    private String treeId;
    /**
     * Setting parent does not add this node to that parent's children, so callers keep the two
     * links consistent themselves.
     */
    private List<LayerCollectionDto> children;
    private LayerCollectionDto parent;
}
