/*
 * Serves as both the login request and the login answer. A request gets e-mail, password and lang
 * through the setters, and Gson's default setup leaves null fields out, so only those three are
 * sent. The answer is parsed back into the same class, and its getters expose the account.
 */
package com.normemex.hp.menu.Activities;

/**
 * A client account. Posted to login.php with e-mail, password and lang; returned by it with the
 * rest. A branch account (is_parent "0") carries its parent account in parent__info.
 */
public class User {

    private String client_id;
    private String client_name;
    private String client_email;
    /**
     * The password has a setter only, so a value parsed from an answer cannot be read back through
     * this class.
     */
    private String client_password;
    private String client_image;
    private String is_parent;
    private String parent_id;
    /**
     * A nested User parsed from the same JSON; it is null whenever the server leaves it out.
     */
    private User parent__info;
    /**
     * lang also has only a setter; it goes to login.php together with the credentials.
     */
    private String lang;

    public String getClient_id() {
        return client_id;
    }

    public String getClient_name() {
        return client_name;
    }

    public void setClient_email(String client_email) {
        this.client_email = client_email;
    }

    public void setClient_password(String client_password) {
        this.client_password = client_password;
    }

    public String getClient_image() {
        return client_image;
    }

    public String getIs_parent() {
        return is_parent;
    }

    public String getParent_id() {
        return parent_id;
    }

    public User getParent__info() {
        return parent__info;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }
}
