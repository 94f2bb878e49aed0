/*
 * Carries one system notice as four nullable values: a numeric key, a type text, the content and
 * the creation time, each kept as received. SystemConversationBeanDao stores it in
 * SYSTEM_CONVERSATION_BEAN and rebuilds it through the four-argument constructor.
 */
package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * A system notice sent to the current user.
 */
public class SystemConversationBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Boxed so null can mean not yet stored; the DAO then lets the database assign the key and
     * writes it back here.
     */
    private Long id;
    private String type;
    private String content;
    private String created_at;

    public SystemConversationBean() {
    }

    /**
     * Argument order matches the table's column order, which the DAO's readEntity relies on.
     */
    public SystemConversationBean(Long id, String type, String content, String created_at) {
        this.id = id;
        this.type = type;
        this.content = content;
        this.created_at = created_at;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }
}
