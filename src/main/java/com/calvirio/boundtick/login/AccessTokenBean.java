/*
 * Holds the claims of an access token as a serializable JavaBean whose fields Gson fills by
 * matching JSON keys, with @SerializedName mapping the snake_case keys client_id and user_name
 * onto camel-case fields.
 */
package com.calvirio.boundtick.login;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AccessTokenBean implements Serializable {
	/**
	 * Fixed version id, so serialized instances stay readable as long as this value is unchanged.
	 */
	private static final long serialVersionUID = 8097271361785391790L;

	/**
	 * aud : ["string"]
	 * authorities : ["string"]
	 * client_id : string
	 * domains : string
	 * exp : 0
	 * jti : string
	 * orgs : string
	 * scope : ["string"]
	 * terminals : ["string"]
	 * user_name : string
	 */

	private List<java.lang.String> aud;
	/**
	 * Lists stay null when their key is absent from the JSON.
	 */
	private List<java.lang.String> authorities;
	/**
	 * Gson reads and writes this field under the key client_id, not under the field name.
	 */
	@SerializedName("client_id")
	private java.lang.String clientId;
	private java.lang.String domains;
	/**
	 * Primitive long, so an exp key missing from the JSON leaves it at 0 instead of null.
	 */
	private long exp;
	private java.lang.String jti;
	private java.lang.String orgs;
	private List<java.lang.String> scope;
	private List<java.lang.String> terminals;
	/**
	 * Gson reads and writes this field under the key user_name.
	 */
	@SerializedName("user_name")
	private java.lang.String username;



	public List<java.lang.String> getAud() {
		return aud;
	}

	public List<java.lang.String> getAuthorities() {
		return authorities;
	}

	public java.lang.String getClientId() {
		return clientId;
	}

	public java.lang.String getDomains() {
		return domains;
	}

	public long getExp() {
		return exp;
	}

	public java.lang.String getJti() {
		return jti;
	}

	public java.lang.String getOrgs() {
		return orgs;
	}

	public List<java.lang.String> getScope() {
		return scope;
	}

	public List<java.lang.String> getTerminals() {
		return terminals;
	}

	public java.lang.String getUsername() {
		return username;
	}

	/**
	 * Setters store the given reference as is and do no validation.
	 */
	public void setAud(List<java.lang.String> aud) {
		this.aud = aud;
	}

	public void setAuthorities(List<java.lang.String> authorities) {
		this.authorities = authorities;
	}

	public void setClientId(java.lang.String clientId) {
		this.clientId = clientId;
	}

	public void setDomains(java.lang.String domains) {
		this.domains = domains;
	}

	public void setExp(long exp) {
		this.exp = exp;
	}

	public void setJti(java.lang.String jti) {
		this.jti = jti;
	}

	public void setOrgs(java.lang.String orgs) {
		this.orgs = orgs;
	}

	public void setScope(List<java.lang.String> scope) {
		this.scope = scope;
	}

	public void setTerminals(List<java.lang.String> terminals) {
		this.terminals = terminals;
	}

	public void setUsername(java.lang.String username) {
		this.username = username;
	}
}
