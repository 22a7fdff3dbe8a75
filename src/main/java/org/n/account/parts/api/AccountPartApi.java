package org.n.account.parts.api;

/** The account library's part the app hands in once (AccountPartHolder.setApi); no member is called. */
public interface AccountPartApi {
}
