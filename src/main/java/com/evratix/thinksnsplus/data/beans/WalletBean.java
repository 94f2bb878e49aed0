/*
 * Holds one wallet record: a nullable Long id, the owning user's id, a long balance and two
 * timestamps kept as text. It is the entity WalletBeanDao stores. That DAO's readEntity calls the
 * full constructor, which takes its values in the table's column order.
 */
package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * Wallet of a user as the server reports it; the balance is in the smallest currency unit.
 */
public class WalletBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * A Long rather than a long, so an unsaved wallet can have no id; the DAO then leaves _id
     * unbound and takes the row id SQLite assigns.
     */
    private Long id;
    private int user_id;
    private long balance;
    private String created_at;
    private String updated_at;

    public WalletBean() {
    }

    public WalletBean(Long id, int user_id, long balance, String created_at, String updated_at) {
        this.id = id;
        this.user_id = user_id;
        this.balance = balance;
        this.created_at = created_at;
        this.updated_at = updated_at;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public long getBalance() {
        return balance;
    }

    public void setBalance(long balance) {
        this.balance = balance;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }
}
