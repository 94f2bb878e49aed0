/*
 * One stored search entry, persisted by SearchHistoryBeanDao: the all-fields constructor is how
 * the DAO builds it from a row, and its getters feed the DAO's inserts and updates.
 */
package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * A search the user ran, kept to offer it again; type tells which search page it belongs to.
 */
public class SearchHistoryBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Null until inserted; the DAO then sets the generated row id.
     */
    private Long id;
    private String content;
    /**
     * Stored as is; nothing here limits which values type may take.
     */
    private int type;
    /**
     * A long number kept in the NOT NULL CREATE_TIME column; 0 when unset.
     */
    private long create_time;

    public SearchHistoryBean() {
    }

    public SearchHistoryBean(Long id, String content, int type, long create_time) {
        this.id = id;
        this.content = content;
        this.type = type;
        this.create_time = create_time;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }
}
