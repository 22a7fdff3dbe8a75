package core.net;

/** The outcome of a Loader request: the converted value and a code (0 is success). */
public class ApiResult<T> {

    public final T value;
    public int code;

    public ApiResult(T value) {
        this.value = value;
    }
}
