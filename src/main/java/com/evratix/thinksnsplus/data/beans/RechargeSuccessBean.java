/*
 * Holds one recharge row as plain fields; RechargeSuccessBeanDao builds it with the all-fields
 * constructor when reading a row, and reads it through the getters when binding an insert or
 * update, so the fields and the table columns must change together.
 */
package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * A wallet recharge record of the current user.
 */
public class RechargeSuccessBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Null until the row is inserted, when the DAO writes the new row id back; a null id left
     * unbound also lets SQLite choose the key.
     */
    private Long id;
    private Long user_id;
    private String channel;
    /**
     * Primitive, so 0 when unset; amount and status map to NOT NULL columns and are always
     * written.
     */
    private long amount;
    private int status;
    private String created_at;

    public RechargeSuccessBean() {
    }

    public RechargeSuccessBean(Long id, Long user_id, String channel, long amount, int status, String created_at) {
        this.id = id;
        this.user_id = user_id;
        this.channel = channel;
        this.amount = amount;
        this.status = status;
        this.created_at = created_at;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUser_id() {
        return user_id;
    }

    public void setUser_id(Long user_id) {
        this.user_id = user_id;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }
}
