/*
 * Maps a class to the ShuMApi that resolve returns for it.
 */
package app.brirelor.api.callback;

public interface ApiFactory {

    ShuMApi resolve(Class<?> cls);
}
