/*
 * Pair of same-type mappings, one over E values, one over T values.
 */
package app.login.wechat.auth.callback;

public interface Converter<E, T> {

    E reverse(E data);

    T transform(T accountData);

}
