/*
 * Holds one question: a boxed id, subject, body, a long amount, the number of answers and the
 * asking user's info. The id is a Long, so an unsaved question can carry null, while amount and
 * answers_count are primitives that read 0 when never set. Nothing here keeps answers_count in
 * step with any list of answers.
 */
package com.evratix.thinksnsplus.data.beans.qa;

import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import java.io.Serializable;

/**
 * A question.
 */
public class QABean implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String subject;
    private String body;
    private long amount;
    private int answers_count;
    private UserInfoBean user;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public int getAnswers_count() {
        return answers_count;
    }

    public void setAnswers_count(int answers_count) {
        this.answers_count = answers_count;
    }

    public UserInfoBean getUser() {
        return user;
    }

    public void setUser(UserInfoBean user) {
        this.user = user;
    }
}
