package app.brirelor.api;

/** One configuration entry a {@link app.brirelor.api.callback.ShuMApi} hands out; nothing reads its members. */
public interface ApiConfig {
}
